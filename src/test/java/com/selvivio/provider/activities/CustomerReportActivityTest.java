package com.selvivio.provider.activities;

import static com.selvivio.provider.activities.JobScreens.app;
import static com.selvivio.provider.activities.JobScreens.click;
import static com.selvivio.provider.activities.JobScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivio.provider.Backend;
import com.selvivio.provider.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** J15: reporting a customer, from a request's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReportActivityTest {
    static final BackendServer backend = Backend.server();

    Store.Provider provider;

    @Before
    public void logIn() {
        provider = JobScreens.logIn();
    }

    private CustomerReportActivity openReport(Store.Booking b) {
        ComingJobDetailsActivity detail = ComingJobDetailsActivityTest.open(b.id);
        click(detail.imgMore);
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.llPopReport));
        return follow(detail, CustomerReportActivity.class);
    }

    @Test
    public void chosenReasonIsReportedForThisCustomerAndBooking() {
        Store.Booking b = JobScreens.booking(provider, Store.NEW);
        CustomerReportActivity report = openReport(b);
        int before = backend.store().complaints.size();

        click(report.rbSecond);
        click(report.btSend);
        AlertDialog done = JobScreens.awaitAlert(null);

        Map<String, String> complaint = backend.store().complaints.get(before);
        assertEquals(Map.of("provider_id", provider.id, "booking_id", b.id, "customer_id", b.customerId,
                "text", report.rbSecond.getText().toString()), complaint);
        assertEquals(report.getString(R.string.report_submitted),
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        JobScreens.ok(done);
        assertTrue(report.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAReason() {
        CustomerReportActivity report = openReport(JobScreens.booking(provider, Store.NEW));
        int before = backend.store().complaints.size();

        click(report.btSend);
        JobScreens.idle();

        assertEquals("لطفا یک مورد را انتخاب کنید.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().complaints.size());
    }
}
