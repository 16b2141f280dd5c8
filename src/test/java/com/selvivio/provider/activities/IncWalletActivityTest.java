/*
 * Drives the wallet top-up from Home through the credit screen to IncWalletActivity, and the
 * transactions list. Each test logs in a fresh provider in @Before. The second @After turns
 * payments off again and clears topUpWebView on the shared backend, so every test starts unpaid
 * unless it says otherwise. credit() and topUp() walk the screens and wait for their data.
 * payInBrowser plays the browser: it fetches the bank address the app sent out, expects a 302, and
 * routes the redirect back through the package manager to ActivityPaymentAutoFinish. Balances are
 * read straight from the Store.Provider object.
 */
package com.selvivio.provider.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.Backend;
import com.selvivio.provider.Phone;
import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import app.dialog.AppHelper;
import app.dialog.PrefsStore;
import stubs.backend.BackendServer;
import stubs.backend.Store;

/** The wallet top-up through the bank page and the transactions, from Home's add-balance button. */
@RunWith(RobolectricTestRunner.class)
public class IncWalletActivityTest {
    /** The app is swiped away after each test, so that no screen of it acts in the next one. */
    @After
    public void closeApp() {
        Phone.quitAll();
    }

    static final BackendServer backend = Backend.server();

    Application app;
    Store.Provider provider;
    Phone phone;

    @Before
    public void openCredit() {
        app = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0912", "Reza", "Ahmadi");
    }

    @After
    public void unpaid() {
        // Without this reset, a test that set payments to succeed or named a top-up page would
        // change how the next test's top-up ends.
        backend.setPaymentsSucceed(false);
        backend.store().topUpWebView = "";
    }

    private IncreaseCreditActivity credit() {
        phone = JobScreens.home();
        phone.tap(R.id.addBalanceButton);
        IncreaseCreditActivity credit = phone.await(IncreaseCreditActivity.class);
        // An empty credit label means the screen has not yet received its data; tapping further
        // before that would race the load.
        phone.waitUntil(() -> !credit.txtProviderCredit.getText().toString().isEmpty());
        return credit;
    }

    private IncWalletActivity topUp() {
        credit();
        phone.tap(R.id.llWalletLocked);
        IncWalletActivity wallet = phone.await(IncWalletActivity.class);
        // Three preset views fill the container once the screen has loaded; the preset test taps
        // the second of them.
        phone.waitUntil(() -> wallet.lytSampleConstContainer.getChildCount() == 3);
        return wallet;
    }

    private static String digits(TextView field) {
        // Digits go through AppHelper.toEnglishDigits and every non-digit is dropped, so grouping
        // and labels don't matter: "87,250" gives "87250".
        return AppHelper.toEnglishDigits(field.getText().toString()).replaceAll("\\D", "");
    }

    /** The browser: opens the bank page the app sent out; Android hands its redirect back to the app's task. */
    private String payInBrowser() throws Exception {
        // The last intent the app sent outside its own task is the one that opens the bank page.
        Intent browse = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        HttpURLConnection c = (HttpURLConnection) new URL(browse.getDataString()).openConnection();
        // Redirects are not followed, so the 302 itself and its Location header can be checked
        // instead of the page behind them.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String location = c.getHeaderField("Location");
        c.disconnect();
        // The return intent carries CATEGORY_BROWSABLE as a browser's would, and the manifest must
        // resolve it to ActivityPaymentAutoFinish.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(back, 0);
        assertEquals(ActivityPaymentAutoFinish.class.getName(), target.activityInfo.name);
        // It is started from the current screen with the resolved class set explicitly, as Android
        // would deliver it back to the app's task.
        phone.screen().startActivity(back.setClassName(app, target.activityInfo.name));
        // The finishing screen closes itself; the next asserts need the screen it leads to.
        phone.waitUntil(() -> !(phone.screen() instanceof ActivityPaymentAutoFinish));
        return location;
    }

