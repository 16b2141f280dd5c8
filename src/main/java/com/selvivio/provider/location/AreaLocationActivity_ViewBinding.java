/*
 * Binds the area-location activity's title and map views and connects three tappable views to its
 * handlers: the guide area, the back icon and the update button. The constructor stores the views
 * into the activity's fields and puts a debounced click listener on each tappable view. unbind may
 * run once; it nulls the fields and removes all three listeners.
 */
package com.selvivio.provider.location;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class AreaLocationActivity_ViewBinding implements Unbinder {
    private AreaLocationActivity target;
    /**
     * The three tappable views are kept only so unbind can clear their listeners.
     */
    private View viewGuide;
    private View viewBack;
    private View viewUpdate;

    @UiThread
    public AreaLocationActivity_ViewBinding(AreaLocationActivity target, View source) {
        this.target = target;
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The lookup throws when map_view is missing or is not a WebView, so the activity's map
        // code can rely on mapView being set after binding.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", WebView.class);

        view = Utils.findRequiredView(source, R.id.ll_guide, "method 'onllGuideClick'");
        viewGuide = view;
        // Debounced listeners turn rapid repeated taps into a single handler call; this matters
        // most for update, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onllGuideClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.ivBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_action_update, "method 'onUpdateClick'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onUpdateClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaLocationActivity target = this.target;
        // A repeated unbind throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mapView = null;

        // Removing each listener drops the captured reference from the view back to the activity.
        viewGuide.setOnClickListener(null);
        viewGuide = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
