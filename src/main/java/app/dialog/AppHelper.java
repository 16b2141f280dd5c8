/*
 * Collects static helpers used across screens, plus a constructor that makes an instance act as
 * the inherited loading dialog. Network calls go through createApiService, which caches one
 * Retrofit proxy and the base URL it was built for in two static fields. The dialog, toast,
 * keyboard, intent and image helpers wrap platform and Glide calls, and several thin aliases
 * delegate to a single implementation. Each analytics and error helper builds a JSONObject and
 * passes it to recordEvent. recordEvent stamps the record and rewrites a capped JSON array in the
 * default SharedPreferences. logEvent and logEventWithParams also forward a non-empty code to the
 * analytics SDK.
 */
package app.dialog;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.APIs;

import ir.dorravo.analytics.MetrixAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's shared helper: a loading dialog when instantiated, and static helpers for dialogs,
 * images, text, device state, analytics records and the Retrofit service.
 */
public class AppHelper extends LoadingDialog {

    /**
     * Log tag for recordEvent's debug line and for the two error reporters.
     */
    private static final String TAG = "AppHelper";

    /**
     * Analytics records kept in the default prefs as a JSON array, oldest first.
     */
    public static final String PREF_ANALYTICS_EVENTS = "analytics_events_log";
    /**
     * Cap on stored records. recordEvent keeps only the newest ones, so the 201st record pushes
     * out the oldest.
     */
    private static final int MAX_SAVED_EVENTS = 200;

    /**
     * Alphabet for randomChar: 62 characters, so each character is one of 62 equally likely
     * values.
     */
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * A single SecureRandom shared by randomChar, randomString and randomNumber.
     */
    private static final Random random = new SecureRandom();

    /**
     * The cached proxy, reused only while apiServiceUrl still equals Const.API_URL.
     */
    private static APIs apiService;
    private static String apiServiceUrl;

    /**
     * Constructing an instance gives the inherited loading dialog; every other helper here is
     * static and needs no instance.
     */
    public AppHelper(Context context) {
        super(context);
    }

    // region network

    /**
     * One Retrofit proxy of APIs on Const.API_URL, rebuilt when API_URL has changed.
     */
    public static synchronized APIs createApiService() {
        // Also builds on the first call, when nothing is cached yet. The synchronized modifier
        // keeps two threads from building two proxies at once.
        if (apiService == null || !Const.API_URL.equals(apiServiceUrl)) {
            // The single value Const.CONNECT_TIMEOUT_MS bounds connecting, reading and writing.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Const.CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(Const.CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .writeTimeout(Const.CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(Const.API_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIs.class);
            // Stored only after the build succeeds, so a build that throws leaves the old cache in
            // place and the next call tries again.
            apiServiceUrl = Const.API_URL;
        }
        return apiService;
    }

