/*
 * Builds the provider's home screen: a four-page request pager with its own tab strip, a
 * profile-level progress bar, a profile-completion prompt, a wallet warning, a banner for each tab
 * and a popup shown once. onCreateView binds the views and calls setupViewPager, which picks the
 * starting page from initialTab. onResume and onHiddenChanged then call refreshData, and the
 * server response goes through onDataSuccess into updateProfile. updateProfile stores the response
 * in the shared data field, which the banner builders and the page-change listener read, so any
 * banner built before the first response is null. The tab highlight and the pager page are kept in
 * step by pairing selectTab with setCurrentItem, or by calling it from onPageSelected.
 */
package com.selvivio.provider.fragments.tabs.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.EditAboutMeActivity;
import com.selvivio.provider.activities.EditAccountActivity;
import com.selvivio.provider.activities.IncreaseCreditActivity;
import com.selvivio.provider.activities.PreJobImageActivity;
import com.selvivio.provider.activities.ProfileImageActivity;
import com.selvivio.provider.activities.RequestCommentActivity;
import com.selvivio.provider.fragments.requestes.CloseReqFragment;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;
import com.selvivio.provider.fragments.requestes.OngoingReqFragment;
import com.selvivio.provider.fragments.requestes.SentQuoteFragment;
import com.selvivio.provider.pojoclasses.CustomBannerPOJO;
import com.selvivio.provider.pojoclasses.ProDataPOJO;
import com.selvivio.provider.pojoclasses.TargetPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.CustomBanner;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.Objects;

import app.base.BaseFragment;
import app.dialog.AppHelper;
import app.helpers.DeepLinkRouter;

import retrofit2.Response;

import adapters.TopProItemsAdapter;

public class HomeFragment extends BaseFragment {

    /**
     * These four constants are also ViewPager positions, so they must match the order in
     * RequestsPagerAdapter.getItem: 0 closed requests, 1 ongoing, 2 sent quotes, 3 coming jobs.
     * They are final with constant initializers, which lets them serve as case labels in selectTab
     * and onPageSelected.
     */
    private final int tabComingJobs = 3;
    private final int tabSentQuotes = 2;
    private final int tabOngoing = 1;
    private final int tabCloseRequests = 0;

    /**
     * One banner view; showBanner replaces its content each time the page changes or the first
     * response arrives.
     */
    @BindView(R.id.c_banner) CustomBanner cBanner;
    @BindView(R.id.root) RelativeLayout root;
    /**
     * Seven progress segments that updateProfile recolors or hides according to data.levelNumber.
     */
    @BindView(R.id.lineStep1) View lineStep1;
    @BindView(R.id.lineStep2) View lineStep2;
    @BindView(R.id.lineStep3) View lineStep3;
    @BindView(R.id.lineStep4) View lineStep4;
    @BindView(R.id.lineStep5) View lineStep5;
    @BindView(R.id.lineStep6) View lineStep6;
    @BindView(R.id.lineStep7) View lineStep7;
    @BindView(R.id.ll_prof_comp_guide) ConstraintLayout llProfCompGuide;
    @BindView(R.id.ll_end_level) ConstraintLayout llProgressEnd;
    @BindView(R.id.tv_step_name) TextView tvStepName;
    @BindView(R.id.tv_profile_level_value) TextView tvProfileLevelValue;
    @BindView(R.id.img_last_profile_level) ImageView imgLastProfileLevel;
    @BindView(R.id.img_step_arrow) ImageView imgStepArrow;
    @BindView(R.id.img_wallet_error) ImageView imgWalletError;
    /**
     * Each tab has a selected label and a disabled label stacked together, and selectTab shows
     * exactly one of each pair. The notifications pair belongs to the coming-jobs tab.
     */
    @BindView(R.id.tv_selected_notifications) TextView tvSelectedNotifications;
    @BindView(R.id.tv_selected_sent_quotes) TextView tvSelectedSentQuotes;
    @BindView(R.id.tv_selected_ongoing) TextView tvSelectedOngoing;
    @BindView(R.id.tv_selected_close_requests) TextView tvSelectedCloseRequests;
    @BindView(R.id.tv_disable_notifications) TextView tvDisableNotifications;
    @BindView(R.id.tv_disable_sent_quotes) TextView tvDisableSentQuotes;
    @BindView(R.id.tv_disable_ongoing) TextView tvDisableOngoing;
    @BindView(R.id.tv_disable_close_requests) TextView tvDisableCloseRequests;


