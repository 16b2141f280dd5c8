/*
 * Startup screen that fetches splash configuration from the server and decides where the app goes
 * next. onCreate starts the request. A reply goes to handleSplashResponse, which stores settings,
 * stops the local push service, sets up push drivers and compares versions. It shows an update
 * dialog when the server's version is newer and otherwise calls applySplashData. That method
 * copies routing extras from the launching intent and posts openNextScreen, which picks the home,
 * ID-card, login or intro screen. A failed or empty reply shows a retry row that repeats the
 * request.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selvivio.intro.IntroActivity;
import com.selvivio.provider.R;
import com.selvivio.provider.notification.local_service.LocalPushService;
import com.selvivio.provider.pojoclasses.ProfilePagePOJO;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.pojoclasses.TargetPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseActivity;
import app.dialog.AppHelper;
import app.dialog.DialogBuilder;
import app.helpers.StoreOpener;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ivBG)
    ImageView ivBG;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.prgConnecting)
    ProgressBar prgConnecting;
    @BindView(R.id.lytRedo)
    LinearLayout lytRedo;
    /**
     * Created in onCreate before the first request, because navigateToTarget uses it from the
     * update dialog.
     */
    StoreOpener updateHelper;
    /**
     * Extras forwarded to the next screen. They stay empty strings when the launching intent has
     * no extras, but getStringExtra returns null for any single key that is missing.
     */
    String extraSet1 = "";
    String extraSet2 = "";
    String extraSet3 = "";
    String extraSet4 = "";
    String extraSet5 = "";
    /**
     * Filled from the splash reply in applySplashData; it chooses between the home screen and the
     * ID-card screen.
     */
    boolean checkMelliNumber = false;
    String providerType = "";
    /**
     * Defaults to true and is overwritten by each non-null splash reply before any update dialog
     * can appear.
     */
    boolean redirectToMarket = true;
    /**
     * Stays null unless the launching intent carries extras.
     */
    String redirectExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_splash);

        Const.refreshLoggedInUser(this);
        AppHelper.logEvent(this, "open_app_splash", "kikyh", null, null);

        updateHelper = new StoreOpener("com.selvivio.provider", "provider");
        loadSplashData();


        lytRedo.setOnClickListener(this::onRedoClick);
    }

    /**
     * Retry path: swaps the retry row back to the spinner and repeats the splash request.
     * handleSplashResponse shows the row again if this attempt also fails.
     */
    private void onRedoClick(View v) {
        lytRedo.setVisibility(View.GONE);
        prgConnecting.setVisibility(View.VISIBLE);
        loadSplashData();
    }

    private void openNextScreen() {
        Intent intent;
        // The result of migrateLegacyUser decides between the home/ID-card pair and the
        // login/intro pair.
        if (Const.migrateLegacyUser(this)) {
            if (checkMelliNumber) {
                // The profile request runs asynchronously and only fills G.profile. This activity
                // finishes right after without waiting for it.
                loadProfile();
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.putExtra(Const.EXTRA_REQ_TARGET_URI, redirectExtra);
                // CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task,
                // so pressing back there does not return to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Const.EXTRA_INTENT_TYPE, extraSet1);
                intent.putExtra(Const.EXTRA_REQ_ID, extraSet2);
                intent.putExtra(Const.EXTRA_REQ_STATUS, extraSet3);
                intent.putExtra(Const.EXTRA_TICKET_TYPE, extraSet4);
                intent.putExtra(Const.EXTRA_TICKET_OPEN_TYPE, extraSet5);
            } else {
                intent = new Intent(getApplicationContext(), CheckIdCardActivity.class);
                // Forwarded as on the Home branch; the ID-check path once lost the target link.
                intent.putExtra(Const.EXTRA_REQ_TARGET_URI, redirectExtra);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Const.EXTRA_INTENT_TYPE, extraSet1);
                intent.putExtra(Const.EXTRA_REQ_ID, extraSet2);
                intent.putExtra(Const.EXTRA_REQ_STATUS, extraSet3);
                intent.putExtra(Const.EXTRA_TICKET_TYPE, extraSet4);
                intent.putExtra(Const.EXTRA_TICKET_OPEN_TYPE, extraSet5);
                // Only this branch forwards the provider type.
                intent.putExtra("PROVIDER_TYPE", providerType);
            }
        } else {
            // In this branch openActivity does the navigation, and the method returns before the
            // startActivity and finish calls below.
            if (!AppHelper.isNotDisabled(this)) {
                openActivity(LoginRegisterActivity.class, false, true);
                return;
            } else {
                intent = new Intent(this, IntroActivity.class);
            }
        }

        startActivity(intent);
        finish();
    }

    private void onSplashSuccess(Object body, Response response) {
        SplashPOJO message = (SplashPOJO) body;
        handleSplashResponse(message);
    }

    /**
     * A transport failure takes the same null path as a missing body, so both end at the retry
     * row.
     */
    private void onSplashFailure(Response response, Call t) {
        handleSplashResponse(null);
    }

    private void showUpdateDialog(SplashPOJO message, boolean optional) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        // When the update is forced, optional is false, so the dialog cannot be cancelled and has
        // no remind-later button. The only way out is the positive action, which leaves the app
        // through navigateToTarget and finishes the activity.
        dialogBuilder.setCancelable(optional)
                .setMessage(getString(R.string.update_dialog_message))
                .setItems(Const.getWhatsNewKey(getApplicationContext()))
                .setPositiveButton(v -> onUpdateSkipClick(message, v), getString(R.string.update_now_button));

        if (optional)
            dialogBuilder.setNegativeButton(v -> onRemindLaterClick(dialogBuilder, message, v), "بعداً یادآوری کن");
        dialogBuilder.bind().show();
    }

    private void onUpdateSkipClick(SplashPOJO message, View v) {
        navigateToTarget(message.update_target);
        finish();
    }

    private void onRemindLaterClick(DialogBuilder dialog, SplashPOJO message, View v) {
        // Remind later continues startup exactly as if no update were available.
        dialog.dismiss();
        applySplashData(message);
    }

    /**
     * Static, so the callback keeps no reference to the activity; it writes the profile into the
     * shared G.profile field.
     */
    private static void onProfileLoaded(Object body, Response response) {
        G.profile = (ProfilePagePOJO) body;
    }


    private void loadProfile() {
        new ServerRequest<>(this, Const.requestProfilePageData2(this))
                .setOnSuccess(SplashActivity::onProfileLoaded)
                .call();
    }

    private void loadSplashData() {
        new ServerRequest<>(this, Const.requestSplash(this))
                .setOnSuccess(this::onSplashSuccess)
                .setOnFail(this::onSplashFailure)
                .call();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "SplashActivity");

    }

    /**
     * Returns negative, zero or positive like compareTo. Missing trailing parts count as "0", so
     * "1.2" equals "1.2.0". Numeric parts compare as numbers, so "1.10" is newer than "1.9" (10 >
     * 9), the opposite of a plain string compare. A part that is not a number falls back to a
     * string compare. Both arguments must be non-null for split to work.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    private void navigateToTarget(TargetPOJO target) {
        // When the reply turned market redirection off, a web fallback opens instead of the store
        // handler.
        if (!redirectToMarket)
            updateHelper.openWebFallback(this);
        else updateHelper.handleStoreAction(G.defaultStore, target, this);
    }

    public void applySplashData(SplashPOJO message) {
        providerType = message.proType;
        checkMelliNumber = message.check_melli_number;
        // Without extras the forwarded values keep their previous contents.
        if (getIntent().getExtras() != null) {
            redirectExtra = getIntent().getStringExtra(Const.EXTRA_REQ_TARGET_URI);
            extraSet2 = getIntent().getStringExtra(Const.EXTRA_REQ_ID);
            extraSet3 = getIntent().getStringExtra(Const.EXTRA_REQ_STATUS);
            extraSet1 = getIntent().getStringExtra(Const.EXTRA_INTENT_TYPE);
            extraSet4 = getIntent().getStringExtra(Const.EXTRA_TICKET_TYPE);
            extraSet5 = getIntent().getStringExtra(Const.EXTRA_TICKET_OPEN_TYPE);
        }


        // Resets the update-shown flag to false and stores the language code before localizing the
        // application context.
        sessionManager.putBoolean(Const.PREF_UPDATE_SHOWN, false);
        sessionManager.putString(Const.PREF_SELECTED_LANGUAGE, Const.LANGUAGE_CODE);
        new G().localizedContext(getApplicationContext(), Const.LANGUAGE_CODE);
        root.setBackgroundColor(getResources().getColor(R.color.Gray));
        ivBG.setVisibility(View.VISIBLE);
        // A zero delay still defers openNextScreen until the current main-thread work has
        // returned.
        new Handler().postDelayed(
                this::openNextScreen
                , 0);
    }
    public void handleSplashResponse(SplashPOJO message) {
        if (message != null) {
            sessionManager.putString(Const.PREF_APP_VERSION, message.app_version_pro);
            sessionManager.putBoolean(Const.PREF_IS_SHOW_RECORD, message.is_show_record);
            sessionManager.putString(Const.PREF_WHATS_NEW, message.whats_new);

            redirectToMarket = message.isReDirectMarket;
            Const.saveSplashData(getApplicationContext(), message);
            // The local push service is stopped before the push drivers from the reply are
            // initialised.
            LocalPushService.stopTheService(this);
            ((G) getApplicationContext()).initPushDrivers(message.push_notification_drivers);
            // Events and share messages are saved only when present. For an empty list or link no
            // save call is made, so earlier stored values are not overwritten here.
            if (message.events != null && !message.events.isEmpty()) {
                Const.saveEventsJson(this, message.events);
            }

            if (message.referal_link_pro != null && !message.referal_link_pro.isEmpty()) {
                Const.saveShareMessages(this, message.msg_pro, message.share_msg_pro_1,
                        message.referal_link_pro, message.share_msg_pro_2,
                        message.referal_link, message.msg,
                        message.share_msg_1, message.share_msg_2);
            }

            // SupportFragment reads the redirect from G.ticketRedirect.
            G.ticketRedirect = message.ticket_url;


            // Versions are compared component by component, numerically where possible. The dialog
            // appears only when the server version is newer than the local one.
            if (compareVersions(message.app_version_pro, AppHelper.getAppVersion(getApplicationContext())) > 0)
                showUpdateDialog(message, !Const.isForceUpdate(this));
            else {
                // Without an update, startup continues at once. With one, it continues only
                // through the dialog's remind-later button.
                applySplashData(message);
            }
        } else {
            //no internet
            Toast.makeText(getApplicationContext(), "ارتباط خود با اینترنت را چک کنید!", Toast.LENGTH_SHORT).show();
            // The spinner is hidden and the retry row shown; onRedoClick reverses this.
            prgConnecting.setVisibility(View.GONE);
            lytRedo.setVisibility(View.VISIBLE);
        }
    }

}
