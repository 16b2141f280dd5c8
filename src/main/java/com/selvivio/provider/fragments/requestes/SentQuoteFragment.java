package com.selvivio.provider.fragments.requestes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.adapters.QuoteRequestsAdapter;
import com.selvivio.provider.pojoclasses.BriefBookingPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseSwipeUi;

import app.base.BaseFragment;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

public class SentQuoteFragment extends BaseFragment {

	//region Variables
	@BindView(R.id.rcvItems) RecyclerView rcvItems;
	@BindView(R.id.llEmptyPage) ConstraintLayout llEmptyPage;
	@BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;


	QuoteRequestsAdapter adapter;
	/**
	 * Pages are 1-based. page < pageCount means more pages remain after the one just shown.
	 */
	private int page = 1;
	private boolean isLastPage = false;
	private int pageCount = 1;
	private boolean isLoading = false;
	boolean isFirstLoad = true;
	/**
	 * Set by resetPaging so the adapter is emptied only when the reply to the reload arrives,
	 * keeping the old list visible until then.
	 */
	private boolean clearOnNextLoad = false;
	/**
	 * Counts reloads. An answer to a request sent before the latest reload is dropped, as that
	 * reload's first page replaces the rows.
	 */
	private int reloads = 0;
	boolean hasLoaded = false;
	//endregion

	private void handleResponse(Object responseData, Response response, int sentAfter) {
		BriefBookingPOJO pojo = (BriefBookingPOJO) responseData;
		if (sentAfter == reloads) showPage(pojo);
	}

	private void refresh() {
		resetPaging();
	}
	public static SentQuoteFragment newInstance() {
		SentQuoteFragment fragment = new SentQuoteFragment();
		return fragment;
	}

	/**
	 * Puts every paging flag back to its first-page state, then fetches page 1 with the swipe
	 * spinner. Runs on pull-to-refresh and each time the fragment becomes visible.
	 */
	private void resetPaging() {
		reloads++;
		clearOnNextLoad = true;
		page = 1;
		isLastPage = false;
		pageCount = 1;
		// No next page is asked for while the first page is on its way; showPage clears it.
		isLoading = true;
		isFirstLoad = true;
		fetchPage(true);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sent_quote, container, false);
		ButterKnife.bind(this, view);
		adapter = new QuoteRequestsAdapter(context);
		LinearLayoutManager llManager = new LinearLayoutManager(context);
		rcvItems.setLayoutManager(llManager);
		rcvItems.setItemAnimator(new DefaultItemAnimator());
		rcvItems.setHasFixedSize(true);
		rcvItems.setAdapter(adapter);
		rcvItems.addOnScrollListener(new PaginationScrollListener(llManager) {
			@Override
			public boolean isLastPage() {
				return isLastPage;
			}

			@Override
			public boolean isLoading() {
				return isLoading;
			}

			@Override
			protected void loadMoreItems() {
				// Marking loading before the request stops the scroll listener from asking for the
				// same next page again until showPage clears it.
				isLoading = true;
				page++;
				fetchPage(false);
			}
		});
		swipeRefresh.setOnRefreshListener(() -> refresh());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void fetchPage(boolean showLoading) {
		int sentAfter = reloads;
		ServerRequest request = new ServerRequest(context, Const.requestQuoteBriefBookings2(context, String.valueOf(page)));
		ResponseSwipeUi responseSwipeUi = null;
		// Only full reloads drive the swipe spinner. Later pages pass null and rely on the
		// adapter's loading footer.
		if(showLoading){
			responseSwipeUi = new ResponseSwipeUi(swipeRefresh);
		}
		request .showLoading(responseSwipeUi)
				.setOnSuccess((responseData, response) -> handleResponse(responseData, response, sentAfter))
				// A failed next page is asked for again on the next scroll to the end.
				.setOnFail((response, call) -> { if (!showLoading && sentAfter == reloads) { page--; isLoading = false; } })
				.call();
	}

	public void showPage(BriefBookingPOJO pojo) {
		// bind it with the page size,
		pageCount = Integer.parseInt(pojo.page_count);
		if (clearOnNextLoad){
			adapter.clearItems();
			clearOnNextLoad = false;
		}
		// Only the first reply after a reset can switch to the empty view. Later pages just
		// append.
		if (isFirstLoad) {
			isFirstLoad = false;
			// Display a message if we have no items in all
			if (pojo.data.size() > 0) {
				llEmptyPage.setVisibility(View.GONE);
				// In first page, We have items, So we just need to handle footer
				// remove footer for now
				if (page != 1)
					adapter.removeLoadingFooter();
				adapter.addItems(pojo.data);
			 	// check weather is last page or not
				if (page < pageCount) {
					adapter.showLoadingFooter();
				}
				else {
					// For example, page 3 with pageCount 3 sets isLastPage, and the scroll
					// listener stops requesting.
					isLastPage = true;
				}
				progressHelper.showView(rcvItems);
			}
			else {
				// No data available
				rcvItems.setVisibility(View.GONE);
				progressHelper.showView(llEmptyPage);
				return;
			}
		}
		else {
			// remove footer for now
			if (page != 1)
				adapter.removeLoadingFooter();
			// In Next page, We just have some items, so here we display them
			adapter.addItems(pojo.data);
			// check weather is last page or not
			if (page < pageCount) {
				adapter.showLoadingFooter();
			}
			else {
				isLastPage = true;
			}
		}
		isLoading = false;
	}

	@Override
	public void setMenuVisibility(boolean visible) {
		super.setMenuVisibility(visible);
		// setMenuVisibility can run before the fragment is attached. With no context the request
		// cannot be built, so the reload waits until it is shown while attached.
		if (visible && context != null) {
			resetPaging();
		}
	}
}