    public static boolean isNetworkAvailable(Context context) {
        // If the connectivity service is missing, the method reports no network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // getActiveNetworkInfo is null when there is no default network, and isConnected is false
        // while a network is still connecting.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when a tunnel interface (tun, ppp, pptp, ipsec) is up.
     */
    public static boolean isVpnConnected() {
        try {
            // Any exception while listing interfaces is caught and printed, and the method then
            // reports no VPN.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down are skipped, so a configured but inactive tunnel does
                // not count.
                if (!networkInterface.isUp()) continue;
                String name = networkInterface.getName();
                // Only name prefixes are compared: "tun0" or "ppp0" match, while "wlan0" does not.
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp") || name.startsWith("ipsec"))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // endregion

    // region dialogs

    /**
     * A two-button alert. Empty button texts fall back to the platform's OK / Cancel, a button
     * without a listener is left out, and onDismiss (may be null) runs when the dialog closes.
     */
    public static void createAlertDialog(Context context, String title, String message, String positiveText, String negativeText,
                                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
                                         DialogInterface.OnDismissListener onDismiss, boolean cancelable) {
        // The fallback button texts apply only to buttons that are actually added, so with both
        // listeners null the dialog has no buttons and can be closed only by cancelling, when
        // cancelable is true.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveListener != null)
            builder.setPositiveButton(isNullOrEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText, positiveListener);
        if (negativeListener != null)
            builder.setNegativeButton(isNullOrEmpty(negativeText) ? context.getString(android.R.string.cancel) : negativeText, negativeListener);
        if (onDismiss != null)
            builder.setOnDismissListener(onDismiss);
        builder.show();
    }

    /**
     * A message with one OK button; listener (may be null) runs when it is pressed.
     */
    public static void createErrorDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Because it is not cancelable, back and outside touches are ignored; OK still closes the
        // dialog when listener is null.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * titleRes 0 means no title.
     */
    public static void createDialogWithButtons(Context context, String message, DialogInterface.OnClickListener positiveListener, int positiveTextRes,
                                               int titleRes, DialogInterface.OnClickListener negativeListener, int negativeTextRes) {
        // Both buttons are always added, and both text resources must be valid ids; a null
        // listener just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positiveTextRes, positiveListener)
                .setNegativeButton(negativeTextRes, negativeListener);
        if (titleRes != 0)
            builder.setTitle(titleRes);
        builder.show();
    }

    /**
     * Same as createErrorDialog. showDialog and showMessage below delegate the same way, and
     * showMessage passes no listener.
     */
    public static void showAlertDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        createErrorDialog(activity, message, listener);
    }

    public static void showDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        createErrorDialog(activity, message, listener);
    }

    public static void showMessage(Activity activity, String message) {
        createErrorDialog(activity, message, null);
    }

    /**
     * Shows G.blockMessage, the server's notice that the section is blocked.
     */
    public static void showBlockMessage(Activity activity) {
        createErrorDialog(activity, G.blockMessage, null);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dims the window behind a showing popup.
     */
    public static void dimBackground(PopupWindow popupWindow) {
        // The popup's root view holds the window's layout params, so editing them changes the
        // whole popup window.
        View container = popupWindow.getContentView().getRootView();
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Returns unchanged when the root's params are not window params, since the cast below
        // needs them.
        if (!(container.getLayoutParams() instanceof WindowManager.LayoutParams)) return;
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0 (no dimming) to 1 (fully dark); 0.3 darkens the content behind the
        // popup lightly.
        p.dimAmount = 0.3f;
        // The edited params take effect only once they are handed back to the WindowManager for
        // the already added view.
        wm.updateViewLayout(container, p);
    }

    // endregion

    // region images

    public static void loadImage(Context context, Object source, ImageView imageView, int placeholder) {
        // One resource serves both as the placeholder while loading and as the image shown when
        // the load fails. Glide accepts any supported source here, such as a URL string, a Uri or
        // a resource id.
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    /**
     * circleCrop crops the image to a circle, for round avatars; the placeholder and error
     * handling are the same as in loadImage.
     */
    public static void loadProfileImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }

    // endregion

    // region views and keyboard

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null) return;
        // Falls back to the focused view, then to a new View, so a token can always be read even
        // when nothing has focus.
        if (view == null) view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        if (activity == null) return;
        // Focus is requested first so the keyboard attaches to this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Removes leading whitespace as the user types, in each of the given fields.
     */
    public static void trimLeadingSpaceOnChange(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts leading whitespace: "  ab" gives i = 2 and becomes "ab". Deleting
                    // here fires the watcher again, and that pass finds i = 0 and stops, so it
                    // does not loop.
                    int i = 0;
                    while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
                    if (i > 0) s.delete(0, i);
                }
            });
        }
    }

    /**
     * Null is shown as empty. On API 24 and later, the flags overload is called with legacy mode;
     * older versions use the one-argument form.
     */
    public static void setHtmlText(TextView textView, String html) {
        String text = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        else
            textView.setText(Html.fromHtml(text));
    }

    public static void animateLayoutChange(ConstraintLayout layout) {
        // CHANGING is off in a default LayoutTransition; enabling it also animates size changes of
        // the layout's children, not only views appearing and disappearing.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        layout.setLayoutTransition(transition);
    }

    /**
     * Scrolls so that child sits in the middle of the scroll view.
     */
    public static void scrollToCenter(NestedScrollView scrollView, View child) {
        // post defers the work until after layout, so getTop and both heights are measured values.
        // For example, a child at top 900 with height 100 in a 600-high view gives y = 900 - 250 =
        // 650.
        scrollView.post(() -> {
            int y = child.getTop() - (scrollView.getHeight() - child.getHeight()) / 2;
            // Clamped at 0 for children near the top, where the centring offset would be negative.
            scrollView.smoothScrollTo(0, Math.max(0, y));
        });
    }

    /**
     * Lays the root out right to left.
     */
    public static void prepareView(LinearLayout root) {
        // Sets right-to-left direction whatever the device locale is.
        ViewCompat.setLayoutDirection(root, ViewCompat.LAYOUT_DIRECTION_RTL);
    }

    // endregion

    // region intents

    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            reportException(e);
        }
    }

    /**
     * Opens the link outside the app (browser, store, payment page).
     */
    public static void openUrl(Activity activity, String url) {
        try {
            // A missing handler for the link is recorded through reportException, and nothing
            // opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            reportException(e);
        }
    }

    /**
     * Opens the link inside the app's WebView screen.
     */
    public static void openPage(Activity activity, String url) {
        // WebViewActivity reads the extras TITLE and LINK; the title is passed empty.
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra("TITLE", "")
                .putExtra("LINK", url));
    }

    /**
     * Opens G.ticketRedirect, the server-given support page.
     */
    public static void openDefaultPage(Activity activity) {
        openPage(activity, G.ticketRedirect);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default title.
        Intent chooser = Intent.createChooser(intent, null);
        // Needed when starting from a non-Activity context, as in dialPhone.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // Any installed package resolves with flags 0; NameNotFoundException means it is
            // absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A file path for the picked uri: file uris give their own path, content uris are copied into
     * the cache directory first.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // File uris are returned as they are, without copying.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Default copy name, stamped with the current milliseconds, used when no display name is
        // available.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                // getName keeps only the last path segment, so "a/b.jpg" becomes "b.jpg" and the
                // copy stays directly inside the cache directory; "." and ".." are rejected for
                // the same reason.
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName))
                    name = displayName;
            }
        } catch (Exception e) {
            // A failed name query is printed and the timestamp name is kept.
            e.printStackTrace();
        }
        // Copying a file with the same display name again replaces the earlier copy.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // No readable stream means no path is returned.
            if (in == null) return null;
            // Copies in chunks of Const.BUFFER_SIZE bytes until read returns -1.
            byte[] buffer = new byte[Const.BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // Any open, read or write failure is recorded and gives null.
            reportException(e);
            return null;
        }
        return file.getAbsolutePath();
    }

    // endregion

    // region app and device info

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns the versionName from the app's own package info.
            return info.versionName;
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }

    /**
     * The version name sent to the server.
     */
    public static String getDefaultString(Context context) {
        return getAppVersion(context);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True while the intro has not been shown yet (no login since install or since logout).
     */
    public static boolean isNotDisabled(Activity activity) {
        PrefsStore prefs = new PrefsStore(activity);
        // True only when neither marker is set. For example, PREF_FIRST_TIME_LAUNCH holding
        // "false" makes this return false.
        return !Const.STATUS_ONE_ALT.equals(prefs.getString(Const.PREF_TUTORIALS_SHOW))
                && !"false".equals(prefs.getString(Const.PREF_FIRST_TIME_LAUNCH));
    }

    /**
     * True when the profile holds everything the registration asked for.
     */
    public static boolean isProfileComplete(Context context) {
        // All four fields must be non-empty; because isNullOrEmpty does not trim, a value of only
        // spaces still counts as filled.
        return !isNullOrEmpty(Const.getLoggedInFirstName(context))
                && !isNullOrEmpty(Const.getLoggedInLastName(context))
                && !isNullOrEmpty(Const.getLoggedInPhone(context))
                && !isNullOrEmpty(Const.getLoggedInCityId(context));
    }

    // endregion

    // region text and numbers

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Unlike isNullOrEmpty, this trims first, so "  " is empty here.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEqualNullSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Iranian mobile: 09xxxxxxxxx, also written with +98, 0098 or 98 in front.
     */
    public static boolean isIranianMobile(String number) {
        if (number == null) return false;
        // Digits are converted before matching, so Persian or Arabic-Indic input works. After the
        // optional prefix, exactly ten digits starting with 9 must follow; inner spaces or dashes
        // make the match fail.
        return toEnglishDigits(number.trim()).matches("^(\\+98|0098|98|0)?9\\d{9}$");
    }

    /**
     * Persian and Arabic-Indic digits become ASCII digits.
     */
    public static String toEnglishDigits(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') sb.append((char) ('0' + (c - '\u06F0')));
            else if (c >= '\u0660' && c <= '\u0669') sb.append((char) ('0' + (c - '\u0660')));
            else sb.append(c);
        }
        return sb.toString();
    }

    public static String normalizeAmount(String amount) {
        return toEnglishDigits(amount);
    }

    /**
     * Milliseconds as whole seconds.
     */
    public static String formatDuration(int millis) {
        // Integer division drops any remainder, so a partial second is not shown.
        return String.valueOf(millis / Const.SECOND_MS);
    }

    /**
     * A relative media path with the web root in front; absolute URLs and empty values are kept.
     */
    public static String withPrefix(String path) {
        if (isNullOrEmpty(path) || path.startsWith("http://") || path.startsWith("https://"))
            return path;
        // One leading slash is dropped before the web root is prepended, so "/a.jpg" and "a.jpg"
        // give the same URL.
        return Const.WEB_ROOT_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String toMediaUrl(String path) {
        return withPrefix(path);
    }

    /**
     * Indexed by value 0 to 19; index 0 is empty so that a zero part adds no word.
     */
    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه",
            "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    /**
     * Indexed by the tens digit; indexes 0 and 1 are empty because values below 20 come from ONES.
     */
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    /**
     * Indexed by the power of a thousand, from 10^0 to 10^12; each entry carries its own leading
     * space.
     */
    private static final String[] GROUPS = {"", " هزار", " میلیون", " میلیارد", " هزار میلیارد"};
    private static final String AND = " و ";

    /**
     * Expects n in 0..999. For 305, h = 3 and rest = 5 give HUNDREDS[3] + AND + ONES[5]; 45 gives
     * TENS[4] + AND + ONES[5]; 0 gives "".
     */
    private static String threeDigitsToWords(int n) {
        StringBuilder sb = new StringBuilder();
        int h = n / 100, rest = n % 100;
        if (h > 0) sb.append(HUNDREDS[h]);
        if (rest > 0) {
            if (sb.length() > 0) sb.append(AND);
            if (rest < 20) sb.append(ONES[rest]);
            else {
                sb.append(TENS[rest / 10]);
                if (rest % 10 > 0) sb.append(AND).append(ONES[rest % 10]);
            }
        }
        return sb.toString();
    }

    /**
     * The amount in Persian words followed by the currency unit; "" when it holds no number.
     */
    public static String numberToPersianWords(Context context, String number) {
        if (number == null) return "";
        // Digits are converted before all non-digits are stripped, so "1,200" becomes "1200".
        String digits = toEnglishDigits(number).replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return "";
        // BigInteger parses a string of any length, so the length check can run before the value
        // is narrowed to long.
        BigInteger value = new BigInteger(digits);
        if (value.signum() == 0) return "صفر " + Const.CURRENCY_UNIT;
        // toString drops leading zeros, so "000123" counts as 3 digits. Sixteen digits or more
        // returns "", because GROUPS only reaches 10^12.
        if (value.toString().length() > 15) return "";
        long n = value.longValue();
        StringBuilder result = new StringBuilder();
        int group = 0;
        // Splits n into groups of three digits, lowest first. For 1250000, the first part is 0 and
        // is skipped, the second is 250 with GROUPS[1], and the third is 1 with GROUPS[2].
        while (n > 0) {
            int part = (int) (n % 1000);
            if (part > 0) {
                String words = threeDigitsToWords(part) + GROUPS[group];
                // Each group is inserted in front because groups come lowest first; AND only joins
                // non-empty groups, so a zero group leaves no extra joiner.
                result.insert(0, result.length() > 0 ? words + AND : words);
            }
            n /= 1000;
            group++;
        }
        return result + " " + Const.CURRENCY_UNIT;
    }

    public static char randomChar() {
        // The bound equals the alphabet length, so every index is valid and each character is
        // equally likely.
        return RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length()));
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(randomChar());
        return sb.toString();
    }

    public static int randomNumber() {
        // Returns a value from 0 to Integer.MAX_VALUE - 1, never negative.
        return random.nextInt(Integer.MAX_VALUE);
    }

    public static String generateTimestampId() {
        // Two calls in the same millisecond return the same id.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String base64Encode(String text) {
        if (text == null) text = "";
        // A null input encodes as empty text. URL_SAFE uses '-' and '_' in place of '+' and '/',
        // NO_WRAP adds no line breaks, and '=' padding is kept.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    // endregion

    // region analytics and error reports

    /**
     * Appends one analytics record to the saved JSON array.
     */
    private static synchronized void recordEvent(Context context, JSONObject event) {
        // A null context falls back to G.appContext; if both are null, the record is dropped
        // without logging.
        if (context == null) context = G.appContext;
        if (context == null) return;
        try {
            // The time is stamped here and replaces any "time" key the caller set.
            event.put("time", System.currentTimeMillis());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The whole array is read, appended to and written back. The synchronized modifier
            // keeps two in-process appends from losing one, and apply writes to disk in the
            // background.
            JSONArray events = new JSONArray(prefs.getString(PREF_ANALYTICS_EVENTS, "[]"));
            events.put(event);
            JSONArray kept = events;
            // Trims to the newest entries: with 201 entries, indexes 1..200 are copied, which
            // drops index 0.
            if (events.length() > MAX_SAVED_EVENTS) {
                kept = new JSONArray();
                for (int i = events.length() - MAX_SAVED_EVENTS; i < events.length(); i++)
                    kept.put(events.get(i));
            }
            prefs.edit().putString(PREF_ANALYTICS_EVENTS, kept.toString()).apply();
        } catch (JSONException e) {
            // If the stored value does not parse, the new record is not saved and the stored log
            // stays as it was.
            e.printStackTrace();
        }
        // The record is logged even when saving failed.
        Log.d(TAG, "event " + event);
    }

    /**
     * The saved analytics records as a JSON array string.
     */
    public static String getSavedEvents(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ANALYTICS_EVENTS, "[]");
    }

    private static JSONObject bundleToJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        // Every value is stored as a string, and a null value becomes "null".
        if (bundle != null)
            for (String key : bundle.keySet())
                json.put(key, String.valueOf(bundle.get(key)));
        return json;
    }

    public static void logEvent(Context context, String name, String code, Bundle params, String label) {
        try {
            JSONObject event = new JSONObject().put("type", "event").put("name", name).put("code", code);
            if (params != null) event.put("params", bundleToJson(params));
            if (label != null) event.put("label", label);
            // The record is saved locally first, and only a non-empty code is sent on to the SDK.
            recordEvent(context, event);
            // the 5-letter code is the analytics SDK's event slug
            if (!isNullOrEmpty(code)) MetrixAnalytics.newEvent(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like logEvent, and also stores the attributes map and passes it to the SDK along with
     * the code.
     */
    public static void logEventWithParams(Context context, String name, String code, Bundle params, Map<String, String> attributes, String label) {
        try {
            JSONObject event = new JSONObject().put("type", "event").put("name", name).put("code", code);
            if (params != null) event.put("params", bundleToJson(params));
            // new JSONObject(map) copies the map's entries into the record.
            if (attributes != null) event.put("attributes", new JSONObject(attributes));
            if (label != null) event.put("label", label);
            recordEvent(context, event);
            if (!isNullOrEmpty(code)) MetrixAnalytics.newEvent(code, attributes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen records carry only the type and name, plus the time added by recordEvent.
     */
    public static void logScreen(Context context, String screen) {
        try {
            recordEvent(context, new JSONObject().put("type", "screen").put("name", screen));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as logScreen.
     */
    public static void trackScreen(Context context, String screen) {
        logScreen(context, screen);
    }

    /**
     * A screen view record without extra data.
     */
    public static void emptyLog(Context context, String screen) {
        logScreen(context, screen);
    }

    /**
     * A null category, action, label or screen leaves that key out, because JSONObject.put with a
     * null value removes the key.
     */
    public static void trackEvent(boolean loggedIn, String category, String action, String label, String screen, Context context) {
        try {
            JSONObject event = new JSONObject().put("type", "track").put("category", category)
                    .put("action", action).put("label", label).put("screen", screen).put("logged_in", loggedIn);
            recordEvent(context, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The record is only stored locally; unlike logEvent, nothing is sent to the SDK.
     */
    public static void sendEvent(String apiKey, String name, String message, String prefKey, String tag, Context context) {
        try {
            JSONObject event = new JSONObject().put("type", "event").put("name", name).put("message", message)
                    .put("key", prefKey).put("tag", tag).put("api_key", apiKey);
            recordEvent(context, event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportException(Exception e) {
        // The stack trace goes only to logcat; the stored record keeps just String.valueOf(e),
        // which is the class name and message.
        Log.e(TAG, "reported exception", e);
        try {
            // Uses G.appContext, since no context is passed; if it is null, recordEvent drops the
            // record.
            recordEvent(G.appContext, new JSONObject().put("type", "exception").put("name", String.valueOf(e)));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same as reportException.
     */
    public static void logException(Exception e) {
        reportException(e);
    }

    public static void reportErrorMessage(String message) {
        Log.e(TAG, "reported error: " + message);
        try {
            // A null message leaves the "name" key out of the stored record.
            recordEvent(G.appContext, new JSONObject().put("type", "error").put("name", message));
        } catch (JSONException ignored) {
        }
    }

    // endregion
}
