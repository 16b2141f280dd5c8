package ui;

import android.app.Activity;

import com.selvivio.provider.R;

import app.ui.binding.PairPanelAltBinding;

/**
 * Fills the two referral panels of the sheet the same way the referral chooser screen does: the
 * right panel invites providers and the left one invites customers. Click handling is left to the
 * caller.
 */
public class ViewBindingHelper {

    public static void bind(Activity activity, PairPanelAltBinding binding) {
        binding.rightPanel.title.setText(activity.getString(R.string.referral_earn_money_invite_pro));
        binding.rightPanel.subtitle.setText(activity.getString(R.string.referral_invite_pro_color));
        binding.rightPanel.icon.setImageResource(R.drawable.ic_pro_mark);

        binding.leftPanel.title.setText(activity.getString(R.string.referral_earn_money_invite_user));
        binding.leftPanel.subtitle.setText(activity.getString(R.string.referral_invite_user_color));
        binding.leftPanel.icon.setImageResource(R.drawable.ic_request_mark);
    }
}
