/*
 * Shows one profile slide with a title, a text and a button. The button's action string, passed to
 * newInstance, picks what the button opens. onCreate reads the arguments, and onCreateView fills
 * the views and sets the click handler. The button can open the about-me, job-detail,
 * profile-image or resume-image screens, the blue-check flow, or the review request screen.
 */
package com.selvivio.provider.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.EditAboutMeActivity;
import com.selvivio.provider.activities.EditAccountActivity;
import com.selvivio.provider.activities.PreJobImageActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.activities.RequestCommentActivity;
import com.selvivio.provider.medal.bluecheck.BlueCheckActivity;

import app.base.BaseFragment;
import app.dialog.AppHelper;

public class ProfileSlideFragment extends BaseFragment {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_action)
    Button btAction;
    String title = "";
    String text = "";
    String action = "";
    String buttonText = "";
    String shareReviewText = "";

    /**
     * buttonAction is stored under BUTTON_ACTION and should be one of the strings that
     * onActionClick handles.
     */
    public static ProfileSlideFragment newInstance(String title, String text, String buttonAction,
                                                   String buttonText, String shareReviewText) {
        ProfileSlideFragment fragment = new ProfileSlideFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("TEXT", text);
        args.putString("BUTTON_TEXT", buttonText);
        args.putString("BUTTON_ACTION", buttonAction);
        args.putString("SHARE_REVIEW_TEXT", shareReviewText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field stays an empty string.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            text = getArguments().getString("TEXT");
            action = getArguments().getString("BUTTON_ACTION");
            buttonText = getArguments().getString("BUTTON_TEXT");
            shareReviewText = getArguments().getString("SHARE_REVIEW_TEXT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_slide, container, false);
        ButterKnife.bind(this, view);
        // The views show the values read in onCreate, so the arguments must be set before the
        // fragment is created.
        tvTitle.setText(title);
        tvText.setText(text);
        btAction.setText(buttonText);
        btAction.setOnClickListener(v -> {
            this.onActionClick(v);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an event each time the slide resumes.
        AppHelper.emptyLog(context, "LongReviewFragment");

    }

    /**
     * Each known action starts one activity. Only "review" logs an analytics event first, and any
     * other string does nothing.
     */
    private void onActionClick(View v) {
        switch (action) {
            case "review":
                AppHelper.logEvent(context, "profile_page_request_review", "pvdte", null, null);
                startActivity(new Intent(context, RequestCommentActivity.class));
                break;
            case "about":
                llAboutMeClick();
                break;
            case "jobInfo":
                llJobDetailClick();
                break;
            case "image":
                llProfileImageClick();
                break;
            case "document":
                openBlueCheck();
                break;
            case "resume":
                llResumeImagesClick();
                break;
        }
    }

    public void llAboutMeClick() {
        startActivity(new Intent(context, EditAboutMeActivity.class));
    }

    public void llJobDetailClick() {
        startActivity(new Intent(context, EditAccountActivity.class));
    }

    public void llProfileImageClick() {
        startActivity(new Intent(context, ProfileImageActivity.class));
    }

    public void openBlueCheck() {
        startActivity(new Intent(context, BlueCheckActivity.class));
    }

    public void llResumeImagesClick() {
        startActivity(new Intent(context, PreJobImageActivity.class));
    }

}
