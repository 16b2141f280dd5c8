package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import binding.ButterKnifeUtils;
import binding.DebouncedClickListener;

/**
 * Binds the views of CompletionEncouragementFirst and wires the Next button.
 */
public class CompletionEncouragementFirst_ViewBinding implements Unbinder {
    private CompletionEncouragementFirst target;

    /**
     * Kept only so unbind() can remove the Next listener.
     */
    private View nextView;

    public CompletionEncouragementFirst_ViewBinding(final CompletionEncouragementFirst target, View source) {
        this.target = target;

        target.rcvBullets = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rcvBullets, "field 'rcvBullets'", RecyclerView.class);
        target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_pay_text = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tv_pay_text'", TextView.class);
        // One lookup serves both the field and the click handler. The raw view is kept for
        // unbind().
        View view = ButterKnifeUtils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'btNextClick'");
        target.btNext = ButterKnifeUtils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.btNextClick();
            }
        });
    }

    /**
     * Releases fields and the listener. Calling it a second time throws, because target is already
     * null.
     */
    @Override
    public void unbind() {
        CompletionEncouragementFirst target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBullets = null;
        target.tvTitle = null;
        target.tv_pay_text = null;
        target.btNext = null;

        // Dropping the listener releases the activity it captured.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
