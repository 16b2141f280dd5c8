/*
 * Shows a server-sent verification guide in a bottom sheet, with the title and description
 * rendered from HTML and a close icon that dismisses it; a null guide opens nothing.
 */
package guide;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.VerificationPOJO;

/**
 * Bottom sheet that shows the verification guide sent by the server (title and HTML description).
 */
public class GuideDialog {

    /**
     * A null guide shows nothing.
     */
    public void show(Activity activity, VerificationPOJO.GuideBottomSheet guide) {
        if (guide == null) return;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // Inflated with no parent; the bottom sheet supplies the container once the view is set as
        // its content.
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_verfication_guide, null, false);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.txtTitle);
        TextView description = view.findViewById(R.id.txtDescription);
        // A null title or description is shown as empty text instead of being passed to
        // Html.fromHtml.
        title.setText(guide.title == null ? "" : Html.fromHtml(guide.title));
        description.setText(guide.description == null ? "" : Html.fromHtml(guide.description));

        view.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
