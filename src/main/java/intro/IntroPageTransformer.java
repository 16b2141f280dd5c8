package intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.selvivio.provider.R;

/**
 * Fades pages outside [-1, 1] out and, inside it, moves the icon and the title at different speeds
 * while the page itself slides.
 */
public class IntroPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        final ImageView icon = page.findViewById(R.id.icon);
        final TextView title = page.findViewById(R.id.title);
        final TextView desc = page.findViewById(R.id.desc);
        if (position < -1 || !(position <= 1)) { // outside [-1,1], or not a number
            // This page is off-screen.
            page.setAlpha(0);

        } else { // [-1,1]
            // Shift the page sideways by the margins a page scaled down to at least 0.85 would leave
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            // Example: width 1080, height 1920, |position| ≥ 0.15 gives factor 0.85, horzMargin
            // 81, vertMargin 144, so the shift is 81 − 72 = 9 px.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Do our transformation on the icon and the title
            icon.setRotation(60f * position);
            icon.setTranslationX(position * 500);
            title.setTranslationX(position * 1500);
            // Needed because pages are reused and the off-screen branch may have set alpha to 0.
            page.setAlpha(1);
        }
    }
}
