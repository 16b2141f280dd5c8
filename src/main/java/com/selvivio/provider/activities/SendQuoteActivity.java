/*
 * Lets a provider answer a customer request with a quote: either a price with a pricing unit or a
 * request for more details, plus an optional text message and an optional voice recording.
 * onCreate reads the request id, customer name and free flag from the intent, sets up the views
 * and fetches quote info, which fills the template list and the price chart. The unit is chosen in
 * a radio dialog that writes quoteType. Price input sets priceMode to "cost", and the detail
 * option sets it to "detail". btSendQuClick validates against both, asks for confirmation and
 * calls sendQuote, and handleQuoteResponse routes the server reply to a credit, home or success
 * dialog. The record button's label doubles as the shared recording and playback state that the
 * recorder and player methods read and write.
 */
package com.selvivio.provider.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.pojoclasses.MessagesTemplatePOJO;
import com.selvivio.provider.pojoclasses.QuoteInfoPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.LottieDialogBuilder;
import app.dialog.PermissionHelper;
import app.dialog.ViewAnimations;
import app.helpers.CurrencyInputFormatter;
import app.helpers.FileStorage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.selvivio.provider.adapters.TemplatesAdapter;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the template listener so the adapter built in showQuoteInfo and showTemplates can
 * report picks and edit requests back to this screen.
 */
