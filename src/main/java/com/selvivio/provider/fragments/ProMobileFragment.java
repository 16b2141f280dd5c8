/*
 * Registration step that asks for a mobile number, prefilled from the saved customer phone, and
 * checks it when the button is tapped. A valid number goes to the hosting activity through
 * OnMobileSubmitListener, and an invalid one shows an error dialog. The host must implement that
 * interface, or onAttach throws.
 */
package com.selvivio.provider.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseFragment;
import app.dialog.AppUtils;
import app.dialog.TermsLinkHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.utils.Const;

public class ProMobileFragment extends BaseFragment {

    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tvRulesLink)
    TextView tvRulesLink;
    @BindView(R.id.btUpdate)
    Button nextBtn;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnMobileSubmitListener listener;

    boolean isSubmitting = false;


    public ProMobileFragment() {
        // Required empty public constructor
    }


    public static ProMobileFragment newInstance() {
        ProMobileFragment fragment = new ProMobileFragment();
        return fragment;
    }

    public interface OnMobileSubmitListener {
        void onMobileSubmitted(String mobileNumber, String reason);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement OnMobileSubmitListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof OnMobileSubmitListener) {
            listener = (OnMobileSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pro_mobile, container, false);
        ButterKnife.bind(this, view);

        // Prefilled with the saved number, if any (the one LoginActivity saved before sending here).
        etNumber.setText(Const.getCustomerPhone(context));
        // The shared btUpdate button is relabelled with the register string for this step.
        nextBtn.setText(R.string.register);

        // TermsLinkHelper.applyLinks sets up tvRulesLink's text.
        TermsLinkHelper.applyLinks(getContext(), tvRulesLink);
        updateVisibility(true);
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
        // Passes the inverse of hidden, so showMobile is true while the fragment is shown.
        updateVisibility(!hidden);
    }

    private void updateVisibility(boolean showMobile) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick
    public void onUpdateClick() {
        // The input is trimmed, so surrounding spaces do not cause a valid number to be rejected.
        String number = etNumber.getText().toString().trim();
        if (number.isEmpty() || !AppUtils.isIranianMobile(number)) {
            AppUtils.emptyLog(context, "ErrorMobileStepRegisterDialog");
            AppUtils.createErrorDialog(context, getString(R.string.invalid_mobile), null);
        } else {
            // The reason argument is always the empty string from this screen.
            listener.onMobileSubmitted(number, "");
        }
    }

}
