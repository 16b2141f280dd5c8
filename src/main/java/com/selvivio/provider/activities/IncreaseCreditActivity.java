/*
 * Shows the provider's name, wallet credit, profile image and verification badge, fetched again
 * from the server on every resume. The response may carry a web URL, kept in webUrl, which decides
 * where the credit button leads: to that URL when set, otherwise to IncWalletActivity. The gift
 * button opens a bottom sheet with customer and provider referral choices. Each choice starts its
 * activity and closes the sheet.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ProviderInfoPOJO;
import com.selvivio.provider.referal.CustomerReferralActivity;
import com.selvivio.provider.referal.ProviderReferralActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.ui.binding.PairPanelAltBinding;

import ui.ViewBindingHelper;

import retrofit2.Response;

public class IncreaseCreditActivity extends BaseActivity {

    @BindView(R.id.txtProviderCredit)
    TextView txtProviderCredit;
    @BindView(R.id.txtProviderName)
    TextView txtProviderName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img_profile)
    ImageView ivProfile;
    @BindView(R.id.imgBlueCheck)
    ImageView imgBlueCheck;
    @BindView(R.id.rootLayout)
    RelativeLayout root;
    /**
     * Empty until a provider-info response supplies a URL; a later response with a null URL keeps
     * the previous one.
     */
    String webUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContainerId(0)
                .setContentLayout(R.layout.activity_increase_credit);

        // Binds views and click handlers after the content layout is in place.
        ButterKnife.bind(this);

        initTitle();
    }

    @OnClick
    public void startIncWalletActivity() {
            // Until the first response arrives, this always opens IncWalletActivity.
            if (webUrl != null && !webUrl.isEmpty()) {
                openWebUrl();
            } else {
                startActivity(new Intent(this,
                        IncWalletActivity.class));
            }
    }

    private void openWebUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW leaves it to the system to pick an app for the stored URL.
        intent.setData(Uri.parse(webUrl));
        startActivity(intent);
    }

    @OnClick
    public void goToGiftActivity() {
        showReferralSheet();
    }

    private void showReferralSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        PairPanelAltBinding binding = PairPanelAltBinding.inflate(getLayoutInflater());
        ViewBindingHelper.bind(this, binding);

        // Each panel click receives the sheet so it can dismiss it after starting the next screen.
        binding.leftPanel.container.setOnClickListener(v -> onCustomerReferralClick(sheetDialog, v));
        binding.rightPanel.container.setOnClickListener(v -> onProviderReferralClick(sheetDialog, v));
        binding.icon.setOnClickListener(v -> dismissSheet(sheetDialog, v));

        sheetDialog.setContentView(binding.getRoot());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        sheetDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the credit shown after the user returns from a
        // top-up or from the web page.
        loadProviderInfo();
        AppUtils.emptyLog(this, "IncreaseCreditActivity");
    }

    private void loadProviderInfo() {
        new ServerRequest<>(this, Const.requestProviderInfo2(this))
                .setOnSuccess(this::onProviderInfoResponse)
                .showLoading(new ResponseRetryUi(this.root))
                .call();
    }

    @OnClick
    public void onBackClick() {
        this.finish();
    }

    private void initTitle() {
        tvTitle.setText("افزایش اعتبار");
    }

    @OnClick
    public void goToTransactions() {
        startActivity(new Intent(this, TransactionsActivity.class));
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    private void bindProviderInfo(ProviderInfoPOJO providerInfo) {
        if (providerInfo != null) {
            // Only a non-null URL replaces the stored one.
            if (providerInfo.data.cluster_show_web_view != null) {
                webUrl = providerInfo.data.cluster_show_web_view;
            }

            imgBlueCheck.setVisibility(providerInfo.data.blue_check ? View.VISIBLE : View.GONE);
            // The credit is shown as received, followed by the currency label.
            txtProviderCredit.setText(providerInfo.data.wallet + " تومان ");
            txtProviderName.setText(providerInfo.data.full_name);
            // The server's image path is prefixed with WEB_ROOT_URL, and the placeholder drawable
            // is passed to the loader.
            AppUtils.loadProfileImage(this, Const.WEB_ROOT_URL + providerInfo.data.provider_image, ivProfile, R.drawable.icon_profile_placeholder);
        }
    }

    private void onProviderInfoResponse(Object response, Response raw) {
        bindProviderInfo((ProviderInfoPOJO) response);
    }

    private void onCustomerReferralClick(BottomSheetDialog sheetDialog, View view) {
        startActivity(new Intent(getApplicationContext(), CustomerReferralActivity.class));
        sheetDialog.dismiss();
    }

    private void onProviderReferralClick(BottomSheetDialog sheetDialog, View view) {
        startActivity(new Intent(getApplicationContext(), ProviderReferralActivity.class));
        sheetDialog.dismiss();
    }

    /**
     * Static because it touches only the sheet; the view argument is unused and is there to fit
     * the listener lambda.
     */
    private static void dismissSheet(BottomSheetDialog sheetDialog, View view) {
        sheetDialog.dismiss();
    }
}
