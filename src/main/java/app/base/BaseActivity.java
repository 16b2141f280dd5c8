/*
 * Gives activities a shared setup: a locale taken from the stored language and wrapped by
 * ViewPump, a PrefsStore and an AppHelper created in onCreate and dropped in onDestroy, and
 * activity and permission results forwarded to ImagePicker and PermissionHelper. Several methods
 * are aliases. setLayout and setLayoutRes inflate through setContentLayout. initHeader and
 * getViewHolder set the layout direction that the next inflate reads. refreshState, refreshSession
 * and checkConnectivity register on the default EventBus, while cleanUp and releaseResources
 * unregister. A direction must therefore be set before the layout is inflated for it to take
 * effect.
 */
package app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.dialog.AppHelper;
import app.dialog.PermissionHelper;
import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;

import app.helpers.ImagePicker;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public PrefsStore sessionManager;
    /**
     * The same store as sessionManager, under the name some screens use.
     */
    public PrefsStore Prefs;
    public ViewAnimations progressHelper;
    public AppHelper helper;

    /**
     * Holds a layout direction passed to ViewCompat, not a view id; the default of 1 inflates a
     * screen right to left unless it sets another value first.
     */
    private int containerId = 1;
    protected ImagePicker resultHandler;

    public BaseActivity() {
        // progressHelper exists from construction, unlike sessionManager and helper, which are
        // only set in onCreate.
        progressHelper = new ViewAnimations();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the sessionManager field is still null and a
        // local store is read instead; the cast requires the application class to be G.
        G application = (G) newBase.getApplicationContext();
        PrefsStore sessionManager = new PrefsStore(newBase);
        String appLanguage = sessionManager.getString(Const.PREF_SELECTED_LANGUAGE);
        // The context is first localized to the stored language and then wrapped by ViewPump, so
        // views inflated through this activity get both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(application.localizedContext(newBase, appLanguage)));
    }

    public void hideKeyboard() {
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void registerEventBus() {
        // The isRegistered check lets several onResume aliases, or repeated calls, run without
        // registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setContentLayout(int layout) {
        // With a null parent, the root's layout attributes are not resolved, and
        // setContentView(View) then fills the window.
        View contentView = LayoutInflater.from(this).inflate(layout, null, false);
        ViewCompat.setLayoutDirection(contentView, containerId);
        setContentView(contentView);
        // ButterKnife binds against the inflated view, so annotated fields are valid only after
        // this call.
        ButterKnife.bind(this, contentView);
    }

    public BaseActivity setContainerId(int id) {
        this.containerId = id;
        // Returns this so a direction can be chained, for example
        // setContainerId(0).setLayout(layoutId) inflates left to right.
        return this;
    }

    public void setLayout(int layout) {
        setContentLayout(layout);
    }

    public void setLayoutRes(int layout) {
        setContentLayout(layout);
    }

    /**
     * Sets the layout direction used by the next setLayout (0 left to right, 1 right to left).
     */
    public BaseActivity initHeader(int direction) {
        return setContainerId(direction);
    }

    public BaseActivity getViewHolder(int direction) {
        return setContainerId(direction);
    }

    public void startScreen(Class<?> toClass, boolean clearStack, boolean finishCurrent) {
        openActivity(toClass, clearStack, finishCurrent);
    }

    /**
     * Screens call one of these from onResume to receive their bus events.
     */
    public void refreshState() {
        registerEventBus();
    }

    public void refreshSession() {
        registerEventBus();
    }

    public void checkConnectivity() {
        registerEventBus();
    }

    /**
     * Screens call one of these from onStop or onDestroy to stop their bus events.
     */
    public void cleanUp() {
        unregisterEventBus();
    }

    public void releaseResources() {
        unregisterEventBus();
    }

    public void openActivity(Class<?> toClass, boolean clearStack, boolean finishCurrent) {
        Intent intent = new Intent(this, toClass);
        if (clearStack) {
            // NEW_TASK with CLEAR_TASK removes the current task's activities, so the target
            // becomes the only screen and back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultHandler != null) {
            // The picker receives results from every request code, not only its own, and only when
            // a screen has set resultHandler.
            resultHandler.onImagePicked(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new PrefsStore(getApplicationContext());
        // Both names point to one object; onDestroy clears both so neither keeps the store alive.
        Prefs = sessionManager;
        this.helper = new AppHelper(this);
        // Runs even when nothing has focus yet, because hideKeyboard falls back to a new View for
        // its window token.
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are cleared after the superclass teardown, so any callback that runs after
        // onDestroy sees null helpers.
        this.sessionManager = null;
        this.Prefs = null;
        this.helper = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button is handled as back, and the superclass still receives the item and
        // decides the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper sees each permission result after the default dispatch, whatever the
        // request code.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void unregisterEventBus() {
        // Only unregisters when registered, so cleanUp on a screen that never registered does
        // nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