    @Test
    public void paidTopUpOfATypedAmountCreditsTheWalletAndShowsInTransactions() throws Exception {
        backend.setPaymentsSucceed(true);
        // The flag is set before paying because a successful top-up has to clear it, as checked
        // below.
        new PrefsStore(app).putBoolean2(Const.PREF_WALLET_LESS, true);
        long before = provider.wallet;
        IncWalletActivity wallet = topUp();

        phone.type(R.id.etAmount, "87250");
        assertEquals("87250", digits(wallet.etAmount));
        phone.tap(R.id.btSubmit);
        assertEquals(Const.PAYMENT_SUCCESS_URL, payInBrowser());

        phone.await(IncreaseCreditActivity.class);
        // The exact typed amount is added: for example, a balance of 50000 becomes 137250.
        assertEquals(before + 87250, provider.wallet);
        assertFalse(new PrefsStore(app).getBoolean(Const.PREF_WALLET_LESS));

        phone.tap(R.id.showTransactionsLayout);
        TransactionsActivity list = phone.await(TransactionsActivity.class);
        RecyclerView[] rows = new RecyclerView[1];
        // Two rows are expected once the top-up is listed; row 0 is the newest.
        phone.waitUntil(() -> (rows[0] = JobScreens.shownList(list.getWindow().getDecorView())) != null
                && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() == 2);
        View newest = phone.row(rows[0], 0);
        assertEquals("واریز", ((TextView) newest.findViewById(R.id.tvTransType)).getText().toString());
        // Only the leading digits are compared, so the amount may be followed by other digits in
        // the same field.
        assertTrue(digits(newest.findViewById(R.id.transaction_cost)).startsWith("87250"));
        assertEquals(View.GONE, list.tvEmpty.getVisibility());
    }

    @Test
    public void amountsOutsideTheLimitsOrAnUnpaidBankPageLeaveTheWalletAlone() throws Exception {
        long before = provider.wallet;
        IncWalletActivity wallet = topUp();
        // The count is taken after Home has already sent an intent out, so each refused amount
        // must leave it unchanged.
        int sent = phone.outside.size(); // (Home's permission prompt)

        // An amount of 9000 is refused: no bank page is opened.
        phone.type(R.id.etAmount, "9000");
        phone.tap(R.id.btSubmit);
        assertEquals(sent, phone.outside.size());

        phone.type(R.id.etAmount, "6000000");
        phone.tap(R.id.btSubmit);
        assertEquals(sent, phone.outside.size());
        // Only the too-large amount is checked for its message, which must be the screen's
        // maxAmountError shown in a snackbar.
        phone.waitUntil(() -> wallet.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(wallet.maxAmountError,
                ((TextView) wallet.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        phone.type(R.id.etAmount, "6000000000"); // past what an int holds: the same error
        phone.tap(R.id.btSubmit);
        assertEquals(sent, phone.outside.size());

        // 20000 passes the checks, but payments fail here (the @After default), so the bank sends
        // the fail address and the balance stays as it was.
        phone.type(R.id.etAmount, "20000");
        phone.tap(R.id.btSubmit);
        assertEquals(Const.PAYMENT_FAIL_URL, payInBrowser());
        phone.assertScreen(IncWalletActivity.class);
        assertEquals(before, provider.wallet);
    }

    @Test
    public void presetAndStepperSetTheAmountWithinTheLimits() {
        IncWalletActivity wallet = topUp();
        // The second preset sets the field to 100000.
        phone.tap(wallet.lytSampleConstContainer.getChildAt(1));
        assertEquals("100000", digits(wallet.etAmount));

        phone.type(R.id.etAmount, "10000");
        // At 10000 the minus button is not clickable. Two plus taps then give 30000 and one minus
        // gives 20000, a step of 10000.
        assertFalse(wallet.imgMinusValue.isClickable());
        phone.tap(R.id.imgPlusValue);
        phone.tap(R.id.imgPlusValue);
        assertEquals("30000", digits(wallet.etAmount));
        phone.tap(R.id.imgMinusValue);
        assertEquals("20000", digits(wallet.etAmount));
    }

    @Test
    public void topUpOpensTheServersPageInsteadWhenItNamesOne() {
        backend.store().topUpWebView = backend.baseUrl() + "homes/provider";
        IncreaseCreditActivity credit = credit();
        // The tap waits until the credit screen has the server's URL; only then must it open that
        // page instead of the app's top-up screen.
        phone.waitUntil(() -> !credit.webUrl.isEmpty());
        phone.tap(R.id.llWalletLocked);
        Intent page = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(backend.store().topUpWebView, page.getDataString());
    }

    @Test
    public void transactionsSayThereAreNone() {
        // The edit is made while holding the store's lock, so it can't interleave with other code
        // that synchronizes on the store.
        synchronized (backend.store()) {
            backend.store().transactions.removeIf(t -> t.providerId.equals(provider.id));
        }
        credit();
        phone.tap(R.id.showTransactionsLayout);
        TransactionsActivity list = phone.await(TransactionsActivity.class);
        phone.waitUntil(() -> list.tvEmpty.getVisibility() == View.VISIBLE);
    }
}
