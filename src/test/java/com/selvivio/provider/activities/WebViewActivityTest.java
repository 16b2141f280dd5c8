package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackendServer;

/** From the launcher: the privacy phrase of the login screen's consent text opens the page in the app; back steps through it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    static String fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The phrase's link pressed. Not by touch: Robolectric's text layout gives the Persian letters almost no width
     * (the whole consent text measures 112px on one line), so no point of the screen maps to the phrase; the
     * link's own handler is run on the shown text instead.
     */
    static void pressLink(TextView t, String phrase) {
        assertTrue(t.isShown());
        Spanned text = (Spanned) t.getText();
        int at = text.toString().indexOf(phrase);
        ClickableSpan[] links = text.getSpans(at, at + phrase.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(t);
    }

    @Test
    public void privacyPhraseOnLoginOpensThePageInTheAppAndBackStepsThroughIt() throws IOException {
        Phone phone = Phone.launch(); // a fresh install: the intro, then login
        phone.await(com.selvivio.intro.IntroActivity.class);
        phone.tap(R.id.btLogin);
        LoginActivity login = phone.await(LoginActivity.class);
        String phrase = "قوانین حریم خصوصی";
        pressLink(login.llRegister, phrase);

        WebViewActivity page = phone.await(WebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "homes/privacy?user_type=1", url);
        assertTrue(fetch(url).contains("حریم خصوصی")); // the stand-in serves the page the app asks for
        assertEquals(phrase, ((TextView) phone.view(R.id.tvTitle)).getText().toString());

        // a followed link (Robolectric's WebView follows none: its history is filled as the page would) is stepped back first
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(backend.baseUrl() + "homes/about?user_type=1");
        phone.tap(R.id.ivBack);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        phone.assertScreen(WebViewActivity.class);
        phone.tap(R.id.ivBack);
        phone.await(LoginActivity.class);
    }
}
