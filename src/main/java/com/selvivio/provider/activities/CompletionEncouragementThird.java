/*
 * Final tutorial page. It fills seven views from the saved tutorial's page_3, and its start button
 * opens SplashActivity and finishes this page.
 */
package com.selvivio.provider.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;

import app.base.BaseActivity;

public class CompletionEncouragementThird extends BaseActivity {
    @BindView(R.id.tvDescription1)
    TextView tvDescription1;
    @BindView(R.id.tvDescription2)
    TextView tvDescription2;
    @BindView(R.id.tvDescription3)
    TextView tvDescription3;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btStart)
    Button btStart;

    @BindView(R.id.tv_cause)
    TextView tv_cause;

    @BindView(R.id.tvLetsGo)
    TextView tvLetsGo;
    SplashPOJO.tutorial tutorial;

    @OnClick(R.id.btStart)
    public void btStartClick() {
        goToSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayout(R.layout.activity_completion_encourage_3);
        // The tutorial is read from saved storage and must contain page_3, since all seven texts
        // come from it.
        tutorial = Const.getSavedTutorial(getApplicationContext());
        tvTitle.setText(tutorial.page_3.title_4);
        tvDescription1.setText(tutorial.page_3.desc_1);
        tv_cause.setText(tutorial.page_3.cause_title);
        tvDescription2.setText(tutorial.page_3.desc_2);
        tvDescription3.setText(tutorial.page_3.desc_3);
        tvLetsGo.setText(tutorial.page_3.lets_go_2);
        // The button label also comes from the tutorial, not from a string resource.
        btStart.setText(tutorial.page_3.btn_3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "CompletionEncouragementThird");
    }

    @Override
    public void onStop() {
        super.onStop();
        cleanUp();
    }

    /**
     * finish is called after startScreen so that back does not return to this page.
     */
    private void goToSplash() {
        startScreen(SplashActivity.class, true, true);
        finish();
    }
}
