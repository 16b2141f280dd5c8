package com.selvivio.provider.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.provider.R;

import d1.b_2;
import d1.c_2;

/**
 * Binds ReviewCustomerActivity's views and the btSend click to btSendClick. unbind undoes both.
 */
public class ReviewCustomerActivity_ViewBinding implements Unbinder {
    private ReviewCustomerActivity target;

    private View viewBtSend;

    public ReviewCustomerActivity_ViewBinding(final ReviewCustomerActivity target, View source) {
        this.target = target;

        View view;
        view = c_2.b(source, R.id.btSend, "field 'btSend' and method 'btSendClick'");
        target.btSend = c_2.a(view, R.id.btSend, "field 'btSend'", ConstraintLayout.class);
        // Kept so unbind can remove the click listener from this view.
        viewBtSend = view;
        // The listener captures target, which is why unbind must clear it.
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.btSendClick();
            }
        });
        target.btnYes = c_2.c(source, R.id.btnYes, "field 'btnYes'", Button.class);
        target.btnNo = c_2.c(source, R.id.btnNo, "field 'btnNo'", Button.class);
        target.etReview = c_2.c(source, R.id.etReview, "field 'etReview'", EditText.class);
        target.lytYesMode = c_2.c(source, R.id.lytYesMode, "field 'lytYesMode'", LinearLayout.class);
        target.rcyItemsContainer = c_2.c(source, R.id.rcyItemsContainer, "field 'rcyItemsContainer'", RecyclerView.class);
        target.edtOther = c_2.c(source, R.id.edtOther, "field 'edtOther'", EditText.class);
        target.imgClose = c_2.c(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.txtSubName = c_2.c(source, R.id.txtSubName, "field 'txtSubName'", TextView.class);
        target.txtName = c_2.c(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.imgLogo = c_2.c(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.mainContainer = c_2.c(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ReviewCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the exception above.
        this.target = null;

        target.btSend = null;
        target.btnYes = null;
        target.btnNo = null;
        target.etReview = null;
        target.lytYesMode = null;
        target.rcyItemsContainer = null;
        target.edtOther = null;
        target.imgClose = null;
        target.txtSubName = null;
        target.txtName = null;
        target.imgLogo = null;
        target.mainContainer = null;

        // Dropping the listener stops the view from keeping the activity reachable after unbind.
        viewBtSend.setOnClickListener(null);
        viewBtSend = null;
    }
}
