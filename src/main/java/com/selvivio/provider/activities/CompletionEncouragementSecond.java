/*
 * Second tutorial page, with texts taken from the saved tutorial's page_2. Its two checkboxes act
 * as a single choice: tapping a row or a box checks one and unchecks the other. The checked-change
 * listeners keep anyChecked current, and Next opens the third page only while one box is checked;
 * otherwise it shows a toast.
 */
package com.selvivio.provider.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.SplashPOJO;
import app.dialog.AppUtils;
import com.selvivio.provider.utils.Const;

import app.base.BaseActivity;

public class CompletionEncouragementSecond extends BaseActivity {

    SplashPOJO.tutorial tutorial;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.check1)
    CheckBox check1;

    @BindView(R.id.check2)
    CheckBox check2;

    @BindView(R.id.llRoot1)
    ConstraintLayout llRoot1;

    @BindView(R.id.llRoot2)
    ConstraintLayout llRoot2;
    /**
     * True only while one of the two boxes is checked. It is written solely by the checked-change
     * listeners.
     */
    boolean anyChecked = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayout(R.layout.activity_completion_encouragement_2);
        // The tutorial is read from saved storage and must already contain page_2, since its
        // fields are read straight away.
        tutorial = Const.getSavedTutorial(getApplicationContext());

        tvDescription.setText(tutorial.page_2.string_3);
        tvTitle.setText(tutorial.page_2.page_title);

        // A tap on a row toggles that row's box; the listeners then update anyChecked.
        llRoot1.setOnClickListener(view -> selectFirst(view));
        llRoot2.setOnClickListener(view -> selectSecond(view));

        // Before API 21 the button tint has to go through the compat helper
        if (Build.VERSION.SDK_INT < 21) {
            CompoundButtonCompat.setButtonTintList(check1, ColorStateList.valueOf(getResources().getColor(R.color.nrl_progress_color)));
            CompoundButtonCompat.setButtonTintList(check2, ColorStateList.valueOf(getResources().getColor(R.color.nrl_progress_color)));
        } else {
            check1.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.nrl_progress_color)));
            check2.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.nrl_progress_color)));
        }
        check1.setOnCheckedChangeListener((compoundButton, b) -> onFirstChecked(compoundButton, b));
        check2.setOnCheckedChangeListener((compoundButton, b) -> onSecondChecked(compoundButton, b));
    }


    @OnClick(R.id.btnNext)
    public void onNext() {
        // Only opens the third page. This page stays on the back stack.
        if (anyChecked) {
            startActivity(new Intent(this, CompletionEncouragementThird.class));
        } else {
            Toast.makeText(this, "لطفا یکی از گزینه ها را انتخاب کنید", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the other box first and then toggles this one. Tapping an already checked row
     * therefore leaves both boxes unchecked.
     */
    private void selectFirst(View view) {
        check2.setChecked(false);
        check1.setChecked(!check1.isChecked());
    }

    private void selectSecond(View view) {
        check1.setChecked(false);
        check2.setChecked(!check2.isChecked());
    }

    /**
     * The assignment comes after setChecked on purpose. If check2 was checked, unchecking it runs
     * onSecondChecked(false), which sets anyChecked to false; the line below then sets it back to
     * true. If check2 was already unchecked, no callback runs.
     */
    private void onFirstChecked(CompoundButton compoundButton, boolean b) {
        if (b)
            check2.setChecked(false);
        anyChecked = b;
    }

    /**
     * The mirror of onFirstChecked. Unchecking a box sets anyChecked to false, which is correct
     * because the other box is already unchecked at that point.
     */
    private void onSecondChecked(CompoundButton compoundButton, boolean b) {
        if (b)
            check1.setChecked(false);
        anyChecked = b;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(this, "CompletionEncouragementSecond");
    }

    @Override
    public void onStop() {
        super.onStop();
        // cleanUp runs each time the page stops, including when the third page covers it.
        cleanUp();
    }
}
