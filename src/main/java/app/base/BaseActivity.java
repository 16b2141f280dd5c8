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
import androidx.core.view.b1_2;

import butterknife.ButterKnife;

import bus.MessageBus;

import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import dialog.AppHelper;
import app.dialog.PermissionHelper;
import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;

import app.helpers.ImagePicker;

/**
 * Base activity. The prefs store and helper exist only from onCreate until onDestroy. Image-pick
 * and permission results are routed to shared handlers.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public PrefsStore sessionManager;
    public ViewAnimations progressHelper;
    public AppHelper helper;

    private int containerId = 1;
    protected ImagePicker resultHandler;

    public BaseActivity() {
        progressHelper = new ViewAnimations();
    }

    /**
     * Runs before onCreate, so the sessionManager field is not set yet and a local PrefsStore
     * reads the language instead. The cast throws if the application class is not G.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        G application = (G) newBase.getApplicationContext();
        PrefsStore sessionManager = new PrefsStore(newBase);
        String appLanguage = sessionManager.getString(Const.PREF_SELECTED_LANGUAGE);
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

    /**
     * The check stops a second registration. Pair each call with unregisterEventBus.
     */
    public void registerEventBus() {
        if (!MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().register(this);
        }
    }

    public void setContentLayout(int layout) {
        // Inflated without a parent, so layout_ attributes on the root element are ignored.
        View contentView = LayoutInflater.from(this).inflate(layout, null, false);
        b1_2.y0(contentView, containerId);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Takes effect only if called before setContentLayout. Returns this for chaining.
     */
    public BaseActivity setContainerId(int id) {
        this.containerId = id;
        return this;
    }

    public void openActivity(Class<?> toClass, boolean clearStack, boolean finishCurrent) {
        Intent intent = new Intent(this, toClass);
        if (clearStack) {
            // The two flags together clear the whole task, so the target becomes its root
            // activity.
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
        // Stays null unless a subclass sets it. Once set, every result reaches it whatever the
        // requestCode.
        if (resultHandler != null) {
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
        this.helper = new AppHelper(this);
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null after destroy, so late callbacks must check these fields before use.
        this.sessionManager = null;
        this.helper = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        if (MessageBus.getDefault().isRegistered(this)) {
            MessageBus.getDefault().unregister(this);
        }
    }
}
