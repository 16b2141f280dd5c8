/*
 * Shows one message. onCreate sets up the data-bound layout and toolbar, then requests the message
 * by the id passed in the "notification_id" extra. When the response arrives, its texts are
 * rendered as HTML and any links become a horizontal row of buttons. With no links, the list is
 * hidden.
 */
package com.selvivio.provider.activities;

import com.selvivio.provider.R;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.ui.binding.AbstractRecyclerBinding;
import app.dialog.AppUtils;

import com.selvivio.provider.adapters.MessageButtonsAdapter;
import com.selvivio.provider.pojoclasses.MessageDetailPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity {

    AbstractRecyclerBinding binding;

    private void init() {
        // The layout is set through data binding rather than setContentLayout, so views are
        // reached through the binding object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);

        binding.toolbar.toolbarTitle.setText("جزئیات پیام");
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this::onBackButtonClick);

    }

    private void loadNotification(String notificationId) {

        // The retry UI hangs on toolbarLayout, so a failed load can be retried in place.
        new ServerRequest<>(this,
                Const.showMessage(this, notificationId))
                .showLoading(new ResponseRetryUi(binding.toolbarLayout))
                .setOnSuccess(this::onNotificationResponse)
                .call();

    }

    private void onNotificationResponse(Object data, Response response) {
        showNotification((MessageDetailPOJO) data);
    }


    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

        String id = getIntent().getStringExtra("notification_id");
        Log.i("LOGS", "id : " + id);

        loadNotification(id);
    }

    private void showNotification(MessageDetailPOJO pojo) {
        MessageDetailPOJO.Notification data = pojo.data.notifications;

        // Title, date and body go to footerText, subtitleText and titleText respectively, each
        // parsed as HTML.
        AppUtils.setHtmlText(binding.footerText, data.title);
        AppUtils.setHtmlText(binding.subtitleText, data.created_at);
        AppUtils.setHtmlText(binding.titleText, data.body);

        // A null or empty link list hides the list and detaches both its layout manager and
        // adapter, so the hidden list holds no buttons.
        if (data.links != null && data.links.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Links are laid out in a horizontal row, one button each, through
            // MessageButtonsAdapter.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            MessageButtonsAdapter adapter = new MessageButtonsAdapter(this, data.links);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.recyclerView.setLayoutManager(null);
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }
}
