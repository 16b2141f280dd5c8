/*
 * Shows a paged list of server messages with an unread count in the toolbar. onCreate sets up the
 * list and calls loadPage for page 1 with a retry screen. Each reply goes through onPageLoaded
 * into showMessages. On the first reply, showMessages sets the unread count and picks the empty
 * view or the list; on later replies it appends the items and moves the adapter's loader row. The
 * PaginationScrollListener advances pageNumber and sets loadingMore before each further load.
 * showMessages clears loadingMore and sets reachedEnd once pageNumber reaches totalPages.
 */
package com.selvivio.provider.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.MessagesAdapter;
import com.selvivio.provider.pojoclasses.MessagesPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseRetryUi;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.AppHelper;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

public class MessagesActivity extends BaseActivity
{
    /**
     * 1-based number of the page last requested. The scroll listener raises it before a load, and
     * a failed scroll load lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Set once a reply's page is the last one. The scroll listener returns it from isLastPage, so
     * no further loads start.
     */
    private boolean reachedEnd = false;
    /**
     * Refreshed from meta.total_pages on every reply and compared with pageNumber to decide
     * whether a loader row is added.
     */
    private int totalPages = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_count)
    TextView txtCount;

    /**
     * True until the first reply arrives. It chooses between the first-page setup branch and the
     * append branch in showMessages.
     */
    boolean firstLoad = true;
    /**
     * True from the scroll listener's request until showMessages or the failure handler clears it.
     * isLoading returns it, so page loads never overlap.
     */
    boolean loadingMore = false;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.crd_data)
    CoordinatorLayout crdData;
    @BindView(R.id.txt_empty_box)
    TextView txtEmptyBox;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Seeded from the first reply's unread_notifications_count, then lowered locally each time an
     * unread message is opened.
     */
    private int unreadCount = 0;

    @BindView(R.id.root)
    RelativeLayout root;

    MessagesAdapter adapter;

    List<MessagesPOJO.Message> messages = new ArrayList<>();


    @OnClick(R.id.iv_back)
    public void ivBackClick() {
        onBackPressed();
    }

    private void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    private void closeScreen(View v) {
        finish();
    }

    /**
     * Starts MessageDetailActivity with the message id under "notification_id". Only an unread
     * message lowers the badge. Example: with unreadCount 3, opening an unread message shows 2,
     * and opening it again leaves 2 because read_status is now true. notifyDataSetChanged redraws
     * the row as read.
     */
    private void openMessage(MessagesPOJO.Message message) {
        Intent intent = new Intent(MessagesActivity.this, MessageDetailActivity.class).putExtra("notification_id", message.id);
        startActivity(intent);
        if(!message.read_status)
            updateUnreadBadge(--this.unreadCount);
        message.read_status = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Example with totalPages 3: page 1 gets a loader row appended, page 2 swaps the row and adds
     * another, and page 3 removes it and sets reachedEnd without adding one.
     */
    private void showMessages(MessagesPOJO messagesPOJO) {
        MessagesPOJO.Data data = messagesPOJO.data;
        this.totalPages = data.meta.total_pages;

        // The badge is updated from the first reply even when that page has no items.
        if(this.firstLoad) {
            this.firstLoad = false;
            this.unreadCount = data.unread_notifications_count;
            updateUnreadBadge(this.unreadCount);
            if (messagesPOJO.data.notifications.size() > 0) {
                txtEmptyBox.setVisibility(View.GONE);
                crdData.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                // A loader row exists only after an earlier page was shown, so it is removed only
                // when pageNumber is past 1.
                if (pageNumber != 1) adapter.removeLoader();
                adapter.addMessages(messagesPOJO.data.notifications);
                if (this.pageNumber < this.totalPages)
                    adapter.addLoader();
                else this.reachedEnd = true;
                RecyclerViewHelper.refresh(recyclerView);
            } else {
                txtEmptyBox.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                crdData.setVisibility(View.GONE);
                // An empty first page hides the list and returns before loadingMore is touched.
                // That flag is still false here, because loadPage(true) does not set it.
                return;
            }
        }
        else {
            // Later pages: the loader row added after the previous page is removed before the new
            // items are appended. It is added again only while pages remain.
            if (pageNumber != 1) adapter.removeLoader();
            adapter.addMessages(messagesPOJO.data.notifications);
            if (this.pageNumber < this.totalPages)
                adapter.addLoader();
            else this.reachedEnd = true;
        }

        // Clearing the flag lets the scroll listener start the next page once the user reaches the
        // end again.
        this.loadingMore = false;
    }

    private void setResultOk() {
        setResult(Activity.RESULT_OK);
    }

    /**
     * withLoader is true only for the first load, which shows a ResponseRetryUi over root. Scroll
     * loads pass null and rely on the adapter's loader row.
     */
    private void loadPage(boolean withLoader) {
        new ServerRequest<>(this, Const.requestAdminMessages2(this.getApplicationContext(), this.pageNumber))
        .showLoading(withLoader ? new ResponseRetryUi(this.root) : null)
        .setOnSuccess((body, response) -> onPageLoaded(body, response))
        // A failed scroll load is asked for again on the next scroll to the end.
        .setOnFail((response, call) -> { if (!withLoader) { pageNumber--; loadingMore = false; } })
        .call();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.fragment_notifications);
        this.tvTitle.setText(this.getString(R.string.messages).toUpperCase());
        this.ivBack.setVisibility(View.VISIBLE);
        // closeScreen finishes without setting a result itself; onResume has already set RESULT_OK
        // by the time the icon can be tapped.
        this.ivBack.setOnClickListener(v -> closeScreen(v));

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

        Const.resetUnreadNotifications(MessagesActivity.this);

        loadPage(true);

        // The adapter is attached here and again in showMessages when the first non-empty page
        // arrives.
        this.adapter = new MessagesAdapter(MessagesActivity.this);
        // This layout manager replaces the one set above. It is also the one given to
        // PaginationScrollListener to find the last visible row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setListener((incomeRequest -> openMessage(incomeRequest)));

        this.recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return MessagesActivity.this.reachedEnd;
            }

            @Override
            public boolean isLoading() {
                return MessagesActivity.this.loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                // pageNumber is raised before the request so requestAdminMessages2 asks for the
                // next page. loadingMore is set before loadPage so isLoading blocks repeats while
                // the request is pending.
                pageNumber++;
                loadingMore = true;
                loadPage(false);
            }
        });
    }

    /**
     * A count of zero or below hides the whole toolbar after 300 ms through a Handler. A positive
     * count shows the toolbar and writes the number, for example "2", into txtCount.
     */
    private void updateUnreadBadge(int count) {
        if (count <= 0) new Handler().postDelayed(() ->hideToolbar(), 300);
        else if (count > 0) {
            toolbar.setVisibility(View.VISIBLE);
            txtCount.setText("" + count);
        }
    }

    /**
     * The body is cast to MessagesPOJO; a body of any other type throws ClassCastException.
     */
    private void onPageLoaded(Object body, Response response) {
        MessagesPOJO pojo = (MessagesPOJO) body;
        this.showMessages(pojo);
    }



    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.emptyLog(MessagesActivity.this, "MessagesActivity");
        // Setting RESULT_OK on every resume means a finish through closeScreen also returns OK.
        setResultOk();
    }
}
