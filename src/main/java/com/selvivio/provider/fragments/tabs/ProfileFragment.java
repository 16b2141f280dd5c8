/*
 * Shows the signed-in provider's profile page and lets the provider edit it. onCreateView paints
 * the profile cached in G.profile, if there is one, and refreshProfile fetches fresh data each
 * time the fragment is resumed or shown again. Both paths go through bindProfile, which fills the
 * views, slider, progress steps, switches and tags, then stores the data back in G.profile for the
 * next view creation. Taps open editing screens, several for a result using the request codes
 * below, and a menu dialog leads to transactions, web pages and a confirmed logout. The notify and
 * SMS switches send setting requests, while the direct switch starts or stops a local service.
 */
package com.selvivio.provider.fragments.tabs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.BaseSelectServiceActivity;
import com.selvivio.provider.activities.EditAboutMeActivity;
import com.selvivio.provider.activities.EditAccountActivity;
import com.selvivio.provider.activities.EditContactActivity;
import com.selvivio.provider.activities.IncreaseCreditActivity;
import com.selvivio.provider.activities.LocationActivity;
import com.selvivio.provider.activities.PreJobImageActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.activities.RequestCommentActivity;
import com.selvivio.provider.activities.ReviewsActivity;
import com.selvivio.provider.activities.SplashActivity;
import com.selvivio.provider.activities.TransactionsActivity;
import com.selvivio.provider.activities.VisitCardActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.fragments.ProfileSlideFragment;
import com.selvivio.provider.medal.bluecheck.BlueCheckActivity;
import com.selvivio.provider.medal.certificate.CertificateActivity;
import com.selvivio.provider.medal.verification.AccountVerificationActivity;
import com.selvivio.provider.notification.local_service.LocalPushService;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.toppro.TopProActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.Objects;

