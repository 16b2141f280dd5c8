/*
 * Binds ImageFullActivity's PhotoView and progress bar from the layout and sends taps on the back
 * icon to ivBackClick through a debounced listener. unbind nulls both fields and detaches the
 * listener. It throws when called a second time.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvivio.provider.R;

public class ImageFullActivity_ViewBinding implements Unbinder {
    private ImageFullActivity target;
    private View backView;

    public ImageFullActivity_ViewBinding(final ImageFullActivity target, View source) {
        this.target = target;

        View view;
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", PhotoView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        // The back view is kept only so that unbind can clear its listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageFullActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.pb = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
