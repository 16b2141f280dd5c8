/*
 * Registration step where the provider picks a state and then a city from two spinners filled from
 * the server, then submits the city for validation. Creating the view requests the state list, and
 * showStates() fills spinnerState. Picking a state clears the earlier choice and requests that
 * state's cities for spinnerCity. Picking a city records its id and name. The update button checks
 * that a state and a city were chosen, sends cityId with StepRegisterActivity.locationId, and
 * passes the result to the hosting activity through OnLocationSubmitListener. The host must
 * implement that interface, or onAttach throws.
 */
package com.selvivio.provider.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.base.BaseFragment;
import app.dialog.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.StepRegisterActivity;
import com.selvivio.provider.pojoclasses.CityDistrictPOJO;
import com.selvivio.provider.pojoclasses.IdCardValidationPOJO;
import com.selvivio.provider.pojoclasses.StatesPOJO;
import com.selvivio.provider.utils.CSpinnerPlus;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProLocationFragment extends BaseFragment {


    @BindView(R.id.spinner_state)
    CSpinnerPlus spinnerState;
    @BindView(R.id.spinner_city)
    CSpinnerPlus spinnerCity;
    @BindView(R.id.main_scrolling)
    ScrollView mainScrolling;

    /**
     * Set in onAttach from the host context and cleared in onDetach.
     */
    private OnLocationSubmitListener listener;
    /**
     * states and cities are kept in the same order as the spinner labels, so a spinner position
     * pos indexes straight into these lists.
     */
    List<StatesPOJO.State> states = new ArrayList<>();
    List<CityDistrictPOJO.CityItem> cities = new ArrayList<>();
    List<CityDistrictPOJO.District> districts = new ArrayList<>();

    /**
     * An empty string means "not chosen yet". btUpdateClick tests stateId and cityId against this.
     */
    String stateId = "", cityId = "", districtId = "", areaId = "", cityName = "";
    public ProLocationFragment() {
        // Required empty public constructor
    }

    public static ProLocationFragment newInstance() {
        ProLocationFragment fragment = new ProLocationFragment();
        return fragment;
    }

    public interface OnLocationSubmitListener {
        void onLocationSubmitted(String stateId, String cityId, String stateName, String cityName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnLocationSubmitListener. Any other context makes attaching fail
        // with a RuntimeException.
        if (context instanceof OnLocationSubmitListener) {
            listener = (OnLocationSubmitListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pro_location, container, false);
        ButterKnife.bind(this, view);

        // The state list is requested each time the view is created, with a loading indicator
        // shown. The response goes to onStatesLoaded.
        new ServerRequest<>(context, Const.requestStates2()) //request for State List
                .setOnSuccess(this::onStatesLoaded)
                .showLoading()
                .call();


        return view;
    }

    /**
     * The raw response is cast to StatesPOJO, the type this request is expected to return.
     */
    private void onStatesLoaded(Object data, Response response) {
        onStatesReceived((StatesPOJO) data);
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
    public void onStart() {
        super.onStart();
    }

    public void onStatesReceived(StatesPOJO pojo) {
        // Clearing first replaces any previous list, so indices line up with the labels that
        // showStates builds next.
        states.clear();
        states.addAll(pojo.states);
        showStates();
    }

    public void showStates() {
        ArrayList<String> itemsNames = new ArrayList<>();
        for (StatesPOJO.State i : states)
            itemsNames.add(i.city.cityName);
        // The selection callback is installed before the items, and it maps the chosen position
        // back to states.get(pos).
        spinnerState.setOnItemSelected((newItem, pos) -> onStateSelected(newItem, pos));
        spinnerState.setItems(itemsNames);
    }

    private void onStateSelected(String newItem, int pos) {
        // A new state invalidates the earlier city. For example, pick state A and city X, then
        // state B: cityId becomes "" and the city spinner text is blanked. btUpdateClick then
        // refuses to submit until a city of B is picked.
        districts.clear();
        districtId = "";
        areaId = "";
        cityId = "";
        stateId = states.get(pos).city.id;
        spinnerCity.setChosenItemSubject("");
        new ServerRequest<>(context, Const.requestCityDistricts2(stateId))
                .showLoading()
                .setOnSuccess(this::onCitiesLoaded)
                .call();

        // Hides the soft keyboard once a choice is made.
        AppUtils.hideKeyboard(getActivity(), getView());
    }

    private void onCitiesLoaded(Object data, Response response) {
        onCitiesReceived((CityDistrictPOJO) data);
    }

    public void onCitiesReceived(CityDistrictPOJO pojo) {
        cities.clear();
        cities.addAll(pojo.cities);
        showCities();
    }

    public void showCities() {
        ArrayList<String> itemsNames = new ArrayList<>();
        for (CityDistrictPOJO.CityItem i : cities)
            itemsNames.add(i.city.nameFa);
        spinnerCity.setOnItemSelected((newItem, pos) -> onCitySelected(newItem, pos));
        spinnerCity.setItems(itemsNames);
    }

    private void onCitySelected(String newItem, int pos) {
        // The id and the display name come from the same list entry, so they always describe the
        // same city.
        cityId = cities.get(pos).city.id;
        cityName = cities.get(pos).city.nameFa;
        AppUtils.hideKeyboard(getActivity(), getView());
    }

    @OnClick
    public void btUpdateClick() {
        // The state is checked before the city, so with neither chosen only the state error dialog
        // appears.
        if (stateId.isEmpty()) {
            AppUtils.emptyLog(context, "ErrorEnterStateDialog");
            AppUtils.createErrorDialog(context, getString(R.string.error_enter_state), null);
        } else if(cityId.isEmpty()) {
            AppUtils.emptyLog(context, "ErrorEnterCityDialog");
            AppUtils.createErrorDialog(context, getString(R.string.error_enter_address), null);
        } else
            submitLocation();
    }

    public void submitLocation() {
        // Sends the chosen city together with the static StepRegisterActivity.locationId. The
        // response is handled by onIdCardValidated.
        new ServerRequest<>(context, Const.requestIdCardCity(cityId, StepRegisterActivity.locationId))
                .showLoading()
                .setOnSuccess(this::onIdCardValidated)
                .call();
    }

    /**
     * The response is cast to IdCardValidationPOJO before it is forwarded.
     */
    private void onIdCardValidated(Object data, Response response) {
        onLocationValidated((IdCardValidationPOJO) data);
    }

    public void onLocationValidated(IdCardValidationPOJO pojo) {
        // pojo.location is passed in the stateName slot of the callback. listener is null after
        // onDetach, so the result is dropped once the fragment is detached.
        if (listener != null)
            listener.onLocationSubmitted(stateId, cityId, pojo.location, cityName);
    }
}
