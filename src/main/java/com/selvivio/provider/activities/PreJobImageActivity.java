/*
 * Shows the photos taken before a job in a two-column grid and lets the user add, delete and open
 * them. The list is first fetched in onCreate. Upload and delete requests each return the current
 * image set, and every response goes through onLoadJobImages, which refills imageList and passes
 * it to the adapter with the server's limit. A picked image arrives as an ImagePickerResult event
 * on the bus registered in onResume and is uploaded at once.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.PreJobImagesAdapter;
import com.selvivio.provider.pojoclasses.PreJobImagesPOJO;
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

public class PreJobImageActivity extends BaseActivity {

    /**
     * Created in onCreate and reused for every response.
     */
    PreJobImagesAdapter adapter;
    String imagePath = "";
    PreJobImagesPOJO preJobImagesPOJO;
    /**
     * The list instance passed to the adapter. It is cleared and refilled on each response rather
     * than replaced.
     */
    List<PreJobImagesPOJO.Image> imageList = new ArrayList<>();
    final int[] position = new int[1];
    final int[] size = new int[1];
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Cancel in the delete dialog only closes it.
     */
    private static void handleCancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Delete and upload both respond with the image set, so the grid is redrawn from the response
     * rather than edited locally.
     */
    private void handleDeleteProfileResult(Object result, Response response) {
        onLoadJobImages((PreJobImagesPOJO) result);
    }

    private void handleUploadJobImagesResult(Object result, Response response) {
        onLoadJobImages((PreJobImagesPOJO) result);
    }

    /**
     * resultHandler is assigned in onCreate, so the picker dialog is available only after that.
     */
    public void handleImagePickerClick() {
        resultHandler.showPickerDialog(this);
    }

    public void openFullImage(String uri) {
        // Server paths are relative: a path "a.jpg" is opened as Const.WEB_ROOT_URL followed by
        // "a.jpg".
        startActivity(new Intent(getApplicationContext(), ImageFullActivity.class).putExtra("URL", Const.WEB_ROOT_URL + uri));
    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult event) {
        // The picked path is stored and uploaded immediately, with no preview step.
        imagePath = event.getPath();
        uploadJobImages(imagePath);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_pre_job_image);

        resultHandler = new ImagePicker(this);

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        adapter = new PreJobImagesAdapter(PreJobImageActivity.this);
        recyclerView.setAdapter(adapter);
        tvTilte.setText(getString(R.string.pre_job_image));
        loadJobBeforePics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bus registration made in onResume.
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "PreJobImageActivity");
        registerEventBus();
    }

    public void deleteJobImage(String uri) {
        // The positive button deletes uri through onDeleteImageResult; the negative one closes the
        // dialog.
        AppHelper.createAlertDialog(this, "از حذف این عکس مطمئنید؟", getString(R.string.are_you_sure) + "",
                getString(R.string.yes) + "", "",
                (DialogInterface dialog, int which) -> onDeleteImageResult(uri, dialog, which),
                (dialog, which) -> handleCancelDelete(dialog, which), null, false);
    }

    private void onDeleteImageResult(String imagePath, DialogInterface dialogInterface, int which) {
        // The dialog arguments are not used; only the image path is sent.
        new ServerRequest<>(this, Const.requestDeleteSimplePreJobImages(getApplicationContext(),
                imagePath)).showLoading().setOnSuccess((result, response) -> handleDeleteProfileResult(result, response)).call();
    }

    public void uploadJobImages(String imagePath) {
        new ServerRequest<>(this, Const.requestPreJobImages2(getApplicationContext(),
                imagePath)).showLoading().setOnSuccess((result, response) -> handleUploadJobImagesResult(result, response)).call();
    }

    public void loadJobBeforePics() {
        // Passing ResponseRetryUi(root) as the loading UI for the first load.
        new ServerRequest<>(this, Const.requestSimplePreJobImages(this)).showLoading(new ResponseRetryUi(root)).setOnSuccess((result, response) -> onLoadJobImages(result)).call();
    }


    public void onLoadJobImages(PreJobImagesPOJO responsePOJO) {
        preJobImagesPOJO = responsePOJO;
        // With null info, the subject and description texts keep their previous values.
        if (preJobImagesPOJO.info != null) {
            tvSubject.setText(preJobImagesPOJO.info.subject);
            tvDesc1.setText(preJobImagesPOJO.info.text1);
            tvDesc2.setText(preJobImagesPOJO.info.text2);
            tvDesc3.setText(preJobImagesPOJO.info.text3);
        }
        // Null or empty data leaves the grid empty instead of keeping the old images.
        imageList.clear();
        if (preJobImagesPOJO.data != null && preJobImagesPOJO.data.size() > 0) {
            imageList.addAll(responsePOJO.data);
        }
        // The response's limit is handed over together with the list.
        adapter.setImages(imageList, responsePOJO.limit);
    }

}
