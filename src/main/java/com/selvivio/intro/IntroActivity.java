/*
 * Runs a three-page intro slider with a tab indicator and two buttons that lead to login or
 * registration. onCreate inflates the layout, binds the views, asks for notification permission
 * and turns on layout-change animation for the root. It then installs the pager adapter and page
 * transformer, jumps without animation to the last page and links the tab strip to the pager. Each
 * button first logs an analytics event and then opens its screen, and trackProviderIntro lets
 * other code log intro events through the same logger.
 */
package com.selvivio.intro;

import com.selvivio.provider.R;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.ViewAnimations;
import app.helpers.NotificationPermission;
import intro.IntroFragment;
import intro.IntroPageTransformer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selvivio.provider.activities.LoginActivity;
import com.selvivio.provider.activities.StepRegisterActivity;

public class IntroActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager2 viewPager;
    @BindView(R.id.tabIndicator)
    TabLayout tabIndicator;

    @BindView(R.id.root)
    ConstraintLayout root;

    ViewAnimations tracker;

    private final int startPage = 2;
    private final int firstPage = 0;


    private FragmentStateAdapter pagerAdapter;

    private static void configureTab(TabLayout.Tab tab, int position) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_slider);
        // Must follow setContentView, because binding looks up the pager, tab strip, root and both
        // buttons in the inflated layout and fails if any is missing.
        ButterKnife.bind(this);

        new NotificationPermission().requestNotificationPermission(this);
        AppUtils.animateLayoutChange(root);

        tracker = new ViewAnimations();

        // Passing the activity ties the page fragments to its fragment manager and lifecycle.
        pagerAdapter = new IntroPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(new IntroPageTransformer());
        // The last page holds "step1", so the pager opens there.
        viewPager.setCurrentItem(startPage, false);
        // attach needs the pager's adapter already set, so this must stay after setAdapter.
        new TabLayoutMediator(tabIndicator, viewPager, (tab, position) -> configureTab(tab, position)).attach();
    }


    /**
     * The binding class wires btLogin to this handler.
     */
    @OnClick
    public void onLoginClick() {
        AppUtils.logEvent(this, "user_want_login", "fghoh", null, null);
        openActivity(LoginActivity.class, false, false);
    }

    /**
     * The binding class wires btRegister to this handler.
     */
    @OnClick
    public void onRegisterClick() {
        AppUtils.logEvent(this, "user_want_register", "leuqn", null, null);
        openActivity(StepRegisterActivity.class, false, false);
    }

    /**
     * Public so that code holding this activity can log intro events; s goes in the last logEvent
     * argument.
     */
    public void trackProviderIntro(String s) {
        AppUtils.logEvent(this, "provider_intro", "aaded", null, s);
    }

    private class IntroPagerAdapter extends FragmentStateAdapter {

        public IntroPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        /**
         * Pages run in reverse step order: 0 gives step3 and 1 gives step2. Any other position,
         * including 2, falls to default and gives step1.
         */
        @Override
        public Fragment createFragment(int position) {
            int icon;
            int title;
            int description;
            String tag;

            switch (position) {
                case 0:
                    icon = R.drawable.intro_step3;
                    title = R.string.intro_step3_title;
                    description = R.string.intro_step3_desc;
                    tag = "step3";
                    break;

                case 1:
                    icon = R.drawable.intro_step2;
                    title = R.string.intro_step2_title;
                    description = R.string.intro_step2_desc;
                    tag = "step2";
                    break;

                default:
                    icon = R.drawable.intro_step1;
                    title = R.string.intro_step1_title;
                    description = R.string.intro_step1_desc;
                    tag = "step1";
                    break;
            }

            // The arguments go in the order tag, description, title, icon, which differs from the
            // order in which the values were set.
            return IntroFragment.newInstance(tag, description, title, icon);
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the switch above and with startPage, which is the last index,
            // 2.
            return 3;
        }
    }
}
