/*
 * Sets up the shared referral page for customer invites. It fills the fields the base activity
 * reads, hands over to it, and then changes the details background.
 */
package com.selvivio.provider.referal;

import android.os.Bundle;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

public class CustomerReferralActivity extends ReferralBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        referralType = "customer";
        referralRequestKey = "referralCustomer";

        referralCode = Const.getSavedReferalLink(this);

        // Example: messages A and B with link L give "A \r\nL \r\nB".
        shareText = Const.getSavedShareMessage1(this) + " \r\n" + Const.getSavedReferalLink(this) + " \r\n" + Const.getSavedShareMessage2(this);

        super.onCreate(savedInstanceState);

        binding.includedContent.detailsLayout.setBackgroundResource(R.drawable.bg_referral_customer_details);
    }
}
