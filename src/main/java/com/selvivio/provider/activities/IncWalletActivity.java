/*
 * Lets the user pick a wallet top-up amount and sends it to a payment page. On create it requests
 * wallet limits from the server and wires the amount field. The response sets the minimum, maximum
 * and step, and fills three preset amount cards. Each edit of the amount flows through
 * onAmountChanged into updateAmountDisplay, which restyles the stepper buttons, the error row, the
 * submit button and the card highlight. Submitting sets G.lastValue to pending and opens the
 * payment URL; onResume closes the screen once G.lastValue equals the success URL.
 */
package com.selvivio.provider.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.WalletInfoPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.PrefsStore;
import app.dialog.ViewAnimations;
import app.helpers.CurrencyInputFormatter;

import java.util.ArrayList;

import retrofit2.Response;

public class IncWalletActivity extends BaseActivity {

    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.rootLayout)
    RelativeLayout root;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.validCurrency)
    TextView validCurrency;
    @BindView(R.id.extraDesc)
    TextView extraDesc;
    @BindView(R.id.tvNumberToLetters)
    TextView tvNumberToLetters;
    @BindView(R.id.imgPlusValue)
    ImageView imgPlusValue;
    @BindView(R.id.imgMinusValue)
    ImageView imgMinusValue;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.lytSampleConstContainer)
    LinearLayout lytSampleConstContainer;
    @BindView(R.id.lytContainerExtraDesc)
    LinearLayout lytContainerExtraDesc;
    CurrencyInputFormatter amountFormatter;
    /**
     * Sentinel passed to updateStepperButtons before any amount is typed; it forces the minus
     * button off whatever the step arithmetic gives.
     */
    final Long unsetAmount = (long) -1;
    /**
     * Always null, so passing it to highlightSelectedWallet takes the first branch for every card
     * and resets them all to the unselected style.
     */
    final View selectedView = null;
    /**
     * Fallback limits used until bindWalletInfo overwrites them with the server's values. With
     * these defaults an amount of 20000 disables both steppers, since 20000 - 15000 < 10000 and
     * 20000 + 15000 > 30000.
     */
    int minAmount = 10000, maxAmount = 30000, stepAmount = 15000;
    String maxAmountError = "", minAmountError = "";
    /**
     * Holds the last keyboard state seen by handleKeyboardLayout, so the preset row collapses or
     * expands only on a change, not on every layout pass.
     */
    boolean keyboardShown = false;
    /**
     * Raw preset amounts from the server, in card order; resetSelectionIfUnmatched compares typed
     * amounts against them.
     */
    ArrayList<String> walletAmounts = new ArrayList<>();
    /**
     * Inflated preset cards, which highlightSelectedWallet walks to restyle each one.
     */
    ArrayList<View> walletViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout must be set before setupViews touches any view.
        setContainerId(0)
                .setContentLayout(R.layout.activity_incwallet);

        // A failure in either step is only printed; the screen stays open with whatever was set up
        // before the exception.
        try {

            loadWalletInfo();
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "IncWalletActivity");
        // G.lastValue is shared global state: onbtSubmitClick sets it to pending before the
        // browser opens, and this check runs each time the screen comes back to the front.
        if (G.lastValue.equals(Const.PAYMENT_SUCCESS_URL)) {

            PrefsStore mPrefs = new PrefsStore(this);
            // On success the wallet-less flag is cleared both in preferences and through Const.
            // G.lastValue is reset so a later resume does not finish the screen again.
            mPrefs.putBoolean2(Const.PREF_WALLET_LESS, false);
            G.lastValue = "";
            Const.clearWalletLess(this);

            this.finish();
        }
    }

    public void setupViews() {

            tvTitle.setText("افزایش اعتبار");

            // The formatter reports each edited value to onAmountChanged; the 20-character cap
            // bounds the text it handles.
            amountFormatter = new CurrencyInputFormatter()
                    .attachTo(etAmount)
                    .setListener(this::onAmountChanged)
                    .setMaxLength(20);

            updateValidCurrencyVisibility();

            // Both steppers share one handler, which tells them apart by view id.
            imgPlusValue.setOnClickListener(createStepperClickListener());
            imgMinusValue.setOnClickListener(createStepperClickListener());

            // The global-layout listener captures this one ViewAnimations instance. The listener
            // fires on every layout pass of the view tree, including when the soft keyboard opens
            // or closes.
            ViewAnimations viewAnimations = new ViewAnimations();

            // Use ViewTreeObserver to detect layout changes
            etAmount.getViewTreeObserver().addOnGlobalLayoutListener(() -> handleKeyboardLayout(viewAnimations));

            // This must run after the listeners are set. setOnClickListener marks a view
            // clickable, and this call turns the minus button's clickability off again for the
            // unset amount.
            updateStepperButtons(unsetAmount);

    }

    public void showSnackbar(String msg) {
        // Anchored on mainLayout rather than on the bound root layout.
        Snackbar snack = Snackbar.make(findViewById(R.id.mainLayout), msg, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.app_confirmation_color));
        // Layout direction 1 is right-to-left. Gravity TOP moves the bar from its default bottom
        // position, which is why the params are cast to FrameLayout params.
        ViewCompat.setLayoutDirection(view, 1);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snack.show();
    }

    public void loadWalletInfo() {
        // Shows a loading UI with retry over root and passes a successful response to
        // onWalletInfoResponse.
        new ServerRequest<>(this, Const.requestWalletInfo2(this))
                .showLoading(new ResponseRetryUi(this.root))
                .setOnSuccess(this::onWalletInfoResponse)
                .call();
    }

    private void onWalletInfoResponse(Object response, Response raw) {
        // The response is cast without a check and must be a WalletInfoPOJO.
        bindWalletInfo((WalletInfoPOJO) response);
    }

    private void onAmountChanged(String value) {
        updateAmountDisplay(value);
    }

    private void handleKeyboardLayout(ViewAnimations animations) {
        boolean keyboardVisible = isKeyboardVisible(etAmount.getRootView());

        // Only transitions act: a visible keyboard while flagged hidden collapses the preset row,
        // and a hidden one while flagged shown expands it.
        if (keyboardVisible && !keyboardShown) {
            keyboardShown = true;
            animations.collapse(lytSampleConstContainer);
        } else if (!keyboardVisible && keyboardShown) {
            keyboardShown = false;
            animations.expand(lytSampleConstContainer);
        }
    }

    private boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();

        // The difference is how much of the root view lies below the visible frame. Example: at
        // density 2.75 the threshold is 275 px, so an 800 px keyboard gives 800 > 275 and counts
        // as visible, while a 60 px overlap does not.
        int heightDiff = rootView.getBottom() - r.bottom;
        float threshold = metrics.density * 100.0F; // 100dp threshold
        return heightDiff > threshold;
    }

    public void bindWalletInfo(WalletInfoPOJO walletInfo) {

            // Throws if the wallet amount is malformed; the value itself is not used
            Double.parseDouble(walletInfo.data.walletAmount);
            // parseInt throws on non-numeric limits; stepperAmountValue is already numeric and is
            // taken as is.
            maxAmount = Integer.parseInt(walletInfo.data.walletMaxAmount);
            maxAmountError = walletInfo.data.walletMaxAmountError;
            stepAmount = walletInfo.data.stepperAmountValue;
            minAmount = Integer.parseInt(walletInfo.data.walletMinAmount);
            minAmountError = walletInfo.data.walletMinAmountError;
            // The min error text is shown by default, until updateExtraDescription chooses the min
            // or max message for the typed amount.
            extraDesc.setText(minAmountError);

            // The cards are built last, after the limits are in place.
            populateWalletOptions(walletInfo.data);

    }

    @OnClick
    public void onBackClick() {
        // RESULT_OK is returned even when no payment was made.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @OnClick
    public void onbtSubmitClick() {
        // Everything except digits and '.' is removed. If a '.' remains, or the value exceeds long
        // range, Long.parseLong throws.
        String cleanAmount = AppUtils.toEnglishDigits(etAmount.getText().toString()).replaceAll("[^\\d.]", "");
        // Amounts above the maximum only show the max error. Amounts below the minimum, or an
        // empty field, fall through both branches and do nothing. Example with max 30000 and min
        // 10000: 40000 shows the snackbar, 5000 is ignored, and 20000 goes on to payment.
        if (!cleanAmount.isEmpty() && Long.parseLong(cleanAmount) > maxAmount) {
            showSnackbar(maxAmountError);
        } else if (!cleanAmount.isEmpty() && Long.parseLong(cleanAmount) >= minAmount) {
            try {
                // A logging failure is printed and does not stop the payment.
                AppUtils.logEvent(this, "payment", "amzyz", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marks the payment as pending before the browser opens; onResume finishes the screen
            // only once this value equals the success URL.
            G.lastValue = Const.PAYMENT_PENDING;

            // Arguments in the builder's order (paymentType, amount, successUrl, failUrl, requestId);
            // they were shifted, so the amount went out as the payment type and no return URL was sent.
            String paymentUrl = Const.buildPaymentUrl(
                    this,
                    Const.STATUS_TWO_ALT,
                    cleanAmount.concat("0"),
                    Const.PAYMENT_SUCCESS_URL,
                    Const.PAYMENT_FAIL_URL,
                    AppUtils.generateTimestampId());

            // The URL built above carries the amount with a zero appended, so a typed 20000 goes
            // out as 200000. It also carries a fresh id from AppUtils.generateTimestampId.
            AppUtils.openUrl(this, paymentUrl);
        }
    }

    @OnClick
    public void goToTransactions() {
        startActivity(new Intent(this, TransactionsActivity.class));
    }

    private void onWalletOptionClick(View v) {
        highlightSelectedWallet(v);
    }

    private void onStepperClick(View v) {
        int id = v.getId();
        if (id == R.id.imgPlusValue) {
            // parseAmount yields 0 for an empty or unparsable field, so plus on an empty field
            // writes "15000" with the default step.
            etAmount.setText(parseAmount() + stepAmount + "");
        } else if (id == R.id.imgMinusValue) {
            // No lower bound is applied here; the only guard is updateStepperButtons making the
            // minus button unclickable.
            etAmount.setText(parseAmount() - stepAmount + "");
        }
    }

    private View.OnClickListener createWalletOptionClickListener() {
        return this::onWalletOptionClick;
    }

    private View.OnClickListener createStepperClickListener() {
        return this::onStepperClick;
    }

    private void highlightSelectedWallet(View selectedView) {
        // Each card is restyled on every call. A card is selected only when its tag equals the
        // clicked view's tag, and all cards go unselected when the null selectedView field is
        // passed in.
        for (View walletView : walletViews) {
            TextView selectedAmountText = walletView.findViewById(R.id.tvWalletValue);
            TextView selectedCurrencyText = walletView.findViewById(R.id.txtSubtitle);

            // When the null field is passed, the first test short-circuits, so
            // selectedView.getTag() is never called on null.
            if (selectedView == this.selectedView || !walletView.getTag().equals(selectedView.getTag())) {
                walletView.setBackground(getResources().getDrawable(R.drawable.shape_gray_stroke_1dp));
                selectedAmountText.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                selectedCurrencyText.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
            } else {
                walletView.setBackground(getResources().getDrawable(R.drawable.shape_blue_stroke));
                selectedAmountText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                selectedCurrencyText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

                // Rebuilds the full amount from the card's shortened label by adding back three
                // zeros: a card for "50000" shows "50" and yields "50000".
                String selectedValue = selectedAmountText.getText().toString() + "000";
                String cleanAmount = AppUtils.toEnglishDigits(getCleanAmountText());

                // The field is rewritten only when it differs, so reselecting the card that
                // matches the typed amount leaves the text alone.
                if (!cleanAmount.equals(selectedValue)) {
                    etAmount.setText(selectedValue);
                }
            }
        }
    }

    private boolean isBlank(String str) {
        return str.trim().isEmpty();
    }

    private void updateAmountDisplay(String value) {
        setValidCurrencyVisibility(value);

        // The words line updates for every value, blank ones included.
        tvNumberToLetters.setText(AppUtils.numberToPersianWords(this, value));

        // A blank value stays at 0 and is used only to clear the card selection.
        Long amount = (long) 0;

        if (!isBlank(value)) {
            // value comes from the formatter; parseLong throws if it holds anything but digits.
            amount = Long.parseLong(value);

            // Clears the card highlight when the typed amount matches no preset.
            resetSelectionIfUnmatched(amount);
            etAmount.setGravity(Gravity.CENTER);

            updateStepperButtons(amount);

            updateExtraDescription(amount);

            // Repeats the range check so the normal text colour and submit style come back once
            // the amount is within limits; updateExtraDescription handles only the out-of-range
            // cases.
            if (amount < minAmount || amount > maxAmount) {
                btSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_background_switchoff));
            } else {
                etAmount.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
                btSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_background));
            }
        } else {
            resetSelectionIfUnmatched(amount);
            // An empty field is right-aligned and a filled one is centred.
            etAmount.setGravity(Gravity.RIGHT);
        }
    }

    private void updateExtraDescription(Long amount) {
        if (amount < minAmount) {
            lytContainerExtraDesc.setVisibility(View.VISIBLE);
            extraDesc.setText(minAmountError);
            etAmount.setTextColor(ContextCompat.getColor(this, R.color.extraDescColor));
            btSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_background_switchoff));
        } else if (amount > maxAmount) {
            lytContainerExtraDesc.setVisibility(View.VISIBLE);
            extraDesc.setText(maxAmountError);
            etAmount.setTextColor(ContextCompat.getColor(this, R.color.extraDescColor));
            btSubmit.setBackground(getResources().getDrawable(R.drawable.rounded_background_switchoff));
        } else {
            // Hides the error row once the amount is back in range.
            if (lytContainerExtraDesc.getVisibility() == View.VISIBLE) {
                lytContainerExtraDesc.setVisibility(View.GONE);
            }
        }
    }

    private void updateStepperButtons(Long amount) {
        // Minus is disabled when one step down would drop below the minimum or nothing has been
        // typed; plus is disabled when one step up would pass the maximum. Example with min 10000,
        // max 30000 and step 5000: at 15000 both are enabled, and at 12000 minus is off.
        if (amount - stepAmount < minAmount || amount == unsetAmount) {
            imgMinusValue.setBackgroundResource(R.drawable.circle_view_gray);
            imgMinusValue.setImageResource(R.drawable.icon_subtract_disabled);
            imgMinusValue.setClickable(false);
        } else {
            imgMinusValue.setBackgroundResource(R.drawable.circle_view);
            imgMinusValue.setImageResource(R.drawable.icon_subtract_enabled);
            imgMinusValue.setClickable(true);
        }

        if (amount + stepAmount > maxAmount) {
            imgPlusValue.setBackgroundResource(R.drawable.circle_view_gray);
            imgPlusValue.setImageResource(R.drawable.icon_plus_disabled);
            imgPlusValue.setClickable(false);
        } else {
            imgPlusValue.setBackgroundResource(R.drawable.darkishbluecircle);
            imgPlusValue.setImageResource(R.drawable.icon_plus_enabled);
            imgPlusValue.setClickable(true);
        }
    }

    private void updateValidCurrencyVisibility() {
        // Reads the field directly, while setValidCurrencyVisibility does the same from a value
        // already in hand.
        validCurrency.setVisibility(isBlank(getCleanAmountText()) ? View.GONE : View.VISIBLE);
    }

    private void setValidCurrencyVisibility(String value) {
        validCurrency.setVisibility(isBlank(value) ? View.GONE : View.VISIBLE);
    }

    private void resetSelectionIfUnmatched(Long amount) {
        for (String walletAmount : walletAmounts) {
            // The Long is unboxed for the comparison, so this is numeric equality; a preset string
            // that is not a number throws here.
            if (amount == Long.parseLong(walletAmount)) {
                return;
            }
        }
        // No preset matched, so passing the always-null field unselects every card.
        highlightSelectedWallet(this.selectedView);
    }

    private Long parseAmount() {
        try {
            // Same cleaning as getCleanAmountText; any parse failure, including an empty field or
            // a leftover '.', yields 0.
            return Long.parseLong(AppUtils.toEnglishDigits(etAmount.getText().toString()).replaceAll("[^\\d.]", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (long) 0;
    }

    private String getCleanAmountText() {
        return AppUtils.toEnglishDigits(etAmount.getText().toString()).replaceAll("[^\\d.]", "");
    }

    private void populateWalletOptions(WalletInfoPOJO.Data walletData) {
        LayoutInflater inflater = getLayoutInflater();
        // walletAmounts is rebuilt from scratch and the container is emptied before the three
        // presets are added.
        walletAmounts.clear();
        lytSampleConstContainer.removeAllViews();

        walletAmounts.add(walletData.wallet1);
        walletAmounts.add(walletData.wallet2);
        walletAmounts.add(walletData.wallet3);

        for (int i = 0; i < walletAmounts.size(); i++) {
            String walletAmount = walletAmounts.get(i);
            View walletView = inflater.inflate(R.layout.item_sample_wallet, lytSampleConstContainer, false);

            TextView amountText = walletView.findViewById(R.id.tvWalletValue);
            // Drops the last three characters for the card label; a preset shorter than three
            // characters throws here.
            amountText.setText(walletAmount.substring(0, walletAmount.length() - 3));
            // The full amount is kept as the tag, which highlightSelectedWallet compares across
            // cards.
            walletView.setTag(walletAmount);

            walletView.setOnClickListener(createWalletOptionClickListener());
            // Ids are the card positions 0, 1 and 2.
            walletView.setId(i);
            lytSampleConstContainer.addView(walletView);
            walletViews.add(walletView);
        }
    }

}
