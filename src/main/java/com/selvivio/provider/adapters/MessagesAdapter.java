/*
 * Lists inbox messages with an optional trailing loading row for paging. Pages are appended with
 * addMessages. Each fetch is bracketed by addLoader and removeLoader, which add and remove a blank
 * placeholder at the end while showLoading makes the last slot type 3. A message row shows its
 * HTML title, body and date, plus a new label when the message is unread. Tapping a card goes to
 * the listener set through setListener, which must be set before any card is tapped.
 */
package com.selvivio.provider.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.MessagesActivity;
import com.selvivio.provider.pojoclasses.MessagesPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;

public class MessagesAdapter extends RecyclerView.Adapter {
    MessagesActivity activity;
    List<MessagesPOJO.Message> messages = new ArrayList<>();
    private boolean showLoading = false;

    /**
     * Set only through setListener, not the constructor, so it stays null until that call.
     */
    private MessageClickListener listener;

    public interface MessageClickListener {
        void onMessageClick(MessagesPOJO.Message list);
    }

    public MessagesAdapter(MessagesActivity activity) {
        this.activity = activity;
    }

    // Appends a placeholder item that is shown as a loading row
    public void addLoader() {
        showLoading = true;
        messages.add(new MessagesPOJO.Message());
        notifyItemInserted(messages.size() - 1);
    }

    MessagesPOJO.Message getItem(int position) {
        return messages.get(position);
    }

    public void removeLoader() {
        showLoading = false;
        int position = messages.size() - 1;
        // Assumes the last element is the placeholder from addLoader. Call this once per addLoader
        // and before addMessages.
        MessagesPOJO.Message item = getItem(position);
        if (item != null) {
            messages.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addMessages(List<MessagesPOJO.Message> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 21 items and loading on, position 20 is type 3 and the rest are type
        // 1.
        return (showLoading && position == messages.size() - 1 ? 3 : 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position. Types 1 and 3 map to the holders that
        // onCreateViewHolder makes for them.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                MessagesPOJO.Message list = messages.get(position);
                ((Holder) holder).bind(list);
                break;

            case 3:
                ((LoadingHolder) holder).bind();
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
            case 3:
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_row, parent, false));
            default:
                return null;
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.crd_root)
        CardView crdRoot;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_des)
        TextView tvDes;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.txt_new_label)
        TextView txtNewLabel;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onCardClick(MessagesPOJO.Message list, View view) {
            listener.onMessageClick(list);
        }

        public void bind(MessagesPOJO.Message list) {
            AppHelper.setHtmlText(tvTitle, list.title);
            AppHelper.setHtmlText(tvDes, list.body);
            // created_at gets a zero time appended before formatting, so it is expected to hold
            // only a date. For example, a date part D becomes "D 00:00:00".
            AppHelper.setHtmlText(tvTime, Const.formatDateTime(list.created_at + " 00:00:00"));
            // A read_status of false shows the label. INVISIBLE keeps the label's space, so rows
            // line up whether or not they are read.
            txtNewLabel.setVisibility(!list.read_status ? View.VISIBLE : View.INVISIBLE);
            // The listener is replaced on each bind, so a tap reports the message now shown.
            crdRoot.setOnClickListener(view -> onCardClick(list, view));
        }
    }
}
