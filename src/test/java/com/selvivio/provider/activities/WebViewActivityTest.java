package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static final BackendServer backend = Backend.server();

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void privacyLinkOnLoginOpensThePageInTheAppAndBackLeavesIt() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spanned text = (Spanned) login.llRegister.getText();
        String phrase = "قوانین حریم خصوصی";
        int at = text.toString().indexOf(phrase);
        ClickableSpan[] spans = text.getSpans(at, at + phrase.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(login.llRegister);
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "homes/privacy?user_type=1", url);
        assertTrue(fetch(url).contains("حریم خصوصی")); // the stand-in serves the page the app asks for
        assertEquals(phrase, page.tvTitle.getText().toString());

        // a followed link is stepped back first; then back leaves the screen
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(backend.baseUrl() + "homes/about?user_type=1");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