import app.base.BaseFragment;
import app.helpers.BatteryHelper;
import app.dialog.AppHelper;
import app.dialog.BalloonTip;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relies on the inherited context, activity, sessionManager and openActivity, which it uses
 * throughout without declaring them.
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Set only by bindProfile, so it is null until a profile has been bound. llShareReviewLink
     * reads proReviewText from it, and the tag and balloon helpers read other fields, so those
     * paths assume a bind has already happened.
     */
    ProfilePagePOJO.Data profileData;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvFullName)
    TextView tvFullName;
    @BindView(R.id.tvCompName)
    TextView tvCompName;
    @BindView(R.id.tvProTop)
    TextView tvProTop;
    @BindView(R.id.sDirectNotify)
    Switch sDirectNotify;
    @BindView(R.id.sNotify)
    Switch sNotify;
    @BindView(R.id.tb_indicator)
    TabLayout tbIndicator;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvRateNum)
    TextView tvRateNum;
    @BindView(R.id.tvAdvNamad1)
    TextView tvAdvNamad1;
    @BindView(R.id.tvAdvNamad2)
    TextView tvAdvNamad2;
    @BindView(R.id.tvAdvNamad3)
    TextView tvAdvNamad3;
    @BindView(R.id.tvAdvNamad4)
    TextView tvAdvNamad4;
    @BindView(R.id.tvProffessionCount)
    TextView tvProffessionCount;
    @BindView(R.id.tvReviewCount)
    TextView tvReviewCount;
    @BindView(R.id.tvJobCount)
    TextView tvJobCount;
    @BindView(R.id.oldCusCommentButton)
    TextView oldCusCommentButton;
    @BindView(R.id.tvOldCommentCount)
    TextView tvOldCommentCount;
    @BindView(R.id.tvOldCommentText)
    TextView tvOldCommentText;
    @BindView(R.id.tvUnHappyPercent)
    TextView tvUnHappyPercent;
    @BindView(R.id.tvHappyPercent)
    TextView tvHappyPercent;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.tvLocationDesc)
    TextView tvLocationDesc;
    @BindView(R.id.lineLastComment2)
    View lineLastComment2;
    @BindView(R.id.llLastReview)
    ConstraintLayout llLastReview;
    @BindView(R.id.tvReviewAuthor)
    TextView tvReviewAuthor;
    @BindView(R.id.tvReviewDate)
    TextView tvReviewDate;
    @BindView(R.id.ratingBarComment)
    RatingBar ratingBarComment;
    @BindView(R.id.tvReviewText)
    TextView tvReviewText;
    @BindView(R.id.llOldCustomerReview)
    ConstraintLayout llOldCustomerReview;
    @BindView(R.id.progressStepsLike)
    ProgressBar progressStepsLike;
    @BindView(R.id.progressStepsDissLike)
    ProgressBar progressStepsDissLike;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.ivResume1)
    ImageView ivResume1;
    @BindView(R.id.ivResume2)
    ImageView ivResume2;
    @BindView(R.id.cardResumeImage1)
    CardView cardResumeImage1;
    @BindView(R.id.cardResumeImage2)
    CardView cardResumeImage2;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.tvWallet)
    TextView tvWallet;
    @BindView(R.id.btAddBalance)
    ConstraintLayout btAddBalance;
    @BindView(R.id.sSms)
    Switch sSms;
    @BindView(R.id.imgLocalNotifGuide)
    ImageView imgLocalNotifGuide;
    @BindView(R.id.imgWalletError)
    ImageView imgWalletError;
    @BindView(R.id.imgBlueCheck)
    ImageView imgBlueCheck;
    @BindView(R.id.tvNamadTaeedStatus)
    TextView tvNamadTaeedStatus;
    @BindView(R.id.tvNamadTaeedTitle)
    TextView tvNamadTaeedTitle;
    @BindView(R.id.llNemadTaeed)
    ConstraintLayout llNemadTaeed;
    @BindView(R.id.lineStep1)
    View lineStep1;
    @BindView(R.id.lineStep2)
    View lineStep2;
    @BindView(R.id.lineStep3)
    View lineStep3;
    @BindView(R.id.lineStep4)
    View lineStep4;
    @BindView(R.id.lineStep5)
    View lineStep5;
    @BindView(R.id.lineStep6)
    View lineStep6;
    @BindView(R.id.lineStep7)
    View lineStep7;
    @BindView(R.id.tvProfileLevelValue)
    TextView tvProfileLevelValue;
    @BindView(R.id.imgLastProfileLevel)
    ImageView imgLastProfileLevel;
    @BindView(R.id.llProgressEnd)
    ConstraintLayout llProgressEnd;
    @BindView(R.id.clComingSoon)
    ConstraintLayout clComingSoon;
    @BindView(R.id.llEnableProfImage)
    ConstraintLayout llEnableProfImage;
    @BindView(R.id.llEnableReview)
    ConstraintLayout llEnableReview;
    @BindView(R.id.llEnableAboutMe)
    ConstraintLayout llEnableAboutMe;
    @BindView(R.id.tvDisableProfImageInner)
    TextView tvDisableProfImageInner;
    @BindView(R.id.tvDisableReviewInner)
    TextView tvDisableReviewInner;
    @BindView(R.id.tvDisableAboutMeInner)
    TextView tvDisableAboutMeInner;
    @BindView(R.id.llNamadMaharat)
    ConstraintLayout llNamadMaharat;
    @BindView(R.id.llMaharatLine)
    View llMaharatLine;
    @BindView(R.id.tvMaharatTitle)
    TextView tvMaharatTitle;
    @BindView(R.id.tvMaharatStatus)
    TextView tvMaharatStatus;
    @BindView(R.id.slider_view_pager)
    ViewPager sliderViewPager;
    @BindView(R.id.llTopPro)
    ConstraintLayout llTopPro;
    @BindView(R.id.llShowLastComment)
    ConstraintLayout llShowLastComment;
    @BindView(R.id.llReview)
    ConstraintLayout llReview;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.tvAboutMeDesc)
    TextView tvAboutMeDesc;
    @BindView(R.id.lineLastComment)
    View lineLastComment;
    @BindView(R.id.txtMoreComments)
    TextView txtMoreComments;
    @BindView(R.id.ConstraintProfileLevelOverlay)
    ConstraintLayout ConstraintProfileLevelOverlay;
    @BindView(R.id.lytTagscontainer)
    LinearLayout lytTagscontainer;
    @BindView(R.id.lytTopProTag)
    LinearLayout lytTopProTag;
    @BindView(R.id.lytCertificateTags)
    LinearLayout lytCertificateTags;
    @BindView(R.id.lytHasClearanceContainer)
    LinearLayout lytHasClearanceContainer;
    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;
    @BindView(R.id.llNotifies)
    LinearLayout llNotifies;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tvLevelsDone)
    TextView tvLevelsDone;
    @BindView(R.id.tvProgressSubject)
    TextView tvProgressSubject;
    @BindView(R.id.lytComingSoonContainer)
    LinearLayout lytComingSoonContainer;
    @BindView(R.id.cardRateNum)
    CardView cardRateNum;

    // Request codes for the activities started for a result
    final int requestBlueCheck    = 14;
    /**
     * The codes run from 14 to 22 with no repeats, so a returned result can be told apart by its
     * code alone.
     */
    final int requestCertificate  = 15;
    final int requestProfileImage = 16;
    final int requestAboutMe      = 17;
    final int requestProfessions  = 18;
    final int requestJobDetail    = 19;
    final int requestLocation     = 20;
    final int requestResumeImages = 21;
    final int requestContact      = 22;

    /**
     * Starts true and is set false by the first bindProfile, whether the data came from the cache
     * or the server. refreshProfile passes retryUi to showLoading only while this is true, so a
     * later refresh passes null. Example: if G.profile is already set when the view is created,
     * loadCachedProfile binds it first, and the first network fetch in onResume already passes
     * null.
     */
    private boolean loadingUiEnabled = true;
    /**
     * Built over root in onCreateView, so it needs the ButterKnife binding first. bindProfile
     * switches it to loaded mode once the views are filled.
     */
    private ResponseRetryUi retryUi;

    /**
     * Mirrors profileData.hasComment after each bind. It starts true, so a tap on the reviews box
     * before the first bind still opens the reviews screen.
     */
    boolean reviewsEnabled = true;

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the slide fragments in the order they were added and hands them to the pager in
     * reverse.
     */
    private class SliderPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();

        public SliderPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int p) {
            // Maps a pager position to the list from the end. With three slides, position 0
            // returns fragments.get(2), the last one added, and position 2 returns
            // fragments.get(0).
            return fragments.get(fragments.size() - 1 - p);
        }

        /**
         * Slides must be added before the adapter is given to the pager. bindProfile adds them
         * all, then calls notifyDataSetChanged and setAdapter.
         */
        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public float getPageWidth(int i) {
            // Makes each slide take the full width of the pager.
            return 1f;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every item as changed, so notifyDataSetChanged makes the pager rebuild its
            // pages instead of keeping the ones it has.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the fragment layout
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Must run before any bound field is touched; the title text is set right after it.
        ButterKnife.bind(this, view);
        tvTilte.setText(getString(R.string.profile));

        // Wraps the bound root layout, so it has to follow ButterKnife.bind.
        retryUi = new ResponseRetryUi(root);

        // Wires the Top Pro box in code, while most other taps go through the @OnClick handlers.
        bindTopProClick();
        // May show the referral share dialog once, when a deep-link marker was saved, and then
        // clears the marker.
        checkReferralDialog();

        // Shows the last known profile at once. The fresh fetch happens in onResume, or in
        // onHiddenChanged when the fragment is shown.
        loadCachedProfile();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onResume skips its fetch while the fragment is hidden, so a fragment that is shown later
        // gets its refresh here instead.
        super.onHiddenChanged(hidden);

        if (!hidden){

            // نمایه جاری را بارگیری کنید
            refreshProfile();

        }
    }

    @OnClick
    public void llContactClick(){
        // Opens contact editing without a result; textContact opens the same screen for
        // requestContact.
        startActivity(new Intent(context, EditContactActivity.class));
    }

    @OnClick
    public void llJobDetailEditClick(){
        // Same screen as llJobDetailClick, but this one is started for requestJobDetail.
        startActivityForResult(new Intent(context, EditAccountActivity.class), requestJobDetail);
    }

    @OnClick
    public void llLocationClick(){
        startActivityForResult(new Intent(context, LocationActivity.class), requestLocation);
    }

    @OnClick
    public void llOldCustomerReview(){
        // Logs the same event name as llShareReviewLink, so analytics do not tell the two boxes
        // apart.
        AppHelper.logEvent(context, "request_old_reviews_box", "gltap", null, null);
        startActivity(new Intent(context, RequestCommentActivity.class));
    }

    @OnClick
    public void llShareReviewLink(){
        AppHelper.logEvent(context, "request_old_reviews_box", "gltap", null, null);
        // Shares the review-request text from the bound profile, so it depends on profileData
        // being set.
        AppHelper.shareText(context, profileData.proReviewText);
    }

    @OnClick
    public void llProfessionsClick(){
        startActivityForResult(new Intent(context, BaseSelectServiceActivity.class), requestProfessions);
    }

    @OnClick
    public void llReviewClick(){
        // Gated by reviewsEnabled, so a provider whose profile has no comments gets no reaction
        // from this box.
        if (reviewsEnabled)
            openActivity(ReviewsActivity.class, false, false);
    }

    @OnClick
    public void llProfileImageClick(){
        startActivityForResult(new Intent(context, ProfileImageActivity.class), requestProfileImage);
    }

    @OnClick
    public void llResumeImagesClick(){
        startActivityForResult(new Intent(context, PreJobImageActivity.class), requestResumeImages);
    }

    @OnClick
    public void llAboutMeClick(){
        startActivityForResult(new Intent(context, EditAboutMeActivity.class), requestAboutMe);
    }

    @OnClick
    public void llProfileViewClick(){
        startActivity(new Intent(context, VisitCardActivity.class));
    }

    @OnClick
    public void ollInstaViewClick(){
        // Opens a fixed external page through AppHelper.openUrl, passing the host activity instead
        // of the fragment context.
        AppHelper.openUrl(getActivity(), "https://www.instagram.com/selvivio/");
    }

    @OnClick
    public void llJobDetailClick(){
        startActivity(new Intent(context, EditAccountActivity.class));
    }

    @OnClick
    public void onMoreClick(){

        // Builds a small menu dialog on the host activity. setCancelable(false) is called first,
        // but the later setCancelable(true) is the one that takes effect.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        AppHelper.emptyLog(context, "dialog_profile_view");


        Window window = dialog.getWindow();
        // setLayout takes pixels, so the menu is 200 pixels wide whatever the screen density, and
        // its height wraps the content.
        window.setLayout(200, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Pins the menu to the top right corner of the window.
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        window.setAttributes(wlp);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The content view has to be set before the findViewById calls below, or they would find
        // no buttons.
        dialog.setContentView(R.layout.dialog_more_items);

        // Each menu action starts its screen and then dismisses this dialog. Logout dismisses it
        // only after the server confirms.
        dialog.findViewById(R.id.btTransaction).setOnClickListener(view -> openTransactions(dialog, view));

        dialog.findViewById(R.id.btAboutUs).setOnClickListener(view -> openWebViewA(dialog, view));

        dialog.findViewById(R.id.btContact).setOnClickListener(view -> openWebViewB(dialog, view));

        dialog.findViewById(R.id.btRules).setOnClickListener(view -> openWebViewC(dialog, view));

        dialog.findViewById(R.id.btLogout).setOnClickListener(view -> confirmLogout(dialog, view));

        dialog.show();
    }

    private void openTransactions(Dialog dialog, View view){
        openActivity(TransactionsActivity.class, false, false);
        dialog.dismiss();
    }

    private void openWebViewA(Dialog dialog, View view){
        // WebViewActivity reads the page title and address from the TITLE and LINK extras;
        // openWebViewB and openWebViewC follow the same pattern with other strings and URLs.
        startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("TITLE", getString(R.string.about_us))
                .putExtra("LINK", Const.ABOUT_URL));
        dialog.dismiss();
    }

    private void openWebViewB(Dialog dialog, View view){
        startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("TITLE", getString(R.string.connect_us))
                .putExtra("LINK", Const.PROVIDER_URL));
        dialog.dismiss();
    }

    private void openWebViewC(Dialog dialog, View view){
        startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("TITLE", getString(R.string.rules))
                .putExtra("LINK", Const.TERMS_URL));
        dialog.dismiss();
    }

    private void confirmLogout(Dialog dialog, View view){
        // The yes button starts the logout request and keeps a reference to the menu dialog so it
        // can close it later. The no button closes only the alert and leaves the menu open.
        AppHelper.createAlertDialog(context, "", getString(R.string.are_you_sure_logout),
                getString(R.string.yes), getString(R.string.no), (dialog1, which) -> requestLogout(dialog, dialog1, which),
                (dialog1, which) -> dialog1.dismiss(), null, false);
    }

    private void requestLogout(Dialog dialog, DialogInterface dialogInterface, int which) {

        // Sends the logout request with a loading indicator. Local sign-out happens only in the
        // success callback, so if the request fails the session stays and the menu stays open.
        new ServerRequest<>(context, Const.requestLogout2(context))
                .showLoading()
                .setOnSuccess((o, response) -> onLogoutSuccess(dialog, o, response))
                .call();

    }

    private void onLogoutSuccess(Dialog dialog, Object o, Response response){

        // Clears the session and starts the splash screen before closing the menu dialog.
        logout();
        dialog.dismiss();

    }

    @OnClick
    public void onNamadMaharatClick(){
        // Sends the current text of the certificate title view, which bindProfile sets from
        // certificate.title. Before the first bind this is still the layout's text.
        startActivityForResult(new Intent(context, CertificateActivity.class)
                .putExtra(Const.PREF_TITLE, tvMaharatTitle.getText()), requestCertificate);
    }

    @OnClick
    public void onAddBalanceClick(){
        startActivity(new Intent(context, IncreaseCreditActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not fetch here; onHiddenChanged handles the fetch once it is
        // shown.
        if (isHidden()) return;

        // نمایه جاری را بارگیری کنید
        refreshProfile();

        AppHelper.hideKeyboard(getActivity(), null);
        AppHelper.emptyLog(context, "AccountingFragment");
    }


    /**
     * @param profile the profile page data to cache and show in the views.
     */
    @SuppressLint("SetTextI18n")
    public void bindProfile(ProfilePagePOJO profile){
        // Sets the right-to-left layout again on every bind, not only when the cached profile is
        // loaded.
        prepareViews();
        // Stores the whole response in G.profile, so the next onCreateView can paint it through
        // loadCachedProfile before the network answers.
        G.profile = profile;

        // From here on, refreshProfile stops passing the retry UI to showLoading.
        loadingUiEnabled = false;
        profileData = profile.data;

        // The next branch shows the eye icon, the more-comments link and its divider only when the
        // profile has comments. Otherwise the icon is removed and the other two keep their space
        // but are invisible.
        reviewsEnabled = profileData.hasComment;

        // مخفی کردن یا بالعکس کردن تب ارزیابی ها
        if (profileData.hasComment){
            ivEye.setVisibility(View.VISIBLE);
            txtMoreComments.setVisibility(View.VISIBLE);
            lineLastComment.setVisibility(View.VISIBLE);
        }else{
            ivEye.setVisibility(View.GONE);
            txtMoreComments.setVisibility(View.INVISIBLE);
            lineLastComment.setVisibility(View.INVISIBLE);
        }


        // ایجاد محتوای تبلیغی با تگ HTML
        tvAdvNamad1.setText(Html.fromHtml(profileData.adv_namad_1));
        // Each of the four text fields is HTML from the server and is rendered into formatted
        // text.
        tvAdvNamad2.setText(Html.fromHtml(profileData.adv_namad_2));
        tvAdvNamad3.setText(Html.fromHtml(profileData.adv_namad_3));
        tvAdvNamad4.setText(Html.fromHtml(profileData.adv_namad_4));


        // provider_gift_status, first_wallet_charge_status, sNotif, sSms, proType and
        // profile_level_number all have equals called on them directly, so the data must carry
        // them as non-null strings. certificateCheck is compared the other way round and may be
        // null.
        if (profileData.provider_gift_status.equals("1"))
            Const.logCompleteProfileGift(context);
        if (profileData.first_wallet_charge_status.equals("1"))
            Const.logFirstWalletCharge(context, profileData.first_wallet_charge_amount);
        // Logs the blue-check event when either the blue check flag is set or certificateCheck
        // equals "1".
        if (profileData.blueCheck || "1".equals(profileData.certificateCheck))
            Const.logBlueCheckCompleted(context);

        // نمایش آیکن تایید آبی
        if (profileData.blueCheck)
            imgBlueCheck.setVisibility(View.VISIBLE);
        else
            imgBlueCheck.setVisibility(View.GONE);


        // certificate is used without a null check here and again for its title further down, so
        // the data must always include it.
        tvMaharatStatus.setText(profileData.certificate.status_label);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
        // status_color must be a color string such as "#4CAF50". The same holds for every other
        // color field parsed in this method.
        tvMaharatStatus.setTextColor(Color.parseColor(profileData.certificate.status_color));

        // اگر نماد تایید حساب موجود باشد
        ProfilePagePOJO.Data data = profileData;
        // judiciary is preferred over verifyAccount. Each one wires the box to a different screen:
        // account verification for judiciary, and the blue-check flow, started for a result, for
        // verifyAccount. If both are null, the box keeps whatever label and listener it had
        // before.
        if (data.judiciary != null){
            tvNamadTaeedStatus.setText(data.judiciary.status_label);
            tvNamadTaeedStatus.setTextColor(Color.parseColor(profileData.judiciary.status_color));
            tvNamadTaeedTitle.setText(profileData.judiciary.title);
            llNemadTaeed.setOnClickListener(this::openAccountVerification);
        }else if (data.verifyAccount != null){
            tvNamadTaeedStatus.setText(data.verifyAccount.status_label);
            tvNamadTaeedTitle.setText(profileData.verifyAccount.title);
            tvNamadTaeedStatus.setTextColor(Color.parseColor(profileData.verifyAccount.status_color));
            llNemadTaeed.setOnClickListener(this::openBlueCheck);
        }

        // نمایش محتوای "درباره ما"
        String summary = profileData.businessSummary;
        // A null or empty summary shows a fixed prompt string instead.
        if (summary != null && !summary.isEmpty()){
            tvAboutMeDesc.setText(profileData.businessSummary);
        }else{
            tvAboutMeDesc.setText("خودتون و تخصص هاتون رو به مشتری معرفی کنید");
        }

        switch (profileData.profile_level_number){

            case "1":

                lineStep1.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.paleMagenta));

                imgLastProfileLevel.setVisibility(View.GONE);

                break;

            case "2":

                lineStep1.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.paleMagenta));

                imgLastProfileLevel.setVisibility(View.GONE);

                break;

            case "3":

                lineStep1.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.paleMagenta));

                imgLastProfileLevel.setVisibility(View.GONE);

                break;

            case "4":

                lineStep1.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.paleMagenta));

                imgLastProfileLevel.setVisibility(View.GONE);

                break;

            case "5":

                lineStep1.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.mediumGreen));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.paleGreyD));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.paleMagenta));

                imgLastProfileLevel.setVisibility(View.GONE);

                break;

            case "6":

                lineStep1.setVisibility(View.GONE);
                lineStep2.setVisibility(View.GONE);
                lineStep3.setVisibility(View.GONE);
                lineStep4.setVisibility(View.GONE);
                lineStep5.setVisibility(View.GONE);
                lineStep6.setVisibility(View.GONE);
                lineStep7.setVisibility(View.GONE);

                llProgressEnd.setVisibility(View.GONE);

                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.darkGreen));

                imgLastProfileLevel.setVisibility(View.VISIBLE);
                tvProgressSubject.setVisibility(View.GONE);

                break;


        }

        // With no slides, the pager and its indicator are hidden. showCompleteProfileBalloon
        // checks the same condition and shows nothing in that case.
        if (profileData.sliders == null || profileData.sliders.size() == 0){
            sliderViewPager.setVisibility(View.GONE);
            tbIndicator.setVisibility(View.GONE);
        } else{

            sliderViewPager.setVisibility(View.VISIBLE);
            tbIndicator.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, on the child fragment manager, so the slide
            // fragments belong to this fragment.
            SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(getChildFragmentManager());
            for (int i = 0; i < profileData.sliders.size(); i++){
                // Each slide gets its own title, text, action and button text, plus the shared
                // review-request text from the profile.
                sliderPagerAdapter.addFragment(ProfileSlideFragment.newInstance(profileData.sliders.get(i).title, profileData.sliders.get(i).text,profileData.sliders.get(i).action,profileData.sliders.get(i).textButton, profileData.proReviewText));
            }
            sliderPagerAdapter.notifyDataSetChanged();

            sliderViewPager.setClipToPadding(false);
            // The margin between pages is given in pixels, 12 here, with padding clipping turned
            // off so neighbouring pages can show at the edges.
            sliderViewPager.setPageMargin(12);
            sliderViewPager.setAdapter(sliderPagerAdapter);
            // Setting the offscreen limit to the slide count keeps every slide alive instead of
            // recreating them as the user swipes.
            sliderViewPager.setOffscreenPageLimit(profileData.sliders.size());

            // getCount() returns the slide count, so three slides request item 3, one past the
            // highest index 2. getItem(2) maps to fragments.get(0), the first slide added.
            sliderViewPager.setCurrentItem(sliderPagerAdapter.getCount());
            // Builds one indicator tab per pager page. Passing true makes the tabs rebuild when
            // the adapter's data changes.
            tbIndicator.setupWithViewPager(sliderViewPager,true);

        }

        // The direct switch shows whether the local service is running right now, not a value from
        // the server.
        boolean isSentNotifService = LocalPushService.serviceIsRunning();

        // تنظیم کنترل های کلید
        // The listeners come off first, so that setting the switches to the loaded values sends no
        // request, also when the tab binds again.
        sNotify.setOnCheckedChangeListener(null);
        sSms.setOnCheckedChangeListener(null);
        sDirectNotify.setOnCheckedChangeListener(null);
        // Off only for "1", the value onNotifyToggled writes for off ("2" is on, "0" the server's default).
        sNotify.setChecked(!profileData.sNotif.equals("1"));
        // SMS counts as on only for the exact string "true", although onSmsToggled sends "1" or
        // "0".
        sSms.setChecked(profileData.sSms.equals("true"));
        sDirectNotify.setChecked(isSentNotifService);

        // Listeners go back on only after the switches hold the loaded values, so only a later
        // user toggle reaches the handlers.
        sNotify.setOnCheckedChangeListener(this::onNotifyToggled);
        sDirectNotify.setOnCheckedChangeListener(this::onDirectNotifyToggled);
        sSms.setOnCheckedChangeListener(this::onSmsToggled);

        // oldCustomerReview is used without a null check, and its text is HTML.
        tvOldCommentText.setText(Html.fromHtml(profileData.oldCustomerReview.text));
        oldCusCommentButton.setText(profileData.oldCustomerReview.button);

        if (!TextUtils.isEmpty(profileData.imageProfile)) {
            // The server sends a relative image path, which is appended to WEB_ROOT_URL. With no
            // path, the default profile drawable is shown.
            AppHelper.loadImage(context, Const.WEB_ROOT_URL + profileData.imageProfile, ivProfile, R.drawable.ic_profile_default);
        }else{
            ivProfile.setImageResource(R.drawable.ic_profile_default);
        }

        // An empty name leaves the previous text in place.
        if (!TextUtils.isEmpty(profileData.fullName)) {
            tvFullName.setText(profileData.fullName);
        }

        // An empty company name hides the view.
        if (!TextUtils.isEmpty(profileData.companyName)) {
            tvCompName.setText(profileData.companyName);
        }else{
            tvCompName.setVisibility(View.GONE);
        }

        tvProfileLevelValue.setText(profileData.profile_level_text);
        tvLevelsDone.setText(profileData.profile_level_number_text);
        tvProgressSubject.setText(profileData.profile_level_left_text);

        tvProTop.setText(Html.fromHtml(profileData.top_pro_percent));

        if (!TextUtils.isEmpty(profileData.radius_area)){
            // Fills the radius into the string resource's format argument; an empty radius leaves
            // the previous text.
            tvLocationDesc.setText(getString(R.string.radius_of_dealings_is_about_10, profileData.radius_area));
        }

        // providerRate is parsed as a float, so a non-numeric value throws NumberFormatException.
        // Example: "4.5" gives both bars a rating of 4.5 and both labels "4.5", while "4" shows as
        // "4.0", because String.valueOf prints the float. The card colour comes from
        // profileData.color.
        if (!TextUtils.isEmpty(profileData.providerRate)){

            ratingBar2.setRating(Float.parseFloat(profileData.providerRate));

            ratingBar.setRating(Float.parseFloat(profileData.providerRate));
            ratingBar2.setRating(Float.parseFloat(profileData.providerRate));
            tvRate.setText(String.valueOf(Float.parseFloat(profileData.providerRate)));
            tvRateNum.setText(String.valueOf(Float.parseFloat(profileData.providerRate)));
            cardRateNum.setCardBackgroundColor(Color.parseColor(profileData.color));

        }

        tvReviewCount.setText(profileData.review_count);

        tvJobCount.setText(profileData.bookings_count);

        if (!TextUtils.isEmpty(profileData.providerReviewCount)){
            tvCommentCount.setText(profileData.providerReviewCount);
        }

        if (!TextUtils.isEmpty(profileData.oldCommentCount)){
            tvOldCommentCount.setText(profileData.oldCommentCount);
        }

        // Integer.parseInt needs a whole number, so "85.5" would throw. Example: "85" shows "%85"
        // and sets the like bar to 85.
        if (!TextUtils.isEmpty(profileData.providerSatisfyPercent)){
            tvHappyPercent.setText("%" + profileData.providerSatisfyPercent);
            // The satisfied share fills the like bar.
            progressStepsLike.setProgress(Integer.parseInt(profileData.providerSatisfyPercent));
        }

        // Works the same way for the unsatisfied share and the dislike bar.
        if (!TextUtils.isEmpty(profileData.providerUnsatisfyPercent)){
            tvUnHappyPercent.setText("%" + profileData.providerUnsatisfyPercent);
            progressStepsDissLike.setProgress(Integer.parseInt(profileData.providerUnsatisfyPercent));
        }


        // The gift box is hidden when the gift status is "1" or when image, review and about-me
        // are all done. Otherwise each of the three parts shows either its done view or its to-do
        // text.
        if (profileData.provider_gift_status.equals("1") || (profileData.hasImage && profileData.hasReview && profileData.hasAboutMe)){
            clComingSoon.setVisibility(View.GONE);
        }else{

            clComingSoon.setVisibility(View.VISIBLE);


            // چه بخش هایی انجام شده اند
            if (profileData.hasImage){
                llEnableProfImage.setVisibility(View.VISIBLE);
                tvDisableProfImageInner.setVisibility(View.GONE);
            }else{
                llEnableProfImage.setVisibility(View.GONE);
                tvDisableProfImageInner.setVisibility(View.VISIBLE);
            }

            if (profileData.hasReview){
                llEnableReview.setVisibility(View.VISIBLE);
                tvDisableReviewInner.setVisibility(View.GONE);
            }else{
                llEnableReview.setVisibility(View.GONE);
                tvDisableReviewInner.setVisibility(View.VISIBLE);
            }

            if (profileData.hasAboutMe){
                llEnableAboutMe.setVisibility(View.VISIBLE);
                tvDisableAboutMeInner.setVisibility(View.GONE);
            }else{
                llEnableAboutMe.setVisibility(View.GONE);
                tvDisableAboutMeInner.setVisibility(View.VISIBLE);
            }

        }

        // Each to-do text opens its editing screen without a result. The listeners are attached on
        // every bind, even when the gift box is hidden.
        tvDisableProfImageInner                .setOnClickListener(this::openProfileImage);
        tvDisableReviewInner               .setOnClickListener(this::openRequestComment);
        tvDisableAboutMeInner              .setOnClickListener(this::openAboutMe);

        // With a last review, its author, date, rate and text are shown. rate is parsed as a float
        // and must be numeric. Without a review, the box and its divider are hidden.
        if (profileData.review != null){
            tvReviewAuthor.setText(profileData.review.customerName);
            tvReviewDate  .setText(profileData.review.created);
            ratingBarComment.setRating(Float.parseFloat(profileData.review.rate));
            tvReviewText  .setText(profileData.review.comment);

            lineLastComment2.setVisibility(View.VISIBLE);
            llLastReview.setVisibility(View.VISIBLE);
        }else{
            llLastReview.setVisibility(View.GONE);
            lineLastComment2.setVisibility(View.GONE);
        }

        // When proType equals STATUS_TWO_ALT, both the skill certificate box and its divider line
        // are hidden.
        if (profileData.proType.equals(Const.STATUS_TWO_ALT))
            llNamadMaharat.setVisibility(View.GONE);
        else
            llNamadMaharat.setVisibility(View.VISIBLE);

        if (profileData.proType.equals(Const.STATUS_TWO_ALT))
            llMaharatLine.setVisibility(View.GONE);
        else
            llMaharatLine.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(profileData.serviceCount))
            tvProffessionCount.setText(profileData.serviceCount);

        // سندهای تصویری
        if (profileData.resumeImages != null){

            // Handles one or two resume images. With one image and a non-empty path, the first
            // card shows and the second turns invisible. With two, each card shows if its path is
            // non-empty. Zero images, or three or more, make both cards invisible. A null list
            // leaves the cards untouched.
            if (profileData.resumeImages.size() == 1){
                if (!TextUtils.isEmpty(profileData.resumeImages.get(0).image)) {
                    AppHelper.loadImage(context, Const.WEB_ROOT_URL + profileData.resumeImages.get(0).image, ivResume1, R.drawable.ic_image_default);
                    cardResumeImage1.setVisibility(View.VISIBLE);
                    cardResumeImage2.setVisibility(View.INVISIBLE);
                }
            }else if (profileData.resumeImages.size() == 2){
                if (!TextUtils.isEmpty(profileData.resumeImages.get(0).image)) {
                    AppHelper.loadImage(context, Const.WEB_ROOT_URL + profileData.resumeImages.get(0).image, ivResume1, R.drawable.ic_image_default);
                    cardResumeImage1.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(profileData.resumeImages.get(1).image)) {
                    AppHelper.loadImage(context, Const.WEB_ROOT_URL + profileData.resumeImages.get(1).image, ivResume2, R.drawable.ic_image_default);
                    cardResumeImage2.setVisibility(View.VISIBLE);
                }
            }else{
                cardResumeImage1.setVisibility(View.INVISIBLE);
                cardResumeImage2.setVisibility(View.INVISIBLE);
            }

        }


        // Loads a fixed banner drawable through Glide on every bind.
        Glide.with(context).load(R.drawable.banner4).into(ivImage);

        tvMaharatTitle.setText(profileData.certificate.title);

        if (profileData.has_clearance)
            lytHasClearanceContainer.setVisibility(View.VISIBLE);
        else
            lytHasClearanceContainer.setVisibility(View.GONE);


        if (profileData.getReview)
            llOldCustomerReview.setVisibility(View.VISIBLE);
        else
            llOldCustomerReview.setVisibility(View.GONE);



        // The wallet error icon follows Const.isWalletLess, not a field of the profile data.
        if (Const.isWalletLess(context))
            imgWalletError.setVisibility(View.VISIBLE);
        else
            imgWalletError.setVisibility(View.GONE);


        // Switches the retry UI to its loaded state only after all the fields above are filled.
        retryUi.loadedMode();

        // Starts the balloon chain: the complete-profile tip comes first, and closing it leads to
        // the gift tip.
        showCompleteProfileBalloon();

        // اسکرول به باکس ارزیابی
        if (sessionManager.getString("GO_REVIEW").equals("1")){

            sessionManager.putString("GO_REVIEW", "0");

            // Asking the parent to focus the box makes the scroll container bring it into view.
            llShowLastComment.getParent().requestChildFocus(llShowLastComment,llShowLastComment);
        }

        // Tags come last because they rebuild views and read certificates_list.
        renderCertificateTags();
    }

    private void renderCertificateTags(){

        // The tag area is used when the provider is top pro or has certificates. certificates_list
        // is read without a null check, so it must at least be an empty list. Otherwise the whole
        // tag container is hidden.
        if (profileData.top_pro || profileData.certificates_list.size() != 0){

            LayoutInflater layoutInflater = getLayoutInflater();
            // Old tags are removed first, so binding again does not add a second copy of each one.
            lytCertificateTags.removeAllViews();

            for (int i = 0; i < profileData.certificates_list.size(); i++){

                ProfilePagePOJO.CertificateTag certTag = profileData.certificates_list.get(i);

                View view = layoutInflater.inflate(R.layout.item_certificates_tag, null, false);

                // Gives the tag views ids 0, 1, 2 and so on, in list order.
                view.setId(i);

                View cardViewTag = view.findViewById(R.id.cardCertificateTag);
                // Each tag's background and text colours come from the server and must be strings
                // Color.parseColor accepts.
                cardViewTag.setBackgroundColor(Color.parseColor(certTag.background_color));

                TextView tvTageTitle = view.findViewById(R.id.tvCerTag);
                tvTageTitle.setText(certTag.title);
                tvTageTitle.setTextColor(Color.parseColor(certTag.text_color));

                lytCertificateTags.addView(view);

            }

            // The Top Pro tag is shown next to the certificate tags only when top_pro is set.
            if (profileData.top_pro){

                lytTopProTag.setVisibility(View.VISIBLE);

            }else{

                lytTopProTag.setVisibility(View.GONE);

            }

        }else{
            lytTagscontainer.setVisibility(View.GONE);
        }

    }

    @OnClick
    public void showLocalNotifGuide(){

        // Shows the local notification guide in an error dialog whose button handler does nothing
        // beyond closing it.
        AppHelper.createErrorDialog(getContext(), getString(R.string.local_notification_guide_phrase),
                (dialogInterface, i) -> onNotifyGuideDismissed(dialogInterface, i));

    }

    @OnClick
    public void textContact(){
        // Same screen as llContactClick, but this one is started for requestContact.
        startActivityForResult(new Intent(context, EditContactActivity.class), requestContact);
    }

    private void onNotifyToggled(CompoundButton compoundButton, boolean state){

        // Sends "2" when switched on and "1" when switched off. On success, turning it on goes on
        // to the battery-optimization prompt.
        updateSettingAndRefresh(Const.requestChangeNotifType(context, state ? "2" : "1"), state);

    }

    private void onDirectNotifyToggled(CompoundButton compoundButton, boolean state){

        // Works only on the device; nothing is sent to the server.
        setPushNotifyPref(state);

    }

    /**
     * Stores the preference locally and starts or stops the local service. No server request is
     * sent.
     */
    private void setPushNotifyPref(boolean state){

        // Saves which of the two local preference values applies before starting or stopping the
        // service, so the saved value matches the service state.
        String status = state ? Const.PREF_LOCAL_SERVICE_NOTIF : Const.PREF_LOCAL_SERVICE_NOTIF_OFF;
        Const.saveLocalServiceStatus(getContext(), status);
        if (state) LocalPushService.runTheService(getContext()); else LocalPushService.stopTheService(getContext());

    }

    /**
     * Kept as a no-op handler for the guide dialog.
     */
    private static void onNotifyGuideDismissed(DialogInterface dialogInterface, int i){

    }

    private void onSmsToggled(CompoundButton compoundButton, boolean state){

        // Sends "1" for on and "0" for off, with a loading indicator and no success handling.
        sendSettingRequest(Const.requestChangeSmsType(context, state ? "1" : "0"));

    }

    /**
     * Used as the close listener of the complete-profile balloon, so the gift balloon follows it.
     */
    private void showNextBalloon(){

        showComingSoonBalloon();

    }

    private void openProfileImage(View view) {
        startActivity(new Intent(context, ProfileImageActivity.class));
    }

    private void openAccountVerification(View view) {
        startActivity(new Intent(context, AccountVerificationActivity.class));
    }

    private void openBlueCheck(View view) {
        startActivityForResult(new Intent(context, BlueCheckActivity.class), requestBlueCheck);
    }

    private void openAboutMe(View view) {
        startActivity(new Intent(context, EditAboutMeActivity.class));
    }

    private void openRequestComment(View view) {
        startActivity(new Intent(context, RequestCommentActivity.class));
    }

    private void checkReferralDialog(){
        // Acts only on a saved deep-link value that is non-empty and not STATUS_ZERO. Only
        // PREF_SHARE_POPUP shows the dialog and tracks the event. Any value that gets this far is
        // then reset to STATUS_ZERO, so the check fires once.
        if (!Const.getFormDeepLink(context).isEmpty() && !Const.getFormDeepLink(context).equals(Const.STATUS_ZERO)){

            if (Const.getFormDeepLink(context).equals(Const.PREF_SHARE_POPUP)){

                showReferralDialog();
                trackEvent("plpfj", null, sessionManager.getString(Const.PREF_FIREBASE_TOKEN), "profileFragment_referral");

            }

            Const.saveFormDeepLink(context, Const.STATUS_ZERO);
        }
    }

    private void showComingSoonBalloon(){


        // With the gift box hidden there is nothing to point at, so no balloon is shown.
        if (clComingSoon.getVisibility() != View.VISIBLE)
            return;

        BalloonTip.Config config = new BalloonTip.Config();
        config.id = "baloon_gift_profile_fragment";
        // The text is fixed here rather than taken from resources.
        config.text = "● بعد از تکمیل پروفایل، 10 هزار تومان اعتبار هدیه دریافت می کنید\n" +
            "● از این اعتبار برای معرفی خودتون به مشتری\u200cها استفاده کنید";
        config.anchor = clComingSoon;
        config.duration = 350;

        // Scrolls the gift container to the centre first, so the balloon's anchor is on screen.
        AppHelper.scrollToCenter(mainContainer, lytComingSoonContainer);

        new BalloonTip(getActivity(), config, sessionManager).onMessage("ALIGN_TOP");

    }

    private void showCompleteProfileBalloon(){

        // Uses the same no-slides check as bindProfile.
        if (profileData.sliders == null || profileData.sliders.size() == 0) return;

        BalloonTip.Config config = new BalloonTip.Config();
        config.id = "baloon_complete_profile_fragment";
        config.text =
            "● برای بیشتر کار گرفتن و افزایش درآمد، حتما پروفایلتون رو کامل کنید.\n" +
            "● اکثر مشتری\u200cها فردی رو برای انجام کار انتخاب میکنن که پروفایلش کامل باشه";
        config.anchor = ConstraintProfileLevelOverlay;
        config.buttonText = "بعدی";
        // Chains the next tip through the close listener, so the gift balloon waits until this one
        // is closed.
        config.closeListener = this::showNextBalloon;
        new BalloonTip(getActivity(), config, sessionManager).onMessage("ALIGN_TOP");

    }


    public void logout() {

        // The push token is read before the session is cleared and written back afterwards, so it
        // survives logout.
        String fbToken = sessionManager.getString(Const.PREF_FIREBASE_TOKEN);

        sessionManager.clear();

        // The first-launch flag is saved as "false" after the clear, so the next start does not
        // treat the device as a first install.
        Const.saveFirstTimeLaunch(context, "false");
        sessionManager.putString(Const.PREF_FIREBASE_TOKEN, fbToken);

        // Clearing the shared profile stops the next onCreateView from painting the signed-out
        // user's data.
        G.profile = null;

        // Notification cancelling is wrapped in try so that a failure is only reported and does
        // not stop the logout.
        try {
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception exception){
            AppHelper.reportException(exception);
        }

        // Opens the splash screen and finishes the host activity, then stops the local push
        // service.
        startActivity(new Intent(getActivity(), SplashActivity.class));
        getActivity().finish();

        LocalPushService.stopTheService(getContext());

    }


    /**
     * The KITKAT target annotation only affects lint; it does not check the version at runtime.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showReferralDialog(){

        // Full-screen style with a transparent window background, so only the layout's own shapes
        // are drawn.
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_share_message_both);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppHelper.emptyLog(context, "dialog_share_message_both");

        TextView tvShareMessage = dialog.findViewById(R.id.tvShareMessage);
        // Shows two saved messages, one for customers and one for providers, each with its own
        // share button.
        tvShareMessage.setText(Const.getSavedMessageValue(context));
        dialog.findViewById(R.id.btShare).setOnClickListener(view -> shareForCustomer(dialog, view));

        tvShareMessage = dialog.findViewById(R.id.tvShareMessagePro);
        tvShareMessage.setText(Const.getSavedMessagePro(context));
        dialog.findViewById(R.id.btSharePro).setOnClickListener(view -> shareForProvider(dialog, view));

        dialog.show();

    }

    private void shareForCustomer(Dialog dialog, View view) {
        AppHelper.logEvent(context, "share_for_customer", "zvqrp", null, null);
        // Joins three saved pieces with " \r\n". Example: "Hi" + " \r\n" + link + " \r\n" + "Bye"
        // gives three lines with the link in the middle.
        String text = Const.getSavedShareMessage1(context) + " \r\n" + Const.getSavedReferalLink(context) + " \r\n" + Const.getSavedShareMessage2(context);
        AppHelper.shareText(context, text);
        dialog.dismiss();

        Bundle bundle = new Bundle();
    }

    private void shareForProvider(Dialog dialog, View view) {
        AppHelper.logEvent(context, "share_for_provider", "jkewu", null, null);
        // Provider message 1 (it used the customer's first message), the provider referral link,
        // then provider message 2.
        String text = Const.getSavedShareMessagePro1(context) + " \r\n" + Const.getSavedReferralLinkPro(context) + " \r\n" + Const.getSavedShareMessagePro2(context);
        AppHelper.shareText(context, text);
        dialog.dismiss();

        Bundle bundle = new Bundle();
    }

    public void trackEvent(String category ,String action, String label, String screen){
        // Passes the result of Const.migrateLegacyUser as the first argument, followed by the four
        // event fields and the context.
        AppHelper.trackEvent(Const.migrateLegacyUser(context), category, action, label, screen, context);
    }


    /**
     * On success, the switch state goes to onUpdateResult; the profile is not fetched again here.
     */
    private void updateSettingAndRefresh(Call request, boolean state) {

        new ServerRequest<>(context, request)
                .showLoading()
                .setOnSuccess((o, response) -> onUpdateResult(state, o, response))
                .call();

    }

    private void sendSettingRequest(Call request){

        // Sends the request with a loading indicator and does nothing on success.
        new ServerRequest<>(context, request)
                .showLoading()
                .call();

    }

    private void onUpdateResult(boolean state, Object o, Response response) {

        // Only turning notifications on leads to the battery prompt.
        if (state){
            showPermissionDialog();
        }

    }


    private void showPermissionDialog(){

        BatteryHelper batteryHelper = new BatteryHelper();

        // Prompts only while battery optimization still applies to the app. The open button asks
        // the system to ignore it, and the other button does nothing.
        if (!batteryHelper.isBatteryOptimizationIgnored(getContext())){

            AppHelper.createDialogWithButtons(getContext(), getString(R.string.ignore_batery_prompt), (dialogInterface, i) -> grantPermission(batteryHelper, dialogInterface, i),
                    R.string.open, 0, ProfileFragment::onDialogIgnored, R.string.bye_bye);

        }

    }

    private void grantPermission(BatteryHelper batteryHelper, DialogInterface dialogInterface, int i) {
        batteryHelper.requestIgnoreBatteryOptimizations(getContext());

    }

    private static void onDialogIgnored(DialogInterface dialogInterface, int i) {

    }

    private void refreshProfile() {

        // Shows the full retry UI only until the first bind, then passes null to showLoading. The
        // response is bound on success.
        new ServerRequest<>(context, Const.requestProfilePageData2(context))
                .showLoading(loadingUiEnabled ? retryUi : null)
                .setOnSuccess((o, response) -> onProfileLoaded(o, response))
                .call();

    }

    private void onProfileLoaded(Object o, Response response) {

        // The success payload is cast to ProfilePagePOJO, so the request must return that type.
        bindProfile((ProfilePagePOJO) o);

    }

    private void bindTopProClick() {
        // Set once per view creation, since the view is new each time.
        llTopPro.setOnClickListener(this::onTopProClick);
    }

    private void onTopProClick(View view) {

        // Logs the tap before opening the Top Pro screen.
        AppHelper.logEvent(context, "profile_toppro_click", "zmptq", null, null);
        startActivity(new Intent(context, TopProActivity.class));

    }

    /**
     * Lays the profile page out right to left before anything is bound to it.
     */
    private void prepareViews() {
        // Forces right-to-left layout on the root, whatever the device locale.
        ViewCompat.setLayoutDirection(root, ViewCompat.LAYOUT_DIRECTION_RTL);
    }

    private void loadCachedProfile() {
        // Sets the layout direction even when nothing is cached, so the empty page is already
        // right to left.
        prepareViews();
        ProfilePagePOJO profile = G.profile;
        // With no cached profile, the views keep their layout defaults until the first fetch
        // returns.
        if (profile != null)
            bindProfile(profile);
    }

}
