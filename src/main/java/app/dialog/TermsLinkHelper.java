/*
 * Puts a fixed sentence into a TextView and turns two phrases inside it into links. Each phrase
 * gets a ClickableSpan that opens WebViewActivity with TITLE and LINK extras and is drawn in the
 * primary-light color without an underline. The LinkMovementMethod set at the end is what delivers
 * taps to the spans.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.utils.Const;

public class TermsLinkHelper {
    @SuppressLint("ResourceAsColor")
    public static void applyLinks(Context context, TextView textView) {
        String fullText = "با ورود یا ثبت نام در کارینو شما شرایط و قوانین استفاده از سرویس های کارینو و قوانین حریم خصوصی آن را می پذیرید.";

        // Sub-texts you want to make clickable
        String termsText = "شرایط و قوانین";
        String privacyText = "قوانین حریم خصوصی";

        SpannableString spannable = new SpannableString(fullText);

        // Set click listener for terms
        ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The intent carries no new-task flag, so context is expected to be an Activity.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("TITLE", "شرایط و قوانین")
                        .putExtra("LINK", Const.TERMS_URL));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link color and underline, which the next two lines
                // then override.
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // remove underline
                ds.setColor(context.getResources().getColor(R.color.colorPrimaryLight));
            }
        };

        // Set click listener for privacy
        ClickableSpan privacyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("TITLE", "قوانین حریم خصوصی")
                        .putExtra("LINK", Const.PRIVACY_URL));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // remove underline
                ds.setColor(context.getResources().getColor(R.color.colorPrimaryLight));
            }
        };

        // indexOf takes the first occurrence. If a phrase is edited so it no longer appears in
        // fullText, indexOf returns -1 and setSpan throws.
        int termsStart = fullText.indexOf(termsText);
        int termsEnd = termsStart + termsText.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannable.setSpan(termsClick, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyStart = fullText.indexOf(privacyText);
        int privacyEnd = privacyStart + privacyText.length();
        spannable.setSpan(privacyClick, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
