/*
 * Binds ChatBoxActivity's view fields to views looked up by id in a source view, and wires the
 * attach, send and back buttons to its click methods. Utils.findRequiredView fails at bind time if
 * an id is absent. The three clickable views are kept so that unbind can take their listeners off,
 * then null every bound field. unbind may run only once.
 */
package com.selvivio.provider.chat;

import com.selvivio.provider.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChatBoxActivity_ViewBinding implements Unbinder {
    private ChatBoxActivity target;

    /**
     * These three fields hold the attach, send and back views, so unbind can clear their click
     * listeners.
     */
    private View view2131296377;

    private View view2131296392;

    private View view2131296812;

    /**
     * One local view is reused for each clickable id. btAttach is both a field and a click target,
     * so it is found once and then cast. btSend and ivBack only get listeners.
     */
    public ChatBoxActivity_ViewBinding(ChatBoxActivity target, View source) {
        this.target = target;

        View view;
        target.rcvMessages = Utils.findRequiredViewAsType(source, R.id.rcvMessages, "field 'rcvMessages'", RecyclerView.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
        target.ivIsOnline = Utils.findRequiredViewAsType(source, R.id.ivIsOnline, "field 'ivIsOnline'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.llCloseSendMessage = Utils.findRequiredViewAsType(source, R.id.llCloseSendMessage, "field 'llCloseSendMessage'", ConstraintLayout.class);
        target.tvCloseChatText = Utils.findRequiredViewAsType(source, R.id.tvCloseChatText, "field 'tvCloseChatText'", TextView.class);
        target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.llSendMessage, "field 'llSendMessage'", ConstraintLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btAttach, "field 'btAttach' and method 'ivAttachClick'");
        target.btAttach = Utils.castView(view, R.id.btAttach, "field 'btAttach'", ImageButton.class);
        view2131296377 = view;
        // Clicks reach ivAttachClick through DebouncingOnClickListener.doClick, not through a plain
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivAttachClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btSend, "method 'onBtSendClick'");
        view2131296392 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtSendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    /**
     * A second call throws, because target is already null. The listeners capture target, so
     * clearing them stops the views from keeping the activity reachable.
     */
    @Override
    public void unbind() {
        ChatBoxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvMessages = null;
        target.edtMessage = null;
        target.ivCall = null;
        target.ivIsOnline = null;
        target.tvName = null;
        target.llCloseSendMessage = null;
        target.tvCloseChatText = null;
        target.llSendMessage = null;
        target.root = null;
        target.btAttach = null;

        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
    }
}
