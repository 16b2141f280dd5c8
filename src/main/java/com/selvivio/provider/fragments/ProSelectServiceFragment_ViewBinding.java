/*
 * Connects ProSelectServiceFragment's fields to the views in its inflated layout and wires the
 * update button to btUpdateClick; unbind reverses this. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which throws with the field's description when an id is missing. The
 * layout must therefore contain every one of these ids.
 */
package com.selvivio.provider.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class ProSelectServiceFragment_ViewBinding implements Unbinder {
    private ProSelectServiceFragment target;

    private View btUpdateView;

    public ProSelectServiceFragment_ViewBinding(final ProSelectServiceFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The update button both fills btUpdate and triggers btUpdateClick. The view is kept so
        // that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'btUpdateClick'");
        target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
        btUpdateView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btUpdateClick();
            }
        });
        target.edtOtherProfession = Utils.findRequiredViewAsType(source, R.id.edt_other_profession, "field 'edtOtherProfession'", EditText.class);
        target.llOtherProf = Utils.findRequiredViewAsType(source, R.id.ll_other_prof, "field 'llOtherProf'", ConstraintLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.txtSelectedSubCounter = Utils.findRequiredViewAsType(source, R.id.txt_selected_sub_counter, "field 'txtSelectedSubCounter'", TextView.class);
        target.selectSubCounter = Utils.findRequiredViewAsType(source, R.id.select_sub_counter, "field 'selectSubCounter'", LinearLayout.class);
        target.txtSelectSubHint = Utils.findRequiredViewAsType(source, R.id.txt_select_sub_hint, "field 'txtSelectSubHint'", TextView.class);
    }

    /**
     * Works only once: target is cleared first, so a second call throws IllegalStateException.
     * Nulling the fields drops the fragment's references to the views.
     */
    @Override
    public void unbind() {
        ProSelectServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btUpdate = null;
        target.edtOtherProfession = null;
        target.llOtherProf = null;
        target.etSearch = null;
        target.txtSelectedSubCounter = null;
        target.selectSubCounter = null;
        target.txtSelectSubHint = null;

        btUpdateView.setOnClickListener(null);
        btUpdateView = null;
    }
}
