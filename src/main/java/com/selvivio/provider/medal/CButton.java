/*
 * A compound button that inflates its own layout of a spinner, a title and a background container,
 * and binds those parts to its fields. Callers switch it between enabled and disabled looks and
 * can set its text and text size by chained calls. setProgressMode swaps the title for the spinner
 * and blocks clicks, and restores the last text set when turned off. Only the two-argument
 * constructor exists, so the view is meant to be created from XML.
 */
package com.selvivio.provider.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;

public class CButton extends LinearLayout {

    @BindView(R.id.prgLoading)
    ProgressBar prgLoading;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.lytContainer)
    LinearLayout lytContainer;

    /**
     * Kept apart from the TextView because progress mode clears the visible text and needs this
     * copy to restore it.
     */
    String buttonText = "ذخیره و ارسال";

    public CButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout and returns this same view, so the
        // bind call below fills this object's fields.
        View view = inflater.inflate(R.layout.chalange_button, this);

        ButterKnife.bind(view);

        txtTitle.setText(buttonText);
    }

    public void setNormalBackground() {

        lytContainer.setBackgroundResource(R.drawable.mdc_button);
    }

    public void setDisabledBackground() {

        lytContainer.setBackgroundResource(R.drawable.mdc_button_disable);
    }

    /**
     * Takes clicks again and shows the normal look.
     */
    public void enable() {
        setEnabled(true);
        setNormalBackground();
    }

    /**
     * Stops taking clicks and shows the disabled look.
     */
    public void disable() {
        setEnabled(false);
        setDisabledBackground();
    }

    /**
     * Updates both the stored copy and the visible text; chained calls are possible because this
     * returns the button.
     */
    public CButton setButtonText(String text) {

        buttonText = text;
        txtTitle.setText(text);

        return this;
    }

    public CButton setTextSize(float textSize) {

        txtTitle.setTextSize(textSize);

        return this;
    }

    /**
     * Progress mode changes only clickability and leaves enabled state and background alone, so it
     * works apart from enable and disable.
     */
    public void setProgressMode(boolean progress) {
        if (progress) {
            prgLoading.setVisibility(VISIBLE);
            txtTitle.setText("");
            setClickable(false);
        } else {

            prgLoading.setVisibility(GONE);
            txtTitle.setText(buttonText);
            setClickable(true);
        }
    }
}
