/*
 * Loads a sub-service list from the server, shows it in a ProSelectServiceFragment, and sends the
 * fragment's selection back in an account update. originalServices holds the comma-joined ids that
 * arrived from the server. hasUnsavedChanges rebuilds selectedServices from the fragment's adapter
 * and compares the two, and onRetryConfirmed then sends that freshly built value. The success
 * dialog closes the activity with RESULT_OK, the only path here that sets a result.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import com.selvivio.provider.R;

import com.selvivio.provider.fragments.ProSelectServiceFragment;
import com.selvivio.provider.pojoclasses.ProSubServicePOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.List;

import retrofit2.Response;

public class BaseSelectServiceActivity extends BaseActivity implements ProSelectServiceFragment.OnServicesSelectedListener {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    ProSelectServiceFragment subServiceFragment;
    String originalServices = "";
    String selectedServices = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_select_service);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.select_service_title));
        loadSubServices();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "BaseSelectServiceActivity");
    }

    /**
     * Loading and failure states are shown through a ResponseRetryUi on root, and onServicesLoaded
     * runs only when the request succeeds.
     */
    private void loadSubServices() {
        new ServerRequest<>(this, Const.requestProSubService2(getApplicationContext()))
                .setOnSuccess(this::onServicesLoaded)
                .showLoading(new ResponseRetryUi(root))
                .call();
    }

    private void onServicesLoaded(Object response, Response r) {
        showServicesFragment(((ProSubServicePOJO) response));

    }

    public void showServicesFragment(ProSubServicePOJO subServices) {
        // Joins every id in data.subservice with commas; for example, ids 4, 9 and 12 give
        // "4,9,12", and an empty list gives an empty string.
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < subServices.data.subservice.size(); i++) {
            if (selectedIds.length() == 0) {
                selectedIds = new StringBuilder(subServices.data.subservice.get(i).id);
            } else {
                selectedIds.append(",").append(subServices.data.subservice.get(i).id);
            }
        }
        // Set before the fragment is shown, so any later comparison in hasUnsavedChanges has a
        // baseline.
        originalServices = selectedIds.toString();
        subServiceFragment = ProSelectServiceFragment.newInstance(
                Const.STATUS_TWO_ALT,
                selectedIds.toString(),
                subServices.data.otherServices
        );
        // replace removes any fragment already in llRoot, so calling this again leaves only one
        // fragment there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.llRoot, subServiceFragment)
                .commit();
    }

    @Override
    public void onServicesSelected(String selectedSubServices, String otherServices) {
        new ServerRequest<>(this, Const.requestAccountDataSimple(getApplicationContext(), selectedSubServices, otherServices))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess(this::onUpdateResponse)
                .call();

    }

    private void onUpdateResponse(Object response, Response r) {
        showUpdateDialog();
    }

    @OnClick
    public void onBack() {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this, null);
        // hasUnsavedChanges has to run before the dialog opens because it also refreshes
        // selectedServices, which the save path sends.
        if (hasUnsavedChanges()) {
            AppUtils.createAlertDialog(this, getString(R.string.save_changes), getString(R.string.unsaved_changes_message), getString(R.string.ok), "",
                    this::onRetryConfirmed,
                    this::onCancelConfirmed,
                    null, false);
        } else {
            super.onBackPressed();
        }
    }

    private void onRetryConfirmed(DialogInterface dialog, int which) {
        // Sends the other-professions text as shown (it used to send "", clearing it on the server).
        onServicesSelected(selectedServices, subServiceFragment.edtOtherProfession.getText().toString().trim());
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Only the sub-service ids are compared, so a change to the other-professions text alone
     * returns false. It also returns false while the fragment or its adapter does not exist yet.
     * Because the string comparison is order-sensitive, the same ids joined in a different order
     * count as a change.
     */
    public boolean hasUnsavedChanges() {

        if (subServiceFragment != null) {
            if (subServiceFragment.subServicesAdapter != null) {
                List<String> selectedSubServices = subServiceFragment.subServicesAdapter.getSelectedIds();
                // An empty selection sets selectedServices to empty, so clearing everything is
                // compared and sent as such.
                if (selectedSubServices.size() > 0) {
                    selectedServices = TextUtils.join(",", selectedSubServices);
                } else {
                    selectedServices = "";
                }
                return !originalServices.equals(selectedServices);
            }
        }
        return false;
    }

    public void showUpdateDialog() {
        // Shows the success message through the error-dialog helper, and its confirm action runs
        // onSuccessConfirmed.
        AppUtils.createErrorDialog(this, getString(R.string.update_success), this::onSuccessConfirmed);
    }

    /**
     * Sets RESULT_OK to tell the caller the selection was saved, then closes the activity.
     */
    private void onSuccessConfirmed(DialogInterface dialog, int which) {
        AppUtils.emptyLog(this, "SuccessUpdateSubServiceDialog");
        setResult(RESULT_OK);
        finish();
    }
}
