/*
 * Inflates one item_referral_user card per user, in list order, up to maxCount. Each card's status
 * table gets one inflated row per reward step. The only state is shownCount, which every fill call
 * resets and then counts up, so getShownCount describes the latest fill.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ReferralPOJO;

import java.util.List;

import app.dialog.AppHelper;

/**
 * Fills a container with cards for the invited users, at most maxCount of them. Each card shows
 * the user's picture, name and phone (tapping the phone dials it) and a table of the user's reward
 * steps. getShownCount tells how many cards the last fill added.
 */
public class UserListAdapter {

    /**
     * Number of cards added by the latest fill; it is 0 before any fill.
     */
    private int shownCount = 0;

    public void fill(ViewGroup container, List<ReferralPOJO.User> users, Activity activity, int maxCount) {
        container.removeAllViews();
        // Reset before the null check, so a null list reports 0.
        shownCount = 0;
        if (users == null) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Stops at the smaller of the list size and maxCount. For example, 5 users with maxCount 3
        // give 3 cards, and a maxCount of 0 or less gives none.
        for (int i = 0; i < users.size() && i < maxCount; i++) {
            ReferralPOJO.User user = users.get(i);
            View card = inflater.inflate(R.layout.item_referral_user, container, false);
            ImageView photo = card.findViewById(R.id.ivProfile);
            TextView name = card.findViewById(R.id.txtName);
            TextView phone = card.findViewById(R.id.txtCall);
            View phoneIcon = card.findViewById(R.id.imgPhone);
            TableLayout table = card.findViewById(R.id.tblStatus);

            name.setText(user.full_name);
            phone.setText(user.phone);
            AppHelper.loadImage(activity, user.image, photo, R.drawable.ic_profile_default);
            // Without a phone number, neither the icon nor the number text gets a click listener
            // here, so tapping them does not dial.
            if (user.phone != null && !user.phone.isEmpty()) {
                phoneIcon.setOnClickListener(v -> AppHelper.dialPhone(activity, user.phone));
                phone.setOnClickListener(v -> AppHelper.dialPhone(activity, user.phone));
            }

            if (user.table_items != null) {
                for (ReferralPOJO.User.TableItem item : user.table_items) {
                    // Rows are inflated against the table so they get its layout params, then
                    // added explicitly. A true status shows the done icon and a false one shows
                    // the clock icon.
                    View row = inflater.inflate(R.layout.item_referral_row, table, false);
                    ((TextView) row.findViewById(R.id.txtTitle)).setText(item.title);
                    ((TextView) row.findViewById(R.id.txtAmount)).setText(item.amount);
                    ((TextView) row.findViewById(R.id.txtStatusLable)).setText(item.status_label);
                    ((ImageView) row.findViewById(R.id.imgIsChecked)).setImageResource(
                            item.status ? R.drawable.ic_done_32_green : R.drawable.ic_clock_32_red);
                    table.addView(row);
                }
            }
            container.addView(card);
            // Incremented only after the card has been added, so the count matches the cards
            // actually shown.
            shownCount++;
        }
    }

    public int getShownCount() {
        return shownCount;
    }
}
