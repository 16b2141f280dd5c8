/*
 * Lets the provider choose one of three provider types from a radio group and report it to the
 * host. Each check maps the chosen button to a Const status value and saves it at once. The update
 * button requires a choice, saves it again and passes it to the host's OnTypeSelectedListener.
 */
package com.selvivio.provider.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

import app.base.BaseFragment;

public class ProTypeFragment extends BaseFragment {

    @BindView(R.id.rg_ptype)
    RadioGroup rgPtype;

    private ProTypeFragment.OnTypeSelectedListener listener;
    /**
     * Empty until a radio button is checked; btUpdateClick treats empty as nothing chosen.
     */
    String selectedType = "";

    private void setupListeners() {
        rgPtype.setOnCheckedChangeListener(
                (group, checkedId) -> this.onTypeChecked(group, checkedId));
    }

    /**
     * rb_legal maps to STATUS_ONE, rb_mix to STATUS_THREE and rb_real to STATUS_TWO. An id
     * matching none of these keeps the previous value, which is still saved.
     */
    private void onTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_legal) {
            selectedType = Const.STATUS_ONE;
        }
        if (checkedId == R.id.rb_mix) {
            selectedType = Const.STATUS_THREE;
        }
        if (checkedId == R.id.rb_real) {
            selectedType = Const.STATUS_TWO;
        }
        Const.saveProType(context, selectedType);
    }

    public static ProTypeFragment newInstance() {
        return new ProTypeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnTypeSelectedListener; any other host throws when attaching.
        if (context instanceof ProTypeFragment.OnTypeSelectedListener) {
            listener = (ProTypeFragment.OnTypeSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pro_type, container, false);
        ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The binding class attaches this handler to the bt_update view. Without a choice it shows a
     * short toast and stops; otherwise the host receives the type string.
     */
    @OnClick
    public void btUpdateClick() {
        hideKeyboard();
        if (selectedType.isEmpty()) {
            Toast.makeText(context, "لطفا یک مورد را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        Const.saveProType(context, selectedType);
        listener.onTypeSelected(selectedType);
    }

    /**
     * Hides the soft keyboard using the focused view's window token, falling back to a new View
     * when nothing has focus.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }

}
