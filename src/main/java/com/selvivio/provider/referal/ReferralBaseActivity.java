/*
 * Builds the referral page shared by the customer and provider screens. Subclasses must assign
 * referralType, referralRequestKey, referralCode and shareText before calling onCreate here,
 * because onCreate shows the code, wires the buttons and starts the server request. When the
 * request succeeds, bindReferralData fills the header, guide, achievements and user list and
 * creates the ShareHelper. Every share button does nothing until then, while the copy buttons work
 * from the start. The guide sheet and show-more listeners are set only after data arrives.
 */
package com.selvivio.provider.referal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import adapters.AchievementAdapter;
import adapters.GuideListAdapter;
import adapters.UserListAdapter;

import app.base.BaseActivity;

import app.ui.binding.AbstractContentBinding;
import app.ui.binding.ImageListItemBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.pojoclasses.ReferralPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import app.dialog.AppUtils;
import app.dialog.ViewAnimations;

import retrofit2.Response;

import app.helpers.ShareHelper;

public abstract class ReferralBaseActivity extends BaseActivity {

    /**
     * Static, so it holds the type of the screen created last; trackReferralEvent, also static,
     * prefixes every event with it.
     */
    public static String referralType;
    AbstractContentBinding binding;
    ReferralPOJO.Data referralData;
    GuideListAdapter guideAdapter = new GuideListAdapter();
    AchievementAdapter achievementAdapter = new AchievementAdapter();
    UserListAdapter userAdapter = new UserListAdapter();
    ViewAnimations bannerHelper;

    String referralRequestKey;
    String referralCode;
    String shareText;
    ShareHelper shareHelper;

    /**
     * Maps each clickable area of the layout to a share or copy action; it runs in onCreate,
     * before any server data exists.
     */
    private void setupClickListeners() {
        // Share buttons
        binding.includedContent.actionsLayout.setOnClickListener(this::shareWhatsApp);
        binding.includedContent.includedContent.setOnClickListener(this::shareTelegram);
        binding.includedContent.logoImage.setOnClickListener(this::shareMessenger);
        binding.includedContent.statusText.setOnClickListener(this::shareInPage);
        // Copy buttons and the bottom share button
        binding.includedContent.container.setOnClickListener(this::copyInPage);
        binding.detailsLayout.setOnClickListener(this::copyBellowPage);
        binding.bottomLayout.setOnClickListener(this::shareBellowPage);
        binding.includedContent.overlayLayout.setOnClickListener(this::copyInPageAlt);
    }

