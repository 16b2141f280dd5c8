/*
 * Gives fragments the same setup as the base activity. onCreate records the host activity as both
 * context and activity and builds a PrefsStore and an AppHelper, which onDestroy clears again.
 * Activity and permission results are forwarded to ImagePicker and PermissionHelper. A single
 * static Cache is shared by every fragment instance for as long as the process lives.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.Events;

import app.dialog.AppHelper;
import app.dialog.PermissionHelper;
import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;

import app.helpers.ImagePicker;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    public PrefsStore sessionManager;
    /**
     * The same store as sessionManager, under the name some screens use.
     */
    public PrefsStore prefs;
    public Context context;
    public Activity activity;
    protected ViewAnimations progressHelper;
    public AppHelper helper;
    protected ImagePicker resultHandler;

    /**
     * Last results kept for the process, so a screen can show them while it reloads.
     */
    public static class Cache {
        public Events.GetNotificationsData notificationsData;
    }

    /**
     * Static, so every fragment of every subclass shares one Cache; it survives fragment
     * recreation but not the end of the process.
     */
    private static final Cache cache = new Cache();

    public Cache getCache() {
        return cache;
    }

    public BaseFragment() {
        progressHelper = new ViewAnimations();
    }

    protected G getBaseApp() {
        // getActivity returns null when the fragment is detached, so this works only while
        // attached.
        return ((G)getActivity().getApplicationContext());
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void openActivity(Class<?> toClass, boolean clearStack, boolean finishCurrent) {
        // Uses the context captured in onCreate, so calling this before onCreate builds the intent
        // with a null context.
        Intent intent = new Intent(context, toClass);
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        if (finishCurrent) {
            ((Activity) context).finish();
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultHandler != null) {
            // The host activity, not the fragment, is handed to the picker as its owner.
            resultHandler.onImagePicked(requestCode, resultCode, data, getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by the time onCreate runs, so getActivity returns the host
        // here.
        context = getActivity();
        activity = getActivity();
        sessionManager = new PrefsStore(context);
        prefs = sessionManager;
        helper = new AppHelper(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.sessionManager = null;
        this.prefs = null;
        this.helper = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The host activity captured in onCreate is passed on, so a result delivered after
        // onDestroy still gets it.
        PermissionHelper.handleResult(context, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
