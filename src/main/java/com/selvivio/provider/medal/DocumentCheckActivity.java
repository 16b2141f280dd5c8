/*
 * Shows a server-described document form as a list of CItemPicker rows, checks and collects what
 * the user entered, and hands it to a subclass to send. A subclass loads the data and passes it to
 * onDataLoaded, which builds one picker per section. Each picker's text change re-runs
 * validateInputs(false) to toggle the upload button's look, and an image tap stores the picker
 * index and opens the image picker, whose result arrives over the event bus. Tapping upload runs
 * validateInputs(true), asks for confirmation, then calls submitDocument with the textValues and
 * fileParts that validation filled. The subclass reports back through onSaveResponse or
 * onNetworkError.
 */
package com.selvivio.provider.medal;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.pojoclasses.DocumentSaveDataPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import common.ImageExpander;
import app.dialog.LottieDialogBuilder;
import app.dialog.ViewAnimations;

import app.helpers.ImagePicker;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public abstract class DocumentCheckActivity extends BaseActivity {

    @BindView(R.id.ivBack) protected ImageView      ivBack;
    @BindView(R.id.tvTitle) protected TextView       tvTitle;

    @BindView(R.id.lytItemsContainer) LinearLayout lytItemsContainer;
    @BindView(R.id.btnUpload) protected CButton        btnUpload;

    @BindView(R.id.txtHeaderTitle) TextView txtHeaderTitle;
    @BindView(R.id.txtHeaderDescription) TextView txtHeaderDescription;
    @BindView(R.id.txtSubjectSteps) TextView txtSubjectSteps;
    @BindView(R.id.txtFooter) TextView txtFooter;
    @BindView(R.id.txtMessage) TextView txtMessage;

    @BindView(R.id.lytFooter) protected LinearLayout   lytFooter;
    @BindView(R.id.srcRoot) ScrollView  scrRoot;
    @BindView(R.id.imgLogo) protected ImageView      imgLogo;

    ViewAnimations animator;
    /**
     * Form fields keyed by input name, and file parts; both are cleared and rebuilt on every
     * validateInputs call, and submitForm sends whatever the latest call left in them.
     */
    HashMap<String, RequestBody> textValues = new HashMap<>();
    List<MultipartBody.Part> fileParts = new ArrayList<>();
    private final int initialIndex = -1;
    /**
     * One picker per section, in section order, so index i here matches section i and the index
     * stored in pendingImageIndex.
     */
    private ArrayList<CItemPicker> pickers = new ArrayList<>();
    String emptyFieldsMessage = "لطفا تمام موارد ذکر شده را وارد کنید";
    LottieDialogBuilder dialog;
    @BindView(R.id.imgExpanded) ImageView imgExpanded;
    @BindView(R.id.root) protected RelativeLayout root;
    @BindView(R.id.rltDocContainer) RelativeLayout rltDocContainer;
    /**
     * Index into pickers of the row waiting for an image, or -1 when none; set by requestImagePick
     * and reset in onImagePicked.
     */
    private int pendingImageIndex = -1;

    private void requestImagePick(int index) {
        pendingImageIndex = index;
        resultHandler.showPickerDialog(DocumentCheckActivity.this);
    }


    private void onBackButton(View v) {
        finish();
    }

    private void onUploadClicked(View v) {
        if (validateInputs(true)) {
            showConfirmDialog();
        }
    }

    private void onSuccessConfirmed(LottieDialogBuilder builder) {
        builder.dismiss();
        finish();
    }

    private void onPickerChanged() {
        refreshUploadButton();
    }

    private void onPickerPreview(View image, String url) {
        expandImage(image, url);
    }


    private void expandImage(View source, String imageUrl) {
        // Animates the tapped thumbnail into imgExpanded over 200 ms inside rltDocContainer;
        // onBackPressed hides the enlarged view again.
        new ImageExpander()
                .setThumbView(source)
                .setExpandedImageView(imgExpanded)
                .setDuration(200)
                .setContainerView(rltDocContainer)
                .setImageUrl(imageUrl)
                .start(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerId(0).setContentLayout(R.layout.page_document_check);
        // Binding comes after the content layout is set so the @BindView lookups find their views;
        // the listeners below need ivBack and btnUpload already bound.
        ButterKnife.bind(this);
        animator = new ViewAnimations();
        resultHandler = new ImagePicker(this);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> onBackButton(v));
        btnUpload.setOnClickListener(v -> onUploadClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe
    public void onImagePicked(Events.ImagePickerResult image) {
        // -1 means no picker is waiting for an image
        if (pendingImageIndex == -1) return;
        // Routes the picked file path to the row that asked for it, then resets the index so a
        // later result without a fresh request is ignored.
        pickers.get(pendingImageIndex).showImage(this, image.getPath());
        pendingImageIndex = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on each resume, and unregistration only in onDestroy.
        registerEventBus();
    }

    /**
     * Runs from the confirm dialog's positive button; the maps hold what the most recent
     * validateInputs call built, normally the one made when upload was tapped.
     */
    private void submitForm() {
        dialog.dismiss();
        submitDocument(textValues, fileParts);
    }

    private void cancelSubmit() {
        dialog.dismiss();
    }

    private void showSuccessDialog() {
        txtMessage.setText(Const.MSG_REVIEW_TEXT);
        // Once saved, every row is locked and the upload button slides away; the dialog cannot be
        // cancelled, and its button closes the activity.
        for (CItemPicker picker : pickers) {
            picker.disableEditing();
        }
        animator.slideOut(btnUpload, 300f);
        LottieDialogBuilder successDialog = new LottieDialogBuilder(this);
        successDialog.setTitle("اطلاعات شما با موفقیت ثبت شد.")
                .setMessage("")
                .setButtonText("باشه")
                .setPositiveListener(() -> onSuccessConfirmed(successDialog))
                .setAnimationResource(R.raw.lottie_success)
                .setCancelable(false)
                .setShowCloseButton(false)
                .build();
        successDialog.show();
    }

    private void setHtmlOrHide(TextView tv, String html) {
        // Null or empty text hides the view entirely instead of leaving a blank gap; otherwise the
        // HTML is rendered.
        if (html == null || html.isEmpty()) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(html));
        }
    }

    private void showConfirmDialog() {
        // Kept in a field so submitForm and cancelSubmit can dismiss this same dialog.
        dialog = new LottieDialogBuilder(this);
        dialog.setTitle(Const.DOCUMENT_CONFIRM_TITLE)
                .setMessage("با زدن دکمه ارسال، تا زمان بررسی مدارک شما توسط بخش پشتیبانی، تغییر اطلاعات وارد شده امکان پذیر نیست \nآیا از درستی اطلاعات اطمینان دارید؟")
                .setButtonText("بله")
                .setPositiveListener(() -> submitForm())
                .setFooterListener(() -> cancelSubmit())
                .setFooterText("خیر")
                .setCancelable(true)
                .setShowCloseButton(false)
                .build();
        dialog.show();
    }

    public void onSaveResponse(DocumentSaveDataPOJO response) {
        btnUpload.setProgressMode(false);
        // Only the value "1" counts as saved; any other value just stops the progress state and
        // leaves the form editable with no message.
        if (response.response.equals("1")) {
            showSuccessDialog();
        }
    }

    public void onDataLoaded(DocumentDataPOJO response) {
        populateDocument(response);
    }

    public void onNetworkError() {
        btnUpload.setProgressMode(false);
        AppUtils.showMessage(this, "خطا در ارتباط");
    }

    @Override
    public void onBackPressed() {
        // While an enlarged image is showing, back only closes it instead of leaving the screen.
        if (imgExpanded.getVisibility()==View.VISIBLE){
            imgExpanded.setVisibility(View.GONE);
        }else super.onBackPressed();
    }

    protected void populateDocument(DocumentDataPOJO response) {
        DocumentDataPOJO.Data response_data = response.data;
        // Non-editable documents leave btnUpload untouched; editable ones show it in its disabled
        // look until refreshUploadButton finds valid input.
        if (response_data.editable) {
            btnUpload.setVisibility(View.VISIBLE);
            btnUpload.setDisabledBackground();
            animator.slideIn(this, btnUpload);
        }
        setHtmlOrHide(txtHeaderTitle, response_data.header_title);
        setHtmlOrHide(txtHeaderDescription, response_data.header_description);
        setHtmlOrHide(txtSubjectSteps, response_data.subject_steps);
        setHtmlOrHide(txtMessage, response_data.message);
        setHtmlOrHide(txtFooter, response_data.footer);
        animator.fadeIn(scrRoot);
        ArrayList<DocumentDataPOJO.Section> sections = response_data.sections;
        // Example: two sections give pickers tagged item0 and item1 with ids 0 and 1, each added
        // to pickers and to lytItemsContainer before bind fills it from its section.
        for (int i = 0; i < sections.size(); i++) {
            CItemPicker picker = new CItemPicker(this);
            picker.setTag("item" + i);
            picker.setTextChangeListener(() -> onPickerChanged());
            picker.setImageLoader((image, url) -> onPickerPreview(image, url));
            picker.setId(i);
            picker.setOnImageClick(position -> requestImagePick(position));
            pickers.add(picker);
            lytItemsContainer.addView(picker);
            picker.bind(sections.get(i), response_data.editable);
        }
    }

    protected void submitDocument(HashMap<String, RequestBody> textValues, List<MultipartBody.Part> fileParts) {
        // The base step only turns on the button's progress state; subclasses call this first and
        // then send the request, and onSaveResponse or onNetworkError turns the progress off.
        btnUpload.setProgressMode(true);
    }

    public void refreshUploadButton() {
        // Passes false so typing never pops an error message; textValues and fileParts are still
        // rebuilt as a side effect.
        boolean ok = validateInputs(false);
        if (ok) {
            btnUpload.setNormalBackground();
        } else {
            btnUpload.setDisabledBackground();
        }
    }

    // Collects the form parts; fails when a required item is empty or nothing was filled in.
    public boolean validateInputs(boolean isErrorVisible) {
        boolean ok = true;
        fileParts.clear();
        textValues.clear();
        String errorText = null;

        // Example: a filled file row, an empty optional textarea and an empty required file row
        // give one file part, skip the textarea, then stop at the third row with ok false.
        for (CItemPicker picker : pickers) {
            String value = picker.getUserInput();

            if ((value == null || value.isEmpty())) {
                if (picker.section.input.required) {
                    errorText = emptyFieldsMessage;
                    ok = false;
                    break;
                }
            }

            // Only "file" and "textarea" rows contribute; a row of any other type is checked for
            // required emptiness but adds nothing.
            switch (picker.getType()) {
                case "file":
                    // A file value is added only when it is non-empty; an optional item left
                    // empty is skipped.
                    if (value != null && !value.isEmpty()) {
                        fileParts.add(Const.buildImagePart(picker.section.input.name, value));
                    }
                    break;

                case "textarea":
                    if (value != null && !value.isEmpty()) {
                        textValues.put(picker.section.input.name, Const.toTextRequestBody(value));
                    }
                    break;
            }
        }
        // Even when no row is required, at least one value must be present, so a form of all-empty
        // optional rows fails here.
        if (fileParts.size() == 0 && textValues.size() == 0) {
            errorText = emptyFieldsMessage;
            ok = false;
        }
        // Only the upload tap shows the message, and both failure paths share the same text.
        if (isErrorVisible && errorText != null) {
            AppUtils.showMessage(this, errorText);
        }

        return ok;
    }

}
