/*
 * Runs the screen where a provider reviews a customer after a request, either by picking from a
 * server-supplied list of items plus free text (the Yes path) or by typing a review (the No path).
 * The Yes and No buttons set the field mode, and getReviewText, updateSendButton and btSendClick
 * all branch on it. Item titles are fetched once and kept in reviewItems, then the adapter shows
 * them. Sending posts the text with the request and customer values taken from the intent. On
 * success a non-cancelable dialog appears, and dismissing it closes the activity.
 */
package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.LottieDialogBuilder;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.ReviewItemsAdapter;
import com.selvivio.provider.pojoclasses.ReviewItemPOJO;
import com.selvivio.provider.pojoclasses.ReviewItemsPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;

import retrofit2.Response;

public class ReviewCustomerActivity extends BaseActivity {

    /**
     * Both are replaced from intent extras in setupViews. getStringExtra returns null for an
     * absent extra, so after setup these can be null, not just empty.
     */
    String authToken = "";
    String requestId = "";

    @BindView(R.id.imgClose)
    ImageView imgClose;

    @BindView(R.id.txtSubName)
    TextView txtSubName;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.btSend)
    ConstraintLayout btSend;

    @BindView(R.id.btnYes)
    Button btnYes;

    @BindView(R.id.btnNo)
    Button btnNo;

    @BindView(R.id.edtOther)
    EditText edtOther;

    @BindView(R.id.etReview)
    EditText etReview;

    @BindView(R.id.lytYesMode)
    LinearLayout lytYesMode;

    @BindView(R.id.rcyItemsContainer)
    RecyclerView rcyItemsContainer;

    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;

    /**
     * Stays -1 until the user picks a side. Because getReviewText returns "" for -1, sending
     * before a choice takes the empty-text branch in btSendClick.
     */
    private int mode = -1;
    private final int modeYes = 1;
    private final int modeNo = 2;
    ReviewItemsAdapter adapter;
    ArrayList<ReviewItemPOJO> reviewItems = new ArrayList<>();
    /**
     * Caches which background btSend currently has. It starts true, so the first updateSendButton
     * call in setupViews (mode -1, text "") sees a change and paints the button gray.
     */
    private boolean sendEnabled = true;

    LottieDialogBuilder dialog;

    /**
     * In Yes mode, each selected title and then any non-empty Other text is added with a trailing
     * comma. Selected "A" and "B" with Other "x" give "A,B,x,". In No mode it is the raw review
     * text, and with no mode chosen it is "".
     */
    private String getReviewText() {
        String text = "";
        if (mode == modeYes) {
            for (ReviewItemPOJO reviewItem : reviewItems) {
                if (reviewItem.isSelected) {
                    text += reviewItem.title + ",";
                }
            }
            String other = edtOther.getText().toString();
            if (!other.isEmpty()) {
                text += other + ",";
            }
        } else if (mode == modeNo) {
            text = etReview.getText().toString();
        }
        return text;
    }

    /**
     * The result goes through onItemsLoaded and handleItemsPojo into showItems, which switches the
     * screen into Yes mode.
     */
    private void loadReviewItems() {
        new ServerRequest<>(this, Const.requestReviewItems(this))
                .showLoading()
                .setOnSuccess(this::onItemsLoaded)
                .call();
    }

    private void onSubmitSuccess(Object data, Response response) {
        onFeedbackSubmitted();
    }

    private void onItemsLoaded(Object data, Response response) {
        handleItemsPojo((ReviewItemsPOJO) data);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onNoClick(View v) {
        highlightButton(btnNo);
        resetButton(btnYes);
        showTextMode();
        updateSendButton();
    }

    /**
     * The first Yes click fetches the items, and later clicks reuse the cached reviewItems through
     * showItems(null). The mode only becomes modeYes when showItems runs, so while a fetch is
     * pending the earlier mode stays in effect.
     */
    private void onYesClick(View v) {
        etReview.setVisibility(View.GONE);
        highlightButton(btnYes);
        resetButton(btnNo);
        if (reviewItems.size() == 0) {
            loadReviewItems();
        } else {
            showItems(null);
        }
        updateSendButton();
    }

    /**
     * The check here does not read sendEnabled, which only changes the button's background. In No
     * mode an empty review is sent as "". In any other mode, including no choice yet, empty text
     * shows a toast and nothing is sent.
     */
    @OnClick(R.id.btSend)
    public void btSendClick() {

        String text = getReviewText();

        if (mode == modeNo) {
            if (text == null) {
                text = "";
            }
        } else {
            if (text == null || text.equals("")) {
                Toast.makeText(ReviewCustomerActivity.this, "اطلاعاتی برای ارسال وجود ندارد!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //send data
        new ServerRequest<>(this, Const.requestReviewCustomer(getApplicationContext(),authToken,requestId,getString(mode == modeYes ? R.string.positive:R.string.negative),text))
                .setOnSuccess(this::onSubmitSuccess)
                .showLoading()
                .call();

    }

    /**
     * Dismisses the dialog stored by showSuccessDialog, then closes the screen.
     */
    private void onDialogDismissed() {
        dialog.dismiss();
        finish();
    }

    private void scrollDown() {
        mainContainer.fullScroll(View.FOCUS_DOWN);
    }

    private void showTextMode() {
        mode = modeNo;
        etReview.setVisibility(View.VISIBLE);
        lytYesMode.setVisibility(View.GONE);
    }

    /**
     * The dialog has no close button and cannot be cancelled, so its button, which leads to
     * onDialogDismissed, is the only way out. It is kept in the field so that callback can dismiss
     * it.
     */
    private void showSuccessDialog() {
        dialog = new LottieDialogBuilder(this);
        dialog.setTitle("متخصص عزیز")
                .setImageResource(R.drawable.tick)
                .setShowCloseButton(false)
                .setCancelable(false)
                .setMessage("از اینکه در نظرسنجی شرکت کردید، متشکریم.")
                .setButtonText("باشه")
                .setPositiveListener(() -> onDialogDismissed());
        dialog.buildAndShow();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_review_customer);

        // Runs after the content layout is set because setupViews uses the bound view fields.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "ReviewCustomerActivity");
    }

    /**
     * Wires the adapter, reads the request details from the intent, attaches the click and text
     * listeners, and sets the initial gray send state.
     */
    public void setupViews() {

        adapter = new ReviewItemsAdapter(ReviewCustomerActivity.this);
        rcyItemsContainer.setAdapter(adapter);
        // Item titles are laid out two per row.
        rcyItemsContainer.setLayoutManager(new GridLayoutManager(ReviewCustomerActivity.this, 2));

        AppUtils.trimLeadingSpaceOnChange(etReview);

        authToken = getIntent().getStringExtra(Const.EXTRA_CUST_ID);
        requestId = getIntent().getStringExtra("REQUEST_ID");

        imgClose.setOnClickListener(this::onCloseClick);
        String serviceName = getIntent().getStringExtra("REQUEST_SUB_NAME");
        getIntent().getStringExtra("REQUEST_DATE");
        String name = getIntent().getStringExtra("REQUEST_CUST_NAME");
        getIntent().getStringExtra("REQUEST_LOCATION");
        txtName.setText(name);
        txtSubName.setText(serviceName);

        AppUtils.loadImage(this, Const.WEB_ROOT_URL + "img/common/customer-rate.png",
                imgLogo, R.drawable.holder2
        );

        btnNo.setOnClickListener(this::onNoClick);
        btnYes.setOnClickListener(this::onYesClick);
        updateSendButton();

        // Each edit to either field re-runs updateSendButton, so the send background follows the
        // text as it is typed.
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSendButton();
            }
        });

        edtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSendButton();
            }
        });
    }

    /**
     * When the response carries no list, it returns before showItems, so the mode and visible
     * layout stay as they were.
     */
    public void handleItemsPojo(ReviewItemsPOJO reviewItemsPOJO) {
        ArrayList<String> items = reviewItemsPOJO.data;
        if (items == null) {
            return;
        }
        showItems(items);
    }

    public void onFeedbackSubmitted() {
        AppUtils.emptyLog(this, "SuccessFeedbackSubmitDialog");

        showSuccessDialog();
    }

    /**
     * It switches to Yes mode before the null check, so a null argument just re-shows the cached
     * items. A non-null list replaces them.
     */
    private void showItems(ArrayList<String> items) {
        mode = modeYes;
        etReview.setVisibility(View.GONE);
        lytYesMode.setVisibility(View.VISIBLE);
        updateSendButton();

        if (items == null) {
            return;
        }

        // The list is cleared first so a later load replaces the items instead of appending
        // duplicates.
        reviewItems.clear();

        for (int i = 0; i < items.size(); i++) {
            reviewItems.add(new ReviewItemPOJO(items.get(i)));
        }

        adapter.setItems(reviewItems);
        // Posted so the scroll runs after the new items have been laid out and the content height
        // includes them.
        mainContainer.post(() -> scrollDown());
    }

    private void highlightButton(Button button) {
        button.setBackgroundResource(R.drawable.button_base);
        button.setTextColor(Color.WHITE);
    }

    private void resetButton(Button button) {
        button.setBackgroundResource(R.drawable.button_border_orange);
        button.setTextColor(Color.BLACK);
    }

    /**
     * Valid means No mode, or a non-empty getReviewText in any other mode. The early return skips
     * resetting the background when nothing changed, which would otherwise happen on every
     * keystroke.
     */
    public void updateSendButton() {
        boolean isValid = mode == modeNo || !getReviewText().isEmpty();
        if (sendEnabled == isValid) {
            return;
        }
        sendEnabled = isValid;
        if (!sendEnabled) {
            btSend.setBackground(getResources().getDrawable(R.drawable.gray_button));
        } else {
            btSend.setBackground(getResources().getDrawable(R.drawable.button_orange));
        }
    }
}
