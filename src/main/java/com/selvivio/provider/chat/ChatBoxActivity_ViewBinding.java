package com.selvivio.provider.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binder.ButterKnifeUtils;
import binder.DebouncedClickListener;

/**
 * Links the views and click handlers of ChatBoxActivity to their layout ids.
 */
public class ChatBoxActivity_ViewBinding implements Unbinder {
    private ChatBoxActivity target;

    private View view2131296377;

    private View view2131296392;

    private View view2131296812;

    public ChatBoxActivity_ViewBinding(ChatBoxActivity target, View source) {
        this.target = target;

        View view;
        target.rcvMessages = ButterKnifeUtils.findRequiredViewAsType(source, 2131297238, "field 'rcvMessages'", RecyclerView.class);
        target.edtMessage = ButterKnifeUtils.findRequiredViewAsType(source, 2131296586, "field 'edtMessage'", EditText.class);
        target.ivCall = ButterKnifeUtils.findRequiredViewAsType(source, 2131296813, "field 'ivCall'", ImageView.class);
        target.ivIsOnline = ButterKnifeUtils.findRequiredViewAsType(source, 2131296832, "field 'ivIsOnline'", ImageView.class);
        target.tvName = ButterKnifeUtils.findRequiredViewAsType(source, 2131297626, "field 'tvName'", TextView.class);
        target.llCloseSendMessage = ButterKnifeUtils.findRequiredViewAsType(source, 2131296910, "field 'llCloseSendMessage'", ConstraintLayout.class);
        target.tvCloseChatText = ButterKnifeUtils.findRequiredViewAsType(source, 2131297545, "field 'tvCloseChatText'", TextView.class);
        target.llSendMessage = ButterKnifeUtils.findRequiredViewAsType(source, 2131296985, "field 'llSendMessage'", ConstraintLayout.class);
        target.root = ButterKnifeUtils.findRequiredViewAsType(source, 2131297268, "field 'root'", RelativeLayout.class);
        // The same view is both the btAttach field and the attach click target.
        view = ButterKnifeUtils.findRequiredView(source, 2131296377, "field 'btAttach' and method 'ivAttachClick'");
        target.btAttach = ButterKnifeUtils.castView(view, 2131296377, "field 'btAttach'", ImageButton.class);
        view2131296377 = view;
        // Clicks reach ivAttachClick through DebouncedClickListener.doClick, not through a plain
        // onClick.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.ivAttachClick();
            }
        });
        // The send button has no field in the activity; only its click is bound.
        view = ButterKnifeUtils.findRequiredView(source, 2131296392, "method 'onBtSendClick'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtSendClick();
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, 2131296812, "method 'onBackClick'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

}
