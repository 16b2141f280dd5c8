/*
 * Shows a list of upcoming services along with a button for sharing a referral. onCreate sets the
 * layout and posts a request event on the EventBus. The reply comes back through the @Subscribe
 * handler, which shows the description and, on success, saves the returned token and stores the
 * response. showServices then copies the response items into the list the adapter reads; an empty
 * result shows an alert that leads to the home screen instead. The share button opens a dialog
 * whose own button builds a three-part text from saved values and hands it to the system share.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.ComingServicesAdapter;
import com.selvivio.provider.pojoclasses.ComingServicesPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class ComingSoonActivityTemp extends BaseActivity {
    ComingServicesPOJO servicesResponse;
    /**
     * The adapter is given this same list instance, so showServices clears and refills it in place
     * and then calls notifyDataSetChanged to update the rows.
     */
    List<ComingServicesPOJO.ComingService> services = new ArrayList<>();
    ComingServicesAdapter servicesAdapter;

    @BindView(R.id.tvTilte)
    TextView tvTilte;

    @BindView(R.id.tvCommingSoonTitle)
    TextView tvCommingSoonTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @OnClick(R.id.clShare)
    public void clShareClick() {
        showShareDialog();
        // The stored Firebase token from Prefs is passed as the prefKey argument of logEvent.
        logEvent("plpfj", null, Prefs.getString(Const.PREF_FIREBASE_TOKEN), "coming_soon_referral");
    }

    /**
     * Receives the reply to the event posted by requestComingServices. share_desc is set before
     * the response is checked, so the description is shown whether or not the call succeeded.
     */
    @Subscribe
    @SuppressLint("NewApi")
    public void getComingServicesResult(Events.GetComingServicesData event) {
        tvDesc.setText(Html.fromHtml(event.getData().share_desc));

        if (event.getData().response.equals(Const.RESPONSE_SUCCESS)) {
            recyclerView.setVisibility(View.VISIBLE);
            // The token in the nekot field is saved only on a successful response.
            Const.saveToken(getApplicationContext(), event.getData().nekot);
            if (event.getData().response.equals(Const.RESPONSE_SUCCESS)) {
                servicesResponse = event.getData();
                showServices();
            }
        } else {
            // On any non-success response the list is hidden, and servicesResponse keeps whatever
            // it held before.
            recyclerView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * Back, whether from the system or from ivBack, always returns RESULT_OK to the caller before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayout(R.layout.coming_soon_dialog_temp);
        // The bound views are used right after setLayout, so the layout has to be set before any
        // of them is touched.
        tvTilte.setText(getString(R.string.coming_soon_services));
        // The request is posted once per creation. onResume does not repeat it.
        requestComingServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "ComingSoonActivity");
        refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        cleanUp();
    }

    /**
     * Forwards to AppUtils.sendEvent together with the API key read from Const.
     */
    public void logEvent(String eventName, String eventMessage, String prefKey, String tag) {
        AppUtils.sendEvent(Const.getApiKey(this), eventName, eventMessage, prefKey, tag, this);
    }

    public void requestComingServices() {
        EventBus.getDefault().post(new Events.RequestComingServices(this, Const.getAuthToken(getApplicationContext())));
    }

    /**
     * A new layout manager and adapter are built on every call. Both read the shared services
     * list.
     */
    public void showServices() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        servicesAdapter = new ComingServicesAdapter(this, services);
        recyclerView.setAdapter(servicesAdapter);
        // Clearing first keeps a second result from stacking on the first. For example, two
        // replies of 3 items each still give 3 rows.
        services.clear();

        // Expects servicesResponse.data to be non-null. Three items, for example, show three rows
        // and make the section title visible.
        if (servicesResponse.data.size() > 0) {
            services.addAll(servicesResponse.data);
            recyclerView.setVisibility(View.VISIBLE);
            tvCommingSoonTitle.setVisibility(View.VISIBLE);
            servicesAdapter.notifyDataSetChanged();
        } else {
            // An empty list is tracked under its own screen name. The alert shows the server's
            // mesg text, and confirming it calls goHome.
            AppUtils.trackScreen(this, "EmptyComingSoonDialog");
            // Nothing to show: tell the user and go back home once the dialog is confirmed
            AppUtils.showAlertDialog(this, servicesResponse.mesg, (dialog, which) -> goHome(dialog, which));

        }
    }

    /**
     * Both arguments are ignored; the dialog only serves as the trigger for moving to
     * HomeActivity.
     */
    private void goHome(DialogInterface dialog, int which) {
        startScreen(HomeActivity.class, true, true);
    }


    @TargetApi(19)
    public void showShareDialog() {
        final Dialog dialog = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_referral_layout);
        // The transparent window background lets the shapes of the layout itself show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = dialog.findViewById(R.id.tvSharingDesc);
        textView.setText(Const.getSavedMessageValue(this));
        dialog.findViewById(R.id.fabShare).setOnClickListener(view -> shareReferral(dialog, view));
        dialog.show();
    }

    private void shareReferral(Dialog dialog, View view) {
        // The text is message1, then " \r\n", then the link, then " \r\n", then message2. For
        // example, "Join" + link + "Thanks" gives three lines.
        String title = Const.getSavedShareMessage1(this) + " \r\n";
        String link = Const.getSavedReferalLink(this) + " \r\n";
        String text = Const.getSavedShareMessage2(this);
        String sharedContent = title + link + text;
        AppUtils.shareText(this, sharedContent);
        // The dialog is closed once the text has been handed to the share call, and the share is
        // logged after that.
        dialog.dismiss();
        logEvent("wzwzj", null, Prefs.getString(Const.PREF_FIREBASE_TOKEN), "profileFragment_referral_sharebtn");
        Bundle bundle = new Bundle();
    }
}
