/*
 * Shows the provider's profile picture with guidance text and sample images, and uploads a new
 * picture the user picks. onCreate creates the picker and fetches the page data. onLoadSuccess
 * renders the texts as HTML, loads the current image and fills a three-column sample grid. Tapping
 * the image opens the picker; the picked path arrives as an event, is uploaded by
 * updateProfileImage and, on success, is shown from the local file with RESULT_OK set.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvivio.provider.R;
import com.selvivio.provider.adapters.ProfileTemplateAdapter;
import com.selvivio.provider.pojoclasses.ProfileImagePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppHelper;
import app.helpers.ImagePicker;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class ProfileImageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Local path of the last picked image, used both for the upload and for showing the image
     * afterwards.
     */
    String imagePath = "";

    private void refreshProfileImage() {
        // ResponseRetryUi(root) is used as the loading UI for this fetch.
        new ServerRequest<>(this, Const.requestProfileImageData2(getApplicationContext()))
                .showLoading(new ResponseRetryUi(root)).setOnSuccess((result, response) -> onLoadSuccessClick(result, response)).call();
    }

    private void onLoadSuccessClick(Object result, Response response) {
        onLoadSuccess((ProfileImagePOJO) result);
    }

    private void onProfileUpdateSuccess(Object result, Response response) {
        onImageUpload();
    }

    private void updateProfileImage() {
        // Sends imagePath with the literal type "image". The new picture is shown only after a
        // successful response.
        new ServerRequest<>(this, Const.requestSaveBlueCheck(getApplicationContext(), imagePath, "image"))
                .setOnSuccess((result, response) -> onProfileUpdateSuccess(result, response)).showLoading().call();
    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult event) {
        // The path is stored before the upload because onImageUpload reads it again.
        imagePath = event.getPath();
        updateProfileImage();
    }

    @OnClick
    public void ivProfileClick() {
        resultHandler.showPickerDialog(this);
    }

    @OnClick
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only finishes; RESULT_OK is set only in onImageUpload.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_profile_image);

        // Must exist before ivProfileClick can show the picker dialog.
        resultHandler = new ImagePicker(this);
        tvTilte.setText("عکس پروفایل");
        refreshProfileImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "ProfileImageActivity");
        registerEventBus();
    }


    public void onLoadSuccess(ProfileImagePOJO responsePOJO) {
        ProfileImagePOJO.Data data = responsePOJO.data;
        // Every text is parsed with Html.fromHtml, so markup in the server strings is rendered.
        tvSubject.setText(Html.fromHtml(data.subject));
        tvDesc.setText(Html.fromHtml(data.boxSubject));
        tvDesc1.setText(Html.fromHtml(data.boxText1));
        tvDesc2.setText(Html.fromHtml(data.boxText2));
        tvDesc3.setText(Html.fromHtml(data.boxText3));
        tvTitle2.setText(Html.fromHtml(data.sampleSubject));
        // An empty or null imageCurrent leaves the image view with its layout default.
        if (!TextUtils.isEmpty(data.imageCurrent))
            AppHelper.loadImage(getApplicationContext(), Const.WEB_ROOT_URL + data.imageCurrent, ivProfile, R.drawable.default_profile);

        // The layout manager and adapter are rebuilt on each load.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // Only each item's image string is passed to the adapter.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < data.images.size(); i++) {
            images.add(data.images.get(i).image);
        }
        ProfileTemplateAdapter adapter = new ProfileTemplateAdapter(this, images);
        recyclerView.setAdapter(adapter);

    }

    public void onImageUpload() {
        Const.logProfileImageUploaded(this);
        // Glide loads the local file, so no second request is needed to show the new picture.
        Glide.with(getApplicationContext()).load(imagePath).into(ivProfile);
        setResult(RESULT_OK);
    }
}
