/*
 * Connects MessagesActivity's view fields to views found by id in a source view, and routes taps
 * on the back icon to ivBackClick through a debouncing listener. Each lookup is required, so the
 * constructor fails with IllegalStateException when the inflated layout lacks one of the ids.
 * unbind nulls the same fields and detaches the click listener.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class MessagesActivity_ViewBinding implements Unbinder {

    private MessagesActivity target;
    private View ivBackView;

    public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One view serves both the ivBack field and the ivBackClick method, so it is found once
        // and then cast for the field.
        View view = Utils.findRequiredView(source,R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view is kept so unbind can remove its listener.
        this.ivBackView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it, so a quick double tap calls ivBackClick once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.root = Utils.findRequiredViewAsType(source,R.id.root, "field 'root'", RelativeLayout.class);
        target.txtCount = Utils.findRequiredViewAsType(source,R.id.txt_count, "field 'txtCount'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.crdData = Utils.findRequiredViewAsType(source,R.id.crd_data, "field 'crdData'", CoordinatorLayout.class);
        target.txtEmptyBox = Utils.findRequiredViewAsType(source,R.id.txt_empty_box, "field 'txtEmptyBox'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesActivity target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields lets the activity drop its references to the views.
        target.tvTitle = null;
        target.ivBack = null;
        target.recyclerView = null;
        target.root = null;
        target.txtCount = null;
        target.toolbar = null;
        target.crdData = null;
        target.txtEmptyBox = null;

        // Detaching the listener releases the anonymous class's reference to target.
        this.ivBackView.setOnClickListener(((View.OnClickListener) (null)));

        this.ivBackView = null;

    }
}
