/*
 * Lets a provider search for and pick sub-services from a list fetched from the server, then hands
 * the chosen ids and any free-text profession to the host activity. setupViews starts the request,
 * and the response fills allServices through showServices. Typing in the search box starts a
 * delayed search. A non-empty query filters services by text similarity, and an empty one rebuilds
 * the list around the adapter's current selection. displayedServices is the working list, and
 * loadPage shows it ten items at a time as the scroll listener asks for more. Picking an item
 * appends services that share a parent service id with it, marked as suggestions.
 */
package com.selvivio.provider.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.StepRegisterActivity;
import com.selvivio.provider.adapters.MainSubServicesAdapter;
import com.selvivio.provider.pojoclasses.SubCatPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.base.BaseFragment;
import app.dialog.AppHelper;
import app.dialog.StringSimilarity;
import app.dialog.SubserviceRatioComparator;
import app.dialog.ViewAnimations;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

/**
 * Acts as the adapter's listener: a selection adds related suggestions, and each change in the
 * selection count drives the counter row.
 */
public class ProSelectServiceFragment extends BaseFragment implements MainSubServicesAdapter.SubserviceListener {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.edt_other_profession)
    public EditText edtOtherProfession;

    @BindView(R.id.ll_other_prof)
    ConstraintLayout llOtherProf;


    @BindView(R.id.bt_update)
    Button btUpdate;

    private OnServicesSelectedListener listener;
    /**
     * Paging state for displayedServices. currentPage counts from 1, and lastPageReached and
     * isLoadingMore gate further loads. Each new list resets all four fields.
     */
    private int currentPage = 1;
    private boolean lastPageReached = false;
    public MainSubServicesAdapter subServicesAdapter;
    private int totalPages = 1;
    private boolean isLoadingMore = false;

    @BindView(R.id.txt_select_sub_hint)
    TextView txtSelectSubHint;
    @BindView(R.id.txt_selected_sub_counter)
    TextView txtSelectedSubCounter;
    @BindView(R.id.select_sub_counter)
    LinearLayout selectSubCounter;

    ViewAnimations visibilityAnimator;


    /**
     * Shows the counter row with the number of selected sub-services. The row is expanded only
     * when it is hidden, so a visible row is not animated again. A count of zero collapses it.
     */
    private void updateSelectedCounter(int count) {
        if (count > 0) {
            if (selectSubCounter.getVisibility() == View.GONE)
                visibilityAnimator.expand(selectSubCounter);
            txtSelectedSubCounter.setText(count + "");

        } else {
            visibilityAnimator.collapse(selectSubCounter);
        }
    }

    String sourceScreen = "";
    String selectedServices = "";
    String otherProfession = "";

    /**
     * Packs the source screen, a comma-separated list of preselected sub-service ids and the
     * other-profession text into the arguments that onCreate reads back.
     */
    public static ProSelectServiceFragment newInstance(String fromScreen, String selectedSubservices, String otherProfession) {
        ProSelectServiceFragment fragment = new ProSelectServiceFragment();
        Bundle args = new Bundle();
        args.putString("FROM", fromScreen);
        args.putString("SELECTED", selectedSubservices);
        args.putString("OTHER", otherProfession);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Full list from the server, replaced on each response. Its objects are shared with
     * displayedServices, so setting ratio or type on one changes both.
     */
    List<SubCatPOJO.Subservice> allServices = new ArrayList<>();
    /**
     * Working list paged into the adapter: search results or selected services, then an item built
     * with "suggTitle", then related suggestions.
     */
    List<SubCatPOJO.Subservice> displayedServices = new ArrayList<>();


    /**
     * Rebuilds displayedServices from the search text and shows its first page. A service
     * qualifies by name when the similarity exceeds 0.2, and that value becomes its ratio.
     * Otherwise it qualifies by its first tag whose similarity exceeds 0.8, with a quarter of that
     * value as its ratio, so a tag match of 0.9 ranks as 0.225. After sorting by ratio, at most
     * ten results remain.
     */
    private void filterServices() {
        displayedServices.clear();
        Map<String, Double> similarityMap = new HashMap<>();
        StringSimilarity ss = new StringSimilarity();
        String query = etSearch.getText().toString().trim();
        for (int i = 0; i < allServices.size(); i++) {
            //check similarity with name of service
            double similarity = ss.similarity(query, allServices.get(i).name);
            if (similarity > 0.2) {
                allServices.get(i).ratio = similarity;
                allServices.get(i).type = "res";
                displayedServices.add(allServices.get(i));
                continue;
            }
            //check similarity with tags
            if (allServices.get(i).tags.size() > 0) {
                boolean tagMatched = false;
                for (int j = 0; j < allServices.get(i).tags.size(); j++) {
                    similarity = ss.similarity(query, allServices.get(i).tags.get(j).name);
                    if (similarity > 0.8) {
                        allServices.get(i).ratio = similarity / 4;
                        allServices.get(i).type = "res";
                        displayedServices.add(allServices.get(i));
                        tagMatched = true;
                        break;
                    }
                }
                if (tagMatched)
                    continue;
            }

        }
        Collections.sort(displayedServices, new SubserviceRatioComparator());
        if (displayedServices.size() > 10) {
            displayedServices = displayedServices.subList(0, 10);
        }
        // Paging restarts from page one because a new query replaces the whole list.
        currentPage = 1;
        lastPageReached = false;
        totalPages = 1;
        isLoadingMore = false;
        if (displayedServices.size() > 0) {
            // The extra item goes after the results, so ten results become eleven entries and
            // totalPages is ceil(11 / 10) = 2.
            displayedServices.add(new SubCatPOJO.Subservice("suggTitle"));
            totalPages = (int) Math.ceil((double) displayedServices.size() / 10);
            recyclerView.scrollToPosition(0);
            loadPage(true);
        } else
            subServicesAdapter.clear();
        // The suggestion title stays hidden until a selection brings in related services.
        subServicesAdapter.setShowSuggestTitle(false);
    }

    /**
     * Collects every service that shares at least one parent service id with the chosen one and is
     * not already displayed, and marks each as "sugg". Each is added once, even when several ids
     * match. If the last page is already showing, they go to the adapter at once. Otherwise they
     * only join displayedServices, and the last page's slice, which runs to the end of the list,
     * picks them up when it loads.
     */
    private void addRelatedServices(SubCatPOJO.Subservice selection) {
        List<SubCatPOJO.Subservice> related = new ArrayList<>();
        for (int i = 0; i < selection.serviceId.size(); i++) {
            String serviceId = selection.serviceId.get(i).id;
            for (int j = 0; j < allServices.size(); j++) {
                for (int k = 0; k < allServices.get(j).serviceId.size(); k++) {
                    if (allServices.get(j).serviceId.get(k).id.equals(serviceId)) {
                        if (!displayedServices.contains(allServices.get(j)) && !related.contains(allServices.get(j))) {
                            related.add(allServices.get(j));
                            related.get(related.size() - 1).type = "sugg";
                        }
                    }
                }
            }
        }
        if (related.size() > 0) {
            if (currentPage == totalPages) {
                subServicesAdapter.setShowSuggestTitle(true);
                displayedServices.addAll(related);
                subServicesAdapter.addSubservices(related);
            } else {
                subServicesAdapter.setShowSuggestTitle(true);
                displayedServices.addAll(related);
            }
        }
    }

    // Shows the current page of displayedServices; each page holds ten items
    private void loadPage(boolean clear) {
        List<SubCatPOJO.Subservice> currentPageItems = new ArrayList<>();
        // Page p covers indexes (p - 1) * 10 up to p * 10. The last page runs to the end, so with
        // 23 items and three pages, page 3 holds indexes 20 to 22.
        if (totalPages == 1)
            currentPageItems.addAll(displayedServices);
        else {
            if (currentPage == totalPages)
                currentPageItems.addAll(displayedServices.subList((currentPage - 1) * 10, displayedServices.size()));
            else {
                if (currentPage == 1)
                    currentPageItems.addAll(displayedServices.subList(0, 10));
                else
                    currentPageItems.addAll(displayedServices.subList((currentPage - 1) * 10, (currentPage) * 10));
            }
        }

        // Every page after the first was requested through the loader row at the end of the
        // previous page, so that row is removed before the new items are appended.
        if (currentPage != 1)
            subServicesAdapter.removeLoader();
        // clear replaces the adapter's contents and is used when a new list starts. Otherwise the
        // page is appended below the earlier pages.
        if (clear) {
            subServicesAdapter.setSubservices(currentPageItems);
        } else {
            subServicesAdapter.addSubservices(currentPageItems);
        }
        // A loader row is shown while more pages remain. On the last page, lastPageReached tells
        // the scroll listener there is nothing further.
        if (currentPage < totalPages) {
            subServicesAdapter.addLoader();
        } else {
            lastPageReached = true;
        }
        // Clearing this flag lets the scroll listener request the next page.
        isLoadingMore = false;
    }

    /**
     * Rebuilds displayedServices from the adapter's selected ids. The list holds the selected
     * services in allServices order, then the "suggTitle" item, then services related to any entry
     * whose type is "res", marked "sugg". The adapter's selected count is returned so the search
     * watcher can decide whether to hide the hint.
     */
    private int restoreSelectedServices() {
        selectedIds = subServicesAdapter.getSelectedIds();
        displayedServices.clear();
        List<SubCatPOJO.Subservice> related = new ArrayList<>();
        if (selectedIds.size() > 0) {
            for (int i = 0; i < allServices.size(); i++) {
                SubCatPOJO.Subservice service = allServices.get(i);
                // Ids are compared as strings against allServices, so a selected id with no
                // matching service adds nothing.
                if (selectedIds.contains(service.id)) {
                    displayedServices.add(service);
                }
            }
            displayedServices.add(new SubCatPOJO.Subservice("suggTitle"));
            for (int i = 0; i < displayedServices.size(); i++) {
                SubCatPOJO.Subservice selection = displayedServices.get(i);
                // Only entries typed "res" contribute related services, so a selected service last
                // marked "sugg" adds none.
                if (selection.type.equals("res")) {
                    for (int j = 0; j < selection.serviceId.size(); j++) {
                        String serviceId = selection.serviceId.get(j).id;
                        for (int k = 0; k < allServices.size(); k++) {
                            for (int x = 0; x < allServices.get(k).serviceId.size(); x++) {
                                if (allServices.get(k).serviceId.get(x).id.equals(serviceId)) {
                                    if (!displayedServices.contains(allServices.get(k)) && !related.contains(allServices.get(k))) {
                                        related.add(allServices.get(k));
                                        related.get(related.size() - 1).type = "sugg";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            currentPage = 1;
            lastPageReached = false;
            totalPages = 1;
            isLoadingMore = false;
            subServicesAdapter.setSubservices(displayedServices);
            if (related.size() > 0) {
                subServicesAdapter.setShowSuggestTitle(true);
                displayedServices.addAll(related);
            }

            // For example, three selected services, the "suggTitle" item and eight related ones
            // make twelve entries, so totalPages is 2.
            totalPages = (int) Math.ceil((double) displayedServices.size() / 10);
            recyclerView.scrollToPosition(0);
            loadPage(true);
        } else
            subServicesAdapter.clear();
        return subServicesAdapter.getSelectedIds().size();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnServicesSelectedListener. Any other host fails here
        // with a RuntimeException instead of later, on the update click.
        if (context instanceof OnServicesSelectedListener) {
            listener = (OnServicesSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the three fields keep their empty-string defaults.
        if (getArguments() != null) {
            sourceScreen = getArguments().getString("FROM");
            selectedServices = getArguments().getString("SELECTED");
            otherProfession = getArguments().getString("OTHER");
        }
        visibilityAnimator = new ViewAnimations(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pro_select_service, container, false);
        ButterKnife.bind(this, view);
        // Views must be bound before setupViews, which uses them and starts the server request.
        setupViews();
        return view;
    }

    @Override
    public void onDetach() {
        // Queries collected while attached are passed to Const before the listener is dropped.
        Const.saveSearchedTexts(context, searchHistory);
        super.onDetach();
        listener = null;
    }

    /**
     * Timer of the latest pending search, kept so that onDestroyView can cancel it.
     */
    private Timer searchTimer;

    @Override
    public void onDestroyView() {
        // Cancelling stops a pending search from running after the views are gone.
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Stores the server list. When opened from the Const.STATUS_TWO_ALT screen with preselected
     * ids, it relabels the button and restores that selection. The keyboard is then shown for the
     * search box.
     */
    public void showServices(SubCatPOJO data) {
        allServices.clear();
        allServices.addAll(data.data);
        if (sourceScreen.equals(Const.STATUS_TWO_ALT)) {
            btUpdate.setText(context.getString(R.string.update));
            if (!selectedServices.isEmpty()) { //show selected ids
                // A value such as "12,34" becomes the ids "12" and "34". Copying into an ArrayList
                // matters because Arrays.asList returns a fixed-size list.
                List<String> ids = Arrays.asList(selectedServices.split(","));
                edtOtherProfession.setText(otherProfession);
                subServicesAdapter.setSelectedIds(new ArrayList<>(ids));
                restoreSelectedServices();
            }
        }

        AppHelper.showKeyboard(getActivity(), etSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the host is StepRegisterActivity, the selection is read from its static
        // serviceTypeId on every resume.
        if (context instanceof StepRegisterActivity) {
            selectedServices = StepRegisterActivity.serviceTypeId;
            if (!selectedServices.isEmpty()) { //show selected ids
                List<String> ids = Arrays.asList(selectedServices.split(","));
                edtOtherProfession.setText(otherProfession);
                subServicesAdapter.setSelectedIds(new ArrayList<>(ids));
                restoreSelectedServices();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Saving needs at least one selected sub-service or an other-profession text longer than two
     * characters once spaces are removed. So "a b" is rejected and "ab c" passes.
     */
    @OnClick(R.id.bt_update)
    public void btUpdateClick() {
        selectedIds = subServicesAdapter.getSelectedIds();
        if (selectedIds.size() <= 0 && edtOtherProfession.getText().toString().replaceAll(" ", "").length() <= 2) {
            AppHelper.emptyLog(context, "ErrorSelectAtLeastOneSubServiceDialog");
            AppHelper.createErrorDialog(context, getString(R.string.error_select_at_least_one_sub_service), null);
            return;
        }
        // Ids reach the listener comma-separated, the same form that newInstance and showServices
        // accept.
        String ids = TextUtils.join(",", selectedIds);
        listener.onServicesSelected(ids, edtOtherProfession.getText().toString().trim());
        AppHelper.hideKeyboard(getActivity(), getView());
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, it
     * falls back to a new View so there is still a view to ask.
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

    public interface OnServicesSelectedListener {
        void onServicesSelected(String selectedIds, String otherProfession);
    }


    /**
     * Last list read from the adapter's selection, refreshed by restoreSelectedServices and
     * btUpdateClick.
     */
    List<String> selectedIds = new ArrayList<>();

    @Override
    public void onSubserviceSelected(SubCatPOJO.Subservice selection) {
        // Picking an item closes the keyboard and appends related suggestions to the list.
        hideKeyboard();
        addRelatedServices(selection);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // The counter update touches views, so it is posted to the UI thread.
        activity.runOnUiThread(() -> updateSelectedCounter(count));
    }

    /**
     * Every non-empty query that reaches the search, in order and with repeats. It is written out
     * in onDetach.
     */
    List<String> searchHistory = new ArrayList<>();


    /**
     * Creates the adapter, attaches it to the list, requests the sub-service list and installs the
     * scroll and search listeners. The adapter must exist before the response arrives, because
     * showServices uses it.
     */
    private void setupViews() {
        subServicesAdapter = new MainSubServicesAdapter(context, this);
        btUpdate.setVisibility(View.VISIBLE);
        edtOtherProfession.setEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(subServicesAdapter);

        new ServerRequest<SubCatPOJO>(context,
                Const.requestSubCat2("3"))
                .setOnSuccess((data, response) -> handleServicesResponse(data, response))
                .showLoading()
                .call();

        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // isLoadingMore is set before the page index advances, and loadPage clears it once
                // the page has been added.
                isLoadingMore = true;
                currentPage++;
                loadPage(false);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Run the search 300 ms after the last keystroke
                timer.cancel();
                // A cancelled Timer cannot schedule again, so each keystroke cancels the previous
                // one and starts a new one.
                timer = new Timer();
                searchTimer = timer;
                TimerTask t = new TimerTask() {
                    @Override
                    public void run() {
                        // A TimerTask runs on the timer's own thread, so the search and the view
                        // updates are moved to the UI thread.
                        activity.runOnUiThread(() -> {
                            String query = etSearch.getText().toString().trim();
                            // An empty query returns to the selection view, and the hint collapses
                            // when nothing is selected.
                            if (query.isEmpty()) {
                                int count = restoreSelectedServices();
                                if (count == 0)
                                    visibilityAnimator.collapse(txtSelectSubHint);
                            } else {
                                searchHistory.add(query);
                                if (txtSelectSubHint.getVisibility() == View.GONE)
                                    visibilityAnimator.expand(txtSelectSubHint);
                                filterServices();
                            }
                        });
                    }
                };
                timer.schedule(t, 300);
            }
        });


    }

    private void handleServicesResponse(SubCatPOJO data, Response response) {
        showServices(data);
    }

}
