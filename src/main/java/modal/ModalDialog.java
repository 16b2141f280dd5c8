/*
 * Builds a server-driven status dialog with an optional image, an HTML title and one inflated row
 * per item, where a row's button closes the dialog and then hands its target to DeepLinkRouter.
 * Rows are added in list order to a single container, and the dialog is shown last, once every row
 * exists.
 */
package modal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.VerificationPOJO;

import app.dialog.AppHelper;
import app.helpers.DeepLinkRouter;

/**
 * Status dialog sent by the server: an image, a title and a list of items, each with a description
 * and an optional button that routes to the button's target and closes the dialog.
 */
public class ModalDialog {

    /**
     * A null modal shows nothing.
     */
    public void show(Activity activity, VerificationPOJO.Modal modal) {
        if (modal == null) return;
        Dialog dialog = new Dialog(activity);
        // The title feature must be removed before setContentView, because window features cannot
        // be requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verfication_status);
        if (dialog.getWindow() != null) {
            // A transparent window background removes the default dialog background behind the
            // layout.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ImageView thumb = dialog.findViewById(R.id.imgThumb);
        TextView title = dialog.findViewById(R.id.txtTitle);
        LinearLayout items = dialog.findViewById(R.id.lytItems);

        title.setText(modal.title == null ? "" : Html.fromHtml(modal.title));
        // A null or empty image URL hides the thumbnail instead of loading it.
        if (modal.image != null && !modal.image.isEmpty()) {
            AppHelper.loadImage(activity, modal.image, thumb, 0);
        } else {
            thumb.setVisibility(View.GONE);
        }

        if (modal.items != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            for (VerificationPOJO.Item item : modal.items) {
                // Inflated against the items container without attaching, so the row gets that
                // container's layout params and is attached exactly once by addView below.
                View row = inflater.inflate(R.layout.dialog_verfication_status_item, items, false);
                TextView description = row.findViewById(R.id.txtTitle);
                View buttonContainer = row.findViewById(R.id.lytButtonContainer);
                TextView buttonText = row.findViewById(R.id.txtButton);
                description.setText(item.description == null ? "" : Html.fromHtml(item.description));
                if (item.button == null) {
                    buttonContainer.setVisibility(View.GONE);
                } else {
                    buttonText.setText(item.button.title);
                    // The dialog is dismissed before routing, and a button with a null target only
                    // closes it.
                    buttonContainer.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (item.button.target != null) {
                            new DeepLinkRouter(activity).route(item.button.target);
                        }
                    });
                }
                items.addView(row);
            }
        }
        dialog.setCancelable(true);
        dialog.show();
    }
}
