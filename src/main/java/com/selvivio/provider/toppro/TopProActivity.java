package com.selvivio.provider.toppro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.provider.R;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.medal.bluecheck.BlueCheckActivity;
import com.selvivio.provider.pojoclasses.BasePOJO;
import com.selvivio.provider.pojoclasses.SubServiceInfoPOJO;
import com.selvivio.provider.pojoclasses.SubServicesPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.dialog.AppUtils;
import app.dialog.ViewAnimations;

import retrofit2.Response;

/**
 * Screen listing the provider's sub-services with their scores; for the selected one it shows four
 * score rows, last month's status and a delete action.
 */
public class TopProActivity extends BaseActivity {

    /**
     * Inflated in addSubInfoView and kept GONE until showSubServiceInfo makes it visible.
     */
    View subInfoView;
    @BindView(R.id.crdChooseSkillContainer)
    CardView crdChooseSkillContainer;
    @BindView(R.id.crdSkillsContainer)
    CardView crdSkillsContainer;
    @BindView(R.id.imgIconSpinner)
    ImageView imgIconSpinner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txtChosenSub)
    TextView txtChosenSub;
    @BindView(R.id.txtChooseSkillTitle)
    TextView txtChooseSkillTitle;
    @BindView(R.id.txtSubDescription)
    TextView txtSubDescription;
    @BindView(R.id.imgIsTop)
    ImageView imgIsTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rltSubServicesRoot)
    RelativeLayout rltSubServicesRoot;
    @BindView(R.id.scrlTopProContainer)
    ScrollView scrlTopProContainer;
    @BindView(R.id.scrlSubServices)
    ScrollView scrlSubServices;
    @BindView(R.id.ltLastMonthStatus)
    LottieAnimationView ltLastMonthStatus;
    @BindView(R.id.txtSubName)
    TextView txtSubName;
    @BindView(R.id.txtSubPreMonthStatus)
    TextView txtSubPreMonthStatus;
    @BindView(R.id.lytMoreGuide)
    LinearLayout lytMoreGuide;
    @BindView(R.id.lytLotiContainer)
    LinearLayout lytLotiContainer;
    @BindView(R.id.lytSubInfoContainer)
    LinearLayout lytSubInfoContainer;
    @BindView(R.id.txtInfoText)
    TextView txtInfoText;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.lytSubServicesContainer)
    LinearLayout lytSubServicesContainer;
    private ViewAnimations skillsAnimator;
    /**
     * preMonthStatus is matched against these three values; any other value leaves the animation
     * size at 0.
     */
    private final String statusTrue = "true";
    private final String statusFalse = "false";
    private final String statusNotAssigned = "not_assigned";
    private final String chooseSubLabel = "انتخاب تخصص";
    /**
     * noSelection is null, so "nothing selected" means selectedSubId is null, and
     * confirmDeleteSubService tests for it by reference.
     */
    private final String noSelection = null;
    private String selectedSubId = noSelection;
    /**
     * Rows are filled by index from info.items, so their order here must match the server's item
     * order.
     */
    private ArrayList<CSubServiceInfo> infoRows = new ArrayList<>();
    private ArrayList<SubServiceItem> subServiceItems = new ArrayList<>();
    /**
     * Ensures the notice label is inserted only once per population; resetSubServices clears it.
     */
    private boolean noticeAdded = false;
    /**
     * Never reset, so at most one warning dialog appears per activity instance.
     */
    private boolean dialogShown = false;

    // Show details of a sub-service
    private void showSubServiceInfo(SubServiceInfoPOJO.Data info) {
        // Show the info layout
        subInfoView.setVisibility(View.VISIBLE);
        // Show title of info
        txtSubDescription.setText(Html.fromHtml(info.title));
        // Show star image if it is top sub-service
        if (info.is_top)
            imgIsTop.setVisibility(View.VISIBLE);
        else
            imgIsTop.setVisibility(View.GONE);
        // Show name of sub-service
        txtSubName.setText(getSubServiceName(selectedSubId));
        // Show pre-month status
        txtSubPreMonthStatus.setText(Html.fromHtml(info.preMonthTitle));
        // Show status animation
        setStatusAnimation(info.preMonthStatus);

        // Show score items values of sub-service
        SubServiceInfoPOJO.Item item;
        // The loop runs over infoRows.size(), so info.items needs at least four entries. Extra
        // items are ignored, and fewer throw IndexOutOfBoundsException.
        CSubServiceInfo row;
        for (int i = 0; i < infoRows.size(); i++) {
            item = info.items.get(i);
            row = infoRows.get(i);
            String targetNum = item.getNum();
            String target = item.getTarget();
            row.startProgress(item.percent)
                    .setTargetAndProgress(target, targetNum)
                    .setProgressName(item.getFaName())
                    .setDescription(item.description)
                    .setSkillTitle(item.title);
        }
    }

    // Add layout for sub-service details
    private void addSubInfoView() {
        // Create and hide sub-info layout
        subInfoView = getLayoutInflater().inflate(R.layout.layout_sub_info, lytSubInfoContainer, false);
        // Bind delete button for sub-service details
        subInfoView.findViewById(R.id.imgDelete).setOnClickListener(this::onDeleteClick);
        // Starts hidden so nothing shows until a sub-service's info is available.
        subInfoView.setVisibility(View.GONE);

        // Attach layout to activity
        lytSubInfoContainer.addView(subInfoView);
    }

    // Load and populate sub-services
    private void populateSubServices(SubServicesPOJO.Data data) {
        // Show title
        txtChooseSkillTitle.setText(data.title);

        // Title, guide link and info text are bound before the empty check. With null or no
        // services the method returns before resetSubServices, so any earlier list stays on
        // screen.
        bindGuideLink(data.link);
        // Show info text
        txtInfoText.setText(data.info_text);

        // Check existence of sub-services
        if (data.services == null || data.services.size() == 0)
            return;

        // Reset existed sub-services from previous state
        resetSubServices();

        // Add data to layout
        final LayoutInflater inflater = getLayoutInflater();

        // Fill sub-service items according to their score
        fillSubServiceItems(data.services, subServiceItems);

        // Populate all sub-service items
        View label, desc;
        LinearLayout clickable;
        TextView txtSubName, txtSubScore;
        // subServiceItems holds scored items first, so the single notice label lands between the
        // last scored row and the first empty one.
        for (SubServiceItem subItem : subServiceItems) {
            // Create data item layout for sub-service
            label = inflater.inflate(R.layout.layout_subservice_item, lytSubServicesContainer, false);
            // Get access to views from sub-service item layout
            txtSubName = label.findViewById(R.id.txtSubName);
            txtSubScore = label.findViewById(R.id.txtSubScore);
            // The score is a decimal string truncated by the int cast, e.g. "87.6" shows "87%". A
            // non-numeric score throws NumberFormatException.
            clickable = label.findViewById(R.id.lytSubServiceLabel);
            // Sub-service is not empty
            if (!subItem.subService.score.equals("")) {
                // Show score of sub-service
                txtSubScore.setText((int) Double.parseDouble(subItem.subService.score) + "%");
                // Bind click handler for sub-service to do its own events
                clickable.setOnClickListener(createSubServiceClickListener());
            }
            // Sub-service is empty
            else {
                // Show notice label once before the empty sub-services
                if (!noticeAdded) {
                    // Create notice label
                    desc = inflater.inflate(R.layout.layout_subservice_desc, lytSubServicesContainer, false);
                    // Keep touches on the label from being intercepted by the outer scroll view
                    bindTouchListener(desc);
                    // Attach layout to activity
                    lytSubServicesContainer.addView(desc);
                    // Toggle backed value
                    noticeAdded = true;
                }
                // Hide score label
                txtSubScore.setVisibility(View.GONE);
                // Empty items get no click listener, so they cannot be selected; the red name
                // marks them.
                txtSubName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorRed, null));
            }

            // Keep touches on the label from being intercepted by the outer scroll view
            clickable.setTag(subItem.subService.subservice_id);
            // The tag holds subservice_id, which onSubServiceClick reads back. Scored and empty
            // rows both get the touch listener.
            bindTouchListener(clickable);
            // Bind name of sub-service
            txtSubName.setText(subItem.subService.subservice_name);
            // Store sub-service item view for latter access to itself
            subItem.view = label;
            // Attach layout to activity
            lytSubServicesContainer.addView(label);
        }

        // Select first service (non empty)
        selectFirstSubService();
    }

    // Create and attach layouts for different header items of data
    private void addInfoRows() {
        // Add info label rows to container
        infoRows.add(new CSubServiceInfo(this)
                .setProgressColor("#009FD9")
                .setCircleBackground("#C7E7F3")
                .setProgressName("نماد آبی")
                .setMoreInfo("تکمیل مدارک")
                .setMoreInfoClickListener(this::onBlueCheckClick));

        infoRows.add(new CSubServiceInfo(this)
                .setProgressColor("#AA7FF0")
                .setCircleBackground("#DDD6EE")
                .setProgressName("امتیاز"));

        infoRows.add(new CSubServiceInfo(this)
                .setProgressColor("#3BA956")
                .setCircleBackground("#C6DFCF")
                .setProgressName("نظرات"));

        infoRows.add(new CSubServiceInfo(this)
                .setProgressColor("#5968E2")
                .setCircleBackground("#CDD2EB")
                .setProgressName("پیشنهادات")
                .setBorderVisible(false));

        // Attach layouts to parent container
        for (CSubServiceInfo infoRow : infoRows) {
            // initViews calls this before addSubInfoView, so these rows sit above subInfoView in
            // the container.
            lytSubInfoContainer.addView(infoRow);
        }
    }

    // Fill item array from data instance
    private void fillSubServiceItems(ArrayList<SubServicesPOJO.SubService> services,
                                     ArrayList<SubServiceItem> subItems) {
        // Reset items before refilling again
        subItems.clear();
        // Store items that have score
        for (SubServicesPOJO.SubService service : services) {
            // Two passes keep scored services first and empty ones after, each in server order.
            // selectFirstSubService depends on this. score must be non-null, and an empty string
            // marks an unscored service.
            if (!service.score.equals(""))
                subItems.add(new SubServiceItem(service));
        }
        // Store items that are empty
        for (SubServicesPOJO.SubService service : services) {
            if (service.score.equals(""))
                subItems.add(new SubServiceItem(service));
        }
    }

    // Collapse sub-service list with animation
    private void collapseSkills() {
        // Animates only when visible, so repeated touches on the root do not replay the hide.
        if (crdSkillsContainer.getVisibility() == View.VISIBLE) {
            skillsAnimator.rotateImage(0, -180, imgIconSpinner, R.drawable.ic_arrow);
            skillsAnimator.scaleOutHide(crdSkillsContainer);
        }
    }

    // Remove item of provided sub-service id
    private void removeSubServiceItem(String serviceId) {
        // Stops at the first match. The row is hidden but stays in lytSubServicesContainer, and an
        // unknown id changes nothing.
        for (int i = 0; i < subServiceItems.size(); i++) {
            SubServiceItem item = subServiceItems.get(i);
            if (item.subService.subservice_id.equals(serviceId)) {
                item.view.setVisibility(View.GONE);
                subServiceItems.remove(item);
                return;
            }
        }
    }

    // Do a request for delete a sub-service
    private void requestDelete(String subId) {
        // onDeleteResponse handles the result; the id deleted is the one passed here.
        new ServerRequest<>(this, Const.requestDeleteSubService(this, subId))
                .setOnSuccess(this::onDeleteResponse).showLoading().call();
    }

    // Reset all loaded sub-services
    private void resetSubServices() {
        // Reset items
        subServiceItems.clear();
        // Clear items from layout
        lytSubServicesContainer.removeAllViews();
        // Show notice label again
        noticeAdded = false;
        // Reset selected sub-service
        txtChosenSub.setText(chooseSubLabel);
    }

    // Find sub-service item by provided sub-service id
    private SubServiceItem findSubServiceItem(String subId) {
        // Returns null when no item has the id, including when subId is null.
        SubServiceItem item = null;
        // Check that the sub-service items exist
        if (subServiceItems == null) {
            return null;
        }

        // Find item that has the given sub-service id
        for (SubServiceItem subItem : subServiceItems) {
            if (subItem.subService.subservice_id.equals(subId)) {
                item = subItem;
                break;
            }
        }
        return item;
    }

    // A sub-service has been selected
    private void selectSubService(String subId) {
        // Save selected sub-service id
        selectedSubId = subId;
        // Change selected label of sub-service selection area
        txtChosenSub.setText(getSubServiceName(subId));
        // Collapse sub-services list
        collapseSkills();
        // Load info from network or local
        loadSubServiceInfo(subId);
    }

    // Load selected sub-service info
    private void loadSubServiceInfo(String subId) {
        // Assumes the id exists in subServiceItems. Info fetched once is cached on the item, so
        // selecting it again does not hit the server.
        SubServiceInfoPOJO.Data data = findSubServiceItem(subId).info;
        // Use locally loaded data, or load data from remote server
        if (data != null)
            // Show loaded data as soon as possible
            showSubServiceInfo(data);
        else
            // Load data of selected sub-service from remote server
            new ServerRequest<>(this, Const.requestSubServiceInfo2(this, subId))
                    .setOnSuccess(this::onInfoResponse).showLoading().call();
    }

    // Get name of sub-service from its id
    private String getSubServiceName(String subServiceId) {
        // Returns an empty string for unknown ids so labels show blank text.
        SubServiceItem item = findSubServiceItem(subServiceId);
        if (item == null) {
            return "";
        } else {
            String name = item.subService.subservice_name;
            return name;
        }

    }

    // Load sub-services from remote server
    private void loadSubServices() {
        // Request sub-services from remote server
        new ServerRequest<>(this, Const.requestSubSkills2(this))
                .setOnSuccess(this::onServicesResponse)
                .showLoading(new ResponseRetryUi(root))
                .call();
    }

    /**
     * Sizes are layout pixels. Success uses a larger container with negative padding around the
     * animation. An unmatched status sets size 0 and keeps the previous animation.
     */
    private void setStatusAnimation(String preMonthStatus) {
        ViewGroup.LayoutParams params = lytLotiContainer.getLayoutParams();
        int size = 0;
        if (preMonthStatus.equals(statusNotAssigned)) {
            size = 150;
            ltLastMonthStatus.setPadding(0, 0, 0, 0);
            ltLastMonthStatus.setAnimation(R.raw.loti_lmonth_status_neutral);
        } else if (preMonthStatus.equals(statusTrue)) {
            size = 180;
            ltLastMonthStatus.setPadding(-50, -100, -50, -100);
            ltLastMonthStatus.setAnimation(R.raw.loti_lmonth_status_success);
        } else if (preMonthStatus.equals(statusFalse)) {
            size = 150;
            ltLastMonthStatus.setPadding(0, 0, 0, 0);
            ltLastMonthStatus.setAnimation(R.raw.loti_lmonth_status_failure);
        }

        params.height = size;
        params.width = size;
        lytLotiContainer.setLayoutParams(params);
        ltLastMonthStatus.playAnimation();
    }

    // Initialize views
    private void initViews() {
        // Configure view animations
        skillsAnimator = new ViewAnimations();
        // Set title of activity
        tvTitle.setText("متخصص برگزیده");
        // Set default text for sub-services list
        txtChosenSub.setText(chooseSubLabel);
        // Show back button in the toolbar
        ivBack.setVisibility(View.VISIBLE);
        // Bind back button click listener
        ivBack.setOnClickListener(this::onBackClick);
        // Collapse sub-services list when the root is touched
        rltSubServicesRoot.setOnTouchListener(this::onTouchCollapse);
        // Bind dropdown list click listener
        crdChooseSkillContainer.setOnClickListener(this::onChooseSkillClick);
        // Add item rows of data to container
        addInfoRows();
        // Add loadable data layout to container
        addSubInfoView();
    }

    // A sub-service delete event has fired
    private void onDeleteClick(View notUsed) {
        // Ask for delete confirmation
        confirmDeleteSubService(getSubServiceName(selectedSubId));
    }

    // Bind click listener for info link
    private void bindGuideLink(String link) {
        // Set click listener for guide link
        lytMoreGuide.setOnClickListener(view -> onGuideClick(link, view));
    }

    // Show a dialog for confirming delete action
    private void confirmDeleteSubService(String name) {
        // Reference comparison with the null constant: the dialog opens for any non-null selected
        // id.
        if (selectedSubId != noSelection) {
            AppUtils.createAlertDialog(this, "", " از حذف تخصص \"" + name + "\" مطمئنید ؟ ", getString(R.string.erase),
                    getString(R.string.deny), (dialogInterface, i1) -> onConfirmDelete(dialogInterface, i1),
                    (dialogInterface, i1) -> onCancelDelete(dialogInterface, i1), null, false);
        }
    }

    // Keep the outer scroll view from intercepting touches on the view
    private void bindTouchListener(View view) {
        view.setOnTouchListener(this::onScrollTouch);
    }

    // Called when a delete request result available
    public void onDeleteResult(BasePOJO response) {
        // Only "1" counts as success. The deleted row is hidden, then resetSelection picks the new
        // first scored item or clears the info area.
        if (response.response.equals("1")) {
            Toast.makeText(getApplicationContext(), "با موفقیت حذف شد.", Toast.LENGTH_SHORT)
                    .show();
            // Remove sub-service item from view
            removeSubServiceItem(selectedSubId);
            // Reset selection of sub-services list
            resetSelection();
            // Scroll to top of container
            scrlTopProContainer.scrollTo(0, 0);
        } else
            Toast.makeText(getApplicationContext(), "خطا در حذف تخصص!", Toast.LENGTH_SHORT)
                    .show();
    }

    // Called when sub-service info loaded
    public void onInfoLoaded(SubServiceInfoPOJO response) {
        // Looks up by selectedSubId at response time, so if the selection changed meanwhile the
        // data is stored under the newer id.
        SubServiceItem selectedSubItem = findSubServiceItem(selectedSubId);
        selectedSubItem.info = response.data;
        showSubServiceInfo(selectedSubItem.info);
    }

    // Called when sub-services loaded
    public void onServicesLoaded(SubServicesPOJO response) {
        SubServicesPOJO.Data data = response.data;
        String warnDescription;
        View.OnClickListener listener;
        String buttonText;
        // "0" fills the list; "1" and "2" show the one-time warning dialog; any other status does
        // nothing.
        switch (data.status) {
            case "0":
                // Ready for populate sub-services
                populateSubServices(response.data);
                break;
            case "1":
                warnDescription = data.warn_description;
                listener = TopProActivity::onEmptyClick;
                buttonText = "تکمیل پروفایل";
                showWarningDialog(warnDescription, buttonText, listener);
                break;
            case "2":
                warnDescription = data.warn_description;
                listener = TopProActivity::onDismissClick;
                buttonText = "باشه";
                showWarningDialog(warnDescription, buttonText, listener);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before ButterKnife.bind, binding comes before initViews
        // touches the fields, and loading runs last so the containers and rows exist when data
        // arrives.
        super.onCreate(savedInstanceState);
        // Tell how to render layout for application
        setContainerId(0).setContentLayout(R.layout.activity_top_pro);
        // Bind view binder library (butter-knife) to all views in activity
        ButterKnife.bind(this);
        // Initialize views and other things
        initViews();
        // Load sub-services from remote server
        loadSubServices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.emptyLog(this, "TopProActivity");
    }

    private void onBackClick(View v) {
        finish();
    }

    private boolean onTouchCollapse(View v, MotionEvent e) {
        collapseSkills();
        // Returning false lets the touch continue to normal handling after collapsing.
        return false;
    }

    private void onChooseSkillClick(View v) {
        // Expands only from INVISIBLE. Any other state goes to collapseSkills, which does nothing
        // unless the list is VISIBLE.
        if (crdSkillsContainer.getVisibility() == View.INVISIBLE)
            expandSkills();
        else
            collapseSkills();
    }

    // A sub-service has been clicked
    private void onSubServiceClick(View clickedView) {
        // The tag was set to subservice_id in populateSubServices.
        selectSubService(clickedView.getTag().toString());
    }

    private void onGuideClick(String link, View notUsed) {
        // Logged before opening the guide page; link comes from the loaded sub-services data.
        AppUtils.logEvent(this, "toppro_onguide_click", "xlqgo", null, null);

        startActivity(new Intent(getApplicationContext(), WebViewActivity.class)
                .putExtra("TITLE", getString(R.string.guide)).putExtra("LINK", link));
    }

    private void onBlueCheckClick(View notUsed) {
        startActivity(new Intent(this, BlueCheckActivity.class));
    }

    private void onConfirmDelete(DialogInterface dialogInterface, int i1) {
        // Do a request to delete selected sub-service
        requestDelete(selectedSubId);
    }

    private static void onCancelDelete(DialogInterface dialogInterface, int i1) {
        // Do nothing
    }

    private void onDeleteResponse(Object response, Response jsonResponse) {
        // Trigger the result of the delete request
        onDeleteResult((BasePOJO) response);
    }

    private void onInfoResponse(Object response, Response jsonResponse) {
        // Pass data to response handler
        onInfoLoaded((SubServiceInfoPOJO) response);
    }

    private void onServicesResponse(Object response, Response jsonResponse) {
        // Pass data to response handler
        onServicesLoaded((SubServicesPOJO) response);
    }

    private static void onEmptyClick(View v) {
        // Do nothing
    }

    private static void onDismissClick(View v) {
        // Do nothing
    }

    // Create a click listener for sub-service items
    private View.OnClickListener createSubServiceClickListener() {
        // Each scored row gets its own listener instance, all routed to onSubServiceClick.
        View.OnClickListener l = this::onSubServiceClick;
        return l;
    }

    // Show sub-service list
    private void expandSkills() {
        // Show drop-down layout animated
        skillsAnimator.rotateImage(0, 180, imgIconSpinner, R.drawable.ic_arrow2);
        skillsAnimator.scaleInShow(crdSkillsContainer);
    }

    // Called from dialog
    private void onDialogConfirm(View.OnClickListener listener, Dialog dialog, View v) {
        // Execute listener action for button and dismiss dialog
        listener.onClick(v);
        // After the action runs, the dialog is dismissed and the activity finishes. Both listeners
        // passed in do nothing, so the button's effect is closing the screen.
        dialog.dismiss();
        finish();
    }

    // Called from dialog
    private void onDialogClose(Dialog dialog, View v) {
        // Close the activity and dismiss the dialog
        finish();
        // The close button also ends the activity, not just the dialog.
        dialog.dismiss();
    }

    // Called from dialog
    private static void dismissDialog(Dialog dialog, View v) {
        // Dismiss a dialog
        dialog.dismiss();
    }

    private boolean onScrollTouch(View v, MotionEvent e) {
        // Keep the outer scroll view from intercepting the touch
        scrlTopProContainer.requestDisallowInterceptTouchEvent(true);
        // Determines that the event is not to be consumed by itself
        return false;
    }

    // Select the first sub-service item if it has a score
    private boolean selectFirstSubService() {
        // Nothing to select without items
        if (subServiceItems.size() == 0)
            return false;
        // Get the first sub-item to select
        SubServiceItem item = subServiceItems.get(0);
        // Check that first item is not empty
        if (!item.subService.score.equals("")) {
            // Show first item of data
            selectSubService(item.subService.subservice_id);
            // Indicate the selection success
            return true;
        }
        // False here means no scored items exist, since scored items always sort first.
        return false;
    }

    /**
     * Used after a delete. If no scored item remains, selection, label and all info rows go back
     * to their empty state.
     */
    private void resetSelection() {
        // Try to select first item of sub-services
        if (!selectFirstSubService()) {
            // Reset label text value
            txtChosenSub.setText(chooseSubLabel);
            // Clear the selection
            selectedSubId = noSelection;
            // Reset selected item data
            txtSubDescription.setText(R.string.default_desc);
            // Hide data area
            subInfoView.setVisibility(View.GONE);
            // Reset all info data
            for (CSubServiceInfo info : infoRows) {
                // Zero progress with "0" targets clears the rows. hideMoreInfo also hides the
                // blue-check link on the first row.
                info.startProgress(0)
                        .setTargetAndProgress("0", "0")
                        .setSkillTitle("").setDescription("")
                        .hideMoreInfo();
            }
        }

    }

    // Warning dialog should only be shown once
    public void showWarningDialog(String description, String buttonName, View.OnClickListener listener) {
        // The flag is set before the dialog is built, so later calls return at once.
        if (dialogShown)
            return;
        else
            dialogShown = true;
        // Create warn dialog
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        // requestWindowFeature is called before setContentView, as Android requires.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Deny all kind of dialog title or styles
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Attach to dialog custom view
        dialog.setContentView(R.layout.dialog_alert2);
        // Make the dialog not cancelable
        dialog.setCancelable(false);
        // Bind description of warning
        ((TextView) dialog.findViewById(R.id.message)).setText(Html.fromHtml(description));
        // Bind text of button to action button
        ((Button) dialog.findViewById(R.id.positive_button)).setText(buttonName);
        // Bind close listener to close button
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dismissDialog(dialog, v));
        // Bind click listener to do extra action for positive button
        dialog.findViewById(R.id.positive_button).setOnClickListener(v -> onDialogConfirm(listener, dialog, v));
        // Bind close listener to close button
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> onDialogClose(dialog, v));
        // Show dialog on screen
        dialog.show();
    }
}
