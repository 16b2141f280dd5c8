/*
 * Runs the one-time-code step in a bottom sheet: the typed code is confirmed with the server,
 * while a resend link stays hidden behind a 60-second countdown. The single timer field is shared
 * by the initial show, each successful resend and the dismiss listener. startTimer always cancels
 * the previous countdown first, so at most one runs per instance, and dismissing the sheet cancels
 * it.
 */
package otp;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.R;
import com.selvivio.provider.medal.CButton;
import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.Locale;

import app.dialog.AppHelper;

/**
 * Bottom sheet for the one-time code sent for a birth date. The typed code is confirmed with the
 * server; a reply of "1" closes the sheet and runs the completion callback. The code can be sent
 * again once the 60-second timer has run out.
 */
public class OtpDialog {

    public interface OnVerified {
        void onVerified();
    }

    private static final String CONFIRM_URL = "judiciary-verification/confirmOtp";
    private static final String SEND_URL = "judiciary-verification/sendOtp";

    /**
     * The running countdown, or null when none is active; set by startTimer and cleared by
     * stopTimer.
     */
    private CountDownTimer timer;

    public void show(Activity activity, String birthDate, String mobile, OnVerified onVerified) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_otp_picker, null, false);
        dialog.setContentView(view);

        TextView description = view.findViewById(R.id.txtDescription);
        EditText etNumber = view.findViewById(R.id.etNumber);
        CButton btnConfirm = view.findViewById(R.id.btnConfirm);
        View lytResend = view.findViewById(R.id.lytResend);
        View lytResendTimer = view.findViewById(R.id.lytResendTimer);
        TextView timeToResend = view.findViewById(R.id.timeToResend);

        description.setText(Html.fromHtml("کد تایید به شماره <b>" + mobile + "</b> ارسال شد."));
        btnConfirm.setButtonText("تایید");

        view.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.dismiss());
        // Any dismissal, whether by the close icon, by a confirmed code or otherwise, stops the
        // countdown so it no longer updates this sheet's views.
        dialog.setOnDismissListener(d -> stopTimer());

        btnConfirm.setOnClickListener(v -> {
            String code = etNumber.getText().toString().trim();
            // An empty or whitespace-only code is rejected locally with a toast, and no request is
            // sent.
            if (code.isEmpty()) {
                AppHelper.showToast(activity, "کد تایید را وارد نمایید.");
                return;
            }
            // The button stays in progress mode until the request succeeds or fails; both
            // callbacks turn it off.
            btnConfirm.setProgressMode(true);
            new ServerRequest<>(activity, Const.requestConfirmJudiciaryOtp2(activity, code, CONFIRM_URL))
                    .showLoading(false)
                    .setOnSuccess((output, response) -> {
                        btnConfirm.setProgressMode(false);
                        BasePOJO pojo = output;
                        // Only a response of exactly "1" counts as success; any other reply that
                        // carries a message shows it as a toast and leaves the sheet open for
                        // another try.
                        if (pojo != null && "1".equals(pojo.response)) {
                            dialog.dismiss();
                            if (onVerified != null) onVerified.onVerified();
                        } else if (pojo != null && pojo.mesg != null) {
                            AppHelper.showToast(activity, pojo.mesg);
                        }
                    })
                    .setOnFail((response, error) -> btnConfirm.setProgressMode(false))
                    .call();
        });

        // A resend restarts the countdown only when the request succeeds, so a failed resend
        // leaves the resend link visible.
        lytResend.setOnClickListener(v -> new ServerRequest<>(activity, Const.requestJudiciaryOtp2(activity, birthDate, SEND_URL))
                .showLoading(true)
                .setOnSuccess((output, response) -> startTimer(lytResend, lytResendTimer, timeToResend))
                .call());

        startTimer(lytResend, lytResendTimer, timeToResend);
        dialog.show();
    }

    private void startTimer(View lytResend, View lytResendTimer, TextView timeToResend) {
        stopTimer();
        lytResend.setVisibility(View.GONE);
        lytResendTimer.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are truncated and then split into minutes and seconds: 59500 ms
                // gives 59 s, shown as "00:59".
                long seconds = millisUntilFinished / 1000;
                timeToResend.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                lytResendTimer.setVisibility(View.GONE);
                lytResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
