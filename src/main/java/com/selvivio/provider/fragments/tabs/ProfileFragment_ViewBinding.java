/*
 * Connects ProfileFragment to the views in its inflated layout and routes their clicks to its
 * handler methods. The constructor looks up each id under the root view and stores the widget in
 * the matching fragment field, cast to the declared type. For clickable views it also attaches a
 * debouncing listener that calls a fragment method, and keeps the view in a private field. unbind
 * reverses both steps, nulling the fragment fields and detaching every stored listener, and can
 * run only once per instance. Some handlers are shared: three views call llReviewClick and two
 * call llProfileImageClick.
 */
package com.selvivio.provider.fragments.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selvivio.provider.R;

/**
 * Binds the views and click handlers of {@link ProfileFragment}.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bound views; it is non-null from construction until unbind, and a
     * null value is how unbind detects a repeated call.
     */
    private ProfileFragment target;

    /**
     * Views holding a click listener are kept here, one field per listener, only so unbind can
     * detach them later; some of these views also have a fragment field and others do not.
     */
    private View viewLlOldCustomerReview;

    private View viewBtAddBalance;

    private View viewIvProfile;

    private View viewLlNamadMaharat;

    /**
     * llReview is one of three views whose clicks all go to llReviewClick; ivEye and
     * txtMoreComments are the other two.
     */
    private View viewLlReview;

    private View viewIvEye;

    private View viewTxtMoreComments;

    private View viewImgLocalNotifGuide;

    private View viewLlInstaView;

    private View viewLlAboutMe;

    private View viewLlProfileImageRow;

    private View viewLlShareReviewLink;

    private View viewLlJobDetail;

    private View viewLlJobDetailEdit;

    private View viewLlProffessions;

    private View viewLlLocation;

    private View viewLlResumeImages;

    private View viewLlContact;

    /**
     * textContact is a separate view from llContact, with its own handler named textContact rather
     * than llContactClick.
     */
    private View viewTextContact;

    private View viewLlProfileView;

    private View viewBtMore;

    /**
     * Expects source to be the root of the fragment's inflated layout, so every id looked up below
     * must exist under it; the target is final so the anonymous listeners can capture it.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType searches source for the id and casts the result; if the id is
        // absent or the view is of another type it throws IllegalStateException, and the quoted
        // description names the field in that message.
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
        // Looks the view up once and reuses it for both the field and the listener; the
        // description names both so a missing id reports which field and method depended on it.
        view = Utils.findRequiredView(source, R.id.llOldCustomerReview, "field 'llOldCustomerReview' and method 'llOldCustomerReview'");
        // castView checks the already found view against ConstraintLayout and fails the same way
        // as findRequiredViewAsType when the type does not match.
        target.llOldCustomerReview = Utils.castView(view, R.id.llOldCustomerReview, "field 'llOldCustomerReview'", ConstraintLayout.class);
        // Kept so unbind can remove this listener; the fragment field alone is nulled without
        // touching the listener.
        viewLlOldCustomerReview = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been re-enabled, so a quick double tap runs the handler once. The listener holds the
        // final target parameter, not this.target, so it stays wired to the fragment until unbind
        // detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llOldCustomerReview();
            }
        });
        target.imgWalletError = Utils.findRequiredViewAsType(source, R.id.imgWalletError, "field 'imgWalletError'", ImageView.class);
        target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", TextView.class);
        target.llLastReview = Utils.findRequiredViewAsType(source, R.id.llLastReview, "field 'llLastReview'", ConstraintLayout.class);
        // findRequiredView with no type returns a plain View, so any widget class for this id is
        // accepted and no cast can fail; the same applies to the other lines bound this way.
        target.lineLastComment2 = Utils.findRequiredView(source, R.id.lineLastComment2, "field 'lineLastComment2'");
        target.lineLastComment = Utils.findRequiredView(source, R.id.lineLastComment, "field 'lineLastComment'");
        target.llMaharatLine = Utils.findRequiredView(source, R.id.llMaharatLine, "field 'llMaharatLine'");
        target.tvLevelsDone = Utils.findRequiredViewAsType(source, R.id.tvLevelsDone, "field 'tvLevelsDone'", TextView.class);
        target.tvProgressSubject = Utils.findRequiredViewAsType(source, R.id.tvProgressSubject, "field 'tvProgressSubject'", TextView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        target.tvUnHappyPercent = Utils.findRequiredViewAsType(source, R.id.tvUnHappyPercent, "field 'tvUnHappyPercent'", TextView.class);
        target.tvNamadTaeedStatus = Utils.findRequiredViewAsType(source, R.id.tvNamadTaeedStatus, "field 'tvNamadTaeedStatus'", TextView.class);
        target.tvLocationDesc = Utils.findRequiredViewAsType(source, R.id.tvLocationDesc, "field 'tvLocationDesc'", TextView.class);
        // Although used as a button, btAddBalance must be a ConstraintLayout in the layout, or the
        // cast on the next line throws.
        view = Utils.findRequiredView(source, R.id.btAddBalance, "field 'btAddBalance' and method 'onAddBalanceClick'");
        target.btAddBalance = Utils.castView(view, R.id.btAddBalance, "field 'btAddBalance'", ConstraintLayout.class);
        viewBtAddBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBalanceClick();
            }
        });
        target.tvReviewAuthor = Utils.findRequiredViewAsType(source, R.id.tvReviewAuthor, "field 'tvReviewAuthor'", TextView.class);
        target.tvHappyPercent = Utils.findRequiredViewAsType(source, R.id.tvHappyPercent, "field 'tvHappyPercent'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.tvRateNum, "field 'tvRateNum'", TextView.class);
        target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
        target.tvReviewCount = Utils.findRequiredViewAsType(source, R.id.tvReviewCount, "field 'tvReviewCount'", TextView.class);
        target.tvJobCount = Utils.findRequiredViewAsType(source, R.id.tvJobCount, "field 'tvJobCount'", TextView.class);
        target.tvNamadTaeedTitle = Utils.findRequiredViewAsType(source, R.id.tvNamadTaeedTitle, "field 'tvNamadTaeedTitle'", TextView.class);
        target.tvMaharatStatus = Utils.findRequiredViewAsType(source, R.id.tvMaharatStatus, "field 'tvMaharatStatus'", TextView.class);
        target.tvMaharatTitle = Utils.findRequiredViewAsType(source, R.id.tvMaharatTitle, "field 'tvMaharatTitle'", TextView.class);
        target.tvReviewDate = Utils.findRequiredViewAsType(source, R.id.tvReviewDate, "field 'tvReviewDate'", TextView.class);
        target.tvReviewText = Utils.findRequiredViewAsType(source, R.id.tvReviewText, "field 'tvReviewText'", TextView.class);
        target.tvOldCommentText = Utils.findRequiredViewAsType(source, R.id.tvOldCommentText, "field 'tvOldCommentText'", TextView.class);
        target.oldCusCommentButton = Utils.findRequiredViewAsType(source, R.id.oldCusCommentButton, "field 'oldCusCommentButton'", TextView.class);
        target.tvProffessionCount = Utils.findRequiredViewAsType(source, R.id.tvProffessionCount, "field 'tvProffessionCount'", TextView.class);
        target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", TextView.class);
        target.tvOldCommentCount = Utils.findRequiredViewAsType(source, R.id.tvOldCommentCount, "field 'tvOldCommentCount'", TextView.class);
        target.tvAboutMeDesc = Utils.findRequiredViewAsType(source, R.id.tvAboutMeDesc, "field 'tvAboutMeDesc'", TextView.class);
        // Taps on the profile image call llProfileImageClick; tapping the llProfileImageRow view
        // bound further down reaches the same method.
        view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'llProfileImageClick'");
        target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
        viewIvProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llProfileImageClick();
            }
        });
        target.ivResume1 = Utils.findRequiredViewAsType(source, R.id.ivResume1, "field 'ivResume1'", ImageView.class);
        target.ivResume2 = Utils.findRequiredViewAsType(source, R.id.ivResume2, "field 'ivResume2'", ImageView.class);
        target.cardResumeImage1 = Utils.findRequiredViewAsType(source, R.id.cardResumeImage1, "field 'cardResumeImage1'", CardView.class);
        target.cardResumeImage2 = Utils.findRequiredViewAsType(source, R.id.cardResumeImage2, "field 'cardResumeImage2'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
        target.clComingSoon = Utils.findRequiredViewAsType(source, R.id.clComingSoon, "field 'clComingSoon'", ConstraintLayout.class);
        target.ratingBarComment = Utils.findRequiredViewAsType(source, R.id.ratingBarComment, "field 'ratingBarComment'", RatingBar.class);
        target.progressStepsDissLike = Utils.findRequiredViewAsType(source, R.id.progressStepsDissLike, "field 'progressStepsDissLike'", ProgressBar.class);
        target.progressStepsLike = Utils.findRequiredViewAsType(source, R.id.progressStepsLike, "field 'progressStepsLike'", ProgressBar.class);
        // Both the field and the click handler depend on llNamadMaharat being a ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.llNamadMaharat, "field 'llNamadMaharat' and method 'onNamadMaharatClick'");
        target.llNamadMaharat = Utils.castView(view, R.id.llNamadMaharat, "field 'llNamadMaharat'", ConstraintLayout.class);
        viewLlNamadMaharat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNamadMaharatClick();
            }
        });
        target.lytHasClearanceContainer = Utils.findRequiredViewAsType(source, R.id.lytHasClearanceContainer, "field 'lytHasClearanceContainer'", LinearLayout.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        // First of three bindings to llReviewClick; each view gets its own listener and its own
        // stored view so that each can be detached independently.
        view = Utils.findRequiredView(source, R.id.llReview, "field 'llReview' and method 'llReviewClick'");
        target.llReview = Utils.castView(view, R.id.llReview, "field 'llReview'", ConstraintLayout.class);
        viewLlReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llReviewClick();
            }
        });
        target.sNotify = Utils.findRequiredViewAsType(source, R.id.sNotify, "field 'sNotify'", Switch.class);
        target.sSms = Utils.findRequiredViewAsType(source, R.id.sSms, "field 'sSms'", Switch.class);
        target.sDirectNotify = Utils.findRequiredViewAsType(source, R.id.sDirectNotify, "field 'sDirectNotify'", Switch.class);
        target.lytCertificateTags = Utils.findRequiredViewAsType(source, R.id.lytCertificateTags, "field 'lytCertificateTags'", LinearLayout.class);
        target.lytTagscontainer = Utils.findRequiredViewAsType(source, R.id.lytTagscontainer, "field 'lytTagscontainer'", LinearLayout.class);
        target.lytTopProTag = Utils.findRequiredViewAsType(source, R.id.lytTopProTag, "field 'lytTopProTag'", LinearLayout.class);
        target.llShowLastComment = Utils.findRequiredViewAsType(source, R.id.llShowLastComment, "field 'llShowLastComment'", ConstraintLayout.class);
        // ivEye must be an ImageView and, like llReview, opens the same handler, so changes to
        // llReviewClick affect all three entry points.
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'llReviewClick'");
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        viewIvEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llReviewClick();
            }
        });
        // txtMoreComments is the third trigger of llReviewClick and must be a TextView.
        view = Utils.findRequiredView(source, R.id.txtMoreComments, "field 'txtMoreComments' and method 'llReviewClick'");
        target.txtMoreComments = Utils.castView(view, R.id.txtMoreComments, "field 'txtMoreComments'", TextView.class);
        viewTxtMoreComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llReviewClick();
            }
        });
        target.tvProTop = Utils.findRequiredViewAsType(source, R.id.tvProTop, "field 'tvProTop'", TextView.class);
        // The layout id uses underscores while the field is camelCase; the mapping is explicit
        // here, so renaming either side must update this line.
        target.sliderViewPager = Utils.findRequiredViewAsType(source, R.id.slider_view_pager, "field 'sliderViewPager'", ViewPager.class);
        target.tbIndicator = Utils.findRequiredViewAsType(source, R.id.tb_indicator, "field 'tbIndicator'", TabLayout.class);
        target.imgLastProfileLevel = Utils.findRequiredViewAsType(source, R.id.imgLastProfileLevel, "field 'imgLastProfileLevel'", ImageView.class);
        target.tvProfileLevelValue = Utils.findRequiredViewAsType(source, R.id.tvProfileLevelValue, "field 'tvProfileLevelValue'", TextView.class);
        // Seven step views, lineStep1 to lineStep7, are bound as plain Views, each required to
        // exist in the layout.
        target.lineStep1 = Utils.findRequiredView(source, R.id.lineStep1, "field 'lineStep1'");
        target.lineStep2 = Utils.findRequiredView(source, R.id.lineStep2, "field 'lineStep2'");
        target.lineStep3 = Utils.findRequiredView(source, R.id.lineStep3, "field 'lineStep3'");
        target.lineStep4 = Utils.findRequiredView(source, R.id.lineStep4, "field 'lineStep4'");
        target.lineStep5 = Utils.findRequiredView(source, R.id.lineStep5, "field 'lineStep5'");
        target.lineStep6 = Utils.findRequiredView(source, R.id.lineStep6, "field 'lineStep6'");
        target.lineStep7 = Utils.findRequiredView(source, R.id.lineStep7, "field 'lineStep7'");
        target.llProgressEnd = Utils.findRequiredViewAsType(source, R.id.llProgressEnd, "field 'llProgressEnd'", ConstraintLayout.class);
        target.llEnableReview = Utils.findRequiredViewAsType(source, R.id.llEnableReview, "field 'llEnableReview'", ConstraintLayout.class);
        target.llEnableAboutMe = Utils.findRequiredViewAsType(source, R.id.llEnableAboutMe, "field 'llEnableAboutMe'", ConstraintLayout.class);
        target.llEnableProfImage = Utils.findRequiredViewAsType(source, R.id.llEnableProfImage, "field 'llEnableProfImage'", ConstraintLayout.class);
        target.tvDisableReviewInner = Utils.findRequiredViewAsType(source, R.id.tvDisableReviewInner, "field 'tvDisableReviewInner'", TextView.class);
        target.tvDisableAboutMeInner = Utils.findRequiredViewAsType(source, R.id.tvDisableAboutMeInner, "field 'tvDisableAboutMeInner'", TextView.class);
        target.tvDisableProfImageInner = Utils.findRequiredViewAsType(source, R.id.tvDisableProfImageInner, "field 'tvDisableProfImageInner'", TextView.class);
        target.tvAdvNamad1 = Utils.findRequiredViewAsType(source, R.id.tvAdvNamad1, "field 'tvAdvNamad1'", TextView.class);
        target.tvAdvNamad2 = Utils.findRequiredViewAsType(source, R.id.tvAdvNamad2, "field 'tvAdvNamad2'", TextView.class);
        target.tvAdvNamad3 = Utils.findRequiredViewAsType(source, R.id.tvAdvNamad3, "field 'tvAdvNamad3'", TextView.class);
        target.tvAdvNamad4 = Utils.findRequiredViewAsType(source, R.id.tvAdvNamad4, "field 'tvAdvNamad4'", TextView.class);
        target.llTopPro = Utils.findRequiredViewAsType(source, R.id.llTopPro, "field 'llTopPro'", ConstraintLayout.class);
        target.llNotifies = Utils.findRequiredViewAsType(source, R.id.llNotifies, "field 'llNotifies'", LinearLayout.class);
        target.imgBlueCheck = Utils.findRequiredViewAsType(source, R.id.imgBlueCheck, "field 'imgBlueCheck'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.lytComingSoonContainer = Utils.findRequiredViewAsType(source, R.id.lytComingSoonContainer, "field 'lytComingSoonContainer'", LinearLayout.class);
        // The field name starts with a capital letter and is assigned exactly as declared on the
        // fragment.
        target.ConstraintProfileLevelOverlay = Utils.findRequiredViewAsType(source, R.id.ConstraintProfileLevelOverlay, "field 'ConstraintProfileLevelOverlay'", ConstraintLayout.class);
        target.llNemadTaeed = Utils.findRequiredViewAsType(source, R.id.llNemadTaeed, "field 'llNemadTaeed'", ConstraintLayout.class);
        // Last view that is bound both to a fragment field and a handler; everything after it is
        // handler-only.
        view = Utils.findRequiredView(source, R.id.imgLocalNotifGuide, "field 'imgLocalNotifGuide' and method 'showLocalNotifGuide'");
        target.imgLocalNotifGuide = Utils.castView(view, R.id.imgLocalNotifGuide, "field 'imgLocalNotifGuide'", ImageView.class);
        viewImgLocalNotifGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showLocalNotifGuide();
            }
        });
        // Handler-only binding: no fragment field is set, the description names only the method,
        // and the view is kept solely for unbind; the id must still exist, or construction fails.
        view = Utils.findRequiredView(source, R.id.llInstaView, "method 'ollInstaViewClick'");
        viewLlInstaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ollInstaViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llAboutMe, "method 'llAboutMeClick'");
        viewLlAboutMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llAboutMeClick();
            }
        });
        // Second route into llProfileImageClick, alongside ivProfile, so the row and the image
        // itself behave the same when tapped.
        view = Utils.findRequiredView(source, R.id.llProfileImageRow, "method 'llProfileImageClick'");
        viewLlProfileImageRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llProfileImageClick();
            }
        });
        // The handler shares its name with the view id; it is called with no arguments, like every
        // handler here.
        view = Utils.findRequiredView(source, R.id.llShareReviewLink, "method 'llShareReviewLink'");
        viewLlShareReviewLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llShareReviewLink();
            }
        });
        // llJobDetail and llJobDetailEdit are distinct views with distinct handlers,
        // llJobDetailClick and llJobDetailEditClick.
        view = Utils.findRequiredView(source, R.id.llJobDetail, "method 'llJobDetailClick'");
        viewLlJobDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llJobDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llJobDetailEdit, "method 'llJobDetailEditClick'");
        viewLlJobDetailEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llJobDetailEditClick();
            }
        });
        // The id is spelled llProffessions while the handler is llProfessionsClick; both spellings
        // must be kept as they are.
        view = Utils.findRequiredView(source, R.id.llProffessions, "method 'llProfessionsClick'");
        viewLlProffessions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llProfessionsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llLocation, "method 'llLocationClick'");
        viewLlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llResumeImages, "method 'llResumeImagesClick'");
        viewLlResumeImages = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llResumeImagesClick();
            }
        });
        // llContact calls llContactClick; the textContact view bound next calls a different
        // method.
        view = Utils.findRequiredView(source, R.id.llContact, "method 'llContactClick'");
        viewLlContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llContactClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.textContact, "method 'textContact'");
        viewTextContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.llProfileView, "method 'llProfileViewClick'");
        viewLlProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.llProfileViewClick();
            }
        });
        // Final binding; if any required id above were missing, construction would already have
        // thrown before this point and the fragment would be only partly bound.
        view = Utils.findRequiredView(source, R.id.btMore, "method 'onMoreClick'");
        viewBtMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fields are nulled
        // through it.
        ProfileFragment target = this.target;
        // A second call finds target null and throws, so unbind must be called at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that even if a later step fails, a retry reports the bindings as
        // already cleared.
        this.target = null;

        // Every view field set in the constructor is nulled here, including those that also carry
        // a listener; after this the fragment must not touch its views.
        target.tvTilte = null;
        target.llOldCustomerReview = null;
        target.imgWalletError = null;
        target.tvWallet = null;
        target.llLastReview = null;
        target.lineLastComment2 = null;
        target.lineLastComment = null;
        target.llMaharatLine = null;
        target.tvLevelsDone = null;
        target.tvProgressSubject = null;
        target.tvFullName = null;
        target.tvCommentCount = null;
        target.tvUnHappyPercent = null;
        target.tvNamadTaeedStatus = null;
        target.tvLocationDesc = null;
        target.btAddBalance = null;
        target.tvReviewAuthor = null;
        target.tvHappyPercent = null;
        target.tvRate = null;
        target.tvRateNum = null;
        target.cardRateNum = null;
        target.tvReviewCount = null;
        target.tvJobCount = null;
        target.tvNamadTaeedTitle = null;
        target.tvMaharatStatus = null;
        target.tvMaharatTitle = null;
        target.tvReviewDate = null;
        target.tvReviewText = null;
        target.tvOldCommentText = null;
        target.oldCusCommentButton = null;
        target.tvProffessionCount = null;
        target.tvCompName = null;
        target.tvOldCommentCount = null;
        target.tvAboutMeDesc = null;
        target.ivProfile = null;
        target.ivResume1 = null;
        target.ivResume2 = null;
        target.cardResumeImage1 = null;
        target.cardResumeImage2 = null;
        target.ivImage = null;
        target.ratingBar = null;
        target.ratingBar2 = null;
        target.clComingSoon = null;
        target.ratingBarComment = null;
        target.progressStepsDissLike = null;
        target.progressStepsLike = null;
        target.llNamadMaharat = null;
        target.lytHasClearanceContainer = null;
        target.mainContainer = null;
        target.llReview = null;
        target.sNotify = null;
        target.sSms = null;
        target.sDirectNotify = null;
        target.lytCertificateTags = null;
        target.lytTagscontainer = null;
        target.lytTopProTag = null;
        target.llShowLastComment = null;
        target.ivEye = null;
        target.txtMoreComments = null;
        target.tvProTop = null;
        target.sliderViewPager = null;
        target.tbIndicator = null;
        target.imgLastProfileLevel = null;
        target.tvProfileLevelValue = null;
        target.lineStep1 = null;
        target.lineStep2 = null;
        target.lineStep3 = null;
        target.lineStep4 = null;
        target.lineStep5 = null;
        target.lineStep6 = null;
        target.lineStep7 = null;
        target.llProgressEnd = null;
        target.llEnableReview = null;
        target.llEnableAboutMe = null;
        target.llEnableProfImage = null;
        target.tvDisableReviewInner = null;
        target.tvDisableAboutMeInner = null;
        target.tvDisableProfImageInner = null;
        target.tvAdvNamad1 = null;
        target.tvAdvNamad2 = null;
        target.tvAdvNamad3 = null;
        target.tvAdvNamad4 = null;
        target.llTopPro = null;
        target.llNotifies = null;
        target.imgBlueCheck = null;
        target.root = null;
        target.lytComingSoonContainer = null;
        target.ConstraintProfileLevelOverlay = null;
        target.llNemadTaeed = null;
        target.imgLocalNotifGuide = null;

        // Removing each listener drops the only link from the view to the fragment captured in its
        // anonymous class; each stored view is then nulled. All 21 stored views are handled, which
        // matches the 21 listeners set in the constructor.
        viewLlOldCustomerReview.setOnClickListener(null);
        viewLlOldCustomerReview = null;
        viewBtAddBalance.setOnClickListener(null);
        viewBtAddBalance = null;
        viewIvProfile.setOnClickListener(null);
        viewIvProfile = null;
        viewLlNamadMaharat.setOnClickListener(null);
        viewLlNamadMaharat = null;
        viewLlReview.setOnClickListener(null);
        viewLlReview = null;
        viewIvEye.setOnClickListener(null);
        viewIvEye = null;
        viewTxtMoreComments.setOnClickListener(null);
        viewTxtMoreComments = null;
        viewImgLocalNotifGuide.setOnClickListener(null);
        viewImgLocalNotifGuide = null;
        viewLlInstaView.setOnClickListener(null);
        viewLlInstaView = null;
        viewLlAboutMe.setOnClickListener(null);
        viewLlAboutMe = null;
        viewLlProfileImageRow.setOnClickListener(null);
        viewLlProfileImageRow = null;
        viewLlShareReviewLink.setOnClickListener(null);
        viewLlShareReviewLink = null;
        viewLlJobDetail.setOnClickListener(null);
        viewLlJobDetail = null;
        viewLlJobDetailEdit.setOnClickListener(null);
        viewLlJobDetailEdit = null;
        viewLlProffessions.setOnClickListener(null);
        viewLlProffessions = null;
        viewLlLocation.setOnClickListener(null);
        viewLlLocation = null;
        viewLlResumeImages.setOnClickListener(null);
        viewLlResumeImages = null;
        viewLlContact.setOnClickListener(null);
        viewLlContact = null;
        viewTextContact.setOnClickListener(null);
        viewTextContact = null;
        viewLlProfileView.setOnClickListener(null);
        viewLlProfileView = null;
        viewBtMore.setOnClickListener(null);
        viewBtMore = null;
    }
}
