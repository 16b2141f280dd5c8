/*
 * Shows the chat rooms as a paged list with pull-to-refresh, opens a tapped room in
 * ChatBoxActivity, and deletes a room swiped left once the user confirms in a dialog. A reload
 * happens on resume while visible, on being shown again, or on pull; it bumps reloads, resets
 * paging and fetches page 1, and scrolling to the end fetches the next page. handleResponse drops
 * any answer sent before the latest reload, and showRooms clears the old rooms on the first answer
 * after a reload and keeps the loading footer in step with pageCount. selectedRoom carries the
 * room being deleted from the dialog to the delete callback.
 */
package com.selvivio.provider.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.chat.ChatBoxActivity;
import com.selvivio.provider.chat.ChatRoomsAdapter;
import com.selvivio.provider.pojoclasses.ChatRoomsPOJO;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.apiinterface.ServerRequest;
import com.selvivio.provider.utils.apiinterface.ui.ResponseSwipeUi;

import java.util.List;

import app.dialog.AppHelper;
import app.dialog.LottieDialogBuilder;

import app.base.BaseFragment;

import swipe.SwipeToDeleteCallback;

import app.listeners.PaginationScrollListener;

import retrofit2.Response;

public class ChatListFragment extends BaseFragment implements SwipeToDeleteCallback.SwipeListener, ChatRoomsAdapter.OnRoomClickListener {
	//region Variables
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.llEmptyPage) ConstraintLayout llEmptyPage;
	@BindView(R.id.root) RelativeLayout root;
	@BindView(R.id.tvTitle) TextView tvTitle;
	@BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;

	ChatRoomsAdapter adapter;
	LottieDialogBuilder dialog;
	/**
	 * Set by reload and consumed by the next page shown, so old rooms stay on screen until the new
	 * first page arrives.
	 */
	boolean clearPending = false;
	/**
	 * Counts reloads. An answer to a request sent before the latest reload is dropped, as that
	 * reload's first page replaces the rooms.
	 */
	private int reloads = 0;
	/**
	 * Room whose delete request is running; onRoomDeleted finds it again with indexOf instead of
	 * reusing the swiped position.
	 */
	private ChatRoomsPOJO.Room selectedRoom;
	private int page = 1;
	private boolean isLastPage = false;
	private int pageCount = 1;
	private boolean isLoading = false;
	boolean isFirstLoad = true;
	private boolean openRoomOnLoad;
	//endregion

	private void onRoomDeleted(Object data, Response response) {
		if(selectedRoom != null){
			//Room was deleted remove it
			int index = adapter.getRooms().indexOf(selectedRoom);
			// indexOf gives -1 when the room is no longer in the list, and then nothing is
			// removed.
			if (index >= 0) {
				adapter.getRooms().remove(index);
				adapter.notifyItemRemoved(index);
			}
			dialog.dismiss();
		}
	}

	private void handleResponse(Object responseData, Response response, int sentAfter) {
		ChatRoomsPOJO pojo = (ChatRoomsPOJO) responseData;
		// Example: two quick reloads raise reloads to 1 and then 2; the first reload's page-1
		// answer carries sentAfter 1, is ignored, and its rooms are not added a second time.
		if (sentAfter == reloads) showRooms(pojo);
	}

	private void refresh() {
		reload();
	}

	private void reload() {
		// Bumped before fetchRooms, so the new request captures the new count and every older
		// request becomes stale.
		reloads++;
		clearPending = true;
		resetPaging();
		fetchRooms(true);
	}

	private void resetPaging() {
		page = 1;
		isLastPage = false;
		pageCount = 1;
		// No next page is asked for while the first page is on its way; showRooms clears it.
		isLoading = true;
		isFirstLoad = true;
	}

	private void deleteRoom(String id) {
		new ServerRequest(getContext(), Const.requestDeleteRoom2(getContext(), id))
				.showLoading(true)
				.setOnSuccess((responseData, response) -> onRoomDeleted(responseData, response))
				.call();
	}

	private void confirmDelete(final int position) {
		dialog = new LottieDialogBuilder(getActivity())
				.setTitle(Const.MSG_SPECIAL_TEXT)
				.setMessage("\u0627\u0632 \u062d\u0630\u0641 \u0627\u06cc\u0646 \u0686\u062a \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f")
				.setButtonText("\u0628\u0644\u0647")
				.setPositiveListener(() -> deleteRoomAt(position))
				.setFooterText("\u062e\u06cc\u0631")
				.setShowCloseButton(false)
				.setFooterListener(() -> onDeleteCancelled());
		dialog.buildAndShow();
	}

	private void deleteRoomAt(final int position) {
		// The room is taken before the request is sent, so onRoomDeleted knows which room to
		// remove when the answer comes back.
		selectedRoom = adapter.getRooms().get(position);
		deleteRoom(selectedRoom.id);
	}

	private void onDeleteCancelled() {
		dialog.dismiss();
		// Redraws every row, so the row swiped away shows again when the delete is cancelled.
		adapter.notifyDataSetChanged();
	}

	private void setupSwipeToDelete() {
		// Left swipes are reported back to this fragment through onItemSwiped.
		SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, this);
		ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
		itemTouchhelper.attachToRecyclerView(recyclerView);
	}

	private void fetchRooms(boolean showLoading) {
		int sentAfter = reloads;
		ServerRequest request = new ServerRequest(context, Const.requestChatList(context, String.valueOf(page)));
		// A failed first-page fetch changes nothing here, so isLoading stays true and no further
		// page is requested until the next reload.
		request .setOnSuccess((responseData, response) -> handleResponse(responseData, response, sentAfter))
				// A failed next page is asked for again on the next scroll to the end.
				.setOnFail((response, call) -> { if (!showLoading && sentAfter == reloads) { page--; isLoading = false; } })
				.showLoading(showLoading ? new ResponseSwipeUi(swipeRefresh) : null)
				.call();
	}

	@Override
	public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
		confirmDelete(position);
	}
	
	@Override
	public void onRoomClicked(String id, int position) {
		adapter.notifyItemChanged(position);
		Intent intent = new Intent(context, ChatBoxActivity.class);
		intent.putExtra("ROOM_ID", id);
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
		ButterKnife.bind(this, view);
		// A chat notification sets FROM_NOTIFY.
		openRoomOnLoad = getArguments() != null && getArguments().getBoolean("FROM_NOTIFY");
		tvTitle.setText("\u0686\u062a \u0628\u0627 \u0645\u0634\u062a\u0631\u06cc");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setHasFixedSize(true);
		adapter = new ChatRoomsAdapter(context, this);
		recyclerView.setAdapter(adapter);
		setupSwipeToDelete();
		swipeRefresh.setOnRefreshListener(() -> refresh());
		recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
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
				isLoading = true;
				page++;
				fetchRooms(false);
			}
		});


		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			reload();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// While hidden, onHiddenChanged does the reload once the fragment is shown.
		if (isHidden()) {
			return;
		}
		reload();
		AppHelper.emptyLog(context,"ChatListFragment");
	}

	public void showRooms(ChatRoomsPOJO pojo) {
		if(clearPending){
			adapter.clearRooms();
			clearPending = false;
		}
		// Any empty answer, even for a later page, hides the list and returns with isLoading still
		// true, so no further page is requested until a reload.
		if (pojo.data.rooms.size() == 0) {
			recyclerView.setVisibility(View.GONE);
			llEmptyPage.setVisibility(View.VISIBLE);
			return;
		}
		if (isFirstLoad) {
			isFirstLoad = false;
			recyclerView.setVisibility(View.VISIBLE);
			llEmptyPage.setVisibility(View.GONE);
			//bind it with the page size,
			pageCount = pojo.data.page_count;
			if(openRoomOnLoad) {
				List<ChatRoomsPOJO.Room> rooms = pojo.data.rooms;
				//Clear the unread count of the saved room, then open it
				String roomAt = Const.getRoomId(context);
				// Only the first page's rooms are searched; an id further down is still opened
				// below but keeps its unread count.
				for (int i = 0; i < rooms.size(); i++) {
					if (rooms.get(i).id.equals(roomAt)) {
						rooms.get(i).newMessage = 0;
						adapter.notifyItemChanged(i);
						break;
					}
				}
				// The saved room opens even when it was not found on this page, as long as an id
				// is saved.
				if (!roomAt.isEmpty()) {
					Intent intent = new Intent(context, ChatBoxActivity.class);
					intent.putExtra("ROOM_ID", roomAt);
					startActivity(intent);
				}
				// Overwrites the saved room info with empty strings after it has been used.
				Const.saveChatRoomInfo(context,"", "");
			}
		}
		List<ChatRoomsPOJO.Room> rooms = pojo.data.rooms;
		// remove the loading item, then check whether this is the last page of Data
		if (page != 1)
			adapter.removeLoadingItem();
		adapter.addRooms(rooms);
		if (page < pageCount) {
			adapter.addLoadingItem();
		} else {
			isLastPage = true;
		}
		isLoading = false;
	}
}
