/*
 * Screen for a certificate check that reuses the document check flow of DocumentCheckActivity.
 * onCreate fills the title from the intent, hides the footer, sets the certificate logo and then
 * fetches the certificate data, which goes to the inherited onDataLoaded. Submitting runs the
 * superclass submitDocument first and then uploads the fields and images to
 * "saveCertificateCheck". A successful save is passed to onSaveResponse and a failed one to
 * onNetworkError.
 */
package com.selvivio.provider.medal.certificate;

import com.selvivio.provider.R;
import android.os.Bundle;
import android.view.View;

import app.dialog.AppUtils;

import com.selvivio.provider.medal.DocumentCheckActivity;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.pojoclasses.DocumentSaveDataPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class CertificateActivity extends DocumentCheckActivity {

    /**
     * While the fetch runs, a retry UI is shown over root, so a failed load can be started again
     * from that view.
     */
    private void fetchCertificate() {
        new ServerRequest<>(this,
                Const.requestBlueCheckData(getApplicationContext(), "verifyCertificateV4"))
                .setOnSuccess((output, response) -> onCertificateLoaded(output, response))
                .showLoading(new ResponseRetryUi(root))
                .call();
    }

    private void onCertificateLoaded(Object output, Response response) {
        onDataLoaded((DocumentDataPOJO) output);
    }

    private void onCertificateSaved(Object output, Response response) {
        onSaveResponse((DocumentSaveDataPOJO) output);
    }

    /**
     * The failed response and call are not inspected, so every failed save ends in the same
     * inherited error handling.
     */
    private void onSaveFailed(Response response, Call error) {
        onNetworkError();
    }

    @Override
    protected void submitDocument(HashMap<String, RequestBody> body,
                                  List<MultipartBody.Part> images) {
        // The superclass step runs before the request is built, and the upload then sends the same
        // body map and image parts it was given.
        super.submitDocument(body, images);

        new ServerRequest<>(this,
                Const.requestSaveDocumentData2(getApplicationContext(),
                        "saveCertificateCheck", body, images))
                .setOnSuccess((output, response) -> onCertificateSaved(output, response))
                .setOnFail((response, error) -> onSaveFailed(response, error))
                .call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.emptyLog(this, "CertificateActivity");

        String title = getIntent().getStringExtra(Const.PREF_TITLE);
        tvTitle.setText(title);

        lytFooter.setVisibility(View.GONE);

        imgLogo.setImageResource(R.drawable.ic_certificate);

        // The fetch comes last, after the title, footer and logo are set up.
        fetchCertificate();
    }
}
