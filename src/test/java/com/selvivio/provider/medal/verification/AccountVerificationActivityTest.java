package com.selvivio.provider.medal.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.fragments.tabs.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J33: identity verification opened from the profile tab: birth date, OTP sent and confirmed, state by verified_level. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerificationActivityTest {
    static final BackendServer backend = Backend.server();

    private Context ctx;
    private Store.Provider provider;

    @Before
    public void logIn() {
        ctx = RuntimeEnvironment.getApplication();
        provider = Backend.logIn("0918", "Sima", "Rahimi");
        provider.idNumber = "0012345679";
    }

    private AccountVerificationActivity openFromProfile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(ctx, HomeActivity.class)).setup().get();
        home.findViewById(R.id.llProfile).performClick();
        Backend.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof ProfileFragment && ((TextView) f.getView().findViewById(R.id.tvNamadTaeedTitle)).getText().length() > 0) return true;
            return false;
        });
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.llNemadTaeed).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), open.getComponent().getClassName());
        AccountVerificationActivity screen = Robolectric.buildActivity(AccountVerificationActivity.class, open).setup().get();
        Backend.waitFor(() -> screen.verificationData != null);
        return screen;
    }

    private Dialog nextDialog(Dialog previous) {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void birthDateAndConfirmedCodeVerifyTheProvider() {
        AccountVerificationActivity screen = openFromProfile();
        assertEquals(View.VISIBLE, screen.binding.actionButton.getVisibility());

        screen.binding.footerLayout.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals("1370/01/01", screen.binding.titleText.getText().toString());

        screen.binding.actionButton.performClick();
        Dialog otp = nextDialog(picker);
        assertEquals("1370/01/01", provider.birthdate);
        ((EditText) otp.findViewById(R.id.etNumber)).setText(backend.store().lastOtp(provider.phone));
        otp.findViewById(R.id.btnConfirm).performClick();

        Backend.waitFor(() -> "6".equals(provider.verifiedLevel) && !otp.isShowing()
                && screen.binding.actionButton.getVisibility() == View.GONE);
        assertEquals("1370/01/01", screen.binding.titleText.getText().toString());
    }

    @Test
    public void noDateOrAWrongCodeVerifiesNothing() {
        AccountVerificationActivity screen = openFromProfile();
        screen.binding.actionButton.performClick();
        assertEquals("تاریخ تولد را وارد نمایید.", ShadowToast.getTextOfLatestToast());
        assertNull(provider.birthdate);

        screen.binding.footerLayout.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btnConfirm).performClick();
        screen.binding.actionButton.performClick();
        Dialog otp = nextDialog(picker);
        String code = backend.store().lastOtp(provider.phone);
        ((EditText) otp.findViewById(R.id.etNumber)).setText(code.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.btnConfirm).performClick();
        AlertDialog error = (AlertDialog) nextDialog(otp);
        assertEquals("کد وارد شده صحیح نیست", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertTrue(otp.isShowing());
        assertEquals("2", provider.verifiedLevel);
    }

    @Test
    public void levelThreeLocksTheFormAndShowsTheServersModal() {
        provider.verifiedLevel = "3";
        AccountVerificationActivity screen = openFromProfile();
        Dialog modal = ShadowDialog.getLatestDialog();
        assertTrue(modal.isShowing());
        assertEquals("احراز هویت", ((TextView) modal.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.GONE, screen.binding.actionButton.getVisibility());
        assertTrue(!screen.binding.footerLayout.isClickable());

        screen.binding.actionsLayout.performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide != modal && guide.isShowing());
        assertEquals("راهنما", ((TextView) guide.findViewById(R.id.txtTitle)).getText().toString());
    }
}
