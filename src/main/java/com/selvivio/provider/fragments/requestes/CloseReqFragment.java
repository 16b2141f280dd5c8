/*
 * Lists the provider's closed bookings from the server one page at a time and lets the provider
 * ask a customer for a rating. resetAndReload starts again from page 1 on a swipe, each time the
 * tab becomes visible, and on resume when reloadOnResume is set; the scroll listener asks for the
 * following pages. Each page answer goes through onPageResponse, which drops answers to requests
 * sent before the latest reload, and then applyPage, which fills the adapter and moves the paging
 * flags. A tap on a row sends a rate request, and a successful answer updates that row.
 */
package com.selvivio.provider.fragments.requestes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.CloseRequestsAdapter;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.pojoclasses.LimitNotifCustomerPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseSwipeUi;

import app.dialog.AppHelper;

import app.base.BaseFragment;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

import banner.BannerHelper;

public class CloseReqFragment extends BaseFragment {
    @BindView(R.id.rcvItems)
    RecyclerView rcvItems;
    @BindView(R.id.llEmptyPage)
    ConstraintLayout llEmptyPage;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.crdBannerRoot)
    CardView crdBannerRoot;
    BannerHelper bannerHelper;
    CloseRequestsAdapter adapter;
    /**
     * Booking whose rate request is waiting for an answer; onRateRequestSent edits it and then
     * sets it back to null.
     */
    BriefBookingPOJO.Data selectedBooking;

    private int pageIndex = 1;
    /**
     * Becomes true once the page numbered pageCount has been added; isLastPage returns it, so the
     * scroll listener then reports the last page.
     */
    private boolean hasMoreItems = false;
    private int pageCount = 1;
    private boolean isLoadingMore = false;
    boolean isFirstLoad = true;
    /**
     * One-shot flag set from outside; the next onResume clears it and reloads.
     */
    public boolean reloadOnResume = false;
    /**
     * Set by a reload so the old rows stay on screen until the new first page arrives and
     * applyPage clears them.
     */
    private boolean resetPending = false;
    /**
     * Counts reloads. An answer to a request sent before the latest reload is dropped, as that
     * reload's first page replaces the rows.
     */
    private int reloads = 0;
    String bannerText = "لطفا برای کارهایی که هنوز از مشتری ستاره و نظر نگرفتید، دکمه <b>درخواست نظر</b> رو بزنید";
    String bannerColor = "#4ED2CD";
    boolean isFlagged = false;

    public static CloseReqFragment newInstance() {
        return new CloseReqFragment();
    }

    private void resetAndReload() {
        // Raising the counter makes every answer still on its way from an earlier request stale.
        // If onResume and setMenuVisibility both reload, only the later page-1 answer is applied.
        reloads++;
        resetPending = true;
        pageIndex = 1;
        hasMoreItems = false;
        pageCount = 1;
        // No next page is asked for while the first page is on its way; applyPage clears it.
        isLoadingMore = true;
        isFirstLoad = true;
        loadPage(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_close_req, container, false);
        ButterKnife.bind(this, view);
        adapter = new CloseRequestsAdapter(getActivity(), this);
        adapter.setOnItemClickListener(booking -> requestRating(booking));
        bannerHelper = new BannerHelper(getActivity(), "closeReqFragmentBanner3");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcvItems.setLayoutManager(linearLayoutManager);
        rcvItems.setItemAnimator(new DefaultItemAnimator());
        rcvItems.setHasFixedSize(true);
        rcvItems.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(() -> {
            resetState();
        });
        // isLoading reports isLoadingMore, which loadMoreItems sets before raising pageIndex and
        // which stays true until applyPage or the fail handler clears it.
        rcvItems.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return hasMoreItems;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                isLoadingMore = true;
                pageIndex++;
                loadPage(false);
            }
        });
        swipeRefresh.setOnRefreshListener(() -> reloadFromSwipe());
        return view;
    }

    private void reloadFromSwipe() {
        resetAndReload();
    }

    private void resetState() {
        adapter.clearItems();
        pageIndex = 1;
        hasMoreItems = false;
        pageCount = 1;
        isLoadingMore = false;
        isFirstLoad = true;
    }

    /**
     * Rows without an available rate request are ignored; otherwise the row is remembered so the
     * answer can update it.
     */
    private void requestRating(BriefBookingPOJO.Data booking) {
        if (booking.rate_request_is_available) {
            selectedBooking = booking;
            sendRateRequest(booking.bookingID);
        }
    }

    private void sendRateRequest(String bookingID) {
        new ServerRequest<LimitNotifCustomerPOJO>(
                getContext(),
                Const.requestLimitNotifCustomer2(getContext(), bookingID)
        )
                .showLoading()
                .setOnSuccess((body, response) -> onLimitResponse(body, response))
                .call();
    }

    private void onLimitResponse(LimitNotifCustomerPOJO body, Response<LimitNotifCustomerPOJO> response) {
        onRateRequestSent(body);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            reloadOnResume = false;
            resetAndReload();
        }
    }

    /**
     * Only an answer whose response field is "1" changes the row: its status label becomes the
     * server text, the status text is emptied and the rate request is turned off. selectedBooking
     * is cleared whether or not the request succeeded.
     */
    public void onRateRequestSent(LimitNotifCustomerPOJO response) {
        if (response != null && response.response.equals("1") && selectedBooking != null) {
            selectedBooking.bookStatusLabel = response.text;
            selectedBooking.bookStatusText = "";
            selectedBooking.rate_request_is_available = false;
            AppHelper.showToast(context, "درخواست شما ارسال شد.");
            adapter.notifyDataSetChanged();
        }
        selectedBooking = null;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Each time the tab becomes visible the list restarts from page 1; the context check skips
        // this while context is not set.
        if (visible && context != null) {
            resetAndReload();
        }
    }

    public void loadPage(boolean swipe) {
        // Reload count at send time, compared with reloads when the answer or failure comes back.
        int sentAfter = reloads;
        new ServerRequest<BriefBookingPOJO>(
                context,
                Const.requestCloseBriefBookings2(context, String.valueOf(pageIndex))
        )
                .showLoading(swipe ? new ResponseSwipeUi(swipeRefresh) : null)
                .setOnSuccess((body, response) -> onPageResponse(body, response, sentAfter))
                // A failed next page is asked for again on the next scroll to the end.
                .setOnFail((response, call) -> { if (!swipe && sentAfter == reloads) { pageIndex--; isLoadingMore = false; } })
                .call();
    }

    private void onPageResponse(BriefBookingPOJO body, Response<BriefBookingPOJO> response, int sentAfter) {
        if (sentAfter == reloads) applyPage(body);
    }

    /**
     * Example with page_count "3": page 1 on first load has rows, so a loading footer is added as
     * 1 < 3; page 2 swaps the footer for its rows and adds a new one; page 3 removes the footer
     * and, as 3 < 3 is false, sets hasMoreItems so paging ends. Integer.parseInt throws if
     * page_count is not a whole number.
     */
    public void applyPage(BriefBookingPOJO closeBriefBookingResponse) {
        pageCount = Integer.parseInt(closeBriefBookingResponse.page_count);
        if (resetPending) {
            adapter.clearItems();
            resetPending = false;
        }
        // The first page decides between the list and the empty page; an empty first page returns
        // before isLoadingMore is cleared, so isLoading keeps reporting true.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (closeBriefBookingResponse.data.size() > 0) {
                bannerHelper.showBanner(crdBannerRoot, bannerText, bannerColor);
                llEmptyPage.setVisibility(View.GONE);
                if (pageIndex != 1) adapter.removeLoadingFooter();
                adapter.addItems(closeBriefBookingResponse.data);
                if (pageIndex < pageCount) adapter.addLoadingFooter();
                else hasMoreItems = true;
                progressHelper.showView(rcvItems);
            } else {
                rcvItems.setVisibility(View.GONE);
                progressHelper.showView(llEmptyPage);
                return;
            }
        } else {
            if (pageIndex != 1) adapter.removeLoadingFooter();
            adapter.addItems(closeBriefBookingResponse.data);
            if (pageIndex < pageCount) adapter.addLoadingFooter();
            else hasMoreItems = true;
        }
        isLoadingMore = false;
    }
}