    /**
     * Puts the given text on the clipboard as plain text labelled "share" and shows a long toast;
     * every copy button passes shareText.
     */
    private void copyToClipboard(String label) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("share", label);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "لینک دعوت شما کپی شد", Toast.LENGTH_LONG).show();
    }

    /**
     * Each share action returns early while shareHelper is null, that is, before bindReferralData
     * has built it, and logs its event only past that check.
     */
    private void shareWhatsApp(View view) {
        if (shareHelper == null) return;
        trackReferralEvent(this, "whatsApp");
        shareHelper.setPackageName("com.whatsapp").share();
    }

    private void shareTelegram(View view) {
        if (shareHelper == null) return;
        trackReferralEvent(this, "telegram");
        shareHelper.setPackageName("org.telegram.messenger").share();
    }

    private void shareMessenger(View view) {
        if (shareHelper == null) return;
        trackReferralEvent(this, "messenger");
        shareHelper.setPackageName("").share();
    }

    private void shareInPage(View view) {
        if (shareHelper == null) return;
        trackReferralEvent(this, "share_in_page");
        shareHelper.setPackageName("").share();
    }

    /**
     * Copy actions need no server data, since the subclass sets shareText before onCreate runs.
     */
    private void copyInPage(View view) {
        trackReferralEvent(this, "copy_in_page");
        copyToClipboard(shareText);
    }

    private void copyBellowPage(View view) {
        trackReferralEvent(this, "copy_bellow_page");
        copyToClipboard(shareText);
    }

    private void shareBellowPage(View view) {
        if (shareHelper == null) return;
        trackReferralEvent(this, "share_bellow_page");
        shareHelper.setPackageName("").share();
    }

    /**
     * Logs the same event name as copyInPage, so the two buttons share one name in the logs.
     */
    private void copyInPageAlt(View view) {
        trackReferralEvent(this, "copy_in_page");
        copyToClipboard(shareText);
    }


    /**
     * Success callback of loadReferralData; it casts the untyped response to ReferralPOJO and
     * binds it.
     */
    private void onReferralLoaded(Object response, Response rawResponse) {
        bindReferralData((ReferralPOJO) response);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Refills the user list with 5 as the last argument of fill instead of the initial 2, then
     * updates the button.
     */
    private void onShowMoreUsers(View view) {
        userAdapter.fill(binding.includedContent.usersList, referralData.users, this, 5);
        updateUsersVisibility(referralData.users.size());
    }

    private void onGuideClicked(View view) {
        showGuideBottomSheet();
    }

    /**
     * Logs under the name referral_2 with the value type:event, for example "customer:telegram".
     */
    public static void trackReferralEvent(Activity activity, String event) {
        AppUtils.logEvent(activity, "referral_2", "escpv", null, referralType + ":" + event);
    }

    private void setHtmlText(TextView textView, String htmlContent) {
        textView.setText(Html.fromHtml(htmlContent));
    }

    // Hides the "show more" button once every user is listed
    private void updateUsersVisibility(int totalUsers) {
        // Compares the adapter's shown count with the list size: 2 shown of 2 users hides the
        // button, while 2 of 6 shows it.
        if (userAdapter.getShownCount() == totalUsers) {
            binding.includedContent.showMoreButton.setVisibility(View.GONE);
        } else {
            binding.includedContent.showMoreButton.setVisibility(View.VISIBLE);
        }
    }

    public void loadReferralData() {
        // Requests data under referralRequestKey with a loading and retry view over overlayLayout;
        // only a success callback is registered.
        new ServerRequest<>(this, Const.requestReferral2(this, referralRequestKey))
                .showLoading(new ResponseRetryUi(binding.overlayLayout))
                .setOnSuccess(this::onReferralLoaded)
                .call();
    }

    public void bindReferralData(ReferralPOJO response) {
        // A response without data leaves the page unfilled and shareHelper null, which keeps the
        // share buttons inert.
        referralData = response.data;

        if (referralData == null) {
            return;
        }
        String shareImageUrl;
        // Any failure while reaching the first share image, such as a missing sheet or an empty
        // list, falls back to an empty URL.
        try {
            shareImageUrl = referralData.share_bottom_sheet.images.get(0).original;
        } catch (Exception e) {
            e.printStackTrace();
            shareImageUrl = "";
        }
        // Built here rather than in onCreate because it needs the image URL from the response.
        shareHelper = new ShareHelper(this).setText(shareText)
                .setImageUrl(shareImageUrl);

        setHtmlText(binding.statusText, referralData.header.title);
        setHtmlText(binding.includedContent.headerDescription, referralData.header.description);

        // Set guide list
        binding.includedContent.guideListTitle.setText(referralData.guide_list_title);
        guideAdapter.fill(binding.includedContent.guideList, referralData.guide_list, this);

        // Set achievements
        achievementAdapter.fill(binding.includedContent.achievements, referralData.achievements, this);

        // Set users
        if (referralData.users == null) {
            // Without a user list the whole section is hidden and the show-more listener is never
            // set.
            binding.includedContent.usersSection.setVisibility(View.GONE);
        } else {

            // Shows a first batch with 2 as the last argument of fill; updateUsersVisibility then
            // decides whether show-more is needed.
            userAdapter.fill(binding.includedContent.usersList, referralData.users, this, 2);
            updateUsersVisibility(referralData.users.size());
            binding.includedContent.showMoreButton.setOnClickListener(this::onShowMoreUsers);
        }

        // The guide sheet reads referralData.guide_bottom_sheet, so its trigger is wired only once
        // data exists.
        binding.topLayout.setOnClickListener(this::onGuideClicked);
    }

    private static void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    public void showGuideBottomSheet() {
        // Builds a new sheet on each call: rightImage closes it, leftImage gets the first guide
        // image, and HTML strings from guide_bottom_sheet fill the text views.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);

        ImageListItemBinding dialogBinding = ImageListItemBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(
                dialogBinding.getRoot());

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());

        dialogBinding.rightImage.setOnClickListener(v -> {
            dismissSheet(bottomSheetDialog, v);
        });

        // Throws if the guide sheet has no images, since get(0) is not checked.
        AppUtils.loadImage(this, referralData.guide_bottom_sheet.images.get(0).original, dialogBinding.leftImage, 0);

        dialogBinding.description
                .setText(Html.fromHtml(referralData.guide_bottom_sheet.title));
        dialogBinding.title.setText(Html.fromHtml(referralData.guide_bottom_sheet.content));
        bottomSheetDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AbstractContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bannerHelper = new ViewAnimations(this);

        binding.logoImage.setOnClickListener(this::onCloseClicked);
        bannerHelper.applyAnimation(this, binding.itemsLayout);


        // Reads referralCode, which the subclass must have set before calling super.onCreate.
        binding.includedContent.referralCodeText.setText(referralCode);

        setupClickListeners();

        // Starts the request last, after all listeners exist, so the results bind into a fully
        // wired page.
        loadReferralData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls AppUtils.emptyLog with the name ReferralActivity on every resume, for both
        // subclasses.
        AppUtils.emptyLog(this, "ReferralActivity");
    }

}