public class SendQuoteActivity extends BaseActivity implements TemplatesAdapter.TemplateListener {

    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.txtPriceHint)
    TextView txtPriceHint;
    @BindView(R.id.etServiceCost)
    AppCompatEditText etServiceCost;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAmountType)
    TextView tvAmountType;
    @BindView(R.id.tvNumberToLetters)
    TextView tvNumberToLetters;
    @BindView(R.id.tvPayTypeError)
    TextView tvPayTypeError;

    @BindView(R.id.constraintLayout14)
    ConstraintLayout llRecord;
    @BindView(R.id.tvMessageTitle)
    TextView tvSendMessageTitle;
    @BindView(R.id.tvVoiceTitle)
    TextView tvVoiceTitle;
    @BindView(R.id.btRec)
    Button btRec;
    @BindView(R.id.noiseAnim)
    LottieAnimationView noiseAnim;
    @BindView(R.id.noiseIcon)
    ImageView noiseIcon;
    @BindView(R.id.ivRecCancel)
    ImageView ivRecCancel;

    // Price chart
    @BindView(R.id.txtCharTitle)
    TextView txtCharTitle;
    @BindView(R.id.txtMinPrice)
    TextView txtMinPrice;
    @BindView(R.id.txtAvgFrom)
    TextView txtAvgFrom;
    @BindView(R.id.txtAvgTo)
    TextView txtAvgTo;
    @BindView(R.id.txtMaxPrice)
    TextView txtMaxPrice;
    @BindView(R.id.txtIsUpdating)
    TextView txtIsUpdating;
    @BindView(R.id.lytPriceChart)
    LinearLayout lytPriceChart;

    /**
     * Created on first playback and reused after that; it is released and nulled only in
     * ivBackClick.
     */
    MediaPlayer player = null;
    /**
     * Both come from intent extras in onCreate. requestId keys the quote-info and send requests,
     * and customerName fills the two message titles.
     */
    String requestId, customerName;

    /**
     * Read from the IS_FREE extra, which defaults to false, and passed unchanged to the send
     * request.
     */
    boolean isFree = false;
    /**
     * Non-null only between prepareRecorder and the end of stopRecording, which nulls it on both
     * its success and failure paths.
     */
    MediaRecorder recorder;
    /**
     * The pattern groups digits in threes and has no fraction part, so 1234567 shows as
     * "1,234,567" with the default locale's grouping separator.
     */
    DecimalFormat priceFormat;
    ArrayList<MessagesTemplatePOJO.Templates> templates = new ArrayList<>();
    /**
     * Holds "cost" or "detail" and decides which branch of btSendQuClick runs. Every price edit
     * sets it back to "cost".
     */
    String priceMode = "cost";
    /**
     * An empty string means no voice message. The value is sent as is with the quote, so each
     * failure path resets it to "".
     */
    String recordPath = "";
    boolean isRecording = false;
    /**
     * Kept as a field so the credit dialog's button callbacks can dismiss it after it is shown.
     */
    LottieDialogBuilder sheetDialog;
    ViewAnimations priceChartHelper;

    /**
     * "-1" means no pricing unit chosen yet. "1" to "6" are priced units and "0" asks for more
     * details; getQuoteTypeLabel and the radio dialog use the same codes.
     */
    String quoteType = "-1";

    /**
     * Permission results arrive here with no action taken, so after the microphone is granted,
     * recording starts only when the record button is tapped again.
     */
    @Subscribe
    public void getPermissionResult(Events.PermissionCheckerResult event) {
    }


    @OnClick
    public void btSendQuClick() {
        // If a recording is still running (startRecording set this label), it is finished first so
        // the file is saved and its path is sent with the quote.
        if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.we47))) {
            stopRecording(true);
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);
        }
        // If priceMode is neither string, the tap has no effect.
        if (!priceMode.isEmpty() && priceMode.equals("cost")) {
            // Turns non-Latin digits into ASCII, then keeps only digits and dots. For example, a
            // field showing "۱۵,۰۰۰" becomes "15000".
            String p = AppUtils.toEnglishDigits(etServiceCost.getText().toString()).replaceAll("[^\\d.]", "");

            // An empty or non-positive amount shows the error dialog and nothing is sent.
            if (p.isEmpty() || Double.parseDouble(p) <= 0) {
                AppUtils.emptyLog(this, "ErrorEnterQuoteAmountDialog");
                AppUtils.createErrorDialog(this, getString(R.string.we50), null);
            } else if (!p.isEmpty() && Double.parseDouble(p) < 1000) {
                AppUtils.emptyLog(this, "ErrorEnterLess10QuoteAmountDialog");
                Toast.makeText(this, "فرمت قیمت وارد شده صحیح نیست. ", Toast.LENGTH_LONG).show();
            } else {

                // The confirmation cannot be cancelled by back or an outside touch. It shows the
                // unit label, the grouped amount and the currency unit; for example, quoteType "2"
                // with p "15000" shows the hourly label, then "15,000", then the unit.
                final Dialog dialog = new Dialog(SendQuoteActivity.this, R.style.attachmentDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_accept_request);
                AppUtils.emptyLog(this, "dialog_accept_req");
                dialog.setCancelable(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The amount is parsed as a double so a dot left in p is accepted.
                String formatedPrice = priceFormat.format(Double.parseDouble(p));
                TextView tvCancel = dialog.findViewById(R.id.tvCancel);
                TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
                TextView tvPrice = dialog.findViewById(R.id.tvPrice);
                Button btCancelDialog = dialog.findViewById(R.id.btCancelDialog);
                Button btConfirmDialog = dialog.findViewById(R.id.btConfirmDialog);
                btCancelDialog.setText(getString(R.string.we56));
                btConfirmDialog.setText(getString(R.string.we5));
                tvCancel.setText(getString(R.string.we48));
                tvPrice.setText(getQuoteTypeLabel() + " " + formatedPrice + " " + Const.CURRENCY_UNIT);
                tvConfirm.setText(getString(R.string.we49));

                btCancelDialog.setOnClickListener(view -> onPriceConfirmed(dialog, p, view));

                btConfirmDialog.setOnClickListener(view -> onCancelDialogClick(dialog, view));

                dialog.show();
            }
        } else if (!priceMode.isEmpty() && priceMode.equals("detail")) {
            // Detail mode has no amount to check. Its dialog carries fixed text, and
            // onDetailConfirmed sends "0.0" as the price.
            final Dialog dialog = new Dialog(SendQuoteActivity.this, R.style.attachmentDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_accept_request);
            AppUtils.emptyLog(this, "dialog_accept_req");
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tvCancel = dialog.findViewById(R.id.tvCancel);
            TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
            TextView tvPrice = dialog.findViewById(R.id.tvPrice);
            Button btCancelDialog = dialog.findViewById(R.id.btCancelDialog);
            Button btConfirmDialog = dialog.findViewById(R.id.btConfirmDialog);
            btCancelDialog.setText(getString(R.string.we56));
            btConfirmDialog.setText(getString(R.string.we5));
            tvCancel.setText(getString(R.string.we48));
            tvPrice.setText("نیازمند جزییات بیشتر هستم");
            tvConfirm.setText("آیا مطمئن هستید؟");

            btCancelDialog.setOnClickListener(view -> onDetailConfirmed(dialog, view));

            btConfirmDialog.setOnClickListener(view -> onCancelDetailClick(dialog, view));

            dialog.show();
        }
    }

    @OnClick
    public void ivBackClick() {
        // Passing false keeps stopRecording quiet when nothing is recording. Its stop call then
        // throws, and the catch resets the label and path without showing a toast.
        stopRecording(false);
        stopPlayback();
        // The player is released before the field is nulled so its native resources are freed
        // before the screen closes.
        if (player != null) {
            player.release();
        }
        recorder = null;
        player = null;
        recordPath = "";
        finish();
    }

    @OnClick
    public void onRecClick() {
        // The button text is the state. we39 is idle, we47 is the label startRecording sets, we45
        // means a saved recording is ready to play, and any other text (stop_voice, set in
        // onPlayerPrepared) means playback is running.
        if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.we39))) {
            // Without microphone permission, this tap only requests it and records nothing.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.RECORD_AUDIO};
                PermissionHelper.checkAndRequest(this, permissions);
            } else {
                startRecording();
                noiseAnim.setVisibility(View.VISIBLE);
                noiseIcon.setVisibility(View.GONE);
                ivRecCancel.setVisibility(View.GONE);
            }
        } else {
            // After a recording or a playback stops, the icons switch to the saved-recording look.
            // The play path returns early because onPlayerPrepared switches the icons once
            // playback really starts.
            if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.we47))) {
                stopRecording(true);
            } else if (btRec.getText().toString().equalsIgnoreCase(getString(R.string.we45))) {
                playRecording();
                return;
            } else {
                stopPlayback();
            }
            noiseAnim.setVisibility(View.GONE);
            noiseIcon.setVisibility(View.VISIBLE);
            ivRecCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void ivRecCancelClick() {
        // stopPlayback sets the label to we45, so it must run before the label is overwritten with
        // we39 to get back to idle. Clearing recordPath means no voice path is sent with the
        // quote.
        stopPlayback();
        recordPath = "";
        btRec.setText(getString(R.string.we39));
        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
    }

    @OnClick
    public void tvAmountTypeClick() {
        // Dialog for choosing the pricing unit. The radio matching the current quoteType is
        // pre-checked; "-1" or any unknown code leaves all of them unchecked.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_quote_type);
        AppUtils.emptyLog(this, "dialog_send_quote_type");
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The change listeners are attached only after this pre-check. Otherwise setChecked here
        // would run a handler that clears the price and dismisses the dialog.
        switch (quoteType) {
            case "1":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                break;

            case "2":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                break;

            case "3":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                break;

            case "4":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                break;

            case "5":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                break;

            case "6":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(true);
                ((RadioButton) dialog.findViewById(R.id.rbDetailMore)).setChecked(false);
                break;

            case "0":
                ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setChecked(false);
                ((RadioButton) dialog.findViewById(R.id.rbDetailMore)).setChecked(true);
                break;

            default:
        }

        ((RadioButton) dialog.findViewById(R.id.rbTotalterm)).setOnCheckedChangeListener((buttonView, isChecked) -> onTotalJobChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbHouerly)).setOnCheckedChangeListener((buttonView, isChecked) -> onHourlyRateChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbWorkRate)).setOnCheckedChangeListener((buttonView, isChecked) -> onLaborRateChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbPerMiter)).setOnCheckedChangeListener((buttonView, isChecked) -> onPerSquareMeterChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbPerRoll)).setOnCheckedChangeListener((buttonView, isChecked) -> onPerRollChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbPerNumber)).setOnCheckedChangeListener((buttonView, isChecked) -> onPerItemChecked(dialog, buttonView, isChecked));

        ((RadioButton) dialog.findViewById(R.id.rbDetailMore)).setOnCheckedChangeListener((buttonView, isChecked) -> onDetailNeededChecked(dialog, buttonView, isChecked));

        // Refreshes the unit label on every dismissal. After a back press or an outside touch,
        // quoteType is unchanged, so the old label is simply shown again.
        dialog.setOnDismissListener(dialog1 -> onTypeDialogDismissed(dialog1));

        dialog.show();
    }

    @Override
    public void hideKeyboard() {
        // getCurrentFocus can be null, so a new View is used instead to supply the window token
        // for the hide call.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_send_quote);
        tvTilte.setText(getString(R.string.we92));
        // The formatter must exist before btSendQuClick can format the amount.
        priceFormat = new DecimalFormat("#,###,###,###");
        requestId = getIntent().getStringExtra("REQUEST_ID");
        customerName = getIntent().getStringExtra("CUSTOMER_NAME");
        // The extras are read before setupViews, which puts customerName into the message titles.
        isFree = getIntent().getBooleanExtra("IS_FREE", false);
        txtPriceHint.setText(Html.fromHtml("*مبالغ به <b>تومان</b> و طبق قیمت‌های پیشنهادی متخصصین به مشتری‌ها می باشد."));
        // Created before loadQuoteInfo so showPriceChart can fade the chart in when the reply
        // arrives.
        priceChartHelper = new ViewAnimations();
        setupViews();
        loadQuoteInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "SendQuoteActivity");
        // Event bus registration is repeated on every resume.
        registerEventBus();

        // If the field holds text while no unit is chosen, the text is cleared and the unit
        // selector is highlighted to ask for a choice first.
        if (quoteType.equals("-1") && !etServiceCost.getText().toString().trim().isEmpty()) {
            etServiceCost.setText("");
            setAmountTypeHighlight(true);
            etServiceCost.clearFocus();
        }
    }


    private void setupViews() {
        // The formatter passes the raw input to onPriceInputChanged on each edit, which refreshes
        // the words line and resets priceMode.
        new CurrencyInputFormatter().attachTo(etServiceCost).setListener(this::onPriceInputChanged);
        etServiceCost.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));

        // Voice message UI is shown only when the feature is enabled
        if (FeatureFlags.isEnabled(Const.PREF_IS_SHOW_RECORD)) {
            llRecord.setVisibility(View.VISIBLE);
        } else {
            llRecord.setVisibility(View.GONE);
        }

        tvSendMessageTitle.setText("پیام متنی به " + customerName);
        tvVoiceTitle.setText("پیام صوتی به " + customerName);

        // Let the message field scroll inside the page
        etMessage.setOnTouchListener(SendQuoteActivity::onEditTouch);
        // Nested scrolling is turned off so the template list scrolls with the page; the templates
        // are laid out in a two-column grid.
        recyclerView.setNestedScrollingEnabled(false);
        FlexboxLayoutManager flexbox = new FlexboxLayoutManager(this);
        flexbox.setFlexWrap(1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // At start quoteType is "-1", so this shows the fallback prompt label.
        tvAmountType.setText(getQuoteTypeLabel());
        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
        etMessage.clearFocus();
        hideKeyboard();
    }

    private void onPriceInputChanged(String raw) {
        updatePriceInWords(raw);
    }

    /**
     * Focusing the price field before a unit is chosen disables it and highlights the selector.
     * Losing focus enables it again, so the block lasts only until focus moves away.
     */
    private void onPriceFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (quoteType.equals("-1")) {
                etServiceCost.setEnabled(false);
                setAmountTypeHighlight(true);
            }
        } else {
            etServiceCost.setEnabled(true);
        }
    }

    /**
     * While a finger is down on the message field, the parent is asked not to intercept, so the
     * field scrolls its own text; ACTION_UP hands scrolling back. ACTION_MASK strips the pointer
     * index, and returning false lets the EditText still handle the touch.
     */
    private static boolean onEditTouch(View view, MotionEvent event) {
        if ((view.getId() == R.id.etMessage)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    private void loadQuoteInfo() {
        // One request fetches both the templates and the price statistics, and its success
        // callback passes the result to showQuoteInfo.
        new ServerRequest<>(this, Const.requestQuoteInfo2(getApplicationContext(), requestId)).setOnSuccess(this::onQuoteInfoLoaded).call();
    }

    private void onQuoteInfoLoaded(Object result, Response response) {
        showQuoteInfo((QuoteInfoPOJO) result);
    }

    /**
     * Maps each quoteType code to the Persian unit label used by the selector, the confirmation
     * dialog and the words line. Any other code, including "-1", gets the choose prompt.
     */
    private String getQuoteTypeLabel() {
        switch (quoteType) {
            case "2": return "ساعتی";
            case "3": return "اجرت کار";
            case "4": return "هر متر مربع";
            case "5": return "نصب هر رُل";
            case "6": return "هر عدد";
            case "0": return "نیازمند جزییات بیشتر هستم";
            case "1": return "کل کار";
            default: return "انتخاب کنید";
        }
    }

    /**
     * Runs on every price edit and sets priceMode back to "cost". The words are prefixed with the
     * unit label, so code "1" with "15000" gives the total-work label, a colon, then the amount in
     * Persian words. An empty words result clears the line.
     */
    private void updatePriceInWords(String englishPrice) {
        priceMode = "cost";
        String words = AppUtils.numberToPersianWords(this, englishPrice);
        if (!words.isEmpty()) {
            tvNumberToLetters.setText(getQuoteTypeLabel() + ": " + words);
        } else {
            tvNumberToLetters.setText("");
        }
    }

    @Override
    public void onTemplateSelected(MessagesTemplatePOJO.Templates item) {
        // Replaces any text already typed with the template text.
        etMessage.setText(item.template);
    }

    @Override
    public void onTemplateEditRequested(MessagesTemplatePOJO.Templates item) {
        // Edit dialog for one template. The save button starts a server request for the item's id
        // and closes the dialog. The dismiss listener reloads the list only when isChange holds
        // true.
        final Dialog dialog = new Dialog(this, R.style.attachmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_template);
        AppUtils.emptyLog(this, "dialog_edit_template");
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        AtomicBoolean isChange = new AtomicBoolean(false);
        dialog.findViewById(R.id.btSaveChange).setOnClickListener(v -> onTemplateSaveClick(item, dialog, v));
        dialog.findViewById(R.id.btCancel).setOnClickListener(v -> onTemplateEditCancel(dialog, v));
        dialog.setOnDismissListener(dialog1 -> onTemplateEditDismissed(isChange, dialog1));
        dialog.show();
    }

    /**
     * Each priced-unit handler follows the same steps: store the code, clear the price so an
     * amount typed for another unit is not reused, enable and show the field, clear the highlight
     * and close the dialog. The isChecked guard ignores the unchecked callbacks.
     */
    private void onHourlyRateChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "2";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            setAmountTypeHighlight(false);
            dialog.dismiss();
        }
    }

    private void onLaborRateChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "3";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            setAmountTypeHighlight(false);
            dialog.dismiss();
        }
    }

    private void onPerSquareMeterChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "4";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            setAmountTypeHighlight(false);
            dialog.dismiss();
        }
    }

    private void onPerRollChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "5";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            setAmountTypeHighlight(false);
            dialog.dismiss();
        }
    }

    private void onPerItemChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "6";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            setAmountTypeHighlight(false);
            dialog.dismiss();
        }
    }

    private void onDetailNeededChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // quoteType changes right away and the field is hidden. priceMode becomes "detail"
            // only in onDetailModeSelected, the alert's callback.
            quoteType = "0";
            AppUtils.createAlertDialog(this, getString(R.string.we113), getString(R.string.we114), null, "",
                    (dialog2, which) -> onDetailModeSelected(dialog2, which),
                    null, null, false);
            dialog.dismiss();
            etServiceCost.setVisibility(View.GONE);
            textView9.setVisibility(View.GONE);
        }
    }

    /**
     * Clears, disables and dims the price field, so no typed amount remains once detail mode is
     * set.
     */
    private void onDetailModeSelected(DialogInterface dialog, int which) {
        etServiceCost.setText("");
        etServiceCost.setEnabled(false);
        etServiceCost.setClickable(false);
        etServiceCost.setAlpha(0.5f);
        priceMode = "detail";
        setAmountTypeHighlight(false);
    }

    /**
     * Total-work unit: the same steps as the other priced-unit handlers, with code "1".
     */
    private void onTotalJobChecked(Dialog dialog, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            quoteType = "1";
            etServiceCost.setText("");
            etServiceCost.setEnabled(true);
            etServiceCost.setClickable(true);
            etServiceCost.setAlpha(1.0f);
            setAmountTypeHighlight(false);
            etServiceCost.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }

    private void onTypeDialogDismissed(DialogInterface dialog) {
        tvAmountType.setText(getQuoteTypeLabel());
    }

    /**
     * Shows the server's message, then fetches the template list again so the adapter reflects the
     * change.
     */
    public void showMessageAndReload(GeneralPOJO pojo) {
        Toast.makeText(this, pojo.mesg, Toast.LENGTH_LONG).show();
        loadTemplates();
    }

    private void onTemplateSaveClick(MessagesTemplatePOJO.Templates item, Dialog dialog, View v) {
        // The dialog is dismissed right after the request starts; the result arrives later through
        // onTemplateSentResult.
        new ServerRequest<>(this, Const.requestDeleteTemplate(getApplicationContext(),
                item.id)).setOnSuccess(this::onTemplateSentResult).showLoading().call();
        dialog.dismiss();
    }

    private void onTemplateSentResult(Object result, Response response) {
        showMessageAndReload((GeneralPOJO) result);
    }

    private static void onTemplateEditCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onTemplateEditDismissed(AtomicBoolean isChange, DialogInterface dialog) {
        if (isChange.get()) {
            loadTemplates();
        }
    }

    private void loadTemplates() {
        new ServerRequest<>(this, Const.requestMessagesTemplate2(getApplicationContext())).showLoading().setOnSuccess(this::onTemplatesLoaded).call();
    }

    private void onTemplatesLoaded(Object result, Response response) {
        showTemplates((MessagesTemplatePOJO) result);
    }

    /**
     * Creates the storage directory when it is absent, then names the file after the current time
     * in milliseconds so each recording gets a new file. The calls follow the order MediaRecorder
     * requires before prepare: source, output format, encoder, file. The file name ends in .mp3,
     * while the recorder writes an MPEG-4 container with AAC audio.
     */
    public void prepareRecorder() {
        String path = FileStorage.getInstance(this).getPath2();
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        recordPath = path + "/" + "Rec_" + System.currentTimeMillis() + "_recording.mp3";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordPath);
    }

    private void onPriceConfirmed(Dialog dialog, String p, View v) {
        dialog.dismiss();
        // One "0" is appended to the confirmed amount, so "15000" is sent as "150000".
        sendQuote(p.concat("0"));
    }

    private static void onCancelDialogClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onDetailConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        // A detail request always sends "0.0" as the price.
        sendQuote("0.0");
    }

    private static void onCancelDetailClick(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Any failure while building, preparing or starting the recorder resets the path and the label
     * to idle, shows a toast and reports the exception. On success the label becomes we47, which
     * onRecClick and btSendQuClick check.
     */
    public void startRecording() {
        try {
            prepareRecorder();
            recorder.prepare();
            recorder.start();
            btRec.setText(getString(R.string.we47));
            isRecording = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            recordPath = "";
            btRec.setText(getString(R.string.we39));
            AppUtils.showToast(this, getString(R.string.we118));
            AppUtils.reportException(ex);
        }
    }

    public void stopRecording(boolean showError) {
        try {
            // Cleared first so the flag is false even if stop throws.
            isRecording = false;
            recorder.stop();
            recorder.release();
            recorder = null;
            // Whether the file exists decides the next state. If it does, the button moves to
            // we45, ready to play; if not, the path is dropped and the button returns to idle with
            // a toast.
            if (new File(recordPath).exists()) {
                ivRecCancel.setVisibility(View.VISIBLE);
                btRec.setText(getString(R.string.we45));
            } else {
                recordPath = "";
                AppUtils.showToast(this, getString(R.string.we117));
                btRec.setText(getString(R.string.we39));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            recordPath = "";
            if (showError) {
                AppUtils.showToast(this, getString(R.string.we117));
            }
            // Releases a recorder that is still held when stop fails, so the next recording starts
            // from a fresh one.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            btRec.setText(getString(R.string.we39));
            AppUtils.reportException(ex);
        }
    }

    public void playRecording() {
        try {
            // The loading helper stays up until the player is prepared or fails.
            helper.show();
            if (player == null) {
                player = new MediaPlayer();
            } else if (player.isPlaying()) {
                player.stop();
                player.reset();
            }
            player.setDataSource(recordPath);
            // prepareAsync returns at once; playback starts later in onPlayerPrepared.
            player.prepareAsync();

            player.setOnErrorListener(this::onPlayerError);

            player.setOnPreparedListener(this::onPlayerPrepared);

            player.setOnCompletionListener(this::onPlayerCompleted);
        } catch (Exception ex) {
            ex.printStackTrace();
            helper.dismiss();
            AppUtils.showToast(this, getString(R.string.error_play_voice));
        }
    }

    /**
     * Returning false makes MediaPlayer also call the completion listener, so onPlayerCompleted
     * runs after this and restores the icons.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        AppUtils.showToast(this, getString(R.string.error_play_voice));
        helper.dismiss();
        player.stop();
        player.reset();
        stopPlayback();
        return false;
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        helper.dismiss();
        player.start();
        // stop_voice matches none of the other labels, so onRecClick treats it as playing and its
        // next tap calls stopPlayback.
        btRec.setText(getString(R.string.stop_voice));
        noiseAnim.setVisibility(View.VISIBLE);
        noiseIcon.setVisibility(View.GONE);
        ivRecCancel.setVisibility(View.GONE);
    }

    private void onPlayerCompleted(MediaPlayer mp) {
        // reset returns the player to idle so the next playRecording can set the data source
        // again; stopPlayback then sets the label to we45.
        player.stop();
        player.reset();
        stopPlayback();
        noiseAnim.setVisibility(View.GONE);
        noiseIcon.setVisibility(View.VISIBLE);
        ivRecCancel.setVisibility(View.VISIBLE);
    }

    public void stopPlayback() {
        // The label is set to we45 even when nothing is playing, so callers that want the idle
        // state overwrite it afterwards.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
        }
        btRec.setText(getString(R.string.we45));
    }

    public void sendQuote(String price) {
        AppUtils.logEvent(this, "btn_send_quote_click", "gaekb", null, null);
        String msg = etMessage.getText().toString();
        // The message, the voice path (empty when there is none), the unit code and the free flag
        // are all sent with the price, and the reply goes to handleQuoteResponse.
        new ServerRequest<>(this, Const.requestSendQuote2(getApplicationContext(), requestId,
                price, msg, recordPath, quoteType, isFree)).showLoading().setOnSuccess(this::onQuoteSubmitResult).call();
    }

    private void onQuoteSubmitResult(Object result, Response response) {
        handleQuoteResponse((GeneralPOJO) result);
    }

    public void showQuoteInfo(QuoteInfoPOJO response) {
        // The adapter gets a new list copied from the server templates, and the price chart is
        // filled from the same reply.
        ArrayList<MessagesTemplatePOJO.Templates> templates = new ArrayList<>(response.templates);
        recyclerView.setAdapter(new TemplatesAdapter(this, this, templates));
        showPriceChart(response.prices, response.price_label);
    }

    public void showTemplates(MessagesTemplatePOJO response) {
        ArrayList<MessagesTemplatePOJO.Templates> templates = new ArrayList<>(response.templates);
        recyclerView.setAdapter(new TemplatesAdapter(this, this, templates));
    }

    /**
     * Hides the view and returns false when the value is null or "0"; any other value is shown as
     * given and returns true.
     */
    private boolean bindPriceField(TextView tv, String value) {
        if (value == null || value.equals("0")) {
            tv.setVisibility(View.GONE);
            return false;
        }

        tv.setVisibility(View.VISIBLE);
        tv.setText(value);
        return true;
    }

    public void showPriceChart(QuoteInfoPOJO.Price response, String priceLabel) {
        // With no price data, the chart keeps its current state.
        if (response == null) return;

        txtCharTitle.setText(" متوسط قیمت " + (priceLabel == null ? "" : priceLabel));

        // The non-short-circuit & binds all four fields even after one returns false. The chart
        // fades in only when all four have values; a min of "0" hides that field and keeps the
        // chart from fading in.
        boolean showDialog =
                bindPriceField(txtMinPrice, response.min) &
                        bindPriceField(txtAvgFrom, response.avg_from) &
                        bindPriceField(txtAvgTo, response.avg_to) &
                        bindPriceField(txtMaxPrice, response.max);

        if (showDialog) {
            txtIsUpdating.setVisibility(View.GONE);
            priceChartHelper.fadeIn(lytPriceChart);
        }
    }

    public void handleQuoteResponse(GeneralPOJO response) {
        // Three outcomes: the low-credit code opens a dialog offering a credit top-up, the go-home
        // code shows an error that leads to the home screen, and any other code is treated as
        // success.
        if (response.response.equals(Const.RESPONSE_LOW_CREDIT)) {
            sheetDialog = new LottieDialogBuilder(this)
                    .setCancelable(true).setMessage(response.mesg)
                    .setTitle(Const.CREDIT_DIALOG_TITLE)
                    .setShowCloseButton(false)
                    .setPositiveListener(this::onBuyCreditClick)
                    .setButtonText("افزایش اعتبار")
                    .setFooterText("بعدا")
                    .setFooterListener(this::onLaterClick)
                    .setFooterColors(R.drawable.card_background, Color.BLACK)
                    .setButtonColors(R.drawable.red_background, Color.WHITE);
            sheetDialog.build();
            sheetDialog.show();
        } else if (response.response.equals(Const.RESPONSE_GO_HOME)) {
            AppUtils.createErrorDialog(this, response.mesg, (dialog, which) -> onHomeClick(dialog, which));
        } else {
            AppUtils.logEvent(this, "sent_quote_success", "opidl",null, null);
            // When the first-quote flag is "1", an extra first-quote log call runs.
            if (response.isFirestQuote.equals("1")) {
                Const.logFirstQuoteSent(SendQuoteActivity.this);
            }
            AppUtils.emptyLog(this, "QuoteSentSuccessDialog");
            AppUtils.createErrorDialog(this, getString(R.string.we95),
                    (dialog, which) -> onSuccessOkClick(dialog, which));
        }
    }

    private void onBuyCreditClick() {
        // A refresh is prepared before the credit screen opens. This screen is not finished, so it
        // stays beneath the credit screen.
        Const.prepareRefresh(SendQuoteActivity.this);
        startActivity(new Intent(getApplicationContext(), IncreaseCreditActivity.class));
        sheetDialog.dismiss();
    }

    private void onLaterClick() {
        sheetDialog.dismiss();
    }

    private void onHomeClick(DialogInterface dialog, int which) {
        Const.prepareRefresh(SendQuoteActivity.this);
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // Home opens on tab "1", and this screen is finished so back does not return to it.
        intent.putExtra(Const.EXTRA_HOME_TAB, "1");
        startActivity(intent);
        finish();
    }

    private void onSuccessOkClick(DialogInterface dialog, int which) {
        openActivity(HomeActivity.class, true, true);
    }

    public void setAmountTypeHighlight(boolean highlight) {
        // true marks the unit selector with the red background and shows the error line; false
        // restores the grey background and hides the error.
        if (highlight) {
            tvAmountType.setBackgroundResource(R.drawable.background_round_red_count);
            tvPayTypeError.setVisibility(View.VISIBLE);
        } else {
            tvAmountType.setBackgroundResource(R.drawable._12sdp_corner_round_grey);
            tvPayTypeError.setVisibility(View.GONE);
        }
    }
}
