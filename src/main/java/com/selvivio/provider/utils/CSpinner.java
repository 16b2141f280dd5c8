/*
 * Provides a collapsible dropdown. Tapping the header card shows or hides the card holding the
 * items, while the arrow icon rotates and swaps drawables. The caller fills the public
 * lytItemsContainer itself and sets the header text with setChosenItemSubject.
 */
package com.selvivio.provider.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.dialog.ViewAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;

public class CSpinner extends LinearLayout {
    @BindView(R.id.lytItemsContainer)
    public LinearLayout lytItemsContainer;
    @BindView(R.id.crdItemsContainer)
    CardView crdItemsContainer;
    @BindView(R.id.crdChooseItem)
    CardView crdChooseItem;
    @BindView(R.id.txtChosenSub)
    TextView txtChosenSub;
    @BindView(R.id.imgIconSpinner)
    ImageView imgIconSpinner;
    ViewAnimations arrowAnimator;

    public CSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with a non-null root returns that root, which is this view. ButterKnife
        // therefore binds this object's @BindView fields through CSpinner_ViewBinding.
        ButterKnife.bind(inflater.inflate(R.layout.custom_spinner, this));
        arrowAnimator = new ViewAnimations(context);
        crdChooseItem.setOnClickListener(this::onChooseClick);
    }


    private void onChooseClick(View v) {
        // Any visibility other than GONE goes to collapse, which does nothing unless the card is
        // VISIBLE.
        if (crdItemsContainer.getVisibility() == GONE) {

            expand();
        } else {
            collapse();
        }
    }

    public void collapse() {
        if (crdItemsContainer.getVisibility() == VISIBLE) {

            arrowAnimator.rotateImage(0, -180, imgIconSpinner, R.drawable.arrow_down);
            arrowAnimator.collapse(crdItemsContainer);
        }
    }

    public void expand() {
        arrowAnimator.rotateImage(0, 180, imgIconSpinner, R.drawable.arrow_up);
        arrowAnimator.expand(crdItemsContainer);
    }

    /**
     * Lets a scrollable list inside an outer ScrollView scroll on its own. The listener returns
     * false, so the list still handles each touch itself.
     */
    public void bindScrollTouch(ScrollView sv, View list) {
        list.setOnTouchListener((v, event) -> disallowParentIntercept(sv, v, event));
    }

    // keeps the parent scroll view from taking over touches on the list
    private static boolean disallowParentIntercept(ScrollView sv, View v, MotionEvent event) {
        sv.requestDisallowInterceptTouchEvent(true);
        return false;
    }
    public void setChosenItemSubject(String s) {
        txtChosenSub.setText(s);
    }

}
