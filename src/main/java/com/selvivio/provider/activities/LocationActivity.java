/*
 * Lets the user view and change a service location: a state and a city picked from two spinners,
 * plus a map area (center, radius, zoom) edited on a separate screen and saved back to the server.
 * Loading runs as a chain. onCreate fetches the stored location, and applyUserLocation fills both
 * the working and saved copies and builds the state spinner. Each state selection then fetches
 * that state's cities, and applyCities rebuilds the city spinner. The saved* fields keep the
 * loaded values so onBackPressed can warn about unsaved edits, and a successful save ends the
 * activity with RESULT_OK.
 */
package com.selvivio.provider.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.dialog.AppUtils;

import com.selvivio.provider.R;
import com.selvivio.provider.location.AreaLocationActivity;
import com.selvivio.provider.pojoclasses.CityDistrictPOJO;
import com.selvivio.provider.pojoclasses.UserLocationPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.spCity)
    Spinner spCity;
    @BindView(R.id.spState)
    Spinner spState;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Stays true until the state spinner first reports a real state, so the selection made while
     * restoring the loaded state does not wipe the city.
     */
    boolean firstStateSelection = true;
    /**
     * Request code for the area screen; onActivityResult reads results only for this code.
     */
    final int areaRequestCode = 121;
    final int secondRequestCode = 122;

    /**
     * Working state and city ids; both must be non-empty before btUpdateClick sends a save.
     */
    String selectedCityId = "";
    String selectedStateId = "";
    /**
     * Values as loaded from the server, compared one by one with their working copies in
     * hasUnsavedChanges.
     */
    String savedCityId = "";
    String savedLatlngCenter = "";
    String savedRadius = "";
    String savedLatlngLocation = "";
    String savedAreaZoom = "";
    String savedZoomLocation = "";
    String stateId = "";
    String stateName = "";
    String cityName = "";
    String defaultCityId = "";
    /**
     * Working map area values, sent on save and passed to and from the area screen.
     */
    String latlngCenter = "";
    String radius = "";
    String latlngLocation = "";
    String areaZoom = "";
    String zoomLocation = "";
    String cityLatlng = "";
    String areaUrl = "";

    List<CityDistrictPOJO.CityItem> cities = new ArrayList<>();
    List<UserLocationPOJO.State> states = new ArrayList<>();
    boolean dataLoaded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_location);

        tvTitle.setText("موقعیت مکانی");

        loadLocation();

    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.emptyLog(this,"LocationActivity");

    }

    /**
     * Compares each saved value with its working copy using equals and returns true at the first
     * difference. For example, picking another city or getting a new radius back from the area
     * screen makes this true.
     */
    public boolean hasUnsavedChanges() {
        if (!savedCityId.equals(selectedCityId)) return true;
        if (!savedLatlngCenter.equals(latlngCenter)) return true;
        if (!savedRadius.equals(radius)) return true;
        if (!savedLatlngLocation.equals(latlngLocation)) return true;
        if (!savedAreaZoom.equals(areaZoom)) return true;
        if (!savedZoomLocation.equals(zoomLocation)) return true;
        return false;
    }

    private void loadLocation() {

        // The retry UI is attached to root, so a failed load can be retried from this screen; on
        // success the body goes to applyUserLocation.
        new ServerRequest<>(this, Const.requestUserLocation2(getApplicationContext()))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess(this::onLocationResponse)
                .call();

    }


    private void onLocationResponse(Object data, Response response) {
        UserLocationPOJO pojo = (UserLocationPOJO) data;
        applyUserLocation(pojo);
    }


    public void applyCities(CityDistrictPOJO pojo) {
        // Clearing before adding means a state change replaces the previous state's cities rather
        // than appending to them.
        cities.clear();

        cities.addAll(pojo.cities);

        populateCitySpinner();
    }

    public void showUpdateSuccessDialog() {

        AppUtils.createErrorDialog(this, getString(R.string.update_success), this::onSuccessDialogOk);

    }

    /**
     * Reached only from the success dialog after a save, so the caller sees RESULT_OK only when
     * the server accepted the location.
     */
    private void onSuccessDialogOk(DialogInterface dialogInterface, int i) {

        AppUtils.emptyLog(this,"SuccessLocationUpdateDialog");

        setResult(RESULT_OK);
        finish();

    }

    public void populateCitySpinner() {
        // Nothing is built until a state is chosen, so a cities response alone never fills the
        // spinner.
        if (!selectedStateId.isEmpty()) {

            List<String> cityNames = new ArrayList<>();
            // Position 0 is a placeholder, so list index i maps to spinner position i + 1; a saved
            // city at index 2 is selected at position 3.
            cityNames.add(getString(R.string.select_city));
            int selectPosition = 0;
            for (int i = 0; i < cities.size(); i++) {
                cityNames.add(cities.get(i).city.nameFa);

                if (cities.get(i).city.id.equals(savedCityId)) selectPosition = i + 1;
            }

            ArrayAdapter<String> cityAdapter = new ArrayAdapter(this, R.layout.spinner, cityNames);
            cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
            spCity.setAdapter(cityAdapter);

            // Every rebuild resets the working city to the loaded one when this state's list has it,
            // else to none (it used to keep the old city after a state change, so "choose city" passed).
            selectedCityId = selectPosition > 0 ? savedCityId : "";

            spCity.setSelection(selectPosition);
            spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // Picking the placeholder clears selectedCityId.
                    if (i > 0) {
                        // Subtracting one undoes the placeholder offset, so position 3 maps back
                        // to cities.get(2).
                        selectedCityId = cities.get(i - 1).city.id;
                    } else {
                        selectedCityId = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    public void populateStateSpinner() {
        List<String> stateNames = new ArrayList<>();
        stateNames.add(getString(R.string.select_state));
        int selectPosition = 0;
        for (int i = 0; i < states.size(); i++) {
            stateNames.add(states.get(i).nameFa);
            // The loaded stateId picks its row; an empty stateId leaves the placeholder at
            // position 0.
            if (!stateId.isEmpty() && stateId.equals(states.get(i).id)) selectPosition = i + 1;
        }

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(this, R.layout.spinner, stateNames);
        stateAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        spState.setAdapter(stateAdapter);

        spState.setSelection(selectPosition);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Position 0 is the placeholder; choosing it clears the state id and loads no
                // cities.
                if (i > 0) {
                    // the first selection comes from restoring the saved state and keeps the city
                    if (!firstStateSelection) {
                        selectedCityId = "";
                    } else {
                        firstStateSelection = false;
                    }
                    selectedStateId = states.get(i - 1).id;
                    // Each real state choice fetches that state's cities. The response goes to
                    // applyCities, which rebuilds the city spinner and re-selects the loaded city
                    // when this state has it.
                    new ServerRequest<>(LocationActivity.this, Const.requestCityDistricts2(selectedStateId))
                            .showLoading()
                            .setOnSuccess(this::onLocationResponse)
                            .call();
                } else {
                    selectedStateId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            private void onLocationResponse(Object data, Response response) {
                CityDistrictPOJO pojo = (CityDistrictPOJO) data;
                applyCities(pojo);
            }
        });

    }

    /**
     * Resets the working city id to the city id from the server.
     */
    public void selectDefaultCity() {
        selectedCityId = defaultCityId;
    }

    /**
     * Copies the server's location into fields. Each map value is written to both its working and
     * its saved field, so right after loading these pairs compare equal in hasUnsavedChanges.
     */
    public void applyUserLocation(UserLocationPOJO pojo) {
        defaultCityId = pojo.data.cityId;
        cityName = pojo.data.cityName;
        stateId = pojo.data.stateId;
        stateName = pojo.data.stateName;
        cityLatlng = pojo.data.latlng_city;

        areaUrl = pojo.data.urls.map;

        latlngCenter = savedLatlngCenter =  pojo.data.latlng_center;
        radius = savedRadius = pojo.data.radius_area;
        latlngLocation = savedLatlngLocation = pojo.data.latlng_location;
        areaZoom = savedAreaZoom = pojo.data.area_zoom;
        zoomLocation = savedZoomLocation = pojo.data.zoom_location;

        // populateCitySpinner looks for this id when it rebuilds the city list.
        savedCityId = defaultCityId;

        states.addAll(pojo.states);

        populateStateSpinner();
        selectDefaultCity();
    }

    @OnClick
    public void btUpdateClick() {
        // Each check shows an error dialog and returns before any request. The state is checked
        // first, so with neither chosen only the state error appears.
        if (selectedStateId.isEmpty()) {
            AppUtils.emptyLog(this,"ErrorEnterStateDialog");
            AppUtils.createErrorDialog(this, getString(R.string.error_enter_state), null);
            return;
        }
        if (selectedCityId.isEmpty()) {
            AppUtils.emptyLog(this,"ErrorEnterCityDialog");
            AppUtils.createErrorDialog(this, getString(R.string.error_enter_city), null);
            return;
        }

        // Sends the working city and all five map values; only on success is the dialog shown that
        // sets RESULT_OK and finishes.
        new ServerRequest<>(this, Const.requestSaveUserLocation2(getApplicationContext(), selectedCityId, latlngCenter, radius, latlngLocation, areaZoom, zoomLocation))
                .setOnSuccess(this::onUpdateResponse)
                .showLoading()
                .call();

    }

    private void onUpdateResponse(Object data, Response response) {
        showUpdateSuccessDialog();
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, or that come from another request code, leave the area values
        // untouched; latlngLocation and zoomLocation are not changed here.
        if (resultCode == RESULT_OK) {
            if (requestCode == areaRequestCode) {
                if (data != null) {
                    latlngCenter = data.getStringExtra("LATLNG");
                    radius = data.getStringExtra("RADIUS");
                    areaZoom = data.getStringExtra("ZOOM");
                }
            }
        }
    }

    @OnClick
    public void onAreaLocationClick() {
        // Passes the current area values plus the city point and the map URL; the same LATLNG,
        // RADIUS and ZOOM keys are read back in onActivityResult.
        startActivityForResult(new Intent(this, AreaLocationActivity.class)
                .putExtra("LATLNG", latlngCenter)
                .putExtra("RADIUS", radius)
                .putExtra("ZOOM", areaZoom)
                .putExtra("CITY_LATLNG", cityLatlng)
                .putExtra("URL", areaUrl), areaRequestCode);
    }

    @Override
    public void onBackPressed() {
        // When changes are pending, the dialog offers a save that runs btUpdateClick or an exit
        // that finishes without saving; otherwise back behaves normally.
        if (hasUnsavedChanges())
            AppUtils.createAlertDialog(this, getString(R.string.save_changes), getString(R.string.unsaved_changes_message), getString(R.string.ok), "", this::onRetryUpdateClick, this::onExitDialogClick, null, false);
        else
            super.onBackPressed();
    }

    private void onRetryUpdateClick(DialogInterface dialogInterface, int i) {
        btUpdateClick();
    }

    private void onExitDialogClick(DialogInterface dialogInterface, int i) {

        finish();

    }
}
