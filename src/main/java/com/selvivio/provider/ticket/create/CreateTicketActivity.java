/*
 * Hosts the screen for opening a new support ticket. It loads a list of subjects from the server
 * and fills a custom spinner with one row per subject. When a row is tapped, it swaps a fragment
 * into the container. A subject flagged first_ticket leads to CreateTicketFragment with the
 * subject text; any other subject leads to TutorialVideosFragment with its position. A non-empty
 * warn_message is shown in a dialog first. The chosen subject label survives recreation through
 * the saved instance state, while the subject list is requested again in every onCreate.
 */
package com.selvivio.provider.ticket.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TechnicalSupportInfoPOJO;
import com.selvivio.provider.utils.CSpinner;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.CustomBanner;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;

import app.dialog.LottieDialogBuilder;
import app.dialog.AppUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;

import retrofit2.Response;

public class CreateTicketActivity extends BaseActivity {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.spinner)
    CSpinner spinner;
    @BindView(R.id.scrollRoot)
    ScrollView scrollRoot;
    @BindView(R.id.tvTilte)
    TextView tvTilte;
    @BindView(R.id.banner)
    CustomBanner banner;
    /**
     * Bundle key under which selectedSubject is saved and restored.
     */
    private final String selectedSubjectKey = "selected_subject";

    LottieDialogBuilder dialog;

    /**
     * Set from the server response. It stays null until the response arrives, and each spinner
     * row's tag is an index into it.
     */
    ArrayList<TechnicalSupportInfoPOJO.Item> items;
    /**
     * Label shown in the spinner until a subject is chosen; after that it holds the chosen
     * subject's text.
     */
    private String selectedSubject = "انتخاب عنوان";

    LayoutInflater layoutInflater;

    /**
     * The row's tag holds its index in items, as set by populateItems. That same index selects the
     * item and is passed to the fragment factories.
     */
    private void onItemSelected(View view) {

        int position = Integer.parseInt(view.getTag().toString());

        TechnicalSupportInfoPOJO.Item item = items.get(position);


        if (item.warn_message != null && !item.warn_message.isEmpty())
            showWarning(item.warn_message);

        if (item.first_ticket) {
            showCreateTicket(position);
        } else {
            showTutorialVideos(position);
        }

        // The spinner is collapsed and relabelled after the fragment swap, so its header shows the
        // chosen subject.
        spinner.collapse();
        selectedSubject = getItem(position).subject;
        spinner.setChosenItemSubject(selectedSubject);
    }

    private void showWarning(String message) {
        // The dialog is kept in a field so that dismissWarning can close it from the positive
        // button.
        dialog = new LottieDialogBuilder(this)
                .setCancelable(true)
                .setShowCloseButton(false)
                .setMessage(message)
                .setTitle("همکار عزیز")
                .setButtonText("متوجه شدم")
                .setPositiveListener(this::dismissWarning);
        dialog.buildAndShow();
    }

    private void populateItems(ArrayList<TechnicalSupportInfoPOJO.Item> items) {

        // Existing rows are removed first, so a repeated load replaces the rows rather than
        // appending duplicates.
        spinner.lytItemsContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TechnicalSupportInfoPOJO.Item item = items.get(i);

            // Inflated without a parent; addView below attaches the row.
            View view = layoutInflater.inflate(R.layout.item_spinner, null, false);
            ((TextView) view.findViewById(R.id.txtSubject)).setText(item.subject);
            // Both the tag and the id are set to the index i, and onItemSelected reads the tag
            // back.
            view.setTag(i);
            view.setId(i);
            view.setOnClickListener(this::onItemClick);

            spinner.lytItemsContainer.addView(view);

            spinner.bindScrollTouch(scrollRoot, view);
        }
    }

    private void loadSupportInfo() {

        // While the request runs, a loading UI is shown through a ResponseRetryUi built on root.
        // On success, the response is handed to onSupportInfoLoaded.
        new ServerRequest<TechnicalSupportInfoPOJO>(this, Const.requestTechnicalSupport(this))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess(this::onSupportInfoLoaded)
                .call();
    }

    private void showTutorialVideos(int position) {
        replaceFragment(TutorialVideosFragment.newInstance(position));
    }

    /**
     * The untyped response is cast back to the type the request was created with.
     */
    private void onSupportInfoLoaded(Object response, Response response2) {

        showSupportInfo((TechnicalSupportInfoPOJO) response);
    }

    private void dismissWarning() {
        dialog.dismiss();
    }

    private void onItemClick(View v) {
        onItemSelected(v);
    }

    /**
     * Shows the given fragment in the fragment container and adds the change to the back stack.
     *
     * @param fragment the fragment to show
     */
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always ends the whole screen with RESULT_OK rather than popping a fragment from the
        // back stack.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields such as tvTilte are used only after this call sets the layout.
        setContainerId(1).setContentLayout(R.layout.activity_create_ticket);

        tvTilte.setText(getString(R.string.create_new_ticket));

        layoutInflater = getLayoutInflater();
        // On recreation, the saved label replaces the default before the spinner shows it.
        if (savedInstanceState != null)
            selectedSubject = savedInstanceState.getString(selectedSubjectKey);
        spinner.setChosenItemSubject(selectedSubject);
        loadSupportInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "CreateTicketActivity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(selectedSubjectKey, selectedSubject);
    }

    public void showSupportInfo(TechnicalSupportInfoPOJO data) {
        items = data.data;
        // A response without data leaves the banner and the spinner unchanged.
        if (items == null) return;
        banner.display(data.banner, this);
        populateItems(items);
    }

    public TechnicalSupportInfoPOJO.Item getItem(int position) {
        // Returns null until the subject list has loaded.
        if (items == null) return null;
        return items.get(position);
    }

    public void showCreateTicket(int position) {
        replaceFragment(CreateTicketFragment.newInstance(getItem(position).subject));
    }
}
