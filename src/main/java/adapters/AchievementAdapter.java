/*
 * Rebuilds a referral screen section from a list of achievements. It inflates the shared
 * item_route_referral layout once per entry, fills the row's image, title and description, and
 * adds the rows in list order.
 */
package adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.ReferralPOJO;

import java.util.List;

import app.dialog.AppHelper;

/**
 * Fills a container with one card per referral achievement (image, title and HTML text). Rows from
 * an earlier fill are removed first.
 */
public class AchievementAdapter {

    public void fill(ViewGroup container, List<ReferralPOJO.Achievement> achievements, Activity activity) {
        // Because the container is cleared before the null check, a null list leaves the container
        // empty.
        container.removeAllViews();
        if (achievements == null) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (ReferralPOJO.Achievement achievement : achievements) {
            // With attachToRoot false the row gets layout params that fit the container, and the
            // explicit addView below attaches it exactly once.
            View row = inflater.inflate(R.layout.item_route_referral, container, false);
            ImageView image = row.findViewById(R.id.imgLogo);
            TextView title = row.findViewById(R.id.txtTitle);
            TextView text = row.findViewById(R.id.txtDescription);
            // A null title or text shows as empty instead of reaching Html.fromHtml.
            title.setText(achievement.title == null ? "" : Html.fromHtml(achievement.title));
            text.setText(achievement.text == null ? "" : Html.fromHtml(achievement.text));
            AppHelper.loadImage(activity, achievement.image, image, 0);
            container.addView(row);
        }
    }
}
