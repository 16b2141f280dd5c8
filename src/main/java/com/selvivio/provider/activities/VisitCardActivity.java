/*
 * Fills the visit-card screen from one server call. onCreate looks up the views and then calls
 * loadProfile, whose success callback casts the result to ProfilePagePOJO and passes its data to
 * bindProfile. ServerRequest draws its loading and retry state inside root, so every view must be
 * found before the request starts. Each text field is shown or hidden depending on whether its
 * value is empty.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

/**
 * The provider's visit card: how the profile looks to customers (photo, name, company, rating and
 * the "about me" text). The profile is loaded fresh each time the screen opens.
 */
public class VisitCardActivity extends BaseActivity {

    /**
     * Container given to ResponseRetryUi, where the loading and retry state is drawn while the
     * request runs.
     */
    RelativeLayout root;
    ImageView ivProfile;
    TextView tvName, tvCompany, tvRate, tvReviewCount, tvBusinessSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_visit_card);

        root = findViewById(R.id.root);
        ivProfile = findViewById(R.id.ivProfile);
        tvName = findViewById(R.id.tvName);
        tvCompany = findViewById(R.id.tvCompany);
        tvRate = findViewById(R.id.tvRate);
        tvReviewCount = findViewById(R.id.tvReviewCount);
        tvBusinessSummary = findViewById(R.id.tvBusinessSummary);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // Runs last so every view field is set before the request's UI or its success callback
        // touches them.
        loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen on every resume, while the profile is only requested from onCreate.
        AppHelper.emptyLog(this, "VisitCardActivity");
    }

    private void loadProfile() {
        new ServerRequest<>(this, Const.requestProfilePageData2(getApplicationContext()))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess((o, response) -> onProfileLoaded(o, response))
                .call();
    }

    private void onProfileLoaded(Object o, Response response) {
        // The cast relies on the request's result being a ProfilePagePOJO; the response itself is
        // not used.
        bindProfile(((ProfilePagePOJO) o).data);
    }

    /**
     * Empty values hide their rows; the image keeps the placeholder when no path is given.
     */
    private void bindProfile(ProfilePagePOJO.Data data) {
        // The stored path is appended to Const.WEB_ROOT_URL to form the full image address.
        if (!TextUtils.isEmpty(data.imageProfile))
            AppHelper.loadImage(this, Const.WEB_ROOT_URL + data.imageProfile, ivProfile, R.drawable.ic_profile_default);
        setTextOrHide(tvName, data.fullName);
        setTextOrHide(tvCompany, data.companyName);
        setTextOrHide(tvRate, data.providerRate);
        setTextOrHide(tvReviewCount, data.providerReviewCount);
        setTextOrHide(tvBusinessSummary, data.businessSummary);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the view; the else branch
     * sets VISIBLE again so a view hidden earlier comes back once it has text.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
