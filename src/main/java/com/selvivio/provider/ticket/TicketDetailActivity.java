/*
 * Shows one support ticket as a chat and lets the user answer it with text or a picked image.
 * onCreate reads the ticket id from the intent and asks the server for the ticket; the response
 * fills the header, the answer list and the link buttons through bindTicket. Sending a reply or an
 * image sets replyPending first, so the same bindTicket call appends the returned answer instead
 * of rebuilding the screen. Image picks arrive as an EventBus event, which is only delivered after
 * onResume has registered this activity.
 */
package com.selvivio.provider.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.ImageFullActivity;
import com.selvivio.provider.activities.TicketBroadcastActivity;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.adapters.TicketButtonsAdapter;
import com.selvivio.provider.pojoclasses.TicketChatPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.Events;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppHelper;
import app.helpers.ImagePicker;

import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;

public class TicketDetailActivity extends BaseActivity implements TicketButtonsAdapter.OnLinkClickListener {
    @BindView(R.id.ivUploadFile)
    ImageView ivUploadFile;
    @BindView(R.id.llImage)
    CardView llImage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.rcvLinks)
    RecyclerView rcvLinks;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dateLine)
    View dateLine;

    @BindView(R.id.cardEnterTicket)
    ConstraintLayout cardEnterTicket;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * The same list object is handed to ChatTicketsAdapter, so replies appended here are what
     * notifyItemInserted reveals.
     */
    List<TicketChatPOJO.Answer> answers;
    ChatTicketsAdapter chatAdapter;
    /**
     * Both come from intent extras in setupViews; ticketId goes into every request, and ticketType
     * decides where back navigation leads.
     */
    String ticketId, ticketType;
    // set while a reply is being sent, so the response appends the new answer instead of rebinding
    boolean replyPending = false;
    /**
     * Path of the last picked image; it is sent as the attachment with empty reply text.
     */
    String imagePath = "";
    /**
     * Image URL of the ticket itself, set on first bind and passed to the full-screen viewer when
     * the thumbnail is tapped.
     */
    String image;

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @OnClick
    public void ivUploadFileClick() {


        // resultHandler is created in onCreate; the picked file comes back later as an
        // Events.ImagePickerResult handled by getImagePickerResult.
        resultHandler.showPickerDialog(this);
    }

    @OnClick
    public void ivImageClick() {
        startActivity(new Intent(getApplicationContext(), ImageFullActivity.class)
                .putExtra("URL", image)
        );
    }

    /**
     * With a ticket type, back starts a fresh list screen instead of returning: TYPE_GROUP goes to
     * TicketBroadcastActivity, any other value to TicketsActivity. A null or empty type falls back
     * to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (ticketType != null && !ticketType.isEmpty()) {

            Intent intent;
            if (ticketType.equals(Const.TYPE_GROUP)) {
                intent = new Intent(this, TicketBroadcastActivity.class);
            }else {
                intent = new Intent(this, TicketsActivity.class);
            }

            setResult(Activity.RESULT_OK, intent);
            startActivity(intent);
            finish();

        } else {
            // The RESULT_OK set here is what lets a caller reload its list after this screen
            // closes.
            setResult(Activity.RESULT_OK);
            finish();
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_chat_ticket);
        // Must run before the request below, because it fills ticketId from the intent.
        setupViews();
        resultHandler = new ImagePicker(this);
        // Failures show a retry UI inside root; success goes to onTicketLoaded, which binds with
        // replyPending still false, so the whole ticket is drawn.
        new ServerRequest(this, Const.requestChatTickets(
                this,
                ticketId
        )).setOnSuccess(this::onTicketLoaded).showLoading(new ResponseRetryUi(root)).call();
    }

    @Override
    protected void onDestroy() {
        // The adapter only exists once the first response has been bound, so it can still be null
        // here.
        if (chatAdapter != null)
            chatAdapter.stopCurrentPlayer();
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(this, "TicketDetailActivity");
        // Registration happens on every resume, and it is what lets getImagePickerResult receive
        // the picker's result.
        registerEventBus();

    }

    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult event) {
        imagePath = event.getPath();
        // Set before the call so bindTicket treats the response as one new answer to append.
        replyPending = true;
        new ServerRequest(this, Const.requestSendTicket2(
                this,
                "",
                "",
                imagePath,
                ticketId
        )).setOnSuccess(this::onImageUploaded).showLoading().call();
    }

    /**
     * Links starting with "http" open inside WebViewActivity with the ticket id attached; anything
     * else, such as another URI scheme, is handed to AppHelper.openUrl.
     */
    @Override
    public void onLinkClick(TicketChatPOJO.Links link) {
        if (link.link.startsWith("http"))
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("TITLE", getString(R.string.ticket_solution))
                    .putExtra("LINK", link.link)
                    .putExtra("TICKET_ID", ticketId));
        else
            AppHelper.openUrl(this, link.link);
    }

    private void setupViews() {
        tvTilte.setText(getString(R.string.ticket));
        ticketId = getIntent().getStringExtra(Const.PREF_TICKET_ID);
        ticketType = getIntent().getStringExtra("TICKET_TYPE");
        // Defaults to true, so the date and its divider show unless the caller passes false.
        if (getIntent().getBooleanExtra("SHOW_TICKET", true)) {
            tvDate.setVisibility(View.VISIBLE);
            dateLine.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
            dateLine.setVisibility(View.GONE);
        }
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls everything.
        recyclerView.setNestedScrollingEnabled(false);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The upload icon appears only while the trimmed input is empty: typing "hi" hides
                // it, while clearing it or leaving only spaces shows it again.
                ivUploadFile.setVisibility(etText.getText().toString().trim().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick
    public void onSendTicketClick() {
        String text = etText.getText().toString().trim();
        // Blank or whitespace-only input shows an error dialog and sends nothing, and replyPending
        // stays unchanged.
        if (text.isEmpty()) {
            AppHelper.emptyLog(this, "ErrorAddTicketTextDialog");
            AppHelper.createErrorDialog(this, getString(R.string.fill_descrip_plz), null);
            return;
        }
        replyPending = true;
        new ServerRequest(this, Const.requestSendTicket2(
                this,
                "",
                text,
                "",
                ticketId
        )).setOnSuccess(this::onReplySent).showLoading().call();
    }

    /**
     * All three success callbacks do the same cast and bind; which layout is drawn depends only on
     * replyPending at the time the response arrives.
     */
    private void onTicketLoaded(Object result, Response response) {
        TicketChatPOJO pojo = (TicketChatPOJO) result;
        bindTicket(pojo);
    }

    private void onImageUploaded(Object result, Response response) {
        TicketChatPOJO pojo = (TicketChatPOJO) result;
        bindTicket(pojo);
    }

    private void onReplySent(Object result, Response response) {
        TicketChatPOJO pojo = (TicketChatPOJO) result;
        bindTicket(pojo);
    }

    @BindView(R.id.tvTitle)
    TextView tvTilte;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTicketSubject)
    TextView tvSubject;
    @BindView(R.id.tvTicketPriority)
    TextView tvPriority;
    @BindView(R.id.tvTicketCategory)
    TextView tvCat;
    @BindView(R.id.tvTicketText)
    TextView tvText;

    public void bindTicket(TicketChatPOJO pojo) {
        nestedScrollView.setVisibility(View.VISIBLE);

        // First-load path: fills subject, text, date, image and a new answer adapter.
        if (!replyPending) {
            tvSubject.setText(pojo.data.ticket.title);
            String text = pojo.data.ticket.text;
            // Html.fromHtml turns anchor tags into URLSpans; their ranges are recorded here
            // because Linkify.addLinks removes existing URLSpans from the text before adding its
            // own.
            Spannable spanned = new SpannableString(Html.fromHtml(text));
            URLSpan[] htmlLinks = spanned.getSpans(0, spanned.length(), URLSpan.class);
            int[] starts = new int[htmlLinks.length];
            int[] ends = new int[htmlLinks.length];
            for (int i = 0; i < htmlLinks.length; i++) {
                starts[i] = spanned.getSpanStart(htmlLinks[i]);
                ends[i] = spanned.getSpanEnd(htmlLinks[i]);
            }
            // Bare web addresses in the text become links here; the saved anchors are then put
            // back on their recorded ranges, for example an anchor on "Help" at 0 to 4 is
            // reattached at 0 to 4.
            Linkify.addLinks(spanned, Linkify.WEB_URLS);
            for (int i = 0; i < htmlLinks.length; i++) {
                spanned.setSpan(htmlLinks[i], starts[i], ends[i], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvText.setText(spanned);
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
            tvDate.setText(pojo.data.ticket.date);

            image = pojo.data.ticket.ticketImage;
            if (image != null && !image.isEmpty()) {
                llImage.setVisibility(View.VISIBLE);
                AppHelper.loadImage(getApplicationContext(), image, ivImage, R.drawable.temp);
            } else {
                llImage.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            answers = pojo.data.ticket.answers;
            // The adapter receives the answers list, the ticket owner's id and image, and the
            // helper from BaseActivity.
            chatAdapter = new ChatTicketsAdapter(this, answers, pojo.data.ticket.userId, pojo.data.ticket.userImage, helper);
            recyclerView.setAdapter(chatAdapter);

            // A closed ticket hides the reply box; nothing in this class shows it again.
            if (pojo.data.ticket.questionClosed) {
                cardEnterTicket.setVisibility(View.GONE);
            }
        } else {
            // Cleared first so the next response is bound as a full ticket unless another send
            // sets it again.
            replyPending = false;
            // Only the first answer of the response is taken as the new one and added to the end;
            // the input is cleared afterwards.
            answers.add(pojo.data.ticket.answers.get(0));
            chatAdapter.notifyItemInserted(chatAdapter.getItemCount() - 1);
            etText.setText("");
        }

        // The link buttons are rebuilt from every response, in both branches, and hidden when the
        // list is null or empty.
        List<TicketChatPOJO.Links> list = pojo.data.ticket.links;
        if (list != null && list.size() > 0) {
            rcvLinks.setVisibility(View.VISIBLE);
            rcvLinks.setLayoutManager(new LinearLayoutManager(this));
            rcvLinks.setAdapter(new TicketButtonsAdapter(this, pojo.data.ticket.links, this));
        } else
            rcvLinks.setVisibility(View.GONE);
    }
}
