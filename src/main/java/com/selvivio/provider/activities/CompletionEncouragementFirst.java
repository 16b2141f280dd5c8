/*
 * Shows the first tutorial page, with title, button text, payment text and an optional bullet list
 * taken from the tutorial saved on the device. The next button opens SplashActivity and closes
 * this screen.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.CompletionFirstPageListAdapter;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import com.selvivio.provider.utils.Const;

import java.util.List;

import app.dialog.AppUtils;

public class CompletionEncouragementFirst extends BaseActivity {
    @BindView(R.id.btNext)
    Button btNext;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rcvBullets)
    RecyclerView rcvBullets;

    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;

    SplashPOJO.tutorial tutorial;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentLayout(R.layout.activity_completion_encouragement_first);

        // Assumes a saved tutorial whose page_1 exists; title, button and payment text are read
        // without checks.
        tutorial = Const.getSavedTutorial(getApplicationContext());
        tvTitle.setText(tutorial.page_1.title_1);
        btNext.setText(tutorial.page_1.btn_1);
        tv_pay_text.setText(tutorial.page_1.pay_title);

        List<String> objects = tutorial.page_1.object_1;
        // The bullet list gets a layout manager and adapter only when object_1 has at least one
        // entry. A null or empty list leaves the RecyclerView without an adapter.
        if (objects != null && objects.size() > 0) {
            rcvBullets.setLayoutManager(new LinearLayoutManager(this));
            rcvBullets.setAdapter(new CompletionFirstPageListAdapter(this, tutorial.page_1.object_1));
        }
    }

    /**
     * Opens SplashActivity through BaseActivity.openActivity and then finishes this screen.
     */
    private void goToSplash() {
        openActivity(SplashActivity.class, true, true);
        finish();
    }

    @OnClick(R.id.btNext)
    public void btNextClick() {
        goToSplash();
    }

    /**
     * Unregisters from the event bus each time the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "CompletionEncouragementFirst");
    }
}
