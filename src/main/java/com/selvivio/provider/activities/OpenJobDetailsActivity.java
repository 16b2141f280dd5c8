/*
 * Shows one open booking fetched by id and lets the provider send a price, hide the booking, call
 * or chat with the customer, report them, or open the full details. onCreate reads BOOKING_ID and
 * the rate-hint flag, tints the rating bar, starts loadDetails and installs a watcher that groups
 * the digits in the price field. The reply passes through onDetailsResponse to onDetailsLoaded.
 * That method saves cancel data through Const, then either leaves the screen or stores booking and
 * calls populateDetails. The click handlers read booking, so they depend on a reply having been
 * stored first.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.pojoclasses.RequestDetailPOJO;
import com.selvivio.provider.utils.CVoiceDesc;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.text.DecimalFormat;
import java.util.Objects;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

public class OpenJobDetailsActivity extends BaseActivity
{

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_tilte)
    TextView tvTilte;
    @BindView(R.id.et_service_cost)
    EditText etServiceCost;
    /**
     * Read from the BOOKING_ID extra. It is used for the detail request and the hide request,
     * while the other actions use booking.booking_id.
     */
    String bookingId;

    /**
     * Read from the extra named by Const.PREF_RATE_TOAST, defaulting to false. populateDetails
     * uses it to decide whether to show the price hint.
     */
    boolean rateHint;
    /**
     * Stays null until onDetailsLoaded reaches its else branch. Every click handler and
     * populateDetails dereference it.
     */
    RequestDetailPOJO.Data booking;

    @BindView(R.id.tvQuote)
    TextView tvQuote;

    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;

    @BindView(R.id.tvComment)
    TextView tvComment;

    @BindView(R.id.root_rate)
    CardView rootRate;
    @BindView(R.id.tvAttrs)
    TextView tvAttrs;
    @BindView(R.id.tvReason)
    TextView tvReason;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.tvService)
    TextView tvService;

    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvCommentTitle)
    TextView tvCommentTitle;

    @BindView(R.id.imgComment)
    ImageView imgComment;

    @BindView(R.id.providerVoiceDesc)
    CVoiceDesc providerVoiceDesc;

    /**
     * Built in onCreate with the pattern "#,###,###,###", which groups digits in threes using the
     * default locale's grouping separator; for example, 1234567 becomes 1,234,567 in an English
     * locale.
     */
    DecimalFormat priceFormat;


    private void openCustomerReview() {
        // Copies the loaded booking's id, subservice name, creation date, customer name and locale
        // name under fixed keys.
        Intent i = new Intent(OpenJobDetailsActivity.this, ReviewCustomerActivity.class)
                .putExtra("REQUEST_ID", this.booking.booking_id)
                .putExtra("REQUEST_SUB_NAME", this.booking.subservice_name)
                .putExtra("REQUEST_DATE", this.booking.booking_created)
                .putExtra("REQUEST_CUST_NAME", this.booking.customer_full_name)
                .putExtra("REQUEST_LOCATION", this.booking.localeName)
                // ReviewCustomerActivity reads the customer id under EXTRA_CUST_ID.
                .putExtra(Const.EXTRA_CUST_ID, this.booking.customer_id);

        startActivity(i);
    }


    @OnClick(R.id.ll_call)
    public void llCallClick() {
        // Dials booking.customer_phone through AppHelper using the application context.
        AppHelper.dialPhone(OpenJobDetailsActivity.this.getApplicationContext(), OpenJobDetailsActivity.this.booking.customer_phone);
    }

    @OnClick(R.id.ll_chat)
    public void llChatClick() {
        Intent i = new Intent(OpenJobDetailsActivity.this, ChatBoxActivity.class);
        // The chat screen receives the booking's roomId under "ROOM_ID".
        i.putExtra("ROOM_ID", this.booking.roomId);
        startActivity(i);
    }

    @OnClick(R.id.tv_show_detail)
    public void tvShowDetailClick() {
        Intent i = new Intent(this, BookingDetail.class);
        i.putExtra("BOOKING_ID", this.booking.booking_id);

        startActivity(i);
    }

    @OnClick(R.id.bt_close)
    public void btCloseClick() {
        // bt_close does not close the screen; it opens the confirmation dialog for the hide
        // request.
        showAcceptDialog();
    }

    /**
     * The response is ignored; any success leads to cancelAndExit.
     */
    private void onQuoteSent(Object response, Response raw) {
        OpenJobDetailsActivity.this.cancelAndExit();
    }

    @OnClick(R.id.bt_send)
    public void btSendClick() {
        // A price is required only when service_type_selection equals Const.CODE_THREE_ALT. An
        // empty field shows the error dialog and sends nothing.
        if (OpenJobDetailsActivity.this.booking.service_type_selection.equals(Const.CODE_THREE_ALT) && OpenJobDetailsActivity.this.etServiceCost.getText().toString().isEmpty()) {
            AppHelper.emptyLog(OpenJobDetailsActivity.this, "ErrorEnterServiceCostDialog");
            AppHelper.createErrorDialog(OpenJobDetailsActivity.this, getString(R.string.str_error_enter_service_cost), null);
            return;
        }
        // After normalizeAmount, every character other than digits and dots is removed and "0" is
        // appended before parsing. Text left with no digits or dots therefore becomes "0" and is
        // rejected like an empty field.
        if (OpenJobDetailsActivity.this.booking.service_type_selection.equals(Const.CODE_THREE_ALT) && Double.parseDouble(AppHelper.normalizeAmount(etServiceCost.getText().toString()).replaceAll("[^\\d.]", "").concat("0")) <= 0) {
            AppHelper.createErrorDialog(OpenJobDetailsActivity.this, getString(R.string.str_error_enter_service_cost), null);
            return;
        }
        // An empty field sends Const.STATUS_ZERO. Otherwise the same stripped, "0"-appended string
        // used in the check is sent. Only a success callback is set, so on failure the screen
        // stays open.
        new ServerRequest<>(this, Const.requestMakePayment2(this.getApplicationContext(), OpenJobDetailsActivity.this.booking.booking_id, etServiceCost.getText().toString().isEmpty() ? Const.STATUS_ZERO : AppHelper.normalizeAmount(etServiceCost.getText().toString()).replaceAll("[^\\d.]", "").concat("0")))
        .showLoading(true)
        .setOnSuccess((response, raw) -> {
            onQuoteSent(response, raw);
        }).call();
    }

    @OnClick(R.id.iv_back)
    public void ivBackClick() {
        onBackPressed();
    }

    private void onDeleteResponse(Object response, Response raw) {
        OpenJobDetailsActivity.this.showDeletedToast();
    }

    /**
     * The dialog is dismissed before the request is made. The hide request uses the bookingId from
     * the intent, and its success shows the toast and finishes.
     */
    private void confirmDelete(Dialog  dialog, View view) {
        dialog.dismiss();
        new ServerRequest<>(this, Const.requestHideOpenRequest(OpenJobDetailsActivity.this, bookingId))
        .setOnSuccess((response, raw) -> {
            onDeleteResponse(response, raw);
        }).showLoading().call();
    }

    /**
     * Cancel button of the hide dialog: it closes the dialog and makes no request.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showPriceHint() {
        Toast toast= Toast.makeText(getApplicationContext(),"برای دریافت نظر از مشتری، قیمت رو وارد کنید و دکمه اتمام کار رو بزنید",Toast.LENGTH_LONG);
        // The toast is placed at the top centre, 70 px below the top edge.
        toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 70);
        toast.show();
    }

    /**
     * The cast requires the bar's progress drawable to be a LayerDrawable with at least three
     * layers. In Android's standard RatingBar drawable, layer 0 is the empty-star background,
     * which gets light gray here; layers 1 and 2 get the accent colour.
     */
    public void tintRatingBar() {
        LayerDrawable drawable = (LayerDrawable)ratingBar.getProgressDrawable();
        drawable.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        drawable.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        drawable.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
    }

    @SuppressLint("SetTextI18n")
    public void populateDetails() {
        // The hint needs both the flag and a null rate; a rate of 0 hides the rating card but
        // shows no hint.
        if (rateHint && booking.review.rate == null) showPriceHint();

        final Float rating = booking.review.rate;
        // Both a null rate and a rate of exactly 0 count as no rating.
        boolean hasRating = (rating != null) && (rating != 0.0f);
        if (hasRating) {
            this.rootRate.setVisibility(View.VISIBLE);
            this.ratingBar.setRating(booking.review.rate);
            {
                final String answer = booking.review.answer;
                if ((answer != null) && !answer.isEmpty()) {
                    this.tvReason.setVisibility(View.VISIBLE);
                    this.tvReason.setText(booking.review.answer);
                }
                else this.tvReason.setVisibility(View.GONE);
            }
            {
                final String attrs = booking.review.attrs;
                if ((attrs != null) && !attrs.isEmpty()) {
                    this.tvAttrs.setVisibility(View.VISIBLE);
                    // attrs is rendered as HTML, so markup in it is shown formatted rather than as
                    // raw text.
                    this.tvAttrs.setText(Html.fromHtml(booking.review.attrs));
                }
                else this.tvAttrs.setVisibility(View.GONE);
            }
            {
                final String comment = booking.review.comment;
                if ((comment != null) && !comment.isEmpty()) {
                    this.tvComment.setVisibility(View.VISIBLE);
                    this.tvComment.setText(booking.review.comment);
                }
                else  {
                    this.tvCommentTitle.setVisibility(View.GONE);
                    this.imgComment.setVisibility(View.GONE);
                    this.tvComment.setVisibility(View.GONE);
                }
            }
        }
        else this.rootRate.setVisibility(View.GONE);
        // The quote amount is shown as the server sent it, without priceFormat.
        this.tvQuote.setText(this.booking.booking_quote_amount);

        // The voice description gets a fixed description string, the booking's sent message as
        // title, and an audio URL built by AppHelper.toMediaUrl.
        providerVoiceDesc.setDescription(this.getString(R.string.provider_description))
                .setTitle(this.booking.booking_sentMessage)
                .setAudio(AppHelper.toMediaUrl(this.booking.bookingPromRecording));

        this.tvCustomer.setText(this.booking.customer_full_name);
        this.tvAddress.setText(this.booking.localeName);
        this.tvDate.setText(this.booking.timing);
        this.tvService.setText(this.booking.subservice_name);
        // The container is made visible only after every field has been filled.
        showContent();
    }

    public void showContent() {
        this.mainContainer.setVisibility(View.VISIBLE);
    }

    public void loadDetails() {
        // The request shows a ResponseRetryUi over root while loading, and a success goes to
        // onDetailsResponse.
        new ServerRequest<>(this, Const.requestBookingDetail(this.getApplicationContext(), bookingId)).setOnSuccess((response, raw) -> {
            onDetailsResponse(response,  raw);
        }).showLoading(new ResponseRetryUi(this.root)).call();
    }

    private void onDetailsResponse(Object body, Response response) {
        // The body is cast to RequestDetailPOJO; a body of any other type throws
        // ClassCastException.
        RequestDetailPOJO requestDetailPOJO = (RequestDetailPOJO) body;
        onDetailsLoaded(requestDetailPOJO);
    }

    @TargetApi(19)
    public void showAcceptDialog() {
        AppHelper.emptyLog(this, "AcceptQuoteDialogInVisitCard");
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_quote);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        // transparent background so only the dialog layout is visible
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.btn_save).setOnClickListener((v)->{
            confirmDelete(dialog, v);
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener((v) -> {
            dismissDialog(dialog, v);
        });
        dialog.show();
    }

    /**
     * Click handler for the error dialog shown on CODE_THREE. It logs and then finishes the
     * screen.
     */
    private void closeAfterCancel(DialogInterface dialog, int which) {
        AppHelper.emptyLog(OpenJobDetailsActivity.this, "JobCancelDialog");
        finish();
    }

    /**
     * Cancel data is saved before any status check, so it is stored even for replies that end the
     * screen. response must be non-null, since equals is called on it. The checks run in order:
     * CODE_THREE, STATUS_TWO_ALT, CODE_TWO, then the booking status.
     */
    public void onDetailsLoaded(RequestDetailPOJO requestDataResponse) {
        Const.saveCancelRequest(this.getApplicationContext(), requestDataResponse.data.booking_id, requestDataResponse.data.customer_id, requestDataResponse.nekot);
        if (requestDataResponse.response.equals(Const.CODE_THREE)) {
            AppHelper.createErrorDialog(OpenJobDetailsActivity.this, requestDataResponse.mesg, (dialog, which)->closeAfterCancel(dialog, which));
            return;
        }
        // Clearing the task leaves HomeActivity as the only screen, so back does not return here.
        // HomeActivity receives mesg under EXTRA_SERVER_MESSAGE.
        if (requestDataResponse.response.equals(Const.STATUS_TWO_ALT)) {
            Intent i = new Intent(this.getApplicationContext(), HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra(Const.EXTRA_INTENT_TYPE, Const.TYPE_SHOW_MESSAGE);
            i.putExtra(Const.EXTRA_SERVER_MESSAGE, requestDataResponse.mesg);
            startActivity(i);
            finish();
        } else {
            booking = requestDataResponse.data;
            // Unlike the STATUS_TWO_ALT branch, booking is stored before this restart of
            // HomeActivity.
            if (requestDataResponse.response.equals(Const.CODE_TWO)) {
                Intent i = new Intent(this.getApplicationContext(), HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra(Const.EXTRA_INTENT_TYPE, Const.TYPE_SHOW_MESSAGE);
                i.putExtra(Const.EXTRA_SERVER_MESSAGE, requestDataResponse.mesg);
                startActivity(i);
                finish();
            } else if (booking.booking_custom_book_status.equals(Const.OPTION_12) || booking.booking_custom_book_status.equals(Const.OPTION_14) || booking.booking_custom_book_status.equals(Const.OPTION_13)) {
                onBackPressed();
            } else {
                populateDetails();
            }
        }
    }

    public void showDeletedToast() {
        // A short toast is shown, then the screen finishes after the hide request succeeds.
        Toast.makeText(this, "سفارش با موفقیت از لیست سفارش های شما حذف شد", Toast.LENGTH_SHORT).show();
        finish();
    }

    public void cancelAndExit() {
        // The review screen is started before this screen leaves through onBackPressed.
        openCustomerReview();
        onBackPressed();
    }


    @OnClick(R.id.report)
    public void onReportClick() {
        // The report screen receives the customer and booking ids under CUSTOMER_ID and
        // BOOKING_ID.
        Intent intent = new Intent(OpenJobDetailsActivity.this, CustomerReportActivity.class)
                .putExtra("CUSTOMER_ID", booking.customer_id)
                .putExtra("BOOKING_ID", booking.booking_id);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContainerId(0).setContentLayout(R.layout.activity_open_job_detail);
        this.tvTilte.setText(this.getString(R.string.job_detail));
        // If the extra is missing, bookingId is null and that value is passed to both server
        // requests.
        bookingId = getIntent().getStringExtra("BOOKING_ID");
        rateHint = getIntent().getBooleanExtra(Const.PREF_RATE_TOAST, false);
        priceFormat = new DecimalFormat("#,###,###,###");
        // The stars are tinted before the details load, so they show the right colours when the
        // rating card appears.
        tintRatingBar();
        loadDetails();
        etServiceCost.addTextChangedListener(new TextWatcher() {
            // previousText holds the field's text from just before each change, set in
            // beforeTextChanged.
            String previousText;

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past 20 characters the previous text is restored. setText runs this watcher
                // again with the restored text.
                if (etServiceCost.getText().length() > 20) {
                    etServiceCost.setText(previousText);
                    return;
                }
                // From 4 characters on, a changed text is stripped to digits and dots, parsed as a
                // Long and reformatted with priceFormat, and the cursor is moved to the end.
                // Example: typing "1234" gives "1,234". The nested setText calls stop once the
                // formatted text equals the text from before the change.
                if (etServiceCost.getText().length() >= 4) {
                    if (!etServiceCost.getText().toString().equals(previousText)) {
                        Long longval = Long.valueOf(AppHelper.normalizeAmount(etServiceCost.getText().toString()).replaceAll("[^\\d.]", ""));
                        String formattedString = priceFormat.format(longval);
                        etServiceCost.setText(formattedString);
                        etServiceCost.setSelection(etServiceCost.getText().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = etServiceCost.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(OpenJobDetailsActivity.this, "OpenJobDetailsActivity");
    }
}
