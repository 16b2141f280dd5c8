/*
 * Hosts a WebView map for choosing a service area and returns the chosen area to its caller.
 * onCreate sets the title, shows a one-time guide dialog, and configures the WebView. It then
 * overlays intent extras on built-in defaults and loads a URL whose query carries radius, zoom,
 * latitude, longitude and the platform SDK level. When the update button is tapped, the query
 * parameters are read back from whatever URL the WebView shows at that moment. They are returned
 * as RESULT_OK extras under the same keys this activity reads, so the result can be passed in
 * again later.
 */
package com.selvivio.provider.location;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import java.util.Objects;

import app.base.BaseActivity;
import app.dialog.AppHelper;
import helper.AuthWebChromeClient;
import app.dialog.AuthWebViewClient;

public class AreaLocationActivity extends BaseActivity {

    /**
     * Defaults apply when the matching extras are missing or empty; they are kept as text because
     * they are only ever concatenated into the URL.
     */
    String radius = "400.0";
    String zoom = "10";

    String latitude = "35.6543413";
    String longitude = "51.359421";
    String baseUrl = "";

    @BindView(R.id.map_view)
    WebView mapView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * With the defaults and an empty base this yields
     * ?r=400.0&z=10&lat=35.6543413&long=51.359421&pv= followed by the running SDK_INT.
     */
    private String buildUrl() {
        return baseUrl +
                "?r=" + radius +
                "&z=" + zoom +
                "&lat=" + latitude +
                "&long=" + longitude +
                "&pv=" + Build.VERSION.SDK_INT;
    }

    private void setupTitle() {

        tvTitle.setText("انتخاب محدوده ارائه خدمت");

        // The guide appears only while the stored flag is not "1"; the flag is saved before the
        // dialog shows, so later visits skip it.
        if (!Const.getGuideMapShown(this).equals("1")) {
            Const.saveGuideMapShown(this);

            showMapGuide();
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Each value is parsed and turned back into text, which normalizes it: a ZOOM of "12" becomes
     * "12.0". Malformed numbers throw NumberFormatException, which onCreate catches.
     */
    private void readIntentExtras() {

        baseUrl = getIntent().getStringExtra("URL");

        String in_zoom;
        String in_radius;
        String in_latlon;

        in_zoom = getIntent().getStringExtra("ZOOM");

        if (in_zoom != null && !in_zoom.isEmpty()) {
            zoom = "" + Float.parseFloat(in_zoom);
        }

        in_radius = getIntent().getStringExtra("RADIUS");

        if (in_radius != null && !in_radius.isEmpty()) {
            radius = "" + Double.parseDouble(in_radius);
        }

        in_latlon = getIntent().getStringExtra("LATLNG");

        if (in_latlon != null && !in_latlon.isEmpty()) {
            // The value must be "lat,lon": part 0 is latitude and part 1 is longitude. Text
            // without a comma throws ArrayIndexOutOfBoundsException.
            String[] part = in_latlon.split(",");
            latitude = "" + Double.parseDouble(part[0]);
            longitude = "" + Double.parseDouble(part[1]);
        } else {
            // The city's coordinates are used only when no explicit LATLNG was passed; with
            // neither extra, the built-in coordinates stay.
            String cityLatLng = getIntent().getStringExtra("CITY_LATLNG");

            if (cityLatLng != null && !cityLatLng.isEmpty()) {
                String[] part = cityLatLng.split(",");
                latitude = "" + Double.parseDouble(part[0]);
                longitude = "" + Double.parseDouble(part[1]);
            }
        }
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentLayout(R.layout.activity_area_location);

        // The steps share one try block, so an exception in any step skips the rest, including
        // loadUrl, and only a stack trace is printed.
        try {
            setupTitle();
            setupMapView();
            readIntentExtras();

            mapView.loadUrl(buildUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppHelper.emptyLog(this, "AreaLocationActivity");
    }

    @OnClick
    public void onUpdateClick() {

        // getUrl gives null until the WebView has a page, in which case the tap is ignored and the
        // activity stays open.
        String current_url = mapView.getUrl();

        if (current_url == null) {
            return;
        }

        Uri uri = Uri.parse(current_url);

        Log.i("LOGS", current_url);

        String radius = uri.getQueryParameter("r");
        String zoom = uri.getQueryParameter("z");
        String lat = uri.getQueryParameter("lat");
        String lon = uri.getQueryParameter("long");

        // Extras are keyed RADIUS, ZOOM and LATLNG, matching readIntentExtras, with LATLNG rebuilt
        // as lat,lon.
        Intent intent = new Intent();
        intent.putExtra("RADIUS", radius);
        intent.putExtra("ZOOM", zoom);
        intent.putExtra("LATLNG", lat + "," + lon);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick
    public void onllGuideClick() {

        showMapGuide();
    }

    private void showMapGuide() {
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_map_guide);
        AppHelper.emptyLog(this, "dialog_map_guide");
        dialog.setCancelable(true);


        TextView txtMessage = (TextView) dialog.findViewById(R.id.txt_message);

        String message = "اگر حالت فعلی رو تغییر ندید، از<b> کل شهر</b> " +
                "برای شما کار ارسال میشه. در صورت نیاز می تونید بعدا اون رو ویرایش کنید.";

        txtMessage.setText(Html.fromHtml(message));

        // A transparent window background means only the dialog layout's own drawing is visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnOk = (Button) dialog.findViewById(R.id.medal_btn_ok);
        btnOk.setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
    }

    public void setupMapView() {
        mapView.getSettings().setJavaScriptEnabled(true);
        mapView.setWebViewClient(new AuthWebViewClient());
        mapView.setWebChromeClient(new AuthWebChromeClient());
        // Remote WebView inspection is switched on only when the app is built with the debuggable
        // flag.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