    @BindView(R.id.viewPager) ViewPager viewPager;
    RequestsPagerAdapter pagerAdapter;

    /**
     * Pager adapter for the four request lists. As a FragmentStatePagerAdapter it creates each
     * page fragment through getItem and may save and destroy pages that fall outside the offscreen
     * limit.
     */
    public class RequestsPagerAdapter extends FragmentStatePagerAdapter {
        BaseFragment currentFragment = null;

        public RequestsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Keeps the last object passed to setPrimaryItem, so getCurrentFragment returns null until the
            // first call.
            if (getCurrentFragment() != object) {
                currentFragment = (BaseFragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Returns the page fragment most recently made primary by the pager.
         */
        public BaseFragment getCurrentFragment() {
            return currentFragment;
        }

        /**
         * Positions match the tab constants. getCount limits positions to 0..3, so the final else
         * is reached only by an out-of-range call, and it returns a coming-jobs page.
         */
        @Override
        public BaseFragment getItem(int position) {
            if (position == 0)
                return CloseReqFragment.newInstance();
            else if (position == 1)
                return OngoingReqFragment.newInstance();
            else if (position == 2)
                return SentQuoteFragment.newInstance();
            else if (position == 3)
                return ComingJobsFragment.newInstance();
            else
                return ComingJobsFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are empty because the tab strip is drawn by the label views, not from the
            // adapter.
            return "";
        }
    }

    /**
     * Any value other than "ongoing", including this default, makes setupViewPager open the
     * coming-jobs page. It is read only in setupViewPager, so it must be set before onCreateView
     * runs.
     */
    String initialTab = "quote"; //Default

    /**
     * Lets updateProfile show the banner for the current page only on the first response. After
     * that, banners change only when a page is selected.
     */
    boolean firstLoad = true;
    /**
     * Prefers the image banner when the response has a non-empty image_banner; otherwise it uses
     * the banner object sent by the server. Returns null before the first response.
     */
    private CustomBannerPOJO createComingJobsBanner() {
        if (data == null)
            return null;

        CustomBannerPOJO imageBanner = showImageBannerOrNull();
        if (imageBanner != null)
            return imageBanner;

        return data.coming_jobs_banner;
    }

    private CustomBannerPOJO createOngoingBanner() {

        if (data == null)
            return null;

        // Text banner built locally. The title and description are HTML strings, with entity
        // bullets and br line breaks. Its id is a preference key constant, and a click goes to the
        // server-supplied data.banner target.
        CustomBannerPOJO cBannerPOJO = new CustomBannerPOJO();
        cBannerPOJO.id = Const.PREF_ONGOING_BANNER;
        cBannerPOJO.bannerType = "text";
        cBannerPOJO.title =
                "<b>" +
                        "برای کسب درآمد بیشتر، تعداد کار و نظرات مهمه" +
                        "</b>";
        cBannerPOJO.description =
                "&#x25CF;  بعد از انجام کار دکمه اتمام رو بزنید<br>" +
                        "&#x25CF; قبل از ترک محل، از مشتری بخواید براتون نظر ثبت کنه";
        cBannerPOJO.backgroundColor = "#FDEFCD";
        cBannerPOJO.clickTarget = data.banner;
        cBannerPOJO.cancelAble = true;
        cBannerPOJO.shakeTitle = true;
        return cBannerPOJO;
    }

    private CustomBannerPOJO createSentQuotesBanner() {
        if (data == null)
            return null;

        // Same shape as the ongoing banner, with its own id constant, text and background color.
        CustomBannerPOJO cBannerPOJO = new CustomBannerPOJO();
        cBannerPOJO.id = Const.PREF_SENT_QUOTE_BANNER;
        cBannerPOJO.bannerType = "text";
        cBannerPOJO.title = "<b>" +
                "چطوری پیشنهاد بفرستم که من انتخاب مشتری باشم؟" +
                "</b>";
        cBannerPOJO.description = "&#x25CF; با داشتن یک پروفایل کامل و پیشنهاد دادن قیمت\u200cهای منصفانه<br>" +
                "&#x25CF; بعد از توافق با مشتری، حتما بخواید که دکمه " +
                "\"انتخاب متخصص\"" +
                " رو براتون بزنه";
        cBannerPOJO.backgroundColor = "#FFEBEE";
        cBannerPOJO.clickTarget = data.banner;
        cBannerPOJO.cancelAble = true;
        cBannerPOJO.shakeTitle = true;

        return cBannerPOJO;
    }

    /**
     * Returns null when there is no data or image_banner is null or empty. Otherwise it returns an
     * image banner whose id is the image URL itself, so a new URL gives a new id.
     */
    private CustomBannerPOJO showImageBannerOrNull() {
        CustomBannerPOJO cBannerPOJO = null;
        if (data == null)
            return null;

        String bannerImage = data.image_banner;
        if (bannerImage != null && !bannerImage.equals("")) {
            cBannerPOJO = new CustomBannerPOJO();
            cBannerPOJO.id = data.image_banner;
            cBannerPOJO.bannerType = "image";
            cBannerPOJO.imageUrl = bannerImage;
            // The click target is an intent that names an activity class by its full class-name
            // string.
            TargetPOJO targetPOJO = new TargetPOJO();
            targetPOJO.type = "intent";
            targetPOJO.data = "com.selvivio.provider.toppro.TopProActivity";
            cBannerPOJO.clickTarget = targetPOJO;
        }

        return cBannerPOJO;
    }

    /**
     * Resets all four pairs to unselected, then flips the matching pair. A number outside 0..3
     * leaves every tab unselected.
     */
    private void selectTab(int fragmentTabNumber) {
        tvSelectedNotifications.setVisibility(View.INVISIBLE);
        tvDisableNotifications.setVisibility(View.VISIBLE);
        tvSelectedSentQuotes.setVisibility(View.INVISIBLE);
        tvDisableSentQuotes.setVisibility(View.VISIBLE);
        tvSelectedOngoing.setVisibility(View.INVISIBLE);
        tvDisableOngoing.setVisibility(View.VISIBLE);
        tvSelectedCloseRequests.setVisibility(View.INVISIBLE);
        tvDisableCloseRequests.setVisibility(View.VISIBLE);

        switch (fragmentTabNumber) {
            case tabCloseRequests:
                tvSelectedCloseRequests.setVisibility(View.VISIBLE);
                tvDisableCloseRequests.setVisibility(View.INVISIBLE);
                break;
            case tabOngoing:
                tvSelectedOngoing.setVisibility(View.VISIBLE);
                tvDisableOngoing.setVisibility(View.INVISIBLE);
                break;
            case tabSentQuotes:
                tvSelectedSentQuotes.setVisibility(View.VISIBLE);
                tvDisableSentQuotes.setVisibility(View.INVISIBLE);
                break;
            case tabComingJobs:
                tvSelectedNotifications.setVisibility(View.VISIBLE);
                tvDisableNotifications.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The parameter named data hides the field of the same name. The cast assumes the request was
     * made for ProDataPOJO, and updateProfile is the one that stores the field.
     */
    private void onDataSuccess(Object data, Response response) {
        ProDataPOJO pojo = (ProDataPOJO) data;
        updateProfile(pojo);
    }

    /**
     * The five guide-click handlers log the same event and differ only in the activity they open.
     * updateProfile decides which one the guide bar uses.
     */
    private void onProfileImageClick(View view) {
        AppHelper.logEvent(context, "requeststab_fix_step_progressbar", "vbuoy", null, null);
        Intent intent = new Intent(context, ProfileImageActivity.class);
        startActivity(intent);
    }

    private void onAboutMeClick(View view) {
        AppHelper.logEvent(context, "requeststab_fix_step_progressbar", "vbuoy", null, null);
        Intent intent = new Intent(context, EditAboutMeActivity.class);
        startActivity(intent);
    }

    private void onReviewClick(View view) {
        AppHelper.logEvent(context, "requeststab_fix_step_progressbar", "vbuoy", null, null);
        Intent intent = new Intent(context, RequestCommentActivity.class);
        startActivity(intent);
    }

    private void onAccountClick(View view) {
        AppHelper.logEvent(context, "requeststab_fix_step_progressbar", "vbuoy", null, null);
        Intent intent = new Intent(context, EditAccountActivity.class);
        startActivity(intent);
    }

    private void onPreJobImageClick(View view) {
        AppHelper.logEvent(context, "requeststab_fix_step_progressbar", "vbuoy", null, null);
        Intent intent = new Intent(context, PreJobImageActivity.class);
        startActivity(intent);
    }

    /**
     * A tab click updates the labels directly and moves the pager. If the page actually changes,
     * the pager fires onPageSelected, which calls selectTab again and swaps the banner once data
     * is loaded.
     */
    private void onComingJobsTabClick(View view) {
        selectTab(tabComingJobs);
        viewPager.setCurrentItem(tabComingJobs);
    }

    private void onSentQuotesTabClick(View view) {
        selectTab(tabSentQuotes);
        viewPager.setCurrentItem(tabSentQuotes);
    }

    private void onOngoingTabClick(View view) {
        selectTab(tabOngoing);
        viewPager.setCurrentItem(tabOngoing);
    }

    private void onCloseRequestsTabClick(View view) {
        selectTab(tabCloseRequests);
        viewPager.setCurrentItem(tabCloseRequests);
    }

    /**
     * Latest server payload. It is null until the first successful refreshData, and every banner
     * builder and onPageSelected return early while it is null.
     */
    ProDataPOJO.Data data;

    /**
     * Both popup button handlers route the server-supplied target through DeepLinkRouter, using
     * the hosting activity.
     */
    private void onPopUpTextActionClick(ProDataPOJO.TopProPopUp topProPopUp, View view) {
        new DeepLinkRouter(getActivity()).route(topProPopUp.text_action_button.target);
    }

    private void onPopUpActionClick(ProDataPOJO.TopProPopUp topProPopUp, View view) {
        new DeepLinkRouter(getActivity()).route(topProPopUp.action_button.target);
    }

    /**
     * Stores a true flag under the popup's created value, the same key showTopProPopUp checks, so
     * a popup with that value never shows again in later sessions. Without permission nothing
     * happens here.
     */
    private void onPopUpDismissClick(ProDataPOJO.TopProPopUp topProPopUp, View view) {
        if (topProPopUp.action_button.permissionToHideDialog) {
            prefs.putBoolean(topProPopUp.created, true);
            popUpDialog.dismiss();
        }
    }

    private void showBanner(CustomBannerPOJO banner) {
        cBanner.display(banner, getActivity());
    }
    /**
     * Kept as fields so the dismiss handler can close the dialog that showTopProPopUp built.
     */
    TopProItemsAdapter popUpAdapter;
    Dialog popUpDialog;

    /**
     * Guard for this fragment instance: once it is set, this instance shows no other popup, even
     * if a later response carries a different one.
     */
    boolean popUpShown = false;

    /**
     * Three guards, checked in order: the response has no popup, a flag is already stored under
     * its created key, or this instance has already shown a popup.
     */
    private void showTopProPopUp(ProDataPOJO.TopProPopUp topProPopUp) {
        if (topProPopUp == null) {
            return;
        }

        if (prefs.getBoolean(topProPopUp.created)) {
            return; //Already shown
        }

        if (popUpShown)
            return;
        // Set before the dialog is built, so repeated refreshes while it is open cannot stack a
        // second dialog.
        popUpShown = true;

        popUpAdapter = new TopProItemsAdapter();
        popUpDialog = new Dialog(getActivity(), R.style.AppCompatAlertDialogStyle);
        popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popUpDialog.setContentView(R.layout.top_pro_pop_up_view);
        popUpDialog.setCancelable(topProPopUp.cancel_able);
        // A transparent window background lets only the layout's own shape show around the
        // content.
        Objects.requireNonNull(popUpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout llBottomTitleDescriptions = popUpDialog.findViewById(R.id.ll_bottom_title_desc);
        TextView tvTitle = popUpDialog.findViewById(R.id.tv_title);
        TextView tvDescription = popUpDialog.findViewById(R.id.tv_description);
        LinearLayout llTextAction = popUpDialog.findViewById(R.id.ll_text_action);
        TextView tvTextAction = popUpDialog.findViewById(R.id.tv_text_action);
        Button button = popUpDialog.findViewById(R.id.btn);


        tvTitle.setText(Html.fromHtml(topProPopUp.title));
        tvDescription.setText(Html.fromHtml(topProPopUp.description));
        // popUpAdapter fills the bottom container with the popup's items.
        popUpAdapter.bindItems(llBottomTitleDescriptions, topProPopUp.items, getActivity());

        // The optional text-action row is hidden when the server sends no text_action_button.
        if (topProPopUp.text_action_button == null)
            llTextAction.setVisibility(View.GONE);
        else {
            llTextAction.setVisibility(View.VISIBLE);
            tvTextAction.setText(Html.fromHtml(topProPopUp.text_action_button.text));
            llTextAction.setOnClickListener(view -> {
                onPopUpTextActionClick(topProPopUp, view);
            });
        }

        // With no action_button, the button keeps its layout text and gets no listener, so closing
        // the dialog depends only on setCancelable and cancel_able.
        if (topProPopUp.action_button != null) {
            button.setText(topProPopUp.action_button.text);
            button.setOnClickListener(view -> {
                onPopUpActionClick(topProPopUp, view);
                // The dismiss handling runs after routing, in this one listener: it closes the
                // dialog and stores the created key only when action_button.permissionToHideDialog
                // is true. Otherwise the dialog stays open and will show again on a later
                // fragment instance.
                onPopUpDismissClick(topProPopUp, view);
            });
        }

        popUpDialog.show();
    }

    /**
     * Fetches provider data asynchronously, and a successful result reaches updateProfile. It runs
     * from onResume and whenever the fragment is unhidden, so every return to the screen reloads
     * the data.
     */
    public void refreshData() {
        new ServerRequest<>(context, Const.requestProData2(context))
                .setOnSuccess((data, response) -> onDataSuccess(data, response))
                .call();
    }

    /**
     * Redraws the profile state from a response: progress segments, guide prompt, wallet icon,
     * first banner and popup. A null pojo is ignored.
     */
    @SuppressLint("NewApi")
    public void updateProfile(ProDataPOJO pojo) {
        if (pojo == null)
            return;

        data = pojo.data;
        tvProfileLevelValue.setText(data.textLevel);
        // levelNumber is a string. "1" to "5" color that many segments violet and leave the rest
        // dark; for example, "3" colors segments 1 to 3. "6" hides every segment and the end-level
        // group and shows the last-level image. Any other value leaves the bar unchanged.
        switch (data.levelNumber) {
            case "1":
                lineStep1.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.customVolumeTrackHighlight));
                imgLastProfileLevel.setVisibility(View.GONE);
                break;
            case "2":
                lineStep1.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.customVolumeTrackHighlight));
                imgLastProfileLevel.setVisibility(View.GONE);
                break;
            case "3":
                lineStep1.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.customVolumeTrackHighlight));
                imgLastProfileLevel.setVisibility(View.GONE);
                break;
            case "4":
                lineStep1.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.customVolumeTrackHighlight));
                imgLastProfileLevel.setVisibility(View.GONE);
                break;
            case "5":
                lineStep1.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep2.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep3.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep4.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep5.setBackgroundColor(getResources().getColor(R.color.superVioletColor));
                lineStep6.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                lineStep7.setBackgroundColor(getResources().getColor(R.color.backgroundDark));
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.customVolumeTrackHighlight));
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
                tvProfileLevelValue.setTextColor(getResources().getColor(R.color.superBlueColor));
                imgLastProfileLevel.setVisibility(View.VISIBLE);
                break;

        }

        // The guide shows the first missing item in a fixed order: image, about-me, review, job
        // info, sample work. For example, providerImage true and businessSummary false gives the
        // about-me step with G.enabled false. G.enabled is false only for the first three steps.
        if (!data.providerImage) {
            G.enabled = false;
            llProfCompGuide.setVisibility(View.VISIBLE);
            tvStepName.setText("گذاشتن عکس");
            llProfCompGuide.setOnClickListener(this::onProfileImageClick);
        } else if (!data.businessSummary) {
            G.enabled = false;
            llProfCompGuide.setVisibility(View.VISIBLE);
            tvStepName.setText("تکمیل درباره من");
            llProfCompGuide.setOnClickListener(this::onAboutMeClick);
        } else if (!data.review) {
            G.enabled = false;
            llProfCompGuide.setVisibility(View.VISIBLE);
            tvStepName.setText("دریافت نظر");
            llProfCompGuide.setOnClickListener(this::onReviewClick);
        } else if (!data.jobInfo) {
            G.enabled = true;
            llProfCompGuide.setVisibility(View.VISIBLE);
            tvStepName.setText("اطلاعات شغلی");
            llProfCompGuide.setOnClickListener(this::onAccountClick);
        } else if (!data.resumeImage) {
            G.enabled = true;
            llProfCompGuide.setVisibility(View.VISIBLE);
            tvStepName.setText("افزودن نمونه کار");
            llProfCompGuide.setOnClickListener(this::onPreJobImageClick);
        } else {
            // Every item is present, so the guide is hidden.
            G.enabled = true;
            llProfCompGuide.setVisibility(View.GONE);
        }

        // The wallet icon depends on Const.isWalletLess, not on this response.
        if (Const.isWalletLess(context)) {
            imgWalletError.setVisibility(View.VISIBLE);
        } else {
            imgWalletError.setVisibility(View.GONE);
        }

        // Example: with initialTab "ongoing", setupViewPager asks for the ongoing banner while
        // data is still null, so nothing appears; this first response rebuilds the banner for the
        // current page. Any page other than ongoing gets the coming-jobs banner here, including
        // closed requests and sent quotes.
        if (firstLoad) {
            firstLoad = false;
            if (viewPager.getCurrentItem() == tabOngoing)
                showBanner(createOngoingBanner());
            else
                showBanner(createComingJobsBanner());
        }

        // Runs on every response; the guards in showTopProPopUp let this instance show at most one
        // dialog.
        showTopProPopUp(data.top_pro_popup);
    }

    /**
     * Must run after view binding. An offscreen limit of 4 covers the other three pages, so each
     * page fragment stays alive once it is created.
     */
    public void setupViewPager() {
        pagerAdapter = new RequestsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(4);

        // The starting page is set before the listener below is registered, so onPageSelected does
        // not fire for it; the labels and banner are set by hand here instead.
        if (initialTab.equals("ongoing")) {
            AppHelper.emptyLog(context, "OngoingReqFragment");
            selectTab(tabOngoing);
            showBanner(createOngoingBanner());
            viewPager.setCurrentItem(tabOngoing);
        } else {
            selectTab(tabComingJobs);
            viewPager.setCurrentItem(tabComingJobs);
            AppHelper.emptyLog(context, "ComingReqFragment");
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page changes before the first response are ignored, including the tab highlight
                // update.
                if (data == null)
                    return;

                switch (position) {
                    case tabCloseRequests:
                        AppHelper.emptyLog(context, "CloseReqFragment");
                        selectTab(tabCloseRequests);
                        // The closed-requests page has only the optional image banner, and a null
                        // result is passed on to CustomBanner.display as is.
                        showBanner(showImageBannerOrNull());
                        break;
                    case tabOngoing:
                        AppHelper.emptyLog(context, "OngoingReqFragment");
                        selectTab(tabOngoing);
                        showBanner(createOngoingBanner());
                        break;
                    case tabSentQuotes:
                        AppHelper.emptyLog(context, "SentQuoteFragment");
                        selectTab(tabSentQuotes);
                        showBanner(createSentQuotesBanner());
                        break;
                    case tabComingJobs:
                        AppHelper.emptyLog(context, "ComingReqFragment");
                        selectTab(tabComingJobs);
                        showBanner(createComingJobsBanner());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Listeners go on the disabled labels, which are the visible ones for every tab except the
        // current one.
        tvDisableNotifications.setOnClickListener(this::onComingJobsTabClick);
        tvDisableSentQuotes.setOnClickListener(this::onSentQuotesTabClick);
        tvDisableOngoing.setOnClickListener(this::onOngoingTabClick);
        tvDisableCloseRequests.setOnClickListener(this::onCloseRequestsTabClick);
    }

    /**
     * Takes effect only before onCreateView, the one place initialTab is read.
     */
    public void setInitialTab(String initialTab) {
        this.initialTab = initialTab;
    }

    /**
     * Opens the credit activity.
     */
    @OnClick()
    public void onAddBalanceClick() {
        startActivity(new Intent(context, IncreaseCreditActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before setupViewPager, which uses the bound pager and labels.
        ButterKnife.bind(this, view);

        setupViewPager();

        return view ;
    }

    /**
     * When the fragment is shown or hidden through fragment transactions, onResume does not run
     * again, so data reloads here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed along with its host, so the screen log and reload are
        // skipped until onHiddenChanged unhides it.
        if (!isHidden()) {
            AppHelper.emptyLog(context, "HomeFragment");
            refreshData();
        }
    }
}
