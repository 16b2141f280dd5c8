/*
 * Shows the provider's contact details. Each onResume posts a request event on the EventBus, and
 * the @Subscribe handler fills five text fields from the reply. A blank field shows a placeholder
 * text instead. Tapping the container opens EditContactActivity, and returning from it runs
 * onResume again, so the data is fetched anew.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ContactInfoPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

public class ContactInfoActivity extends BaseActivity {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvInstagram)
    TextView tvInstagram;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.tvTelegram)
    TextView tvTelegram;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lytContactInfoContainer)
    LinearLayout lytContactInfoContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is set up through initHeader(0) and then chained into setLayout. setupViews
        // reads the bound views, so it must come after this line.
        initHeader(0).setLayout(R.layout.activity_contact_info);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the other pages, cleanUp runs here on destroy rather than on stop.
        cleanUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so edits made in EditContactActivity show up after returning.
        requestContactInfo();
        AppUtils.trackScreen(this, "ContactInfoActivity");
        refreshState();
    }

    private void setupViews() {
        tvTitle.setText("اطلاعات تماس");
        ivBack.setVisibility(View.VISIBLE);
        // The back arrow is made visible here and simply finishes the activity, with no result
        // set.
        ivBack.setOnClickListener(this::onBackClick);
        // A tap anywhere on the container opens the edit screen.
        lytContactInfoContainer.setOnClickListener(this::openEditContact);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openEditContact(View view) {
        startActivity(new Intent(this, EditContactActivity.class));
    }

    private void requestContactInfo() {
        EventBus.getDefault().post(new Events.RequestContactInfoData(this, Const.getAuthToken(getApplicationContext()),true));
    }

    /**
     * Each field is tested with TextUtils.isEmpty, which treats null and "" alike. For example, a
     * null website shows the placeholder in tvSite.
     */
    private void showContactInfo(ContactInfoPOJO.Data data) {

        if (!TextUtils.isEmpty(data.phone))
            tvMobile.setText(data.phone);
        else
            tvMobile.setText("افزودن اطلاعات");

        if (!TextUtils.isEmpty(data.tel))
            tvPhone.setText(data.tel);
        else
            tvPhone.setText("افزودن اطلاعات");

        if (!TextUtils.isEmpty(data.website))
            tvSite.setText(data.website);
        else
            tvSite.setText("افزودن اطلاعات");

        if (!TextUtils.isEmpty(data.instagram))
            tvInstagram.setText(data.instagram);
        else
            tvInstagram.setText("افزودن اطلاعات");

        if (!TextUtils.isEmpty(data.telegram))
            tvTelegram.setText(data.telegram);
        else
            tvTelegram.setText("افزودن اطلاعات");
    }

    //region :: EVentBus
    @Subscribe
    public void getContactInfo(Events.GetContactData event) {
        // Expects event.getData().data to be non-null, since showContactInfo reads its fields
        // directly.
        showContactInfo(event.getData().data);
    }
    //endregion

}
