/*
 * Blue-check variant of the document form: on creation it sets the title, makes the footer open
 * the ticket screen, and requests the form data, showing a loading and retry view over root while
 * waiting. Loaded data goes to the base onDataLoaded, which builds the rows. The base upload flow
 * later calls submitDocument here, which posts the collected text values and file parts and routes
 * the result to onSaveResponse or onNetworkError.
 */
package com.selvivio.provider.medal.bluecheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvivio.provider.medal.DocumentCheckActivity;
import com.selvivio.provider.pojoclasses.DocumentDataPOJO;
import com.selvivio.provider.pojoclasses.DocumentSaveDataPOJO;
import com.selvivio.provider.ticket.create.CreateTicketActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.HashMap;
import java.util.List;

import app.dialog.AppUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class BlueCheckActivity extends DocumentCheckActivity {

    /**
     * Private, so it does not replace the base class's onBackButton; the back arrow still finishes
     * the activity, and only the footer uses this one.
     */
    private void onBackButton(View v) {
        startActivity(new Intent(this, CreateTicketActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("دریافت تیک آبی");
        AppUtils.emptyLog(this, "BlueCheckActivity");
        lytFooter.setOnClickListener(v -> onBackButton(v));
        loadBlueCheck();
    }

    private void loadBlueCheck() {
        new ServerRequest<>(this, Const.requestBlueCheckData(getApplicationContext(), "verifyBlueCheckV3"))
                .setOnSuccess((data, response) -> onDataSuccess(data, response))
                .showLoading(new ResponseRetryUi(root))
                .call();
    }

    private void onDataSuccess(Object data, Response response) {
        // Casts without a check, relying on this request's result being a DocumentDataPOJO.
        onDataLoaded((DocumentDataPOJO) data);
    }

    private void onSaveSuccess(Object data, Response response) {
        onSaveResponse((DocumentSaveDataPOJO) data);
    }

    private void onSaveFailed(Response response, Call error) {
        onNetworkError();
    }

    @Override
    protected void submitDocument(HashMap<String, RequestBody> textValues, List<MultipartBody.Part> fileParts) {
        // super runs first so the button enters its progress state before the request starts.
        super.submitDocument(textValues, fileParts);
        new ServerRequest<>(this, Const.requestSaveDocumentData2(getApplicationContext(), "saveBlueCheck", textValues, fileParts))
                .setOnSuccess((data, response) -> onSaveSuccess(data, response))
                .setOnFail((response, t) -> onSaveFailed(response, t))
                .call();
    }
}
