/*
 * Reads a Google sign-in account saved in a private preferences file. The key
 * defaultGoogleSignInAccount names the account, and the key googleSignInAccount:<that name> holds
 * its JSON, which is parsed into a GoogleSignInAccount. One store is created per process under a
 * static lock, and each preference read runs under an instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import com.google.android.gms.common.internal.Preconditions;

public class SignInAccountStore {
    // signin account store
    private static final Lock initLock = new ReentrantLock();

    private static SignInAccountStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    SignInAccountStore(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin",
                Context.MODE_PRIVATE);
    }

    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        initLock.lock();
        try {
            if (instance == null) {
                // Holds the application context, so the process-wide store keeps no activity
                // alive.
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            initLock.unlock();
        }
    }

    private static final String joinKey(String prefix, String key) {
        // For example, joinKey("googleSignInAccount", "abc") gives "googleSignInAccount:abc".
        return prefix + ":" + key;
    }

    public GoogleSignInAccount getSignInAccount() {
        String savedAccount = getString("defaultGoogleSignInAccount");
        GoogleSignInAccount signInAccount = null;
        // With no default stored, or an empty one, the method returns null without a second
        // lookup.
        if (!TextUtils.isEmpty(savedAccount)) {
            String acctKey = joinKey("googleSignInAccount", savedAccount);
            String acctJson = getString(acctKey);
            if (acctJson != null) {
                try {
                    signInAccount = GoogleSignInAccount.zab(acctJson);
                } catch (JSONException e) {
                    // An unparseable stored account is treated as absent
                }
            }
        }
        return signInAccount;
    }

    protected final String getString(String prefKey) {
        prefsLock.lock();
        try {
            // Returns null when the key is absent, which getSignInAccount treats as no account.
            return prefs.getString(prefKey, null);
        } finally {
            prefsLock.unlock();
        }
    }
}
