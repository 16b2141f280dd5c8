/*
 * Lists the provider's open bookings page by page, with the same paging scheme as the closed list
 * but without row taps. reloadOnResume starts true, so the first resume loads page 1; later loads
 * come from swipes, from the tab becoming visible and from scrolling. onPageResponse applies only
 * answers sent after the latest reload, and applyPage adds the rows, shows the banner or the empty
 * page and updates the paging flags.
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
import com.selvivio.provider.adapters.OpenRequestsAdapter;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseSwipeUi;

import app.base.BaseFragment;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

import banner.BannerHelper;

public class OngoingReqFragment extends BaseFragment {
    @BindView(R.id.crdBannerRoot)
    CardView crdBannerRoot;

    @BindView(R.id.rcvItems)
    RecyclerView rcvItems;

    @BindView(R.id.llEmptyPage)
    ConstraintLayout llEmptyPage;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    OpenRequestsAdapter adapter;
    BannerHelper bannerHelper;

    private int pageIndex = 1;
    /**
     * Set when the final page has been added; returned as isLastPage to the scroll listener, which
     * ends paging.
     */
    private boolean hasMoreItems = false;
    private int pageCount = 1;
    private boolean isLoadingMore = false;
    boolean isFirstLoad = true;
    /**
     * True at start so the first onResume triggers the initial load; cleared once used.
     */
    public boolean reloadOnResume = true;
    /**
     * Defers clearing the adapter until the reload's first page is applied, so the old rows stay
     * visible meanwhile.
     */
    private boolean resetPending = false;
    /**
     * Counts reloads. An answer to a request sent before the latest reload is dropped, as that
     * reload's first page replaces the rows.
     */
    private int reloads = 0;
    String bannerText = "برای دریافت <b>ستاره و نظر</b> از مشتری، کارهای انجام شده رو<b> اتمام کار </b> بزنید";
    String bannerColor = "#6a0080";

    public static OngoingReqFragment newInstance() {
        return new OngoingReqFragment();
    }

    private void resetAndReload() {
        // Bumping the count makes answers to earlier requests stale, including a page-2 answer
        // still out when the user swipes.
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

    private void onSwipeRefresh() {
        resetAndReload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing_req, container, false);
        ButterKnife.bind(this, view);
        adapter = new OpenRequestsAdapter(context, this);
        bannerHelper = new BannerHelper(getActivity(), "OngoingReqFragment2");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rcvItems.setLayoutManager(linearLayoutManager);
        rcvItems.setItemAnimator(new DefaultItemAnimator());
        rcvItems.setHasFixedSize(true);
        rcvItems.setAdapter(adapter);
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
        swipeRefresh.setOnRefreshListener(() -> {
            onSwipeRefresh();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            reloadOnResume = false;
            resetAndReload();
        }
    }

    public void loadPage(boolean showSwipe) {
        // Captured reload count; the success path and the fail handler both compare it with
        // reloads.
        int sentAfter = reloads;
        new ServerRequest<BriefBookingPOJO>(
                context,
                Const.requestOpenBriefBookings2(context, String.valueOf(pageIndex))
        )
                .setOnSuccess((body, response) -> onPageResponse(body, response, sentAfter))
                // A failed next page is asked for again on the next scroll to the end.
                .setOnFail((response, call) -> { if (!showSwipe && sentAfter == reloads) { pageIndex--; isLoadingMore = false; } })
                .showLoading(showSwipe ? new ResponseSwipeUi(swipeRefresh) : null)
                .call();
    }

    private void onPageResponse(BriefBookingPOJO body, Response<BriefBookingPOJO> response, int sentAfter) {
        if (sentAfter == reloads) applyPage(body);
    }

    /**
     * Example with page_count "2": page 1 on first load has rows, so the banner shows and a
     * loading footer is added because 1 < 2; page 2 replaces the footer with its rows and, since 2
     * < 2 is false, sets hasMoreItems. A page_count that is not a whole number makes
     * Integer.parseInt throw.
     */
    public void applyPage(BriefBookingPOJO openBriefBookingResponse) {
        pageCount = Integer.parseInt(openBriefBookingResponse.page_count);
        if (resetPending) {
            adapter.clearItems();
            resetPending = false;
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            if (openBriefBookingResponse.data.size() > 0) {
                bannerHelper.showBanner(crdBannerRoot, bannerText, bannerColor);
                llEmptyPage.setVisibility(View.GONE);
                // pageIndex is 1 on a normal first load, so no footer is there to remove.
                if (pageIndex != 1) adapter.removeLoadingFooter();
                adapter.addItems(openBriefBookingResponse.data);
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
            adapter.addItems(openBriefBookingResponse.data);
            if (pageIndex < pageCount) adapter.addLoadingFooter();
            else hasMoreItems = true;
        }
        isLoadingMore = false;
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

}
