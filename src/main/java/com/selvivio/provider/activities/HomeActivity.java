/*
 * Hosts the main screen with four bottom tabs (profile, home, chat, support), each a fragment in
 * one container, switched by showing one and hiding the rest. onCreate builds fresh fragments and
 * asks the server for account state. It then picks the first tab from intent extras, a deep link
 * or a notification payload, and falls back to home. Every tab switch shares the currentTab string
 * and returns early when its tab is already current, so initFragments must clear it before any
 * selection. The server response drives the booking badge and either a profile-completion dialog
 * or a tutorial balloon, while onResume refreshes stored badges and a VPN warning.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import common.ActionDialog;
import app.dialog.AppHelper;
import app.dialog.BalloonTip;
import app.dialog.ViewAnimations;
import app.helpers.DeepLinkRouter;
import app.helpers.NotificationPermission;

import com.selvivio.provider.R;
import com.selvivio.provider.fragments.tabs.ChatListFragment;
import com.selvivio.provider.fragments.tabs.ProfileFragment;
import com.selvivio.provider.fragments.tabs.SupportFragment;
import com.selvivio.provider.fragments.tabs.home.HomeFragment;
import com.selvivio.provider.medal.bluecheck.BlueCheckActivity;
import com.selvivio.provider.notification.local_service.LocalPushService;
import com.selvivio.provider.pojoclasses.TabPOJO;
import com.selvivio.provider.pojoclasses.UpdateTokenPOJO;
import com.selvivio.provider.ticket.TicketDetailActivity;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity {

    /**
     * Assigned in onCreate; onDestroy does not reset it.
     */
    public static HomeActivity instance;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.ivChat)
    ImageView ivChat;
    @BindView(R.id.ivNotifications)
    ImageView ivNotifications;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivAccounting)
    ImageView ivAccounting;
    @BindView(R.id.ivChatCount)
    ImageView ivChatCount;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvNotifications)
    TextView tvNotifications;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvAccounting)
    TextView tvAccounting;
    @BindView(R.id.tvNotiCount)
    TextView tvNotiCount;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.txtHomeTutorialFocus)
    TextView txtHomeTutorialFocus;
    @BindView(R.id.sStatus)
    Switch sStatus;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.lytVpnWarn)
    LinearLayout lytVpnWarn;
    @BindView(R.id.tvProfNotiCount)
    ImageView tvProfNotiCount;
    @BindView(R.id.tvProfNotiCount2)
    ImageView tvProfNotiCount2;
    @BindView(R.id.imgCloseVpnWarn)
    ImageView imgCloseVpnWarn;

    // Tabs
    @BindView(R.id.llHome)
    ConstraintLayout llHome;

    @BindView(R.id.root)
    LinearLayout root;

    //fragments
    private final String profileTab = "profile", homeTab = "home", chatTab = "chat", supportTab = "support";
    /**
     * Assigned in initFragments; showFragment copies it into a local before beginning each
     * transaction.
     */
    FragmentManager fragmentManager;
    ProfileFragment profileFragment;
    HomeFragment homeFragment;
    ChatListFragment chatListFragment;
    SupportFragment supportFragment;
    /**
     * Order is profile, home, chat, support, followed by any fragments the manager restored into
     * frameContainer; showFragment hides every added entry except the one being shown.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Empty until the first tab selection; each tab switch compares against this and returns early
     * on a match, and handleIntent reads it to tell whether a link already chose a tab.
     */
    private String currentTab = "";
    ViewAnimations vpnWarnHelper;
    PopupWindow popupWindow;
    /**
     * One shared Runnable, so handleBack and showPopup can cancel the pending auto-dismiss with
     * removeCallbacks before posting again or finishing.
     */
    Runnable dismissPopupTask = () -> dismissPopup();
    /**
     * Latches the VPN warning so it appears at most once per activity instance, even if the VPN
     * drops and comes back.
     */
    boolean vpnWarnShown = false;

    public HomeActivity() {
        super();
    }

    /**
     * Shows an already added fragment, or adds it to frameContainer with a back-stack entry on
     * first use, then hides every other added list entry in the same transaction under fade
     * animations. A fragment missing from the list gets index -1, so every added list entry is
     * hidden.
     */
    private void showFragment(Fragment fragment) {
        int fragInx = indexOfFragment(fragment);

        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(com.selvivio.provider.R.anim.fade_in, com.selvivio.provider.R.anim.fade_out);

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frameContainer, fragment);
            transaction.addToBackStack(null);
        }
        // Restored fragments appended by initFragments are in the list too, so copies left in the
        // container by a recreated activity get hidden here.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded() && i != fragInx)
                transaction.hide(fragments.get(i));
        }
        transaction.commit();
    }

    /**
     * Matches on hashCode instead of on references; an androidx Fragment's hashCode is final and
     * identity-based, so each instance matches its own slot. Returns -1 when the fragment is
     * absent.
     */
    private int indexOfFragment(Fragment fragment) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragment.hashCode() == fragments.get(i).hashCode())
                return i;
        }

        return -1;
    }

    /**
     * The profile dot shows when any of the unread count, new-ticket badge or low-wallet flag is
     * neither "0" nor empty. For example, "0", "" and "1" shows it, while "0", "" and "0" hides
     * it. The chat dot and the second profile dot follow their own stored flags.
     */
    private void updateBadges() {
        String vNotiCount = Const.getUnreadNotificationCount(this);
        String vTicket = Const.getTicketNewBadge(this);
        String vWallet = Const.getLowWalletFlag(this);
        if ((vNotiCount.equals("0") || vNotiCount.isEmpty()) && (vTicket.equals("0") || vTicket.isEmpty()) && (vWallet.equals("0") || vWallet.isEmpty())) {
            tvProfNotiCount.setVisibility(View.GONE);
        } else tvProfNotiCount.setVisibility(View.VISIBLE);
        if (Const.isChatBadgeShown(getApplicationContext())) {
            ivChatCount.setVisibility(View.VISIBLE);
        } else ivChatCount.setVisibility(View.GONE);

        if(Const.hasProfileBadge(this))
            tvProfNotiCount2.setVisibility(View.VISIBLE);
        else tvProfNotiCount2.setVisibility(View.GONE);
    }

    /**
     * Guarded by currentTab like the other tab switches; resetTabIcons runs first so only the chat
     * icon and label end up in the accent color.
     */
    private void selectChatTab(boolean fromNotify){
        if (currentTab.equals(chatTab))
            return;

        currentTab = chatTab;

        resetTabIcons();

        ivChat.setImageResource(R.drawable.ic_chat_fill);
        ivChat.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvChat.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        showFragment(chatListFragment);
    }

    /**
     * Unless the URI's type query parameter equals "tab", the home tab is selected before routing,
     * so home lies under whatever the router opens; with type=tab, currentTab is left as it was
     * when handleUri runs.
     */
    private void handleDeepLink(Uri uri){
        DeepLinkRouter router = new DeepLinkRouter(this);
        String tab = uri.getQueryParameter("type");
        if(tab == null || !tab.equals("tab"))
            llHomeClick();
        router.handleUri(uri);
    }

    /**
     * page reaches HomeFragment.setInitialTab only when the tab actually changes: if home is
     * already current, selectHomeTab("ongoing") returns first and the inner page stays as it was.
     */
    private void selectHomeTab(String page){
        if (currentTab.equals(homeTab))
            return;
        currentTab = homeTab;

        resetTabIcons();

        ivHome.setImageResource(R.drawable.ic_home_fill);
        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvHome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        homeFragment.setInitialTab(page);
        showFragment(homeFragment);
    }

    // A back press while the exit popup is showing closes the activity
    private void handleBack(){
        // The first press shows the popup with a 2000 ms auto-dismiss. A second press within that
        // window cancels the pending dismiss before closing the popup and finishing.
        if (popupWindow != null && popupWindow.isShowing()) {
            G.mainHandler.removeCallbacks(dismissPopupTask);
            popupWindow.dismiss();
            finish();
        } else showPopup(this);
    }

    /**
     * Starts LocalPushService only when the stored request state is ON or SCHEDULED and the
     * service reports it is not running; any other state leaves it alone.
     */
    private void startPushServiceIfNeeded(){
        String reqState = Const.getLocalServiceStatus(this);
        boolean isOnOrSchedule = reqState.equals(Const.REQUEST_STATE_ON) || reqState.equals(Const.REQUEST_STATE_SCHEDULED);
        boolean isSrvRunning = LocalPushService.serviceIsRunning();
        if(isOnOrSchedule && !isSrvRunning)
            LocalPushService.runTheService(this);
    }

    /**
     * Fresh fragment instances are created on every onCreate. The list is cleared first, and any
     * fragments restored into the container are added so that they get hidden.
     */
    private void initFragments(){
        // Cleared so the first tab selection after a recreate is not skipped by the currentTab
        // guard.
        currentTab = "";
        profileFragment = new ProfileFragment();
        homeFragment = new HomeFragment();
        chatListFragment = new ChatListFragment();
        supportFragment = new SupportFragment();
        fragments.clear();
        fragments.add(profileFragment);
        fragments.add(homeFragment);
        fragments.add(chatListFragment);
        fragments.add(supportFragment);
        fragmentManager = getSupportFragmentManager();
        for (Fragment restored : fragmentManager.getFragments())
            if (restored.getId() == R.id.frameContainer) fragments.add(restored);
    }

    /**
     * Runs from the delayed dismissPopupTask; a null popup is ignored, and any exception from
     * dismiss is printed instead of thrown on the main handler.
     */
    private void dismissPopup(){
        if(popupWindow != null){
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    ///////////////// Handle events

    private void onVpnWarnCloseClick(View view){
        // Collapses the warning through ViewAnimations; vpnWarnShown stays true, so
        // updateVpnWarning will not make it visible again for this activity instance.
        vpnWarnHelper.collapse(lytVpnWarn);
    }

    /**
     * Success callback of requestUpdateToken; the body arrives as Object and is cast to the
     * UpdateTokenPOJO type the request was built with.
     */
    private void onTokenUpdated(Object resp, Response response){
        UpdateTokenPOJO updatePOJO = (UpdateTokenPOJO) resp;
        handleUpdateToken(updatePOJO);
    }

    /**
     * Dialog actions that open a profile screen switch to the profile tab first, so that tab is
     * current when the user comes back; each dismisses its dialog last.
     */
    private void onProfileDialogAction(ActionDialog dialog){
        llProfileClick();
        dialog.dismiss();
    }

    /**
     * Unlike the other dialog actions, this one leaves the current tab unchanged.
     */
    private void openRequestComments(ActionDialog dialog){
        startActivity(new Intent(this, RequestCommentActivity.class));
        dialog.dismiss();
    }

    private void openPreJobImage(ActionDialog dialog){
        llProfileClick();
        startActivity(new Intent(this, PreJobImageActivity.class));
        dialog.dismiss();
    }

    private void openEditAccount(ActionDialog dialog){
        llProfileClick();
        startActivity(new Intent(this, EditAccountActivity.class));
        dialog.dismiss();
    }

    private void openBlueCheck(ActionDialog dialog){
        llProfileClick();
        startActivity(new Intent(this, BlueCheckActivity.class));
        dialog.dismiss();
    }

    /**
     * Tapping the popup only closes it; the scheduled dismissPopupTask still runs later and calls
     * dismiss again inside its try block.
     */
    private void onPopupClick(View view){
        popupWindow.dismiss();
    }

    //////////////// End handle events

    private void showAccountingDialog(UpdateTokenPOJO.Data data) {
        // All variants share one dialog key. With both image and business_summary set, it shows
        // the first missing step in the order old_review, resumeImage, jobInfo, certificate, and
        // nothing when all four are true. For example, old_review true and resumeImage false gives
        // the pre-job image dialog. Otherwise the gift-credit dialog opens, and its action goes to
        // the profile tab.
        ActionDialog dialog = new ActionDialog(this)
                .setCancelable(true)
                .setKey("dialog_accounting_complete");

        if (data.image && data.business_summary) {

            if (!data.old_review) {
                dialog.setTitle("از مشتری‌های قبلیتون نظر بگیرید")
                        .setMessage("برای مشتری‌های جدید، نظری که مشتری‌های قبلی دادن خیلی مهمه. با گرفتن نظرات مثبت، بیشتر انتخاب بشید و درآمدتون رو افزایش بدید")
                        .setImage(R.drawable.elder_review)
                        .setButtonText("درخواست نظر از مشتری های قدیمی")
                        .setOnAction(() -> openRequestComments(dialog))
                        .show();
            } else if (!data.resumeImage) {
                dialog.setTitle("با گذاشتن نمونه کار نگاه مشتری‌ها رو خیره کنید")
                        .setMessage("مشتری‌ها علاقه زیادی به عکس دارن. چند نمونه از کارهای انجام شدتون رو بذارید تا مهارت و کیفیت کار شما رو تصویری ببینن")
                        .setImage(R.drawable.resume)
                        .setButtonText("افزودن تصویر نمونه کار")
                        .setOnAction(() -> openPreJobImage(dialog))
                        .show();
            } else if (!data.jobInfo) {
                dialog.setTitle("خودتون رو بیشتر معرفی کنید")
                        .setMessage("با کامل کردن قسمت اطلاعات شغلی و اطلاعات تماس، به مشتری‌ها نشون بدید که بهترین گزینه برای انتخاب شدنید")
                        .setImage(R.drawable.edit_profile)
                        .setButtonText("تکمیل اطلاعات")
                        .setOnAction(() -> openEditAccount(dialog))
                        .show();
            } else if (!data.certificate) {
                dialog.setTitle("تیک آبی بگیرید")
                        .setMessage("داشتن این نماد، توجه مشتری‌هارو جلب میکنه و راحت‌تر به شما اعتماد میکنن. با دریافت تیک آبی سفارش‌های بیشتری بگیرید")
                        .setImage(R.drawable.blue_check_popup)
                        .setButtonText("دریافت تیک آبی")
                        .setOnAction(() -> openBlueCheck(dialog))
                        .show();
            }

        } else {
            dialog.setTitle("10/000 تومان اعتبار هدیه دریافت کنید")
                    .setMessage("با گذاشتن یک عکس مناسب برای پروفایلتون، توضیح مهارت\u200cها و تخصص\u200cهاتون در قسمت \"درباره من\" و دریافت حداقل 1 نظر از \n" +
                            "مشتریان قدیمیتون، 10/000 تومان اعتبار رایگان بگیرید")
                    .setImage(R.drawable.gift)
                    .setButtonText("تکمیل و دریافت اعتبار هدیه")
                    .setOnAction(() -> onProfileDialogAction(dialog))
                    .show();
        }
    }

    /**
     * Builds a new PopupWindow on every call and replaces the popupWindow field, which handleBack
     * then checks.
     */
    private void showPopup(Activity context) {
        LayoutInflater layoutInflater
                = context.getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.toast_message, (ViewGroup) context.findViewById(R.id.popup_element));

        popupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true
        );

        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.CustomWindowEnterExitAnim);

        // Overrides the focusable true passed to the constructor; a non-focusable popup takes no
        // key events, so the next back press still reaches onBackPressed and handleBack can finish
        // the activity.
        popupWindow.setFocusable(false);

        // Gravity.BOTTOM with a y offset of 100 places the popup 100 px above the bottom edge.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 100);

        popupView.setOnClickListener((View v) -> onPopupClick(v));

        try {
            // Removing first keeps at most one pending dismiss, so each new popup gets a full 2000
            // ms before it closes itself.
            G.mainHandler.removeCallbacks(dismissPopupTask);
            G.mainHandler.postDelayed(dismissPopupTask, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the first tab from how the activity was launched, in priority order. The first
     * launch after registration opens profile, and a URI on Const.PRO_DOMAIN goes to
     * handleDeepLink. After those, extras are checked for a target link, then a booking id, then
     * the EXTRA_INTENT_TYPE value held in jobId. Within the extras branch every path that does not
     * return ends with llHomeClick, and no extras also gives home.
     */
    private void handleIntent(){
        if (Const.getComeFromRegister(getApplicationContext()).equals(Const.REGISTER_STATE_NEW)) {
            // The register state is cleared and then set to DONE; handleUpdateToken reads DONE to
            // decide on the profile-completion dialog.
            Const.clearRegisterState(getApplicationContext());
            Const.saveComeFromRegister(getApplicationContext(), Const.REGISTER_STATE_DONE);
            llProfileClick();
        } else if(getIntent().getData() != null && Objects.equals(getIntent().getData().getHost(), Const.PRO_DOMAIN)){
            handleDeepLink(getIntent().getData());
        } else if (getIntent().getExtras() != null) {
            String link = getIntent().getStringExtra(Const.EXTRA_REQ_TARGET_URI);
            String bookingId = getIntent().getStringExtra(Const.EXTRA_REQ_ID);
            String jobId = getIntent().getStringExtra(Const.EXTRA_INTENT_TYPE);
            if(!AppHelper.isEmpty(link)){
                DeepLinkRouter router = new DeepLinkRouter(this);
                router.handleLink(link);
                // When the router leaves currentTab empty, control falls through to llHomeClick
                // after this branch.
                if (!currentTab.isEmpty()) return; // the link chose a tab
            } else if (bookingId != null && !bookingId.isEmpty()) {
                String bookingStatus = getIntent().getStringExtra(Const.EXTRA_REQ_STATUS);
                AppHelper.logEvent(this, "notification_seen", "spcto", null, null);
                // Any status other than "New", null included, goes through the special booking ids
                // below; an id that matches none of them falls through to the home tab.
                if (!"New".equals(bookingStatus)) {
                    if (bookingId.equals(Const.OPTION_ZERO_ONE)) {
                        // With the low-wallet flag set, the status is saved as "0" before profile
                        // and the credit screen open; otherwise the support tab and messages open.
                        if (Const.isLowWallet(this)) {
                            Const.saveLowWalletStatus(this, "0");
                            llProfileClick();
                            startActivity(new Intent(this, IncreaseCreditActivity.class));
                        } else {
                            llTicketsClick();
                            openActivity(MessagesActivity.class, false, false);
                        }
                        return;
                    } else if (bookingId.equals(Const.OPTION_TWO_ALT)) {
                        String ticketType = getIntent().getStringExtra(Const.EXTRA_TICKET_TYPE);
                        String action = getIntent().getStringExtra(Const.EXTRA_TICKET_OPEN_TYPE);
                        String url = "";
                        // An action whose first character is "1" carries a URL from index 2 on, so
                        // "1xabc" gives "abc". Any other action leaves the URL empty and opens the
                        // tickets list instead (an empty action too; charAt(0) once threw on it).
                        if (action != null && action.length() >= 2 && action.startsWith("1")) {
                            url = action.substring(2);
                        }
                        if (!url.isEmpty()) {
                            // jobId here is the EXTRA_INTENT_TYPE value and travels as TICKET_ID;
                            // the result of WebViewActivity comes back to onActivityResult under
                            // REQUEST_WEB_TICKET.
                            startActivityForResult(new Intent(this, WebViewActivity.class).putExtra("TITLE", getString(R.string.add_ticket)).putExtra("LINK", url).putExtra("TICKET_ID", jobId).putExtra("TICKET_TYPE", ticketType), Const.REQUEST_WEB_TICKET);
                            // ticketType picks the badge to reset: the group badge for TYPE_GROUP,
                            // the new-ticket badge for anything else.
                            if(ticketType.equals(Const.TYPE_GROUP))
                                Const.resetTicketGroupBadge(this);
                            else Const.resetTicketNewBadge(this);
                        } else {
                            llTicketsClick();
                            // Group tickets open TicketBroadcastActivity even when G.blockMessage
                            // is set; for other types a non-empty block message is shown instead
                            // of opening a screen. The support tab is selected either way.
                            Class desination = TicketsActivity.class;
                            if (ticketType.equals(Const.TYPE_GROUP))
                                desination = TicketBroadcastActivity.class;
                            else if (G.blockMessage != null && !G.blockMessage.isEmpty()) {
                                desination = null;
                                AppHelper.showBlockMessage(this);
                            }
                            if (desination != null) openActivity(desination, false, false);
                        }
                        return;
                    } else if ("job_ongoing".equals(jobId)) {
                        // Opens the home tab on its ongoing page instead of the quote page a plain
                        // home click uses.
                        selectHomeTab("ongoing");
                        return;
                    }
                } else {
                    // The new booking id is stored under NEW_BOOKING_ID, which showTutorial checks
                    // to hold back the home balloon; control then falls through to the home tab.
                    Const.resetNewJobCount(this);
                    sessionManager.putString("NEW_BOOKING_ID", bookingId);
                }
            } else if (jobId != null && !jobId.isEmpty()) {
                AppHelper.logEvent(this, "notification_seen", "spcto", null, null);

                if(jobId.equals(Const.CHAT_TYPE)){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("FROM_NOTIFY", true);
                    // With this bundle the chat list opens the room once it has loaded.
                    chatListFragment.setArguments(bundle);
                    selectChatTab(true);
                }
                // The job detail screens hand the server's message over under EXTRA_SERVER_MESSAGE;
                // it is shown over the home tab.
                else if (getIntent().getStringExtra(Const.EXTRA_SERVER_MESSAGE) != null) {
                    llHomeClick();
                    AppHelper.createErrorDialog(this, getIntent().getStringExtra(Const.EXTRA_SERVER_MESSAGE), null);
                } else llHomeClick();
                return;
            }
            llHomeClick();
        } else {
            llHomeClick();
        }
    }

    /**
     * Shows the warning the first time a VPN is seen, and hides it once the VPN is gone while it
     * is still visible; vpnWarnShown stops it reappearing when the VPN comes back in the same
     * instance.
     */
    private void updateVpnWarning(){
        boolean usingVpn = AppHelper.isVpnConnected();
        if(usingVpn && !vpnWarnShown){
            vpnWarnShown = true;
            lytVpnWarn.setVisibility(View.VISIBLE);
        }
        else if(!usingVpn && lytVpnWarn.getVisibility() == View.VISIBLE)
            lytVpnWarn.setVisibility(View.GONE);
    }

    ///////////////// Public methods

    public void handleUpdateToken(UpdateTokenPOJO pojo) {
        // booking_count arrives as a string; only the exact text "0" hides the badge, so any other
        // value, such as "3", is shown as given.
        if (!pojo.data.booking_count.equals("0")) {
            tvNotiCount.setText(pojo.data.booking_count);
            tvNotiCount.setVisibility(View.VISIBLE);
        } else tvNotiCount.setVisibility(View.GONE);

        // The completion dialog needs registration marked DONE by handleIntent and a complete
        // profile; clearing the state first means it shows once. Every other case goes to
        // showTutorial, which has its own conditions.
        boolean cameFromRegister = Const.getComeFromRegister(getApplicationContext()).equals(Const.REGISTER_STATE_DONE);
        boolean isDataFilled = AppHelper.isProfileComplete(getApplicationContext());
        if (cameFromRegister && isDataFilled) {
            Const.clearRegisterState(getApplicationContext());
            showAccountingDialog(pojo.data);
        } else showTutorial(pojo.data);
    }

    public void requestUpdateToken() {
        // Only a success handler is attached; the response is handled in onTokenUpdated.
        new ServerRequest<UpdateTokenPOJO>(this, Const.requestUpdateToken(getApplicationContext())).setOnSuccess((resp, response) -> onTokenUpdated(resp, response)).call();
    }

    /**
     * Integer counterpart of the badge set in handleUpdateToken: zero or a negative count hides
     * it, while 4 shows "4".
     */
    public void setNotificationCount(int count) {
        if (count > 0) {
            tvNotiCount.setVisibility(View.VISIBLE);
            tvNotiCount.setText(String.valueOf(count));
        } else tvNotiCount.setVisibility(View.GONE);
    }

    /**
     * Puts every tab back to its outline icon and primary color before one tab highlights itself.
     * ivNotifications gets the color only, and its image is not changed here. The profile tab
     * lights the ivAccounting views and the support tab the ivProfile views.
     */
    public void resetTabIcons() {
        ivHome.setImageResource(R.drawable.ic_home);
        ivChat.setImageResource(R.drawable.ic_chat);
        ivAccounting.setImageResource(R.drawable.ic_play);
        ivProfile.setImageResource(R.drawable.ic_profile);

        ivHome.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ivChat.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ivNotifications.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ivProfile.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        ivAccounting.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        tvChat.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvHome.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvNotifications.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvProfile.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        tvAccounting.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
    }

    /**
     * The balloon shows only when the profile is still basic (image or business_summary missing),
     * home is current and no new booking id is stored. Any exception is printed and passed to
     * AppHelper.logException instead of reaching the caller.
     */
    public void showTutorial(UpdateTokenPOJO.Data data) {
        try {
            boolean allFilled = data.image && data.business_summary;
            boolean isBasic = !allFilled;
            boolean onHomeFragment = currentTab.equals(homeTab);
            boolean noNewJob = sessionManager.getString("NEW_BOOKING_ID").isEmpty();
            if (isBasic && onHomeFragment && noNewJob) {
                BalloonTip.Config config = new BalloonTip.Config();
                config.id = "balloon_home_fragment";
                config.text = "● جزییات سفارش مشتری‌هارو مشاهده کنید\n● با فرستادن پیشنهاد انجام کار، برای سفارش‌ها اعلام آمادگی کنید";
                config.anchor = txtHomeTutorialFocus;
                config.duration = 600;
                BalloonTip balloon = new BalloonTip(this, config, sessionManager);
                balloon.onMessage("ALIGN_TOP");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppHelper.logException(e);
        }
    }

    /**
     * Empty hook run in onCreate before the fragments are built.
     */
    public void onPostInit(){
    }

    ///////////////// Tab clicks

    @OnClick
    public void llChatClick() {
        selectChatTab(false);
    }

    @OnClick
    public void llHomeClick() {
        // A plain home click always asks for the quote page; the page is applied only when home is
        // not already current.
        selectHomeTab("quote");
    }

    @OnClick
    public void llProfileClick() {
        // Same guard-then-highlight pattern as the other tabs; it lights the ivAccounting and
        // tvAccounting pair with the ic_accounting icon.
        if (currentTab.equals(profileTab))
            return;
        currentTab = profileTab;

        resetTabIcons();

        ivAccounting.setImageResource(R.drawable.ic_accounting);
        ivAccounting.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvAccounting.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        showFragment(profileFragment);
    }

    @OnClick
    public void llStatusClick() {
        // A tap anywhere on the status row goes to the switch; performClick toggles it and runs
        // its click handling as a real tap would.
        sStatus.performClick();
    }

    @OnClick
    public void llTicketsClick() {
        // Selects the support tab, which highlights the ivProfile and tvProfile pair with the
        // phone icon.
        if (currentTab.equals(supportTab))
            return;
        currentTab = supportTab;

        resetTabIcons();

        ivProfile.setImageResource(R.drawable.ic_phone);
        ivProfile.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        tvProfile.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        showFragment(supportFragment);
    }

    ///////////////// Events

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only an OK result for REQUEST_WEB_TICKET is acted on. It selects the support tab, then
        // opens the ticket detail with the TICKET_ID and TICKET_TYPE returned by WebViewActivity
        // unless a block message is set.
        if (result == Activity.RESULT_OK && request == Const.REQUEST_WEB_TICKET) {
            llTicketsClick();
            Class destination = TicketDetailActivity.class;
            if (G.blockMessage != null && !G.blockMessage.isEmpty()) {
                destination = null;
                AppHelper.showBlockMessage(this);
            }
            // TicketDetailActivity reads the id under PREF_TICKET_ID.
            if (destination != null)
                startActivity(new Intent(HomeActivity.this, destination).putExtra(Const.PREF_TICKET_ID, data.getStringExtra("TICKET_ID")).putExtra("TICKET_TYPE", data.getStringExtra("TICKET_TYPE")));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the default back behaviour, including popping
        // the fragment back stack, does not run; any exception from handleBack is printed and
        // swallowed.
        try{
            handleBack();
        }
        catch (Exception e){e.printStackTrace();}
    }

    @SuppressLint("PrivateResource")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_home);
        this.registerEventBus();
        instance = this;
        onPostInit();
        vpnWarnHelper = new ViewAnimations();
        // Fragments must exist before any tab method below runs, since every tab switch passes one
        // of them to showFragment.
        initFragments();

        imgCloseVpnWarn.setOnClickListener(this::onVpnWarnCloseClick);
        requestUpdateToken();
        new NotificationPermission().requestNotificationPermission(this);

        // With no stored token (null or empty), SplashActivity opens instead of a tab being
        // chosen, and the push service is not started.
        if (Const.getToken(getApplicationContext()) == null || Const.getToken(getApplicationContext()).isEmpty()) {
            openActivity(SplashActivity.class, true, true);
        } else {
            // Explicit tab extras win over handleIntent: PREF_GO_PROFILE_TAB equal to "1" opens
            // profile, otherwise a non-empty PREF_GO_TAB goes through onTabSelect; handleIntent
            // runs only when neither is given.
            String profile = getIntent().getStringExtra(Const.PREF_GO_PROFILE_TAB);
            String tabRaw = getIntent().getStringExtra(Const.PREF_GO_TAB);
            if(profile != null && profile.equals("1"))
                llProfileClick();
            else if(tabRaw != null && !tabRaw.isEmpty())
                onTabSelect(new TabPOJO().setTab(tabRaw));
            else {
                AppHelper.prepareView(root);
                handleIntent();
            }
            startPushServiceIfNeeded();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.logScreen(this, "HomeActivity");
        // Badges and the VPN warning are refreshed on every resume, because stored counts and the
        // network can change while another screen is on top.
        updateBadges();
        registerEventBus();
        updateVpnWarning();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * EventBus entry point. The tab names are private final String fields with constant
     * initializers, so they are compile-time constants usable as case labels; a tab name matching
     * none of them is ignored.
     */
    @Subscribe
    public void onTabSelect(TabPOJO pojo){
        switch(pojo.tab){
            case profileTab:{
                llProfileClick();
                break;
            }
            case homeTab:{
                llHomeClick();
                break;
            }
            case chatTab:{
                llChatClick();
                break;
            }
            case supportTab:{
                llTicketsClick();
                break;
            }
        }
    }

}
