/*
 * Wraps a Retrofit call with a connectivity check, optional loading and retry UI, and dispatch of
 * the result to caller callbacks. Callers build it with the constructor, chain setOnSuccess,
 * setOnFail and one showLoading variant, then invoke call(). call() switches the ResponseUi to
 * loading and enqueues a clone of the stored Call. An HTTP success goes to
 * handleOnSuccessResponse, which splits again on the body's response code. A transport failure, an
 * HTTP error or an exception thrown while handling goes to handleOnFailResponse, whose retry
 * action simply runs call() again.
 */
package com.selvivio.provider.utils.apiinterface;

import android.app.Activity;
import android.content.Context;

import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ui.ResponseLockUi;
import com.selvivio.provider.utils.apiinterface.ui.ResponseUi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.dialog.AppUtils;
import app.dialog.ErrorReporter;

import app.helpers.DeepLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is bounded by BasePOJO so the body exposes the response, nekot, mesg and target fields read in
 * handleOnSuccessResponse.
 */
public class ServerRequest<T extends BasePOJO> {
    private Context mContext;
    private OnFail onFail;
    private OnSuccess<? super T> onSuccess;
    private Call<T> call;

    private final String FAIL_NO_INTERNET = "no_internet";
    private final String FAIL_CRASH = "crash_app";
    private final String FAIL_BAD_RESPONSE = "bad_response";
    private final String FAIL_UN_SUCCESS_RESPONSE = "un_success";
    private String failType = "";

    /**
     * Stays null unless a showLoading variant sets it, in which case every UI hook below is
     * skipped.
     */
    ResponseUi responseUi;

    public ServerRequest(Context mContext, Call<T> call) {
        this.mContext = mContext;
        this.call = call;
    }

    /**
     * Notifies the caller first, then switches the UI to retry mode with a listener that re-runs
     * call(). The response is null for no-internet and transport failures. Exceptions from either
     * step are reported and swallowed so the callback does not crash.
     */
    private void handleOnFailResponse(Response<T> response, Call<T> call ,String RetryViewLog) {
        try {
            if (onFail != null)
                this.onFail.onFail(response, call);

            if (responseUi != null) {
                responseUi.retryMode(view -> {
                    call();
                });
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
            e.printStackTrace();
        }
    }

    private void handleOnLoadingResponse() {
        if (responseUi != null)
            responseUi.loadingMode();
    }

    private void handleOnSuccessResponse(Response<T> response) {
        if (response == null) return;
        if (responseUi != null)
            responseUi.loadedMode();

        // A code equal to Const.CODE_ZERO marks a server-side error inside an HTTP 2xx reply. Any
        // other value is success, and the body's token is saved before onSuccess runs. A null body
        // throws here and ends up in the crash path of onResponse.
        if (!AppUtils.isEqualNullSafe(response.body().response, Const.CODE_ZERO)) {
            Const.saveToken(mContext, response.body().nekot);
            if (onSuccess != null)
                onSuccess.onSuccess(response.body(), response);
        } else { // error come from server
            AppUtils.emptyLog(mContext, "ServerMessageDialog");
            // The dialog's click handler casts mContext to Activity for DeepLinkRouter, so this
            // path needs an Activity context. onFail still fires afterwards, but the UI gets no
            // retry mode.
            AppUtils.createErrorDialog(mContext, Objects.requireNonNull(response.body()).mesg, (di, i) -> {
                new DeepLinkRouter((Activity) mContext).route(response.body().target);
            });
            if (onFail != null)
                onFail.onFail(response, call);
        }
    }

    public void call() {
        if (AppUtils.isNetworkAvailable(mContext)) {
            handleOnLoadingResponse();
            // A Retrofit Call can run only once, so a clone is enqueued each time; this lets the
            // retry listener call call() again with the same stored request.
            call.clone().enqueue(new Callback<T>() {

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    t.printStackTrace();
                    // A transport failure has no response, so the event is logged with error_code
                    // no_code and error_body no_body.
                    registerMetrixErrorEvent(call, null);
                    ErrorReporter.reportErrorMessage(call.request().url().toString());
                    handleOnFailResponse(null, call, FAIL_BAD_RESPONSE);
                }

                // Http Errors
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {
                        if (response.isSuccessful()) {
                            handleOnSuccessResponse(response);
                        } else {
                            registerMetrixErrorEvent(call, response);
                            handleOnFailResponse(response, call, FAIL_UN_SUCCESS_RESPONSE);
                        }
                    } catch (Exception e) {
                        // Any exception from success handling or logging lands here. That includes
                        // the RuntimeException that registerMetrixErrorEvent wraps around an
                        // IOException. It is treated as a FAIL_CRASH failure.
                        e.printStackTrace();
                        ErrorReporter.reportCrash(e);
                        handleOnFailResponse(response, call, FAIL_CRASH);
                    }
                }
            });
        } else {
            // Without connectivity no loading state is shown and the failure path runs at once
            // with a null response.
            handleOnFailResponse(null, call,FAIL_NO_INTERNET);
        }
    }

    /**
     * Builds error_code and error_body parameters for one "errors" event. Example: HTTP 500 with a
     * 45-character error body gives error_code "500" and the body's first 20 characters.
     */
    public void registerMetrixErrorEvent(Call<T> call, Response response) {
        Map<String, String> map = new HashMap<>();
        String errorBody;
        if (response != null) {
            String errorCode = "" + response.code();
            errorBody = "";
            try {
                errorBody = response.errorBody().string();
                if (errorBody != null && errorBody.length() > 20)
                    errorBody = errorBody.substring(0, 20);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("error_code", errorCode);
        } else {
            map.put("error_code", "no_code");
            errorBody = "no_body";
        }
        map.put("error_body", errorBody);

        String url = call != null ? call.request().url().toString() : "";
        AppUtils.logEventWithParams(mContext, "errors", "mcscq", null, map, url);
    }


    /**
     * Each setter replaces the earlier value and returns this for chaining.
     */
    public ServerRequest<T> setOnFail(OnFail onFail) {
        this.onFail = onFail;
        return this;
    }

    public ServerRequest<T> setOnSuccess(OnSuccess<? super T> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }


    public ServerRequest<T> showLoading() {
        responseUi = new ResponseLockUi(mContext);
        return this;
    }

    /**
    Provide ResponseUi to bind your own UI views to request
     */
    public ServerRequest<T> showLoading(ResponseUi responseUi) {
        // A null argument keeps whatever UI was already set.
        if (responseUi == null) return this;
        this.responseUi = responseUi;
        return this;
    }

    /**
     * Passing false leaves responseUi as it was rather than clearing it.
     */
    public ServerRequest<T> showLoading(boolean showLoading) {
        if (showLoading)
            showLoading();
        return this;
    }

    public interface OnSuccess<Z> {
        void onSuccess(Z r, Response response);
    }

    public interface OnFail {
        void onFail(Response response, Call call);
    }
}
