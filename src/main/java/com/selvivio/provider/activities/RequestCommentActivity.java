/*
 * Shows the provider's review summary and lets them share a request for customer comments. Every
 * onResume fetches the summary, stores it in reviewData, and fills in the name, rating, photo,
 * text and a progress bar of reviews capped at five. Both the link layout and the send button
 * share the stored text and link through AppHelper.shareText, and do nothing before the first load
 * has finished.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ProReviewPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import app.base.BaseActivity;
import app.dialog.AppHelper;
import retrofit2.Response;

public class RequestCommentActivity extends BaseActivity {

    @BindView(R.id.ivProfile) ImageView ivProfile;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.rtgProvider) RatingBar rtgProvider;
    @BindView(R.id.txtProviderName) TextView txtProviderName;
    @BindView(R.id.prgCountComment) ProgressBar prgCountComment;
    @BindView(R.id.txtTotalComments) TextView txtTotalComments;
    @BindView(R.id.txtRequestCommentContent) TextView txtRequestCommentContent;
    @BindView(R.id.lytSendCommentLink) ConstraintLayout lytSendCommentLink;
    @BindView(R.id.btnSendCommentRequest) Button btnSendCommentRequest;
    @BindView(R.id.root) RelativeLayout root;

    /**
     * Serves both as the progress bar maximum and as the cap on the shown review count.
     */
    private final int maxComments = 5;
    ProReviewPOJO.Data reviewData;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContainerId(0).setContentLayout(R.layout.activity_request_comment);
        ButterKnife.bind(this);

        // The title is a fixed string here, not a string resource.
        tvTitle.setText("درخواست نظر");
        prgCountComment.setMax(maxComments);

        setupListeners();
    }

    private void setupListeners() {
        lytSendCommentLink.setOnClickListener(this::onSendLayoutClick);
        btnSendCommentRequest.setOnClickListener(this::onSendButtonClick);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);
    }

    @Override protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "RequestCommentActivity");
        // Loading here instead of in onCreate refetches the summary whenever the screen comes back
        // to the front, such as after returning from sharing.
        loadReview();
    }

    private void loadReview() {
        new ServerRequest<>(this, Const.proReview(this))
                .setOnSuccess(this::onReviewLoaded).showLoading(new ResponseRetryUi(root))
                .call();
    }

    private void onReviewLoaded(Object response, Response raw) {
        onReviewResponse(((ProReviewPOJO) response));
    }

    public void onReviewResponse(ProReviewPOJO response) {
        // Each reply replaces reviewData, so a later share uses the most recent text and link.
        reviewData = response.data;
        showReview(reviewData);
    }

    private void onSendLayoutClick(View view) {
        sendCommentRequest();
    }

    private void onSendButtonClick(View view) {
        sendCommentRequest();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showReview(ProReviewPOJO.Data data) {
        txtProviderName.setText(data.full_name);
        rtgProvider.setRating(data.rating);
        // The image path from the server is appended to WEB_ROOT_URL, and no_img is passed along
        // as the default drawable.
        AppHelper.loadImage(this, Const.WEB_ROOT_URL + data.image, ivProfile,  R.drawable.no_img);
        txtRequestCommentContent.setText(data.preCustReviewText);

        // With 3 reviews the bar shows progress 3 and the label reads "3/5"; with 8 reviews the
        // bar is capped at 5 and the label reads "5/5".
        if (data.reviews_count <= maxComments) {
            prgCountComment.setProgress(data.reviews_count);
            txtTotalComments.setText(data.reviews_count + "/5");

        } else {
            prgCountComment.setProgress(maxComments);
            txtTotalComments.setText("5/5");
        }
    }

    private void sendCommentRequest() {
        // Shares text built from the last loaded reviewData; nothing is shared until it has loaded.
        if (reviewData == null) {
            return;
        }
        AppHelper.shareText(this, buildCommentMessage(reviewData));
    }

    private String buildCommentMessage(ProReviewPOJO.Data data) {
        // With text "Hi" and link "L" the message is "Hi\nL": the text on the first line and the
        // link on the second.
        return data.preCustReviewText + "\n" + data.preCustReviewLink;
    }
}
