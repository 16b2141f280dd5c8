/*
 * Rebuilds the guide-step section from a list and reuses the achievement row layout. Each step's
 * text goes into the title view, and the description view is hidden.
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
 * Fills a container with one row per referral guide step (icon and HTML text). Rows from an
 * earlier fill are removed first.
 */
public class GuideListAdapter {

    public void fill(ViewGroup container, List<ReferralPOJO.Guide> guides, Activity activity) {
        container.removeAllViews();
        // Because the container is cleared first, a null list leaves it empty.
        if (guides == null) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (ReferralPOJO.Guide guide : guides) {
            View row = inflater.inflate(R.layout.item_route_referral, container, false);
            ImageView image = row.findViewById(R.id.imgLogo);
            TextView text = row.findViewById(R.id.txtTitle);
            // The step text is placed in the title view, and null text shows as empty.
            text.setText(guide.text == null ? "" : Html.fromHtml(guide.text));
            // GONE rather than INVISIBLE, so the unused description view takes no space in the
            // reused layout.
            row.findViewById(R.id.txtDescription).setVisibility(View.GONE);
            AppHelper.loadImage(activity, guide.image, image, 0);
            container.addView(row);
        }
    }
}
