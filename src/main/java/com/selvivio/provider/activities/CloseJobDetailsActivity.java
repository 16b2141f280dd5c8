/*
 * Shows a closed job's details and the rating exchange between provider and customer. onCreate
 * sets up views and reads BOOKING_ID, and every onResume and pull-to-refresh reloads the booking
 * detail. handleDetailsResponse then does one of four things: it shows an error dialog, resets to
 * HomeActivity, backs out for three statuses, or stores the data in details and fills the screen
 * through bindDetails. The rating section shows the customer's review if one exists. Otherwise it
 * shows a request-rating control, whose request can switch it to a limit message in place. Several
 * click handlers read details and so rely on a load having succeeded.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.SummaryQuestionAdapter;
import com.selvivio.provider.pojoclasses.BookedQuesPOJO;
import com.selvivio.provider.pojoclasses.LimitNotifCustomerPOJO;
import com.selvivio.provider.pojoclasses.QuesAnsPOJO;
import com.selvivio.provider.pojoclasses.RequestDetailPOJO;
import com.selvivio.provider.utils.CImages;
import com.selvivio.provider.utils.CVoiceDesc;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

public class CloseJobDetailsActivity extends BaseActivity {

  @BindView(R.id.btStatus)
  TextView btStatus;
  @BindView(R.id.customerImages)
  CImages customerImages;
  @BindView(R.id.customerVoiceDesc)
  CVoiceDesc customerVoiceDesc;
  /**
   * Null until the first successful load; loadDetails uses that null to decide whether to attach
   * the retry UI.
   */
  RequestDetailPOJO.Data details;
  @BindView(R.id.llDetails)
  LinearLayout llDetails;
  @BindView(R.id.lytRateToCustomer)
  LinearLayout lytRateToCustomer;
  @BindView(R.id.lytRateToCustomerRegisterd)
  LinearLayout lytRateToCustomerRegisterd;
  @BindView(R.id.lytRequestRate)
  LinearLayout lytRequestRate;
  @BindView(R.id.mainContainer)
  NestedScrollView mainContainer;
  @BindView(R.id.providerVoiceDesc)
  CVoiceDesc providerVoiceDesc;
  @BindView(R.id.ratingBar)
  RatingBar ratingBar;
  @BindView(R.id.recyclerViewQues)
  RecyclerView recyclerViewQues;
  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.rootRate)
  CardView rootRate;
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.tvAttrs)
  TextView tvAttrs;
  @BindView(R.id.tvCity)
  TextView tvCity;
  /**
   * Set in onCreate from the BOOKING_ID extra and reused by every reload.
   */
  String bookingId;
  @BindView(R.id.tvComment)
  TextView tvComment;
  @BindView(R.id.tvCommentTitle)
  TextView tvCommentTitle;
  @BindView(R.id.tvCost)
  TextView tvCost;
  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tvQuote)
  TextView tvQuote;
  @BindView(R.id.tvReason)
  TextView tvReason;
  @BindView(R.id.tvSubCat)
  TextView tvSubCat;
  @BindView(R.id.tvTilte)
  TextView tvTilte;
  @BindView(R.id.tvTimeSlot)
  TextView tvTimeSlot;
  @BindView(R.id.txtRequestRate)
  TextView txtRequestRate;
  @BindView(R.id.txtRequestRateDescription)
  TextView txtRequestRateDescription;
  @BindView(R.id.view27)
  View view27;
  @BindView(R.id.imgComment)
  ImageView imgComment;

  private void showReviewState() {
    // Only a non-null, non-zero rate counts as a received review. A rate of 0 falls through to the
    // request-rating branch, the same as no rate.
    if (details.review.rate != null && details.review.rate != 0) {
      rootRate.setVisibility(View.VISIBLE);
      lytRequestRate.setVisibility(View.GONE);
      ratingBar.setRating(details.review.rate);
      if (details.review.answer != null && !details.review.answer.isEmpty()) {
        tvReason.setVisibility(View.VISIBLE);
        tvReason.setText(details.review.answer);
      } else {
        tvReason.setVisibility(View.GONE);
      }
      if (details.review.attrs != null && !details.review.attrs.isEmpty()) {
        tvAttrs.setVisibility(View.VISIBLE);
        tvAttrs.setText(Html.fromHtml(details.review.attrs));
      } else {
        tvAttrs.setVisibility(View.GONE);
      }
      // The comment text, its title and its icon are shown or hidden together.
      if (details.review.comment != null && !details.review.comment.isEmpty() && !details.review.comment.equals("")) {
        tvComment.setVisibility(View.VISIBLE);
        tvComment.setText(details.review.comment);
        tvCommentTitle.setVisibility(View.VISIBLE);
        imgComment.setVisibility(View.VISIBLE);
      } else {
        tvComment.setVisibility(View.GONE);
        tvCommentTitle.setVisibility(View.GONE);
        imgComment.setVisibility(View.GONE);
      }
    } else {
      // Both branches show lytRequestRate. When no more requests are available, the request text
      // is hidden and the description switches to the limit message on a grey background.
      if (details.rate_request_is_available) {
        lytRequestRate.setVisibility(View.VISIBLE);
        rootRate.setVisibility(View.GONE);
        txtRequestRate.setVisibility(View.VISIBLE);
      } else {
        lytRequestRate.setVisibility(View.VISIBLE);
        rootRate.setVisibility(View.GONE);
        txtRequestRate.setVisibility(View.GONE);
        txtRequestRateDescription.setText(R.string.request_rating_limit_count);
        txtRequestRateDescription.setBackgroundResource(R.drawable.round_corner_view_grey);
      }
    }
  }

  private void showCustomerReviewState() {
    // Exactly one of the two customer-rating layouts is visible: the rate-customer prompt while
    // customer_review is false, and the registered notice once it is true.
    if (!details.customer_review) {
      lytRateToCustomerRegisterd.setVisibility(View.GONE);
      lytRateToCustomer.setVisibility(View.VISIBLE);
    } else {
      lytRateToCustomerRegisterd.setVisibility(View.VISIBLE);
      lytRateToCustomer.setVisibility(View.GONE);
    }
  }

  private void onDetailsSuccess(Object result, Response response) {
    RequestDetailPOJO details = (RequestDetailPOJO) result;

    handleDetailsResponse(details);
  }

  private void onErrorDialogOk(DialogInterface dialog, int which) {

    AppHelper.emptyLog(CloseJobDetailsActivity.this, "ErrorReqDetailResultDialog");

    // Finishing here ends the CODE_THREE path, which never binds the response.
    CloseJobDetailsActivity.this.finish();

  }

  private void onRefresh() {
    // The swipe spinner is cleared at once rather than when the reload finishes.
    swipeRefresh.setRefreshing(false);
    loadDetails();
  }

  private void onRequestRateClick(View view) {
    // Sends the rate request for details.booking_id; the result reaches onRateRequestSent through
    // onLimitNotifSuccess.
    requestLimitNotification(details.booking_id);
  }

  private void onRateCustomerClick(View view) {
    openReviewCustomer();
  }

  private void onLimitNotifSuccess(Object result, Response response) {

    LimitNotifCustomerPOJO resultData = (LimitNotifCustomerPOJO) result;

    // Casts the server result and passes it on; onRateRequestSent accepts a null result without
    // acting.
    onRateRequestSent(resultData);
  }

  private void requestLimitNotification(String bid) {
    new ServerRequest<>(this, Const.requestLimitNotifCustomer2(this, bid)).showLoading().setOnSuccess((result, response) -> {
      onLimitNotifSuccess(result, response);
    }).call();
  }

  public void setupViews() {
    recyclerViewQues.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
    swipeRefresh.setOnRefreshListener(this::onRefresh);
    lytRequestRate.setOnClickListener(this::onRequestRateClick);
    lytRateToCustomer.setOnClickListener(this::onRateCustomerClick);

    // Casts the rating bar's progress drawable to LayerDrawable. Layers 1 and 2 are tinted with
    // colorRipple and layer 0 with colorYellowStar, so the drawable must have at least three
    // layers.
    LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
    stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.colorRipple), PorterDuff.Mode.SRC_ATOP);
    stars.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.colorRipple), PorterDuff.Mode.SRC_ATOP);
    stars.getDrawable(0).setColorFilter(ContextCompat.getColor(this, R.color.colorYellowStar), PorterDuff.Mode.SRC_ATOP);
  }

  @SuppressLint("SetTextI18n")
  public void bindDetails() {
    // Review state is set first; the remaining fields fill the views before showContent reveals
    // the scroll container.
    showReviewState();
    showCustomerReviewState();
    tvQuote.setText(details.booking_quote_amount);
    tvCost.setText(details.booking_amount);
    customerImages.setData(details.images);
    customerVoiceDesc.setAudio(AppHelper.withPrefix(details.booking_mRecording)).setTitle(
        details.moreDetail).setDescription(CloseJobDetailsActivity.this.getString(R.string.customer_voice_description));

    providerVoiceDesc.setAudio(AppHelper.withPrefix(details.bookingPromRecording)).setTitle(
        details.booking_sentMessage).setDescription(CloseJobDetailsActivity.this.getString(R.string.provider_voice_description));

    btStatus.setText(details.status_text);

    tvName.setText(details.customer_full_name);
    // The address is split on either br form, and the city is taken from the third segment after
    // its last colon. For "a<br />b<br />c:xyz" the text is "xyz"; with no colon, lastIndexOf
    // gives -1 and the whole segment is kept.
    String[] addressParts = details.booking_mAddressID.split("<br />|<br/>");

    String tvaddress = addressParts[2].substring(addressParts[2].lastIndexOf(":") + 1);
    tvCity.setText(tvaddress);

    tvTimeSlot.setText(details.timing);
    tvSubCat.setText(details.subservice_name);

    // An empty question JSON leaves the list without an adapter. Otherwise each parsed question
    // keeps only its text and answer.
    if (!details.booking_question_json.isEmpty()) {
      java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<List<BookedQuesPOJO>>() {
      }.getType();

      List<BookedQuesPOJO> bookedQuesPOJO = new com.google.gson.Gson().fromJson(
          details.booking_question_json, listType);

      ArrayList<QuesAnsPOJO> quesAnsPOJOS = new ArrayList<>();

      for (BookedQuesPOJO bookedQues : bookedQuesPOJO) {
        quesAnsPOJOS.add(new QuesAnsPOJO("", "", bookedQues.questionTEXT, bookedQues.questionANS,
            "", "", null));
      }

      recyclerViewQues.setAdapter(new SummaryQuestionAdapter(CloseJobDetailsActivity.this,
          quesAnsPOJOS));

    }

    // Runs last so the container becomes visible only after every view is filled.
    showContent();
  }

  public void showContent() {
    mainContainer.setVisibility(View.VISIBLE);
  }

  @OnClick
  public void ivBackClick() {
    onBackPressed();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    super.setContentLayout(R.layout.activity_close_job_detail);

    // No load starts here; onResume starts it, so the first load and every return to this screen
    // both fetch the data.
    tvTilte.setText(getString(R.string.job_detail));

    bookingId = getIntent().getStringExtra("BOOKING_ID");

    setupViews();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unregisterEventBus comes from BaseActivity and runs after super.onDestroy.
    unregisterEventBus();
  }

  @OnClick
  public void onReportClick() {
    // Reads the customer and booking ids from details, so this needs data from a completed load.
    startActivity(new Intent(this, CustomerReportActivity.class)
        .putExtra("CUSTOMER_ID", details.customer_id)
        .putExtra("BOOKING_ID", details.booking_id)
    );
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, so the data is fetched again each time the screen comes back to the
    // front.
    loadDetails();
    AppHelper.emptyLog(CloseJobDetailsActivity.this, "CloseJobDetailsActivity");
  }

  public void onRateRequestSent(LimitNotifCustomerPOJO response) {
    // Only a response of "1" counts as sent. The local availability flag is then cleared, and
    // showReviewState redraws the section as the limit message without a reload.
    if (response != null && response.response.equals("1")) {
      AppHelper.showToast(this, "درخواست شما ارسال شد.");
      details.rate_request_is_available = false;
      showReviewState();
    }
  }

  public void loadDetails() {
    new ServerRequest<>(this, Const.requestBookingDetail(getApplicationContext(), bookingId)).setOnSuccess((result, response) -> {
      onDetailsSuccess(result, response);
    }).showLoading(details == null ? new ResponseRetryUi(root) : null).call();
  }

  public void handleDetailsResponse(RequestDetailPOJO details) {
    // The cancel info is saved from details.data before the response code is checked, so it is
    // stored even on the CODE_THREE error path.
    Const.saveCancelRequest(getApplicationContext(), details.data.booking_id, details.data.customer_id, details.nekot);

    // CODE_THREE shows this dialog and stops here; its OK button closes the screen.
    if (details.response.equals(Const.CODE_THREE)) {
      AppHelper.createErrorDialog(this, details.mesg, this::onErrorDialogOk);
      return;
    }

    // Assigned only after the CODE_THREE check, so that error keeps any previously loaded details.
    this.details = details.data;

    if (details.response.equals(Const.CODE_TWO)) {
      // CODE_TWO resets the task to HomeActivity and passes mesg along.
      Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra(Const.EXTRA_INTENT_TYPE, Const.INTENT_TYPE_MESSAGE);
      intent.putExtra(Const.EXTRA_SERVER_MESSAGE, details.mesg);

      startActivity(intent);
      finish();

    } else if (details.data.booking_custom_book_status.equals(Const.OPTION_12) || details.data.booking_custom_book_status.equals(Const.OPTION_14) || details.data.booking_custom_book_status.equals(Const.OPTION_13)) {
      // Reached for custom status OPTION_12, OPTION_13 or OPTION_14; such bookings are not shown,
      // and the screen backs out instead.
      onBackPressed();
    } else {
      bindDetails();
    }
  }

  public void openReviewCustomer() {
    // Every extra is read from details, so this needs a completed load. The customer id goes
    // under EXTRA_CUST_ID, where ReviewCustomerActivity reads it.
    startActivity(new Intent(this, ReviewCustomerActivity.class).putExtra("REQUEST_ID", details.booking_id).putExtra(Const.EXTRA_CUST_ID, details.customer_id).putExtra("REQUEST_SUB_NAME", details.subservice_name).putExtra("REQUEST_DATE", details.booking_created).putExtra("REQUEST_CUST_NAME", details.customer_full_name).putExtra("REQUEST_LOCATION", details.localeName));
    // Plays the slide_up and hold animations for the transition to the review screen just started.
    overridePendingTransition(R.anim.hold, R.anim.slide_up);
  }

}
