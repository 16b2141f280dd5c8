/*
 * Carries out navigation targets described by a TargetPOJO, built either by the caller or from a
 * URI's query parameters. route first stores the one allowed memory parameter. Then, by type, it
 * starts an activity named by class path with string extras, opens a URL, posts a tab switch over
 * EventBus, or dials a number, and it may finish the current activity. Parameter lists are JSON
 * arrays of objects with key and value fields.
 */
package app.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selvivio.provider.pojoclasses.TabPOJO;
import com.selvivio.provider.pojoclasses.TargetPOJO;
import com.selvivio.provider.utils.Const;

import app.dialog.AppHelper;
import app.dialog.PrefsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class DeepLinkRouter {

    private Activity activity;

    public DeepLinkRouter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Adds each pair as a string extra. Each array element is read as text and parsed again as an
     * object, and a missing key or value throws JSONException to the caller. Example:
     * [{"key":"id","value":"7"}] adds the extra id = "7".
     */
    private void putIntentParams(Intent intent, String params) throws JSONException {
        if (AppHelper.isNullOrEmpty(params))
            return;

        JSONArray array = new JSONArray(params);
        int size = array.length();
        if (size <= 0)
            return;

        for (int i = 0; i < size; i++) {
            JSONObject object = new JSONObject(array.getString(i));
            intent.putExtra(object.getString("key"), object.getString("value"));
        }
    }

    /**
     * data must be a fully qualified class name. An unknown class or malformed intent_params is
     * printed and reported, and no activity starts.
     */
    private void openActivityTarget(TargetPOJO pojo) {
        String classPath = pojo.data;
        try {
            Class<?> target_class = Class.forName(classPath);
            Intent intent = new Intent(activity, target_class);
            putIntentParams(intent, pojo.intent_params);
            activity.startActivity(intent);
        } catch (ClassNotFoundException | JSONException e) {
            e.printStackTrace();
            AppHelper.reportException(e);
        }
    }

    /**
     * Only subscribers to TabPOJO on the default EventBus perform the switch; this method just
     * posts the tab name.
     */
    private void openTab(TargetPOJO pojo) {
        TabPOJO tab = new TabPOJO();
        tab.tab = pojo.data;
        EventBus.getDefault().post(tab);
    }

    private void openUrl(String url) {
        // URLs containing the fixed host string open through AppHelper.openPage; all others go
        // through AppHelper.openUrl.
        if (url.contains("ticket.provider-app.example"))
            AppHelper.openPage(activity, url);
        else
            AppHelper.openUrl(activity, url);
    }

    public void route(TargetPOJO pojo) {
        // Without a type nothing runs, not even the memory save or the finish.
        if (pojo == null || pojo.type == null) return;
        try {

            // Runs before the switch, so a malformed memory_params throws out before any
            // navigation or finish. An unknown type matches no case, yet memory params are still
            // saved and finish_current_page still applies.
            saveMemoryParams(pojo.memory_params);

            switch (pojo.type) {
                case "intent":
                    openActivityTarget(pojo);
                    break;
                case "url":
                    openUrl(pojo.data);
                    break;
                case "tab": {
                    openTab(pojo);
                    break;
                }
                case "call": {
                    AppHelper.dialPhone(activity, pojo.data);
                    break;
                }
            }

            // Finishing comes after the target is launched, so the new screen or URL has already
            // been requested when this activity closes.
            if (pojo.finish_current_page) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppHelper.reportException(e);
        }
    }

    /**
     * Parses the list the same way as putIntentParams, and a bad entry throws to route. A new
     * PrefsStore is created for each matching entry.
     */
    private void saveMemoryParams(String params) throws JSONException {
        if (AppHelper.isNullOrEmpty(params))
            return;

        JSONArray array = new JSONArray(params);
        int size = array.length();
        if (size <= 0)
            return;

        for (int i = 0; i < size; i++) {
            JSONObject object = new JSONObject(array.getString(i));
            String key = object.getString("key");
            String value = object.getString("value");
            // Only the link mark that the Profile tab reads is remembered; a link sets no other setting.
            if (!Const.PREF_IS_FORM_DEEP_LINK.equals(key))
                continue;
            PrefsStore prefsStore = new PrefsStore(activity);
            prefsStore.putString2(key, value);
        }
    }

    public void handleUri(Uri uri) {
        if (uri == null)
            return;

        TargetPOJO pojo = new TargetPOJO();
        pojo.type = uri.getQueryParameter("type");
        pojo.data = uri.getQueryParameter("data");
        pojo.intent_params = uri.getQueryParameter("intent_params");
        pojo.memory_params = uri.getQueryParameter("memory_params");
        // An absent flag reads as false.
        pojo.finish_current_page = uri.getBooleanQueryParameter("finish_current_page", false);

        // Example: a URI whose query has type=tab and data=home posts a TabPOJO with tab "home"
        // and leaves the current activity open.
        route(pojo);
    }

    /**
     * Any exception from parsing or routing is printed only; it is neither reported nor rethrown.
     */
    public void handleLink(String link) {
        try {
            Uri uri = Uri.parse(link);
            handleUri(uri);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
