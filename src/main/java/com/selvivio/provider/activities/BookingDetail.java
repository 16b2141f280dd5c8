/*
 * Shows one booking's details from a single server request made in onCreate. onCreate sets the
 * layout and the list's layout manager, reads BOOKING_ID from the intent and calls loadDetails.
 * The success callback casts the result, stores its data part in details and fills the question
 * list, customer images and customer voice block. The back icon is wired through the binding class
 * and calls onBackClick.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.SummaryQuestionAdapter;
import com.selvivio.provider.pojoclasses.BookedQuesPOJO;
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

public class BookingDetail extends BaseActivity {
  @BindView(R.id.customerImages)
  CImages customerImages;
  @BindView(R.id.customerVoiceDesc)
  CVoiceDesc customerVoiceDesc;
  RequestDetailPOJO.Data details;
  @BindView(R.id.rcyQues)
  RecyclerView recyclerViewQues;
  @BindView(R.id.root)
  RelativeLayout root;
  /**
   * Replaced in onCreate by the BOOKING_ID extra, which is null if the intent lacks it.
   */
  String bookingId = "";
  @BindView(R.id.viewMoreDetail)
  View viewMoreDetail;

  private void onDetailsSuccess(Object result, Response response) {
    RequestDetailPOJO details = (RequestDetailPOJO) result;
    setDetails(details);
  }

  private void populateViews() {

    // An empty question JSON skips the list entirely, and the RecyclerView then has no adapter.
    // Otherwise Gson parses the JSON into BookedQuesPOJO items, using a TypeToken to carry the
    // generic list type.
    if (!details.booking_question_json.isEmpty()) {
      java.lang.reflect.Type listType = new com.google.gson.reflect.TypeToken<List<BookedQuesPOJO>>() {
      }.getType();
      List<BookedQuesPOJO> bookedQuesPOJO = new com.google.gson.Gson().fromJson(
          details.booking_question_json, listType);
      ArrayList<QuesAnsPOJO> quesAnsPOJOS = new ArrayList<>();
      for (BookedQuesPOJO bookedQues : bookedQuesPOJO) {
        // Only the question text and answer are carried over; the other constructor slots get
        // empty strings and null.
        quesAnsPOJOS.add(new QuesAnsPOJO("", "", bookedQues.questionTEXT, bookedQues.questionANS,
            "", "", null));
      }
      recyclerViewQues.setAdapter(new SummaryQuestionAdapter(BookingDetail.this, quesAnsPOJOS));
    }

    customerImages.setData(details.images);

    customerVoiceDesc.setTitle(details.moreDetail).setAudio(
        AppHelper.withPrefix(details.booking_mRecording))
        .setDescription(BookingDetail.this.getString(R.string.customer_voice_description));
  }

  @OnClick
  public void onBackClick() {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.setContentLayout(R.layout.activity_booking_detail);

    // The layout manager is set before any load so the adapter set later can lay out its rows.
    recyclerViewQues.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

    bookingId = getIntent().getStringExtra("BOOKING_ID");

    loadDetails();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AppHelper.emptyLog(this, "BookingDetail");
  }

  public void loadDetails() {
    // ResponseRetryUi on root is given to showLoading. On success the callback hands the result to
    // onDetailsSuccess, which casts it to RequestDetailPOJO.
    new ServerRequest<>(this, Const.requestBookingInfo(getApplicationContext(), bookingId)).setOnSuccess((result, response) -> {
      onDetailsSuccess(result, response);
    }).showLoading(new ResponseRetryUi(root)).call();
  }

  /**
   * Stores only the data part, and must run before populateViews, which reads every field from it.
   */
  public void setDetails(RequestDetailPOJO details) {
    this.details = details.data;
    populateViews();
  }
}
