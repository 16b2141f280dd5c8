/*
 * Screen that sends free text, together with a sub_id extra from the launching intent, to the
 * server. onCreate reads the extra once and captures it in the send button's lambda. On a click,
 * the text field is read and sendSuggestion checks both values before posting the request with a
 * loading indicator. When the reply's response field is "1", the screen shows a confirmation and
 * closes.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.SendSuggestionPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import retrofit2.Response;

public class SendSuggestionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edtTextPicker)
    EditText edtSuggestion;
    @BindView(R.id.btnSendSuggestion)
    Button btnSendSuggestion;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ivBack, tvTitle and btnSendSuggestion are used right after this call, so it must come
        // first.
        setContainerId(0).setContentLayout(R.layout.activity_suggestion);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this::onBackClick);

        tvTitle.setText("پیشنهاد بهبود");


        // Read only once. If the extra is missing this is null, and every send attempt stops at
        // the subId check with an error toast.
        String subId = getIntent().getStringExtra("sub_id");

        btnSendSuggestion.setOnClickListener(v -> onSendClick(subId, v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSendClick(String subId, View v) {
        sendSuggestion(subId, edtSuggestion.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "CommentActivity");
    }

    private void sendSuggestion(String subId, String text) {
        // The text is checked first, so when both values are missing the user sees the text
        // prompt, not the generic error.
        if (text == null || text.length() < 1) {
            Toast.makeText(this, "لطفا توضیحات بیشتری در مورد پیشنهادتون بنویسید", Toast.LENGTH_SHORT).show();
            return;
        }
        if (subId == null || subId.isEmpty()) {
            Toast.makeText(this, "خطا", Toast.LENGTH_SHORT).show();
            return;
        }


        // Only a success callback is registered, so any other outcome is left to ServerRequest and
        // the screen stays open.
        new ServerRequest<>(this, Const.requestSaveSuggestion(this, text, subId))
                .showLoading()
                .setOnSuccess(this::onSuggestionResponse)
                .call();
    }


    private void onSuggestionResponse(Object body, Response response) {
        SendSuggestionPOJO message = (SendSuggestionPOJO) body;
        handleSuggestionResponse(message);
    }

    public void handleSuggestionResponse(SendSuggestionPOJO message) {
        if (message == null) return;
        // Any value other than "1" is ignored without a message, and the screen stays open for
        // another attempt.
        if (message.response.equals("1")) {
            Toast.makeText(this, "پیشنهاد شما ثبت گردید", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
