/*
 * Provides a searchable dropdown. items holds the full list and filteredItems the visible subset.
 * The adapter is given filteredItems, and every change to that list is followed by
 * notifyDataSetChanged. Typing in the search box filters the rows and shows or hides the clear
 * icon. Picking a row reports the item and its index in the full list, collapses the dropdown and
 * shows the item in the header.
 */
package com.selvivio.provider.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ViewAnimations;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;

import java.util.ArrayList;

public class CSpinnerPlus extends LinearLayout {

    @BindView(R.id.rcyItems)
    RecyclerView rcyItems;
    @BindView(R.id.edtSpinnerSearch)
    EditText edtSpinnerSearch;
    @BindView(R.id.imgClear)
    ImageView imgClear;
    @BindView(R.id.imgIconSpinner)
    ImageView imgIconSpinner;
    @BindView(R.id.crdItemsContainer)
    CardView crdItemsContainer;
    @BindView(R.id.crdChooseItem)
    CardView crdChooseItem;
    @BindView(R.id.txtChosenSub)
    TextView txtChosenSub;
    ViewAnimations arrowAnimator;

    ArrayList<String> items = new ArrayList<>();

    StringAdapter adapter;
    ArrayList<String> filteredItems = new ArrayList<>();

    public CSpinnerPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Case-sensitive substring match that keeps the original order; empty text matches every item.
     * Example: items ["apple", "grape", "plum"] with text "pl" leaves ["apple", "plum"].
     */
    private void filter(String text) {
        filteredItems.clear();
        for (String item : items) {
            if (item.contains(text)) {
                filteredItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * showAnimated is called on every non-empty change, not only when text first appears.
     */
    private void updateClearVisibility(String text) {
        if (text == null || text.equals(""))
            imgClear.setVisibility(GONE);
        else
            arrowAnimator.showAnimated(getContext(), imgClear);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(inflater.inflate(R.layout.custom_spinner_plus, this));
        arrowAnimator = new ViewAnimations(context);
        crdChooseItem.setOnClickListener(this::onChooseClick);
        imgClear.setOnClickListener(this::clearSearch);
        rcyItems.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StringAdapter(context, filteredItems);
        adapter.setOnItemClickListener(this::onItemClicked);
        rcyItems.setAdapter(adapter);
        edtSpinnerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearVisibility(s.toString());
                filter(s.toString());
            }
        });
    }


    private void onChooseClick(View v) {

        if (crdItemsContainer.getVisibility() == GONE)
            expand();
        else collapse();
    }

    /**
     * Setting empty text fires afterTextChanged, which hides the clear icon and restores the full
     * list.
     */
    private void clearSearch(View v) {
        edtSpinnerSearch.setText("");
    }

    /**
     * position indexes filteredItems, and indexOf maps it back to the full list; with duplicate
     * strings it reports the first match. Example: with "pl" typed as above, position 1 is "plum"
     * at index 2. setOnItemSelected must have been called before any row is clicked.
     */
    private void onItemClicked(View v, final int position) {

        String selectedItem = filteredItems.get(position);
        int index = items.indexOf(selectedItem);
        itemSelectListener.onItemSelected(selectedItem, index);
        collapse();
        txtChosenSub.setText(selectedItem);
    }

    /**
     * Replaces both lists with the given items. Text already in the search box is not reapplied,
     * so every item shows until the text changes again.
     */
    public void setItems(ArrayList<String> items) {
        filteredItems.clear();
        this.items.clear();
        this.items.addAll(items);
        filteredItems.addAll(items);
        adapter.notifyDataSetChanged();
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

    public void setChosenItemSubject(String s) {
        txtChosenSub.setText(s);
    }


    /**
     * Receives the chosen item and its index in the full list; set through setOnItemSelected.
     */
    private ItemSelectListener itemSelectListener;


    public interface ItemSelectListener {
        void onItemSelected(String item, int position);
    }

    public void setOnItemSelected(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

}
