/*
 * Shows one incoming job request to the provider and offers actions on it. On creation it reads
 * the booking id from the intent, adds it to the stored seen list on a background thread, wires
 * pull-to-refresh and the more-menu, then requests the booking detail from the server. The
 * response passes through handleDetailResponse and bindRequestDetail into requestData, then
 * populateViews and updateButtonVisibility fill the views and show the content. requestData stays
 * null until the first response, so the menu actions check it before use. Pull-to-refresh repeats
 * the same request and binds the views again.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.provider.R;
import com.selvivio.provider.adapters.SummaryQuestionAdapter;
import com.selvivio.provider.fragments.requestes.ComingJobsFragment;
import com.selvivio.provider.pojoclasses.BookedQuesPOJO;
import com.selvivio.provider.pojoclasses.QuesAnsPOJO;
import com.selvivio.provider.pojoclasses.RequestDetailPOJO;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.dialog.AppUtils;
import app.dialog.LottieDialogBuilder;

import retrofit2.Response;

public class ComingJobDetailsActivity extends BaseActivity {

    @BindView(R.id.tvTilte)
    TextView tvTilte;

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Booking detail from the latest server response. It is null until the first response is bound
     * and is replaced on every refresh.
     */
    RequestDetailPOJO.Data requestData;

    @BindView(R.id.recyclerViewQues)
    RecyclerView recyclerViewQues;

    @BindView(R.id.tvTimeSlot)
    TextView tvTimeSlot;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.tvQuotePrice)
    TextView tvQuotePrice;

    @BindView(R.id.llBtStatus)
    ConstraintLayout llBtStatus;

    @BindView(R.id.btStatus)
    TextView btStatus;

    @BindView(R.id.btSendQu)
    Button btSendQu;

    @BindView(R.id.tvQuotesCount)
    TextView tvQuotesCount;

    @BindView(R.id.tvRemainTime)
    TextView tvRemainTime;

    @BindView(R.id.tvBeFirst)
    TextView tvBeFirst;

    @BindView(R.id.tvSubCat)
    TextView tvSubCat;

    @BindView(R.id.tvBookingDesc)
    TextView tvBookingDesc;

    @BindView(R.id.tvSecondQuote)
    TextView tvSecondQuote;

    @BindView(R.id.quoteLine)
    View quoteLine;

    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;

    @BindView(R.id.llDetails)
    ConstraintLayout llDetails;

    @BindView(R.id.llQuoteCost)
    ConstraintLayout llQuoteCost;

    @BindView(R.id.llDisable)
    ConstraintLayout llDisable;

    @BindView(R.id.llRequestCode)
    ConstraintLayout llRequestCode;

    @BindView(R.id.llQuotesCount)
    ConstraintLayout llQuotesCount;

    @BindView(R.id.view38)
    View view38;

    @BindView(R.id.view18)
    View view18;

    /**
     * Cancel confirmation dialog, kept in a field so its button callbacks can dismiss it.
     */
    LottieDialogBuilder dialog;

    @BindView(R.id.imgMore)
    ImageView imgMore;

    @BindView(R.id.cImages)
    CImages cImages;

    /**
     * Booking id from the BOOKING_ID intent extra. It is null if the extra is absent, and it is
     * used for both the detail request and the seen list.
     */
    String bookingId;

    @BindView(R.id.cVoiceDesc)
    CVoiceDesc cVoiceDesc;

    @BindView(R.id.root)
    RelativeLayout root;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentLayout(R.layout.activity_new_job_details_open);
        tvTilte.setText(getString(R.string.text_details));

        // The id must be read before the seen-list thread starts, because saveRecentBooking
        // appends this field.
        bookingId = getIntent().getStringExtra("BOOKING_ID");

        // mark this booking as seen
        new Thread(this::saveRecentBooking).start();

        setupListeners();

        // get request details
        loadRequestDetail();
    }

    /**
     * Opens SendSuggestionActivity for the request's subservice. Before details have loaded it
     * does nothing.
     */
    private void openSendSuggestion() {
        if (requestData != null) {
            startActivity(new Intent(ComingJobDetailsActivity.this, SendSuggestionActivity.class)
                    .putExtra("sub_id", requestData.subservice_id));
        }
    }

    /**
     * The yes button leads to confirmCancel and the footer button only dismisses; the dialog is
     * cancelable, so it can also be closed without a choice. This method does nothing while
     * requestData is null, which is why confirmCancel can read requestData without a check.
     */
    private void showCancelDialog() {
        if (requestData != null) {
            dialog = new LottieDialogBuilder(ComingJobDetailsActivity.this)
                    .setTitle(Const.MSG_SPECIAL_TEXT)
                    .setMessage(Const.MSG_DELETE_WARNING)
                    .setButtonText("بله")
                    .setPositiveListener(this::confirmCancel)
                    .setFooterText("انصراف")
                    .setFooterListener(this::dismissDialog)
                    .setShowCloseButton(false)
                    .setCancelable(true);
            dialog.buildAndShow();
        }
    }

    /**
     * Opens the report screen with the customer and booking ids. It is skipped before details
     * load.
     */
    private void openCustomerReport() {
        if (requestData != null) {
            startActivity(new Intent(ComingJobDetailsActivity.this, CustomerReportActivity.class)
                    .putExtra("CUSTOMER_ID", requestData.customer_id)
                    .putExtra("BOOKING_ID", requestData.booking_id));
        }
    }

    /**
     * Success callback of loadRequestDetail. The body is cast to RequestDetailPOJO, which matches
     * the request's type parameter.
     */
    private void handleDetailResponse(Object body, Response response) {
        RequestDetailPOJO pojo = (RequestDetailPOJO) body;
        bindRequestDetail(pojo);
    }

    /**
     * OK handler of the server error dialog: it logs the event name and closes the screen.
     */
    private void onErrorDialogOk(DialogInterface dialogInterface, int which) {
        AppUtils.emptyLog(this, "ErrorJobCancelDialog");
        finish();
    }

    /**
     * Sends no request itself. Its only effects are storing the booking id in the static
     * ComingJobsFragment.pendingBookingId, closing the dialog and closing this screen.
     */
    private void confirmCancel() {
        ComingJobsFragment.pendingBookingId = requestData.booking_id;
        dialog.dismiss();
        finish();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Opens the options popup anchored under imgMore, whichever view was clicked.
     */
    private void onMoreClick(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        onButtonShowPopupWindowClick(imgMore);
    }

    /**
     * Hides the swipe spinner at once and reloads. Progress is shown by the request's loading UI
     * over root instead.
     */
    private void onRefresh() {
        swipeRefresh.setRefreshing(false);
        loadRequestDetail();
    }

    /**
     * Each menu handler runs its action first and then dismisses the popup. The action opens a
     * screen or dialog from the activity, so it outlives the popup.
     */
    private void onReportMenuClick(PopupWindow popup, View view) {
        openCustomerReport();
        popup.dismiss();
    }

    private void onSuggestionMenuClick(PopupWindow popup, View view) {
        openSendSuggestion();
        popup.dismiss();
    }

    private void onCancelMenuClick(PopupWindow popup, View view) {
        showCancelDialog();
        popup.dismiss();
    }

    /**
     * A touch that reaches the popup's own view closes the popup, and returning true marks the
     * event as consumed.
     */
    private static boolean onPopupTouch(PopupWindow popup, View view, MotionEvent event) {
        popup.dismiss();
        return true;
    }

    private void onBackPressedClick(View view) {
        onBackPressed();
    }

    /**
     * Requests the booking detail for bookingId, with a ResponseRetryUi built on root passed as
     * the loading display. On success the result goes to handleDetailResponse; this method sets no
     * failure handler.
     */
    public void loadRequestDetail() {
        ServerRequest<RequestDetailPOJO> request = new ServerRequest<RequestDetailPOJO>(this,
                Const.requestBookingDetail(getApplicationContext(), bookingId))
                .setOnSuccess((body, response) -> handleDetailResponse(body, response))
                .showLoading(new ResponseRetryUi(root));
        request.call();
    }

    /**
     * Saves the cancel-request data first. If response equals CODE_THREE it shows the server's
     * message in an error dialog whose OK closes the screen. The views are filled in either case,
     * so the screen fills in behind the dialog.
     */
    public void bindRequestDetail(RequestDetailPOJO pojo) {
        // Reads pojo.data before the response code is checked, so the data block must be present
        // even in an error response.
        Const.saveCancelRequest(getApplicationContext(), pojo.data.booking_id, pojo.data.customer_id, pojo.nekot);

        if (pojo.response.equals(Const.CODE_THREE)) {
            AppUtils.createErrorDialog(ComingJobDetailsActivity.this, pojo.mesg,
                    (dialogInterface, which) -> onErrorDialogOk(dialogInterface, which));
        }

        requestData = pojo.data;
        populateViews();
    }

    /**
     * Runs on a background thread started in onCreate: it reads the stored seen list, appends
     * bookingId and writes the list back. It does not check for duplicates, so opening the same
     * booking twice stores its id twice.
     */
    public void saveRecentBooking() {
        ArrayList<String> arrayList = Const.getSeenNewJobList(getApplicationContext());
        arrayList.add(bookingId);
        Const.saveSeenNewJobs(getApplicationContext(), arrayList);
    }

    public void setupListeners() {
        recyclerViewQues.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        imgMore.setOnClickListener((View.OnClickListener) this::onMoreClick);
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Copies requestData into the views. Call it only after requestData is set, since nearly every
     * line dereferences it.
     */
    @SuppressLint("SetTextI18n")
    public void populateViews() {
        tvName.setText(requestData.customer_full_name);

        // Splits the address on either break tag and expects the third segment to hold the city
        // after its last colon; fewer than three segments throws. Example: "a<br/>b<br />c:d"
        // gives parts a, b and c:d, so the city is "d". With no colon, lastIndexOf gives -1, which
        // plus 1 is 0, so the whole segment becomes the city.
        String[] addressParts = requestData.booking_mAddressID.split("<br />|<br/>");
        String address = addressParts[2];
        String city = address.substring(address.lastIndexOf(":") + 1);
        tvBookingDesc.setText(requestData.subservice_name + " - " + city);

        // tvBeFirst is shown only when the count is exactly the string "0". updateButtonVisibility
        // later hides it again when show_button is false, so it must run after this step.
        if (requestData.numberOfContribution.equals("0")) {
            tvBeFirst.setVisibility(View.VISIBLE);
        } else {
            tvBeFirst.setVisibility(View.GONE);
        }

        tvRemainTime.setText(requestData.remaining_time);
        tvQuotesCount.setText(requestData.numberOfContribution);

        // A free request shows both quote texts with a divider line and the main price in green.
        // Otherwise only the main quote text is shown.
        if (requestData.isFree) {
            tvSecondQuote.setVisibility(View.VISIBLE);
            tvSecondQuote.setText(requestData.secondQuoteAmountProText);
            quoteLine.setVisibility(View.VISIBLE);
            tvQuotePrice.setText(requestData.quoteAmountProText);
            tvQuotePrice.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvSecondQuote.setVisibility(View.GONE);
            quoteLine.setVisibility(View.GONE);
            tvQuotePrice.setText(requestData.quoteAmountProText);
        }

        cImages.setData(requestData.images);
        // Passes the recording path to setAudio through AppUtils.withPrefix. The description and
        // title are set in the same chain.
        cVoiceDesc.setDescription(requestData.moreDetail)
                .setAudio(AppUtils.withPrefix(requestData.booking_mRecording))
                .setTitle(getString(R.string.text_customer_record));

        tvCity.setText(city);
        tvTimeSlot.setText(requestData.timing);
        tvSubCat.setText(requestData.subservice_name);

        // Questions arrive as a JSON array of BookedQuesPOJO. Each becomes a QuesAnsPOJO that
        // holds only its question text and answer, with the other slots empty or null. An empty
        // string skips this block, so no adapter is set.
        if (!requestData.booking_question_json.isEmpty()) {
            Type type = new TypeToken<List<BookedQuesPOJO>>() {}.getType();
            List<BookedQuesPOJO> questions = new Gson().fromJson(requestData.booking_question_json, type);
            ArrayList<QuesAnsPOJO> qaList = new ArrayList<>();
            for (BookedQuesPOJO q : questions) {
                qaList.add(new QuesAnsPOJO("", "", q.questionTEXT, q.questionANS, "", "", null));
            }
            recyclerViewQues.setAdapter(new SummaryQuestionAdapter(this, qaList));
        }

        // Tapping the status bar, which is visible when quoting is off, acts like the back key.
        llBtStatus.setOnClickListener(this::onBackPressedClick);
        updateButtonVisibility();
    }

    /**
     * Chooses between two layouts by show_button. True shows the send-quote button, the quote
     * cost, request code and quote count rows, and the two divider views. False hides all of those
     * plus tvBeFirst, and shows llBtStatus and llDisable with message_button as the status text.
     */
    public void updateButtonVisibility() {
        if (requestData.show_button) {
            btSendQu.setVisibility(View.VISIBLE);
            llBtStatus.setVisibility(View.GONE);
            llDisable.setVisibility(View.GONE);
            llQuoteCost.setVisibility(View.VISIBLE);
            view38.setVisibility(View.VISIBLE);
            view18.setVisibility(View.VISIBLE);
            llRequestCode.setVisibility(View.VISIBLE);
            llQuotesCount.setVisibility(View.VISIBLE);
        } else {
            btSendQu.setVisibility(View.GONE);
            tvBeFirst.setVisibility(View.GONE);
            llBtStatus.setVisibility(View.VISIBLE);
            llDisable.setVisibility(View.VISIBLE);
            btStatus.setText(requestData.message_button);
            llQuoteCost.setVisibility(View.GONE);
            view38.setVisibility(View.GONE);
            view18.setVisibility(View.GONE);
            llRequestCode.setVisibility(View.GONE);
            llQuotesCount.setVisibility(View.GONE);
        }

        // The content is made visible and scrolled to the top only after it is filled, and this
        // happens again on each refresh.
        mainContainer.setVisibility(View.VISIBLE);
        mainContainer.scrollTo(0, 0);
    }

    /**
     * Opens the quote screen with the booking id, the free flag and the customer name taken from
     * requestData.
     */
    @OnClick(R.id.btSendQu)
    public void btSendQuClick() {
        startActivity(new Intent(getApplicationContext(), SendQuoteActivity.class)
                .putExtra("REQUEST_ID", requestData.booking_id)
                .putExtra("IS_FREE", requestData.isFree)
                .putExtra("CUSTOMER_NAME", requestData.customer_full_name));
    }

    /**
     * Reports RESULT_OK to the calling screen before closing.
     */
    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds the options popup from popup_report. The report option is removed only when details
     * have loaded and show_button is false. With no details yet, all three options stay, and their
     * actions do nothing.
     */
    public void onButtonShowPopupWindowClick(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_report, null);

        LinearLayout llPopCancel = (LinearLayout) popupView.findViewById(R.id.llPopCancel);
        LinearLayout llPopReport = (LinearLayout) popupView.findViewById(R.id.llPopReport);
        LinearLayout llPopSuggest = (LinearLayout) popupView.findViewById(R.id.llPopSuggest);

        if (requestData == null || requestData.show_button) {
            // popup contains all options
        } else {
            llPopReport.setVisibility(View.GONE);
        }

        // The last argument makes the popup focusable, so it receives key input such as back while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        llPopReport.setOnClickListener(v -> onReportMenuClick(popupWindow, v));
        llPopSuggest.setOnClickListener(v -> onSuggestionMenuClick(popupWindow, v));
        llPopCancel.setOnClickListener(v -> onCancelMenuClick(popupWindow, v));

        popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);
        AppUtils.dimBackground(popupWindow);
        popupView.setOnTouchListener((v, e) -> onPopupTouch(popupWindow, v, e));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Logs the screen name on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "ComingJobDetailsActivity");
    }
}
