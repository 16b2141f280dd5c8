package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.G;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dialog.PrefsStore;
import butterknife.internal.DebouncingOnClickListener;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J21 wallet top-up through the bank page and J22 transactions, from IncreaseCreditActivity as its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class IncWalletActivityTest {
    static final BackendServer backend = Backend.server();

    Application app;
    Store.Provider provider;

    @Before
    public void logIn() throws Exception {
        // ButterKnife's click debouncer is static and re-armed by a main-looper post that a test may leave undelivered.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Reza", "Ahmadi");
    }

    @After
    public void unpaid() {
        backend.setPaymentsSucceed(false);
        backend.store().topUpWebView = "";
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncing settle for the next test
    }

    /** IncreaseCredit (plain intent, as Home/Profile open it), its credit shown, then its top-up row clicked. */
    private ActivityController<IncWalletActivity> openTopUp() {
        IncreaseCreditActivity credit = Robolectric.buildActivity(IncreaseCreditActivity.class,
                new Intent(app, IncreaseCreditActivity.class)).setup().get();
        Backend.waitFor(() -> credit.txtProviderCredit.getText().toString().contains(String.valueOf(provider.wallet)));
        credit.findViewById(R.id.llWalletLocked).performClick();
        Intent next = shadowOf(credit).getNextStartedActivity();
        assertEquals(IncWalletActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<IncWalletActivity> wallet = Robolectric.buildActivity(IncWalletActivity.class, next).setup();
        Backend.waitFor(() -> wallet.get().lytSampleConstContainer.getChildCount() == 3);
        return wallet;
    }

    /** The browser's part: fetch the bank page without following its redirect, and hand the redirect to the app. */
    private void payInBrowser(ActivityController<IncWalletActivity> wallet, String expectedReturn) throws Exception {
        Intent browse = shadowOf(wallet.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        wallet.pause().stop();
        HttpURLConnection c = (HttpURLConnection) new URL(browse.getDataString()).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        c.disconnect();
        assertEquals(expectedReturn, location);

        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        assertEquals(ActivityPaymentAutoFinish.class.getName(), target.activityInfo.name);
        ActivityPaymentAutoFinish finish = Robolectric.buildActivity(ActivityPaymentAutoFinish.class,
                back.setClassName(app, target.activityInfo.name)).setup().get();
        assertTrue(finish.isFinishing());
        wallet.restart().resume();
    }

    @Test
    public void paidTopUpOfAPresetCreditsTheWalletAndClosesTheScreen() throws Exception {
        backend.setPaymentsSucceed(true);
        new PrefsStore(app).putBoolean2(Const.PREF_WALLET_LESS, true);
        long before = provider.wallet;
        ActivityController<IncWalletActivity> wallet = openTopUp();

        wallet.get().lytSampleConstContainer.getChildAt(1).performClick();
        assertEquals("100000", wallet.get().etAmount.getText().toString().replaceAll("[^\\d]", ""));
        wallet.get().btSubmit.performClick();
        payInBrowser(wallet, Const.PAYMENT_SUCCESS_URL);

        assertTrue(wallet.get().isFinishing());
        assertEquals(before + 100000, provider.wallet);
        assertFalse(new PrefsStore(app).getBoolean(Const.PREF_WALLET_LESS));
        Store.Transaction last = backend.store().transactions.get(backend.store().transactions.size() - 1);
        assertEquals(provider.id, last.providerId);
        assertEquals(100000, last.amount);
    }

    @Test
    public void unpaidBankPageLeavesTheScreenOpenAndTheWalletAlone() throws Exception {
        long before = provider.wallet;
        ActivityController<IncWalletActivity> wallet = openTopUp();

        wallet.get().etAmount.setText("20000");
        wallet.get().btSubmit.performClick();
        payInBrowser(wallet, Const.PAYMENT_FAIL_URL);

        assertFalse(wallet.get().isFinishing());
        assertEquals(Const.PAYMENT_FAIL_URL, G.lastValue);
        assertEquals(before, provider.wallet);
    }

    @Test
    public void amountsOutsideTheLimitsOpenNoBankPage() {
        IncWalletActivity wallet = openTopUp().get();

        wallet.etAmount.setText("6000000");
        wallet.btSubmit.performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        Backend.waitFor(() -> wallet.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView bar = wallet.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(wallet.maxAmountError, bar.getText().toString());

        wallet.etAmount.setText("9000");
        wallet.btSubmit.performClick();
        wallet.etAmount.setText("");
        Backend.waitFor(() -> true);
        wallet.btSubmit.performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void stepperMovesByTheServerStepWithinTheLimits() {
        IncWalletActivity wallet = openTopUp().get();
        assertFalse(wallet.imgMinusValue.isClickable());

        wallet.imgPlusValue.performClick();
        wallet.imgPlusValue.performClick();
        assertEquals("20000", wallet.etAmount.getText().toString().replaceAll("[^\\d]", ""));
        assertTrue(wallet.imgMinusValue.isClickable());
        wallet.imgMinusValue.performClick();
        assertEquals("10000", wallet.etAmount.getText().toString().replaceAll("[^\\d]", ""));
        assertFalse(wallet.imgMinusValue.isClickable());
    }

    @Test
    public void topUpOpensTheServersPageInsteadWhenItNamesOne() {
        backend.store().topUpWebView = backend.baseUrl() + "homes/provider";
        IncreaseCreditActivity credit = Robolectric.buildActivity(IncreaseCreditActivity.class,
                new Intent(app, IncreaseCreditActivity.class)).setup().get();
        Backend.waitFor(() -> !credit.webUrl.isEmpty());
        credit.findViewById(R.id.llWalletLocked).performClick();
        Intent next = shadowOf(credit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(backend.store().topUpWebView, next.getDataString());
    }

    @Test
    public void transactionsListsTheProvidersWalletMovesOrSaysThereAreNone() {
        IncreaseCreditActivity credit = Robolectric.buildActivity(IncreaseCreditActivity.class,
                new Intent(app, IncreaseCreditActivity.class)).setup().get();
        credit.findViewById(R.id.showTransactionsLayout).performClick();
        Intent next = shadowOf(credit).getNextStartedActivity();
        TransactionsActivity list = Robolectric.buildActivity(TransactionsActivity.class, next).setup().get();
        Backend.waitFor(() -> list.findViewById(R.id.recyclerView) != null
                && ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() == 1);
        View row = ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("واریز", ((TextView) row.findViewById(R.id.tvTransType)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.transaction_cost)).getText().toString().startsWith("50000"));
        assertEquals(View.GONE, list.tvEmpty.getVisibility());

        synchronized (backend.store()) {
            backend.store().transactions.removeIf(t -> t.providerId.equals(provider.id));
        }
        TransactionsActivity empty = Robolectric.buildActivity(TransactionsActivity.class, next).setup().get();
        Backend.waitFor(() -> empty.tvEmpty.getVisibility() == View.VISIBLE);
    }
}
