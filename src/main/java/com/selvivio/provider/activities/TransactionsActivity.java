package com.selvivio.provider.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvivio.provider.R;
import com.selvivio.provider.fragments.TransactionFragment;
import com.selvivio.provider.pojoclasses.TransactionsPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import retrofit2.Response;

/**
 * Loads the provider's transactions and shows the type "1" ones on a single tabbed page.
 */
public class TransactionsActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTilte;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    // Transactions whose type_num is "1"
    ArrayList<TransactionsPOJO.Transaction> firstTypeTransactions = new ArrayList<>();

    // Transactions whose type_num is "2"
    ArrayList<TransactionsPOJO.Transaction> secondTypeTransactions = new ArrayList<>();

    // Request provider transactions from server, with retry UI on error
    private void loadTransactions() {

        new ServerRequest<>(TransactionsActivity.this,Const.requestTransactions2(this))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess((data, response) -> onTransactionsLoaded(data, response))
                .call();
    }

    // Callback for successful transaction loading
    private void onTransactionsLoaded(Object data, Response response) {

        showTransactions((TransactionsPOJO) data);
    }


    // Configures the ViewPager (its adapter) and binds it to the TabLayout
    private void setupTabs(ViewPager viewPager) {

        TransactionsPagerAdapter pagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);


        // getCount() returns 1, so this selects page 0.
        pager.setCurrentItem(pagerAdapter.getCount()-1);
        tabLayout.setupWithViewPager(pager);

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            // The tab text and color come from createTabView, not from getPageTitle().
            tab.setCustomView(pagerAdapter.createTabView(this));
        }
    }


    // Back navigation
    @OnClick(R.id.ivBack)
    public void ivBackClick() {

        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_transactions);

        // Set UI title (uppercase for consistent style)
        tvTilte.setText(getString(R.string.transactions).toUpperCase());

        // Initiate loading from server
        loadTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "TransactionsActivity");
    }

    // Processes raw server response and populates category lists
    public void showTransactions(TransactionsPOJO object) {

        if (object.data.size() > 0) {

            tvEmpty.setVisibility(View.GONE);

            // Split transactions by type number (string-based numeric classification)
            for (int i = 0; i < object.data.size(); i++) {
                // A null type_num throws NullPointerException here. Values other than "1" and "2"
                // are skipped.
                if (object.data.get(i).type_num.equals("1")) {

                    firstTypeTransactions.add(object.data.get(i));

                } else if (object.data.get(i).type_num.equals("2")) {

                    secondTypeTransactions.add(object.data.get(i));

                }
            }

            // After categories are prepared → set up the tabs
            setupTabs(pager);

        } else {
            // No transactions → show empty state UI
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    // Adapter with a single page for the type "1" transactions
    class TransactionsPagerAdapter extends FragmentPagerAdapter {
        public TransactionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // There is exactly one page, so only type "1" transactions get a tab.
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return getString(R.string.wallet_transactions);
        }

        @Override
        public Fragment getItem(int position) {

            return TransactionFragment.newInstance(new Gson().toJson(firstTypeTransactions));
        }

        // Renders the tab item with the correct text and color
        public View createTabView(Context context) {
            String tabTitle = getString(R.string.wallet_transactions);
            // The tab layout is inflated without a parent.
            View tab = LayoutInflater.from(context).inflate(R.layout.tab_transaction, null);
            TextView txt_title = tab.findViewById(R.id.tabtxt);
            txt_title.setText(tabTitle);
            txt_title.setTextColor(getResources().getColor(R.color.tab_text));

            return tab;
        }

    }
}
