/*
 * Sets up the shared referral page for provider invites. It assigns the type, request key, code
 * and share text, lets the base activity build the page, then swaps the details background.
 */
package com.selvivio.provider.referal;

import android.os.Bundle;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

public class ProviderReferralActivity extends ReferralBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        referralType = "provider";
        referralRequestKey = "referralProvider";

        referralCode = Const.getSavedReferralLinkPro(this);

        // Reuses referralCode, so the shared link matches the code shown on the page.
        shareText = Const.getSavedShareMessagePro1(this) + " \r\n" + referralCode + " \r\n" + Const.getSavedShareMessagePro2(this);

        super.onCreate(savedInstanceState);
        binding.includedContent.detailsLayout.setBackgroundResource(R.drawable.bg_referral_pro_details);
    }
}
