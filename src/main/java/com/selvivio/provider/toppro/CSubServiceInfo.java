/*
 * A compound LinearLayout that shows one skill row: title, description, target and count text, a
 * circular progress bar with a status icon, and an optional more-info link. Callers configure it
 * through chained setters that return this, then call startProgress. That call animates the bar on
 * a background thread, which posts each step to handler, and sets the status icon and link
 * visibility at once. setMoreInfo must come before startProgress, because hasMoreInfo decides
 * whether that call touches the link container.
 */
package com.selvivio.provider.toppro;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ViewAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class CSubServiceInfo extends LinearLayout {
    @BindView(R.id.crclPrgrsSkill)
    CircularProgressBar crclPrgrsSkill;
    @BindView(R.id.txtSkDtTitle)
    TextView txtSkDtTitle;
    @BindView(R.id.txtSkDtDesc)
    TextView txtSkDtDesc;
    @BindView(R.id.lytSkDtMoreInfoContainer)
    LinearLayout lytSkDtMoreInfoContainer;
    @BindView(R.id.txtSkDtMoreInfo)
    TextView txtSkDtMoreInfo;
    @BindView(R.id.txtSkDtBorder)
    TextView txtSkDtBorder;
    @BindView(R.id.txtPrgName)
    TextView txtPrgName;
    @BindView(R.id.txtTarget)
    TextView txtTarget;
    @BindView(R.id.txtNumOfProgress)
    TextView txtNumOfProgress;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    ViewAnimations statusHelper;
    /**
     * Dividend for the step-delay formula in startProgress, not a clamp; values above it still
     * animate.
     */
    private float maxProgress = 100;
    Thread progressThread;
    /**
     * Created without a Looper argument, so it posts to the thread that built the view.
     */
    Handler handler = new Handler();
    /**
     * Set only by setMoreInfo and never reset, so after hideMoreInfo a later startProgress below
     * 100 shows the link again.
     */
    private boolean hasMoreInfo = false;

    public CSubServiceInfo(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout and returns this, so bind(view) fills
        // this view's own fields.
        View view = inflater.inflate(R.layout.item_top_pro_service_info, this);
        ButterKnife.bind(view);
        statusHelper = new ViewAnimations(context);
        lytSkDtMoreInfoContainer.setVisibility(GONE);
    }

    // update progress bar, must be called with handler
    private void updateProgress(float prog) {
        crclPrgrsSkill.setProgress(prog);
    }

    // fake progress by looping
    private void animateProgress(float prog, float interval) {
        // Steps are whole numbers from 0 up to prog, so 37.5 ends at 37 and 0 posts a single step.
        // An interrupt only cuts the current sleep short; the loop keeps posting.
        for (float i = 0; i <= prog; i++) {
            float temp = i;
            handler.post(() -> updateProgress(temp));
            try {
                Thread.sleep((long) interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // sets UI according to progress context
    private void setUiStatusAndLink(float progress) {
        // Exact float comparison: only exactly 100 counts as done and plays the entry animation,
        // while 99.9 shows the clock icon.
        if (progress == 100) {
            if (hasMoreInfo)
                lytSkDtMoreInfoContainer.setVisibility(GONE);
            imgStatus.setImageResource(R.drawable.ic_done_32_green);
            statusHelper.playEntryAnimation(imgStatus);
        } else {
            if (hasMoreInfo)
                lytSkDtMoreInfoContainer.setVisibility(VISIBLE);
            imgStatus.setImageResource(R.drawable.ic_clock_32_red);
        }
    }

    public CSubServiceInfo hideMoreInfo() {
        lytSkDtMoreInfoContainer.setVisibility(GONE);
        return this;
    }

    public CSubServiceInfo setBorderVisible(boolean isVisible) {
        txtSkDtBorder.setVisibility(isVisible ? VISIBLE : GONE);
        return this;
    }

    public CSubServiceInfo setDescription(String desc) {
        txtSkDtDesc.setText(desc);
        return this;
    }

    public CSubServiceInfo setMoreInfo(String info) {
        hasMoreInfo = true;
        txtSkDtMoreInfo.setText(info);
        return this;
    }

    public CSubServiceInfo setMoreInfoClickListener(OnClickListener listener) {
        lytSkDtMoreInfoContainer.setOnClickListener(listener);
        return this;
    }

    // set color to progress circle background
    public CSubServiceInfo setCircleBackground(String color) {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // unknown strings.
        crclPrgrsSkill.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    // set progress bar color
    public CSubServiceInfo setProgressColor(String color) {
        crclPrgrsSkill.setProgressBarColor(Color.parseColor(color));
        return this;
    }

    // start progress based on param
    public CSubServiceInfo startProgress(float prog) {
        // Per-step delay in ms is 100 / prog * 5, capped at 25. Prog 50 gives 10 ms over 51 steps,
        // about half a second; prog 10 gives 50, which is capped to 25. Prog 0 divides by 1
        // instead, which gives 500 and is also capped to 25.
        float delay = ((maxProgress / (prog == 0 ? 1 : prog)) * 5);
        if (delay > 25)
            delay = 25;
        float stepDelay = delay;
        crclPrgrsSkill.setProgress(0);
        // start new thread to animate progress bar
        progressThread = new Thread(() -> animateProgress(prog, stepDelay));
        progressThread.start();
        // Runs right after the thread starts, so the icon and link change before the bar finishes
        // animating.
        setUiStatusAndLink(prog);
        return this;
    }

    public CSubServiceInfo setTargetAndProgress(String target, String progress) {
        txtTarget.setText(target);
        txtNumOfProgress.setText(progress);
        return this;
    }

    public CSubServiceInfo setProgressName(String name) {
        txtPrgName.setText(name);
        return this;
    }

    public CSubServiceInfo setSkillTitle(String name) {
        txtSkDtTitle.setText(name);
        return this;
    }
}
