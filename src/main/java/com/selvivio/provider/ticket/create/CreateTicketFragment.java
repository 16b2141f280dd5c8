/*
 * Collects the text and an optional image for a new support ticket and sends them to the server.
 * The subject comes from the fragment arguments set by newInstance. imagePath is filled from an
 * image picker result delivered over the event bus, and whether it is empty decides if the
 * add/remove control adds or removes an image. Sending checks the subject and the text first. On
 * success it shows the server's message in a dialog whose button triggers the activity's back
 * handling.
 */
package com.selvivio.provider.ticket.create;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import app.dialog.AppUtils;

import app.helpers.ImagePicker;

import app.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class CreateTicketFragment extends BaseFragment {
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.btSend)
    Button btSend;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.lytAddRemovePic)
    LinearLayout lytAddRemovePic;
    @BindView(R.id.imgImageController)
    ImageView imgImageController;
    @BindView(R.id.txtImageController)
    TextView txtImageController;

    /**
     * Replaced in onCreate by the argument value; onSendClick rejects the value "0".
     */
    String subject = "";
    /**
     * An empty string means no image is attached; any other value is the picked file's path.
     */
    String imagePath = "";
    CreateTicketActivity activity;

    public static CreateTicketFragment newInstance(String subject) {

        Bundle args = new Bundle();
        args.putString("subject", subject);
        CreateTicketFragment fragment = new CreateTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts as a toggle. With no image it opens the picker; otherwise it drops the path and
     * restores the placeholder image. The control's label and icon are refreshed in both cases.
     */
    private void onImageButtonClick() {

        if (imagePath.equals(""))
            ivSelectImageClick();
        else {
            imagePath = "";
            ivImage.setImageResource(R.drawable.ic_select_image);
        }

        updateImageButton();
    }

    private void updateImageButton() {

        if (imagePath.equals("")) {
            txtImageController.setText("افزودن");
            txtImageController.setTextColor(Color.parseColor("#009fd9"));
            imgImageController.setImageResource(R.drawable.ic_plus_blue);

        } else {
            txtImageController.setText("حذف");
            txtImageController.setTextColor(Color.parseColor("#FE5960"));
            imgImageController.setImageResource(R.drawable.ic_clear_chat);
        }

    }

    /**
     * CreateTicketActivity's onBackPressed finishes it with RESULT_OK, so confirming the success
     * dialog closes the whole screen.
     */
    private void onSuccessDialogOk(DialogInterface dialogInterface, int i) {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subject = getArguments().getString("subject");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_ticket, container, false);
        ButterKnife.bind(this, view);
        activity = (CreateTicketActivity) getActivity();

        lytAddRemovePic.setOnClickListener(this::onAddRemoveClick);
        updateImageButton();

        resultHandler = new ImagePicker(this);

        return view;
    }

    private void onAddRemoveClick(View view) {
        onImageButtonClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getImagePickerResult receives events only while this fragment is registered, that is,
        // from resume until onDestroy.
        registerEventBus();
    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult data) {
        // The path is stored before updateImageButton runs, so the control switches to its remove
        // state.
        imagePath = data.getPath();
        AppUtils.loadImage(getActivity(), data.getPath(), ivImage, R.drawable.ic_select_image);
        updateImageButton();
    }

    @OnClick
    public void onSendClick() {

        // Leading and trailing whitespace is trimmed, so text made only of spaces counts as empty.
        String text = etText.getText().toString().trim();

        // The subject is checked before the text. Each failure shows an error dialog and returns
        // before any request is made.
        if (subject.equals("0")) {
            AppUtils.emptyLog(getContext(), "ErrorAddTicketTitleDialog");
            AppUtils.createErrorDialog(getContext(), this.getString(R.string.error_add_ticket_title), null);
            return;
        }

        if (text.isEmpty()) {
            AppUtils.emptyLog(getContext(), "ErrorAddTicketTextDialog");
            AppUtils.createErrorDialog(getContext(), this.getString(R.string.error_add_ticket_text), null);
            return;
        }

        // imagePath is sent as it stands and is empty when no image is attached. The last argument
        // is always "0".
        new ServerRequest<TicketChatPOJO>(getContext(), Const.requestSendTicket2(getContext(), subject, text, imagePath, "0"))
                .showLoading()
                .setOnSuccess(this::onSendResponse).call();
    }

    @OnClick
    public void ivSelectImageClick() {
        resultHandler.showPickerDialog(getActivity());
    }

    private void onSendResponse(Object o, Response response) {
        showSendResult((TicketChatPOJO) o);
    }

    public void showSendResult(TicketChatPOJO data) {
        AppUtils.emptyLog(getContext(), "SuccessSendTicketDialog");
        // The server's mesg is shown with onSuccessDialogOk as the button callback.
        AppUtils.createErrorDialog(getContext(), data.mesg, this::onSuccessDialogOk);

    }
}
