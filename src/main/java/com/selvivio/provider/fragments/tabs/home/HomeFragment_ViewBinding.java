/*
 * Attaches a home fragment's layout views to its fields and wires one click handler, then detaches
 * them again on request. The constructor looks up each view by id under the given source view and
 * stores it straight into the fragment's fields. It also puts a debounced listener on the
 * add-balance button that calls the fragment's onAddBalanceClick. unbind must be called at most
 * once, after binding. It nulls the same fields and removes that listener, so the fragment keeps
 * no references to a torn-down layout.
 */
package com.selvivio.provider.fragments.tabs.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.CustomBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; a null value marks this binding as already
     * cleared.
     */
    private HomeFragment target;
    /**
     * Kept so unbind can remove the click listener from exactly the view it was set on.
     */
    private View viewAddBalance;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, when source
        // has no view with that id or the view is of another type. A layout edit that drops or
        // retypes an id therefore fails here at bind time, not later at first use.
        target.tvSelectedNotifications = Utils.findRequiredViewAsType(source, R.id.tv_selected_notifications, "field 'tvSelectedNotifications'", TextView.class);
        target.tvSelectedSentQuotes = Utils.findRequiredViewAsType(source, R.id.tv_selected_sent_quotes, "field 'tvSelectedSentQuotes'", TextView.class);
        target.tvSelectedOngoing = Utils.findRequiredViewAsType(source, R.id.tv_selected_ongoing, "field 'tvSelectedOngoing'", TextView.class);
        target.tvSelectedCloseRequests = Utils.findRequiredViewAsType(source, R.id.tv_selected_close_requests, "field 'tvSelectedCloseRequests'", TextView.class);
        target.tvDisableNotifications = Utils.findRequiredViewAsType(source, R.id.tv_disable_notifications, "field 'tvDisableNotifications'", TextView.class);
        target.tvDisableSentQuotes = Utils.findRequiredViewAsType(source, R.id.tv_disable_sent_quotes, "field 'tvDisableSentQuotes'", TextView.class);
        target.tvDisableOngoing = Utils.findRequiredViewAsType(source, R.id.tv_disable_ongoing, "field 'tvDisableOngoing'", TextView.class);
        target.tvDisableCloseRequests = Utils.findRequiredViewAsType(source, R.id.tv_disable_close_requests, "field 'tvDisableCloseRequests'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The seven step lines need no subtype, so they are bound as plain View with no cast
        // check.
        target.lineStep1 = Utils.findRequiredView(source, R.id.lineStep1, "field 'lineStep1'");
        target.lineStep2 = Utils.findRequiredView(source, R.id.lineStep2, "field 'lineStep2'");
        target.lineStep3 = Utils.findRequiredView(source, R.id.lineStep3, "field 'lineStep3'");
        target.lineStep4 = Utils.findRequiredView(source, R.id.lineStep4, "field 'lineStep4'");
        target.lineStep5 = Utils.findRequiredView(source, R.id.lineStep5, "field 'lineStep5'");
        target.lineStep6 = Utils.findRequiredView(source, R.id.lineStep6, "field 'lineStep6'");
        target.lineStep7 = Utils.findRequiredView(source, R.id.lineStep7, "field 'lineStep7'");
        // The field name and the id ll_end_level differ; renaming either one means updating this
        // lookup by hand.
        target.llProgressEnd = Utils.findRequiredViewAsType(source, R.id.ll_end_level, "field 'llProgressEnd'", ConstraintLayout.class);
        target.imgLastProfileLevel = Utils.findRequiredViewAsType(source, R.id.img_last_profile_level, "field 'imgLastProfileLevel'", ImageView.class);
        target.imgStepArrow = Utils.findRequiredViewAsType(source, R.id.img_step_arrow, "field 'imgStepArrow'", ImageView.class);
        target.tvProfileLevelValue = Utils.findRequiredViewAsType(source, R.id.tv_profile_level_value, "field 'tvProfileLevelValue'", TextView.class);
        target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tvStepName'", TextView.class);
        target.llProfCompGuide = Utils.findRequiredViewAsType(source, R.id.ll_prof_comp_guide, "field 'llProfCompGuide'", ConstraintLayout.class);
        target.imgWalletError = Utils.findRequiredViewAsType(source, R.id.img_wallet_error, "field 'imgWalletError'", ImageView.class);
        target.cBanner = Utils.findRequiredViewAsType(source, R.id.c_banner, "field 'cBanner'", CustomBanner.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);

        // The quoted text names the handler method, so a missing button id is reported against
        // onAddBalanceClick.
        view = Utils.findRequiredView(source, R.id.addBalanceButton, "method 'onAddBalanceClick'");
        viewAddBalance = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap calls onAddBalanceClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onAddBalanceClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently nulling fields that may already belong to a
        // newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call hits the check above.
        this.target = null;

        // Every field set in the constructor is nulled here; a new bound field needs a matching
        // line in both places.
        target.tvSelectedNotifications = null;
        target.tvSelectedSentQuotes = null;
        target.tvSelectedOngoing = null;
        target.tvSelectedCloseRequests = null;
        target.tvDisableNotifications = null;
        target.tvDisableSentQuotes = null;
        target.tvDisableOngoing = null;
        target.tvDisableCloseRequests = null;
        target.viewPager = null;
        target.lineStep1 = null;
        target.lineStep2 = null;
        target.lineStep3 = null;
        target.lineStep4 = null;
        target.lineStep5 = null;
        target.lineStep6 = null;
        target.lineStep7 = null;
        target.llProgressEnd = null;
        target.imgLastProfileLevel = null;
        target.imgStepArrow = null;
        target.tvProfileLevelValue = null;
        target.tvStepName = null;
        target.llProfCompGuide = null;
        target.imgWalletError = null;
        target.cBanner = null;
        target.root = null;

        // The anonymous listener captures the fragment, so removing it drops the link from the
        // button back to the fragment.
        viewAddBalance.setOnClickListener(null);
        viewAddBalance = null;
    }
}
