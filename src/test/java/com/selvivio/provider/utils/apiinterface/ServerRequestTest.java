package com.selvivio.provider.utils.apiinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.utils.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.dialog.PrefsStore;
import retrofit2.Response;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The app's request path (Const's request builders, ServerRequest, the token) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    static final BackendServer backend = Backend.server();

    Activity activity;
    Store.Provider provider;

    @Before
    public void logIn() {
        activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        provider = Backend.logIn("0912", "Ali", "Rezaei");
    }

    private <T extends BasePOJO> AtomicReference<Object> send(retrofit2.Call<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        new ServerRequest<>(activity, call)
                .setOnSuccess((T body, Response r) -> result.set(body))
                .setOnFail((r, c) -> result.set(r == null ? "transport" : r))
                .call();
        Backend.waitFor(() -> result.get() != null);
        return result;
    }

    @Test
    public void splashSendsDeviceDataAndSavesTheRotatedToken() {
        String oldToken = provider.token;
        Object body = send(Const.requestSplash(activity)).get();

        assertTrue(body instanceof SplashPOJO);
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), provider.androidVersion);
        assertNotEquals(oldToken, provider.token);
        assertEquals(provider.token, new PrefsStore(activity).getString(Const.PREF_TOKEN_ENCODED));
    }

    @Test
    public void scrambledTokenIsAcceptedAndAWrongOneGetsTheErrorEnvelope() {
        assertTrue(send(Const.requestProfilePageData2(activity)).get() instanceof BasePOJO);

        Const.saveToken(activity, new StringBuilder(provider.token).reverse().toString());
        Object failed = send(Const.requestProfilePageData2(activity)).get();

        Response<?> response = (Response<?>) failed;
        assertEquals(Const.CODE_ZERO, ((BasePOJO) response.body()).response);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // an error answer does not replace the stored token
        assertEquals(new StringBuilder(provider.token).reverse().toString(),
                new PrefsStore(activity).getString(Const.PREF_TOKEN_ENCODED));
    }

    @Test
    public void httpErrorGoesToTheFailPathWithTheResponse() {
        Object failed = send(app.dialog.AppHelper.createApiService().requestSplashPOJO("no-such-call", provider.id,
                "1", "", "", "", "", "35", "")).get();

        assertEquals(404, ((Response<?>) failed).code());
    }
}
