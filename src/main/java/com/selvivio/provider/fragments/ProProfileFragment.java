/*
 * Shows a profile form whose labels, hints and visible rows depend on the saved provider type,
 * checks it when the update button is tapped, and sends the id-card text to the server. onResume
 * and onHiddenChanged apply the layout for the type each time the form comes into view.
 * btUpdateClick checks the fields for that type, then sendUpdateRequest posts the request, and the
 * success callback passes through onServerResponse to applyProfileResult. applyProfileResult hands
 * the trimmed field texts and the gender code to the hosting context. The host must implement
 * ProfileUpdateListener, which onAttach enforces; gender is the only form state kept outside the
 * views.
 */
package com.selvivio.provider.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.GeneralPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.base.BaseFragment;

import app.dialog.AppHelper;

import retrofit2.Response;

public class ProProfileFragment extends BaseFragment {


    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_companyName)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;
    @BindView(R.id.company_view)
    View company_view;
    @BindView(R.id.view_idCard)
    View viewIdCard;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_idCard)
    TextView tvIdCard;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    /**
     * Empty means no gender is chosen, and btUpdateClick rejects that for type "1". Otherwise it
     * holds Const.TYPE_ONE or Const.TYPE_TWO, set by onGenderChanged, and updateFormForType resets
     * it to empty for types "2" and "3".
     */
    String gender = "";
    /**
     * The hosting context, set in onAttach and cleared in onDetach; applyProfileResult checks it
     * for null before use.
     */
    private ProfileUpdateListener listener;

    public static ProProfileFragment newInstance() {
        return new ProProfileFragment();
    }

    /**
     * Maps the checked radio id to a gender code. -1, which RadioGroup reports after clearCheck,
     * gives empty; rb_female gives Const.TYPE_TWO; any other id, rb_male included, gives
     * Const.TYPE_ONE.
     */
    private void onGenderChanged(android.widget.RadioGroup radioGroup, int i) {
        gender = i == -1 ? "" : i == R.id.rb_female ?
                Const.TYPE_TWO : Const.TYPE_ONE;
    }

    /**
     * Sets labels, hints and row visibility for the saved type. A type other than "1", "2" or "3"
     * matches no case, so the views keep whatever state they already had.
     */
    private void updateFormForType() {
        switch (Const.getSavedProType(context)) {
            case "1":
                // The check is cleared only when no gender is stored, so a choice made earlier
                // survives coming back to the form. clearCheck reports -1 to onGenderChanged,
                // which keeps gender empty.
                if (gender.equals("")) {
                    rgGender.clearCheck();
                }
                // The company text is blanked for this type because applyProfileResult always
                // passes the company field to the listener, even though the row is hidden here.
                etCompanyName.setText("");
                llCompanyName.setVisibility(View.GONE);
                company_view.setVisibility(View.GONE);
                llGender.setVisibility(View.VISIBLE);
                tvName.setText(getString(R.string.first_name));
                etFirstName.setHint(getString(R.string.enter_your_first_name));
                tvFamily.setText(getString(R.string.last_name));
                etLastName.setHint(getString(R.string.enter_your_last_name));
                tvIdCard.setText(getString(R.string.Code_national));
                etIdCard.setHint(getString(R.string.enter_your_melli_code));
                break;
            case "2":
                // Types "2" and "3" hide the gender row, so the stored code is dropped and the
                // listener receives an empty gender for them.
                gender = "";
                rbMale.setSelected(false);
                rbFemale.setSelected(false);
                llCompanyName.setVisibility(View.VISIBLE);
                company_view.setVisibility(View.VISIBLE);
                llGender.setVisibility(View.GONE);
                tvName.setText(getString(R.string.own_Name));
                etFirstName.setHint(getString(R.string.enter_own_Name));
                tvFamily.setText(getString(R.string.own_Family));
                etLastName.setHint(getString(R.string.enter_own_Family));
                tvIdCard.setText(getString(R.string.own_Code_national));
                etIdCard.setHint(getString(R.string.enter_own_melli_code));
                tvCompanyName.setText(getString(R.string.intern_company_name));
                etCompanyName.setHint(getString(R.string.enter_intern_name));
                break;
            // Same rows as type "2", with company and chief-executive labels and hints in place of
            // the individual ones.
            case "3":
                gender = "";
                rbMale.setSelected(false);
                rbFemale.setSelected(false);
                llCompanyName.setVisibility(View.VISIBLE);
                company_view.setVisibility(View.VISIBLE);
                llGender.setVisibility(View.GONE);
                tvName.setText(getString(R.string.company_Name));
                etFirstName.setHint(getString(R.string.enter_company_Name));
                tvFamily.setText(getString(R.string.Ceo_Family));
                etLastName.setHint(getString(R.string.enter_Ceo_Family));
                tvIdCard.setText(getString(R.string.company_Code_national));
                etIdCard.setHint(getString(R.string.enter_company_melli_code));
                tvCompanyName.setText(getString(R.string.company_section));
                etCompanyName.setHint(getString(R.string.enter_company));
                break;
        }
    }

    /**
     * Checks the fields in a fixed order for the saved type and stops at the first failure. Each
     * failure logs an event, shows a dialog and puts the cursor at the start of the failing field,
     * so the user sees one error at a time. The request is sent only when every check for the type
     * passes.
     */
    @OnClick(R.id.bt_update)
    public void btUpdateClick() {


        // Runs before any check, so the keyboard closes whether the checks fail or pass.
        AppHelper.hideKeyboard(activity, activity.getCurrentFocus());
        switch (Const.getSavedProType(context)) {
            case "1":

                if (etFirstName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterFirstNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.first_name_alert), null);
                    etFirstName.requestFocus();
                    etFirstName.setSelection(0);

                    return;
                }
                if (etLastName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterLastNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.last_name_alert), null);
                    etLastName.requestFocus();
                    etLastName.setSelection(0);
                    return;
                }
                // Any length other than 10 is rejected, and the length is counted before trimming.
                // For example, 9 digits or 11 digits both show the id hint as the error message.
                if (etIdCard.getText().toString().isEmpty() || etIdCard.getText().toString().length() != 10) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterIntermIdCardDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_your_melli_code), null);
                    etIdCard.requestFocus();
                    etIdCard.setSelection(0);

                    return;
                }
                // Gender is checked last and only for type "1", because types "2" and "3" hide the
                // radio group.
                if (gender.isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterLastNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.gender_alert), null);
                    rbMale.requestFocus();
                    return;
                }
                break;

            case "2":

                if (etFirstName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterFirstNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_own_Name), null);
                    etFirstName.requestFocus();
                    etFirstName.setSelection(0);
                    return;
                }
                if (etLastName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterLastNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_own_Family), null);
                    etLastName.requestFocus();
                    etLastName.setSelection(0);
                    return;
                }
                if (etIdCard.getText().toString().isEmpty() || etIdCard.getText().toString().length() != 10) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterIntermIdCardDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_own_melli_code), null);
                    etIdCard.requestFocus();
                    etIdCard.setSelection(0);
                    return;
                }
                // Types "2" and "3" also require the company field, which is visible only for
                // them.
                if (etCompanyName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterIntermNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_intern_name), null);
                    etCompanyName.requestFocus();
                    etCompanyName.setSelection(0);

                    return;
                }
                break;
            case "3":

                if (etFirstName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterCompanyEnterFirstNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_company_Name), null);
                    etFirstName.requestFocus();
                    etFirstName.setSelection(0);
                    return;
                }
                if (etLastName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterCompanyEnterLastNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_Ceo_Family), null);
                    etLastName.requestFocus();
                    etLastName.setSelection(0);
                    return;
                }
                if (etIdCard.getText().toString().isEmpty() || etIdCard.getText().toString().length() != 10) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterCompanyIdCardDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_company_melli_code), null);
                    etIdCard.requestFocus();
                    etIdCard.setSelection(0);
                    return;
                }
                if (etCompanyName.getText().toString().isEmpty()) {
                    AppHelper.emptyLog(context, "ErrorRegisterEnterCompanyNameDialog");
                    AppHelper.createErrorDialog(context, getString(R.string.enter_company), null);
                    etCompanyName.requestFocus();
                    etCompanyName.setSelection(0);
                    return;
                }
                break;
            // An unrecognised saved type sends nothing and shows no error.
            default:
                return;
        }
        // Only the trimmed id card goes to the server. The other fields are read later, in
        // applyProfileResult, when the reply arrives.
        sendUpdateRequest(etIdCard.getText().toString().trim());
    }


    /**
     * data must equal the string "true"; any other value shows the server message instead. Field
     * values are read at reply time, so edits made while the request is pending are what the
     * listener receives. listener is cleared in onDetach, so the result is dropped once the
     * fragment is detached.
     */
    public void applyProfileResult(GeneralPOJO response) {
        if (response.data.equals("true")) {
            if (listener != null) listener.onProfileSubmitted(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(), etIdCard.getText().toString().trim(), etCompanyName.getText().toString().trim(), gender);
        } else
            AppHelper.createErrorDialog(context, response.mesg, null);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that doesn't implement ProfileUpdateListener fails at once with a
        // RuntimeException, instead of failing later when a result arrives.
        if (context instanceof ProfileUpdateListener) {
            listener = (ProfileUpdateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pro_profile, container, false);
        // Binding must come before any of the annotated fields is used below, since they stay null
        // until then.
        ButterKnife.bind(ProProfileFragment.this, view);
        rbMale.requestFocus();
        // The listener is registered after binding, so the radio group's initial state is never
        // reported. gender starts empty and changes only on a user check or on clearCheck.
        rgGender.setOnCheckedChangeListener(this::onGenderChanged);
        AppHelper.trimLeadingSpaceOnChange(etFirstName, etLastName);
        AppHelper.logEvent(context, "profile_fragment_seen", "ocbwf", null, null);
        // The auto-advance watcher is attached only for types "2" and "3". The type is read once,
        // when the view is created, so a type change while the view exists neither adds nor
        // removes the watcher.
        if (Const.getSavedProType(context).equals("2") || Const.getSavedProType(context).equals("3")) {
            etIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Move on to the company name once a full 10-digit id has been typed
                @Override
                public void afterTextChanged(Editable s) {
                    if (etIdCard.getText().toString().trim().length() == 10) {
                        etCompanyName.requestFocus();
                        etCompanyName.setSelection(0);
                    }
                }
            });
        }
        setInteractive(true);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host, so the fragment keeps no reference to it after detach.
        listener = null;

    }

    /**
     * A fragment that is shown again after being hidden gets no onResume, so the layout for the
     * type is applied here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateFormForType();
        }
        setInteractive(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the layout again on every resume, so a type saved while the fragment was paused
        // is shown.
        updateFormForType();
    }

    /**
     * Const.requestCheckIdCard builds the request from the id string. showLoading is set before
     * call, and only a success handler is attached here, so nothing in this class runs when the
     * request fails.
     */
    public void sendUpdateRequest(String Code) {
        new ServerRequest<GeneralPOJO>(context, Const.requestCheckIdCard(Code))
                .setOnSuccess(this::onServerResponse)
                .showLoading()
                .call();
    }

    private void setInteractive(boolean interactive) {

    }

    /**
     * Adapts the ServerRequest success callback, which also passes the HTTP response, to the
     * one-argument applyProfileResult.
     */
    private void onServerResponse(GeneralPOJO response, Response httpResponse) {
        applyProfileResult(response);
    }

    /**
     * The hosting context implements this interface. It receives the trimmed texts and the gender
     * code, and the gender code is empty for types "2" and "3".
     */
    public interface ProfileUpdateListener {
        void onProfileSubmitted(String firstName, String lastName, String idCard, String companyName, String gender);
    }
}
