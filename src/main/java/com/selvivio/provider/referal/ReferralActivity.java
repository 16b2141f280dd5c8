/*
 * Shows a two-panel chooser between the two referral flows. The right panel opens
 * ProviderReferralActivity, the left panel opens CustomerReferralActivity, and the close icon
 * finishes this screen. onCreate inflates the binding, fills each panel's subtitle, title and icon
 * from resources, and wires the click listeners; no state is kept besides the binding.
 */
package com.selvivio.provider.referal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.PairPanelBinding;

import com.selvivio.provider.R;

public class ReferralActivity extends BaseActivity {
    PairPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PairPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rightPanel.subtitle.setText(getString(R.string.referral_invite_pro_color));
        binding.rightPanel.title.setText(getString(R.string.referral_earn_money_invite_pro));
        binding.rightPanel.icon.setImageResource(R.drawable.ic_pro_mark);

        binding.leftPanel.subtitle.setText(getString(R.string.referral_invite_user_color));
        binding.leftPanel.title.setText(getString(R.string.referral_earn_money_invite_user));
        binding.leftPanel.icon.setImageResource(R.drawable.ic_request_mark);

        binding.icon.setOnClickListener(this::onCloseClicked);
        binding.rightPanel.icon.setImageResource(R.drawable.ic_pro_mark);
        binding.leftPanel.icon.setImageResource(R.drawable.ic_request_mark);

        binding.rightPanel.container.setOnClickListener(this::openProviderReferral);
        binding.leftPanel.container.setOnClickListener(this::openCustomerReferral);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Starts the provider screen without finishing this one, so going back returns to the chooser.
     */
    private void openProviderReferral(View view) {
        startActivity(new Intent(this, ProviderReferralActivity.class));
    }

    private void openCustomerReferral(View view) {
        startActivity(new Intent(this, CustomerReferralActivity.class));
    }
}
