/*
 * Shows the signed-in provider's job profile and lets the user open the account editor from it.
 * Each onResume posts a request event carrying the auth token on the default EventBus. The reply
 * arrives as a GetProJobDetailData event in getProJobDetail, which passes the payload to
 * bindJobDetail. bindJobDetail relabels the title views according to proType, then fills each
 * value view or a placeholder, and shows or hides the company row. Tapping the details container
 * opens EditAccountActivity, and the back icon finishes the screen.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.JobDetailPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

public class JobDetailActivity extends BaseActivity {

    /**
     * All view fields below are assigned by the JobDetailActivity_ViewBinding constructor; the
     * *Title views hold labels that bindJobDetail rewrites, and the others hold values.
     */
    @BindView(R.id.lytJobDetailsContainer)
    LinearLayout lytJobDetailsContainer;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_manger_zemanat)
    TextView tvZemanatEjra;
    @BindView(R.id.tv_manger_start)
    TextView tvStart;
    @BindView(R.id.tv_manger_id)
    TextView tvMangerId;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_manger_dob)
    TextView tvManagerDob;
    @BindView(R.id.tv_manger_name)
    TextView tvMangerName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompNameJob;
    @BindView(R.id.tv_manger_experience)
    TextView tvYear;
    @BindView(R.id.tv_manger)
    TextView tvMangerTitle;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_company_name_title)
    TextView tvCompNameTitle;
    @BindView(R.id.tv_manger_dob_title)
    TextView tvMangerDobTitle;
    @BindView(R.id.tv_manger_id_title)
    TextView tvMangerIdTitle;
    @BindView(R.id.tv_manger_start_title)
    TextView tvStartTitle;
    @BindView(R.id.tv_manger_zemanat_title)
    TextView tvZemanatEjraTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_manger_experience_title)
    TextView tvYearTitle;


    /**
     * Company-name row; it is hidden when proType equals Const.PRO_TYPE and shown otherwise.
     */
    @BindView(R.id.ll_company_name)
    ConstraintLayout llCompanyName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewHolder(0).setLayoutRes(R.layout.job_detail_activity);
        // Runs after the layout is set because it reads ivBack, tvTitle and the container, which
        // are null until the views are bound.
        setupListeners();
    }

    private void setupListeners() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClicked);
        tvTitle.setText("اطلاعات شغلی");
        // A tap anywhere on the container, not on a single row, opens the editor.
        lytJobDetailsContainer.setOnClickListener(this::openEditAccount);
    }




    private void onBackClicked(View view) {
        finish();
    }

    private void openEditAccount(View view)
    {
        // No extras are attached, so the editor receives no data from this screen.
        Intent intent = new Intent(this, EditAccountActivity.class);
        startActivity(intent);

    }

    private void loadJobDetail() {
        // The reply is not returned here; it comes back later as a GetProJobDetailData event
        // handled by getProJobDetail.
        EventBus.getDefault().post(new Events.RequestJobDetailData(this, Const.getAuthToken(this.getApplicationContext()), true));
    }

/**
 * data.proType must be non-null because equals is called on it in three places; any other field
 * may be null or empty.
 */
private void bindJobDetail(JobDetailPOJO.Data data)
{
    // In this branch tvCompNameTitle keeps its layout text, because the company row is hidden
    // further down.
    if(data.proType.equals(Const.PRO_TYPE)){
        tvMangerTitle.setText("با مدیریت");
        tvMangerDobTitle.setText("تاریخ تولد") ;
        tvMangerIdTitle.setText("کد ملی") ;
        tvStartTitle.setText("تاریخ شروع فعالیت") ;
        tvZemanatEjraTitle.setText("ضمانت اجرایی") ;
        tvAddressTitle.setText("آدرس محل سکونت");
        tvYearTitle.setText("چند سال تجربه کار دارید؟");
        tvEmailTitle.setText("ایمیل");

    }
    else{
        tvMangerTitle.setText("با مدیریت");
        tvMangerDobTitle.setText("تاریخ تولد(مدیر)") ;
        tvMangerIdTitle.setText("کد ملی(مدیر)") ;
        tvStartTitle.setText("تاریخ شروع فعالیت") ;
        tvZemanatEjraTitle.setText("ضمانت اجرایی") ;
        tvCompNameTitle.setText("نام شرکت / نام آموزشگاه");
        tvAddressTitle.setText("آدرس");
        tvYearTitle.setText("سال تاسیس");
        tvEmailTitle.setText("ایمیل");

    }


    // Each pair below uses TextUtils.isEmpty, so null and "" both show the placeholder; for
    // example, email null gives the placeholder and "a@b" is shown as is.
    if(TextUtils.isEmpty(data.start_working)) {tvYear.setText("افزودن اطلاعات") ;}
    else {tvYear.setText(data.start_working) ;}

    if(TextUtils.isEmpty(data.email)) {tvEmail.setText("افزودن اطلاعات") ;}
    else {tvEmail.setText(data.email) ;}

    if(TextUtils.isEmpty(data.fullName)) {tvMangerName.setText("افزودن اطلاعات") ;}
    else {tvMangerName.setText(data.fullName) ;}


    // the company name is only filled in when the company row is shown
    if(!data.proType.equals(Const.PRO_TYPE)) {
        // When proType equals Const.PRO_TYPE, tvCompNameJob is left untouched and keeps whatever
        // text it had before.
        if(TextUtils.isEmpty(data.companyName)) {tvCompNameJob.setText("افزودن اطلاعات") ;}
        else {tvCompNameJob.setText(data.companyName) ;}
    }


    if(TextUtils.isEmpty(data.birthDate)) {tvManagerDob.setText("افزودن اطلاعات") ;}
    else {tvManagerDob.setText(data.birthDate) ;}

    if(TextUtils.isEmpty(data.idNumber)) {tvMangerId.setText("افزودن اطلاعات") ;}
    else {tvMangerId.setText(data.idNumber) ;}


    if(TextUtils.isEmpty(data.created)) {tvStart.setText("افزودن اطلاعات") ;}
    else {tvStart.setText(data.created) ;}


    if(TextUtils.isEmpty(data.executiveGuarantee)) {tvZemanatEjra.setText("افزودن اطلاعات") ;}
    else {tvZemanatEjra.setText(data.executiveGuarantee) ;}

    if(TextUtils.isEmpty(data.address)) {tvAddress.setText("افزودن اطلاعات") ;}
    else {tvAddress.setText(data.address) ;}

    // Visibility is set in both branches, so a later bind with a different proType shows or hides
    // the row correctly.
    if(data.proType.equals(Const.PRO_TYPE))
    { llCompanyName.setVisibility(View.GONE); }else
    {  llCompanyName.setVisibility(View.VISIBLE); }




}


    /**
     * With the default posting thread mode the handler runs on the poster's thread, so the event
     * must be posted on the main thread because views are updated here; result.getData() and its
     * data must be non-null.
     */
    @Subscribe()
    public void getProJobDetail(Events.GetProJobDetailData result) {
        JobDetailPOJO data = result.getData();
        bindJobDetail(data.data);
    }

    @Override
    protected void onDestroy() {
super.onDestroy();
releaseResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume means edits made in EditAccountActivity appear when the user
        // returns.
        loadJobDetail();
        AppUtils.trackScreen(this, "JobDetailActivity");
        refreshSession();
    }


}
