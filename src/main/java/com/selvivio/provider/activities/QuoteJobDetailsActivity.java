/*
 * Shows one quoted booking to the provider. onCreate reads the booking id and customer phone from
 * the intent, sets up the question list and swipe refresh, then loadRequestDetails fetches the
 * booking. applyRequestDetails handles the reply in one of four ways: it shows an error dialog,
 * sends the user to HomeActivity in a fresh task, closes the screen for certain booking statuses,
 * or stores the data in jobDetails and fills the views through populateViews. The chat and report
 * handlers read jobDetails and do nothing until a reply has stored it, and swipe refresh reruns
 * the same load.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvivio.provider.R;
import com.selvivio.provider.adapters.SummaryQuestionAdapter;
import com.selvivio.provider.chat.ChatBoxActivity;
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

import app.base.BaseActivity;
import app.dialog.AppHelper;
import retrofit2.Response;

public class QuoteJobDetailsActivity extends BaseActivity {

    /**
     * Holds the data from the last reply that was stored; it is null until then, and the chat and
     * report handlers return early while it is null.
     */
    RequestDetailPOJO.Data jobDetails;
    /**
     * Both come from intent extras; a customerPhone of "0" means no number is shown and both dial
     * handlers do nothing.
     */
    String bookingId, customerPhone;

    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.tvTilte) TextView tvTilte;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.llPhone) ConstraintLayout llPhone;
    @BindView(R.id.tvSubCat) TextView tvSubCat;

    @BindView(R.id.recyclerViewQues) RecyclerView recyclerViewQues;

    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.customerImages) CImages customerImages;
    @BindView(R.id.customerVoiceDesc) CVoiceDesc customerVoiceDesc;
    @BindView(R.id.providerVoiceDesc) CVoiceDesc providerVoiceDesc;

    @BindView(R.id.btStatus) TextView btStatus;
    @BindView(R.id.tvQuote) TextView tvQuote;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvTimeSlot) TextView tvTimeSlot;
    @BindView(R.id.ivPhoneTitle) ImageView ivPhoneTitle;
    @BindView(R.id.root) RelativeLayout root;
    @BindView(R.id.mainContainer) NestedScrollView mainContainer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_quote_job_details);

        tvTilte.setText(getString(R.string.jobdetails));

        customerPhone = getIntent().getStringExtra("CUSTOMER_PHONE");
        bookingId = getIntent().getStringExtra("BOOKING_ID");

        // The layout manager must be in place before a reply arrives, since populateViews only
        // sets the adapter; refresh is wired here too, so a pull works even when the first load
        // fails.
        setupRecyclerView();
        loadRequestDetails();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "QuoteJobDetailsActivity");
    }

    @OnClick public void onReportClick() {
        if (jobDetails == null) return;
        startActivity(new Intent(this, CustomerReportActivity.class)
                .putExtra("CUSTOMER_ID", jobDetails.customer_id)
                .putExtra("BOOKING_ID", jobDetails.booking_id)
        );
    }

    @OnClick public void openChatActivity() {
        if (jobDetails == null) return;
        startActivity(new Intent(this, ChatBoxActivity.class)
                .putExtra("ROOM_ID", jobDetails.roomId)
        );
    }

    /**
     * Each call sends a new booking-detail request for bookingId, with the retry UI on root passed
     * as the loading display; only a success reaches onRequestDetailsLoaded.
     */
    public void loadRequestDetails() {
        new ServerRequest<>(this, Const.requestBookingDetail(getApplicationContext(), bookingId))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess(this::onRequestDetailsLoaded)
                .call();
    }

    private void onRequestDetailsLoaded(Object response, Response raw) {
        // The response is cast to RequestDetailPOJO, so this handler fits only the booking-detail
        // request above.
        applyRequestDetails(((RequestDetailPOJO) response));
    }

    @OnClick public void ivBackClick() { onBackPressed(); }

    @OnClick public void tvPhoneClick() {
        // Same guard and dial as llPhoneClick, so tapping either the number text or its row starts
        // the call.
        if (customerPhone.equals("0")) return;
        AppHelper.dialPhone(getApplicationContext(), customerPhone);
    }

    @OnClick public void llPhoneClick() {
        if (customerPhone.equals("0")) return;
        AppHelper.dialPhone(getApplicationContext(), customerPhone);
    }

    public void applyRequestDetails(RequestDetailPOJO detailPOJO) {

        // This runs before any response code is checked, so it reads detailPOJO.data even when the
        // reply ends in the error dialog or a move to home.
        Const.saveCancelRequest(getApplicationContext(), detailPOJO.data.booking_id, detailPOJO.data.customer_id, detailPOJO.nekot);

        // CODE_THREE shows this dialog and stops here; its OK button closes the screen.
        if (detailPOJO.response.equals(Const.CODE_THREE)) {
            AppHelper.createErrorDialog(this, detailPOJO.mesg, this::onErrorDialogOk);
            return;
        }

        Intent intent;
        // For STATUS_TWO_ALT, jobDetails is left untouched and keeps any earlier value.
        if (detailPOJO.response.equals(Const.STATUS_TWO_ALT)) {
            intent = new Intent(getApplicationContext(), HomeActivity.class);

        } else {
            this.jobDetails = detailPOJO.data;

            // For CODE_TWO, jobDetails is stored before leaving for HomeActivity.
            if (detailPOJO.response.equals(Const.CODE_TWO)) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
            } else {
                // Bookings whose status is OPTION_12, OPTION_13 or OPTION_14 close the screen
                // instead of being shown, though jobDetails already holds the new data.
                if (jobDetails.booking_custom_book_status.equals(Const.OPTION_12) || jobDetails.booking_custom_book_status.equals(Const.OPTION_14) || jobDetails.booking_custom_book_status.equals(Const.OPTION_13)) {
                    onBackPressed();
                    return;
                }
                populateViews();
                return;
            }
        }

        // NEW_TASK with CLEAR_TASK starts home as the root of a fresh task and drops the current
        // back stack; finish() then ends this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Const.EXTRA_INTENT_TYPE, Const.INTENT_TYPE_HOME);
        // The server message is passed to home under the EXTRA_SERVER_MESSAGE key.
        intent.putExtra(Const.EXTRA_SERVER_MESSAGE, detailPOJO.mesg);
        startActivity(intent);
        finish();
    }

    public void setupRecyclerView() {
        recyclerViewQues.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
    }

    private void onErrorDialogOk(DialogInterface dialog, int which) {
        AppHelper.emptyLog(this, "ErrorJobCancelDialog");
        finish();
    }

    private void onSwipeRefresh() {
        // The pull spinner stops at once, and progress during the reload is left to the loading UI
        // that loadRequestDetails attaches.
        swipeRefresh.setRefreshing(false);
        loadRequestDetails();
    }


    @SuppressLint("SetTextI18n")
    public void populateViews() {

        btStatus.setText(jobDetails.status_text);
        tvQuote.setText(jobDetails.booking_quote_amount);

        // With customerPhone "0", the phone row is hidden and the name goes through the
        // customer_detail format string. Any other value shows the row and the number, and joins
        // the customer label to the name with a space.
        if (customerPhone.equals("0")) {
            llPhone.setVisibility(View.GONE);
            tvName.setText(getString(R.string.customer_detail, jobDetails.customer_full_name));
        } else {
            llPhone.setVisibility(View.VISIBLE);
            tvName.setText(getString(R.string.customer) + " " + jobDetails.customer_full_name);
            tvPhone.setText(customerPhone);
        }

        customerImages.setData(jobDetails.images);

        customerVoiceDesc.setTitle(jobDetails.moreDetail)
        .setDescription(getString(R.string.customer_desc))
        .setAudio(AppHelper.withPrefix(jobDetails.booking_mRecording));

        providerVoiceDesc.setDescription(getString(R.string.provider_desc))
        .setTitle(jobDetails.booking_sentMessage)
        .setAudio(AppHelper.withPrefix(jobDetails.bookingPromRecording));

        // the city is the text after the last ':' in the third line of the address, or empty
        // when the address has no third line
        String[] addressLines = jobDetails.booking_mAddressID.split("<br />|<br/>");
        String address = addressLines.length > 2 ? addressLines[2] : "";
        // When the third line has no ':', lastIndexOf gives -1 and substring(0) keeps the whole
        // line. For "a<br/>b<br />Zone:Center" the third part is "Zone:Center", so the city is
        // "Center".
        String city = address.substring(address.lastIndexOf(":")+1);

        tvCity.setText(city);
        tvTimeSlot.setText(jobDetails.timing);
        tvSubCat.setText(jobDetails.subservice_name);

        String getQue = jobDetails.booking_question_json;
        // An empty question string leaves the adapter as it was. Otherwise the JSON array is read
        // as BookedQuesPOJO items, and each becomes a QuesAnsPOJO carrying only its question text
        // and answer, with the other fields empty or null.
        if (!getQue.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<BookedQuesPOJO>>(){}.getType();
            List<BookedQuesPOJO> list = gson.fromJson(getQue, type);
            ArrayList<QuesAnsPOJO> quesList = new ArrayList<>();
            for (BookedQuesPOJO ques : list) {
                quesList.add(new QuesAnsPOJO("", "", ques.questionTEXT, ques.questionANS, "", "", null));
            }
            recyclerViewQues.setAdapter(new SummaryQuestionAdapter(this, quesList));
        }

        showContent();
    }

    public void showContent() {
        // Reveals the details and scrolls to the top, so a refreshed load also opens at the top.
        mainContainer.setVisibility(View.VISIBLE);
        mainContainer.scrollTo(0, 0);
    }
}
