/*
 * Builds each row in code rather than from a layout file. A row is a horizontal LinearLayout
 * holding a fixed-size icon and a text view that takes the rest of the width. Sizes are written in
 * dp and converted to pixels once per call, from the activity's display density.
 */
package adapters;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvivio.provider.pojoclasses.ProDataPOJO;

import java.util.ArrayList;

/**
 * Fills the top-pro popup's item list: one row per item, an icon beside its HTML text. Rows are
 * added to the container directly, so the container is cleared first.
 */
public class TopProItemsAdapter {

    public void bindItems(LinearLayout container, ArrayList<ProDataPOJO.TopProItem> items, Activity activity) {
        container.removeAllViews();
        if (items == null)
            return;
        // Converts dp to px. At density 2.0 the icon is 48 px square, the margin is 16 px, and
        // each row gets 8 px of padding above and below.
        float density = activity.getResources().getDisplayMetrics().density;
        int iconSize = Math.round(24 * density);
        int margin = Math.round(8 * density);
        for (ProDataPOJO.TopProItem item : items) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, margin / 2, 0, margin / 2);

            ImageView icon = new ImageView(activity);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMarginEnd(margin);
            // A null or empty image hides the icon with GONE, so neither the icon nor its end
            // margin takes space and the text starts at the row edge.
            if (item.image == null || item.image.isEmpty())
                icon.setVisibility(View.GONE);
            else
                Glide.with(activity).load(item.image).into(icon);
            row.addView(icon, iconParams);

            TextView text = new TextView(activity);
            text.setText(item.text == null ? "" : Html.fromHtml(item.text));
            // Width 0 with weight 1 makes the text fill whatever the icon leaves, so long text
            // wraps inside the row.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            container.addView(row);
        }
    }
}
