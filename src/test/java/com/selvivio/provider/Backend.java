package com.selvivio.provider;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selvivio.provider.utils.Const;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import app.dialog.PrefsStore;
import stubs.backend.BackendServer;
import stubs.backend.ChatSocketServer;
import stubs.backend.Store;

/**
 * The backend stand-in for the tests, started once on the address that the app's setting (provider.base_url,
 * set by the pom) names.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(URI.create(System.getProperty("provider.base_url")).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** The chat socket stand-in, on the address that provider.chat_url names. */
    public static ChatSocketServer chat() {
        return server().chat(URI.create(System.getProperty("provider.chat_url")).getPort());
    }

    /** A new provider (with the stand-in's seed data), logged in as the app does it (Const.saveUserSession's keys). */
    public static Store.Provider logIn(String phonePrefix, String firstName, String lastName) {
        Store.Provider provider = server().store().createProvider(
                phonePrefix + (1000000 + (int) (Math.random() * 8999999)), firstName, lastName, "1", "1");
        provider.idNumber = String.valueOf(1000000000L + (long) (Math.random() * 8999999999L)); // past the ID gate
        Context ctx = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(ctx);
        prefs.putString2(Const.PREF_IS_NEW_USER, "yes");
        prefs.putString2(Const.PREF_LOGGED_IN_USER_ID_ALT, provider.id);
        Const.saveToken(ctx, provider.token);
        return provider;
    }

    /** Runs the main looper (where the app's network callbacks arrive) until the condition holds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
