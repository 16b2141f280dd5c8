/*
 * Connects HomeActivity's bottom-bar and status views to the layout. It fills 23 view fields and
 * attaches debounced click listeners for five areas: home, profile, status, chat and tickets. The
 * constructor runs every lookup in one pass. unbind reverses this by nulling the fields and
 * removing the listeners; it may run only once.
 */
package com.selvivio.provider.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.provider.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;
    /**
     * These five hold the views that got click listeners, so unbind can remove them. chatView and
     * ticketsView also cover views that have no matching field in the activity.
     */
    private View homeView;
    private View profileView;
    private View statusView;
    private View chatView;
    private View ticketsView;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view is not the stated
        // type. A layout change that drops or retypes any of these views breaks the screen at
        // startup.
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", ImageView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
        target.ivNotifications = Utils.findRequiredViewAsType(source, R.id.ivNotifications, "field 'ivNotifications'", ImageView.class);
        target.tvNotifications = Utils.findRequiredViewAsType(source, R.id.tvNotifications, "field 'tvNotifications'", TextView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
        target.ivAccounting = Utils.findRequiredViewAsType(source, R.id.ivAccounting, "field 'ivAccounting'", ImageView.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", TextView.class);
        target.tvAccounting = Utils.findRequiredViewAsType(source, R.id.tvAccounting, "field 'tvAccounting'", TextView.class);
        target.tvNotiCount = Utils.findRequiredViewAsType(source, R.id.tvNotiCount, "field 'tvNotiCount'", TextView.class);
        // tvProfNotiCount2 and tvProfNotiCount are bound as ImageView even though their names
        // start with tv, so code that uses them must treat them as images.
        target.tvProfNotiCount2 = Utils.findRequiredViewAsType(source, R.id.tvProfNotiCount2, "field 'tvProfNotiCount2'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // llStatus is needed both as a field and as a click target, so it is looked up once and
        // cast, and the same View instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.llStatus, "field 'llStatus' and method 'llStatusClick'");
        target.llStatus = Utils.castView(view, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        statusView = view;
        // The debouncing wrapper ignores taps that follow too closely, so llStatusClick runs at
        // most once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llStatusClick();
            }
        });
        // sStatus is bound only as a field; no listener is attached here, so any handling of
        // switch changes has to be set up in the activity itself.
        target.sStatus = Utils.findRequiredViewAsType(source, R.id.sStatus, "field 'sStatus'", Switch.class);
        target.tvProfNotiCount = Utils.findRequiredViewAsType(source, R.id.tvProfNotiCount, "field 'tvProfNotiCount'", ImageView.class);
        target.ivChatCount = Utils.findRequiredViewAsType(source, R.id.ivChatCount, "field 'ivChatCount'", ImageView.class);
        target.lytVpnWarn = Utils.findRequiredViewAsType(source, R.id.lytVpnWarn, "field 'lytVpnWarn'", LinearLayout.class);
        target.imgCloseVpnWarn = Utils.findRequiredViewAsType(source, R.id.imgCloseVpnWarn, "field 'imgCloseVpnWarn'", ImageView.class);
        // llHome is cast to ConstraintLayout while the other tab containers are LinearLayout; the
        // layout has to keep those types, or castView throws.
        view = Utils.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'llHomeClick'");
        target.llHome = Utils.castView(view, R.id.llHome, "field 'llHome'", ConstraintLayout.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llHomeClick();
            }
        });
        // llProfile follows the same find, cast and listen pattern; its listener calls
        // llProfileClick.
        view = Utils.findRequiredView(source, R.id.llProfile, "field 'llProfile' and method 'llProfileClick'");
        target.llProfile = Utils.castView(view, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llProfileClick();
            }
        });
        // txtHomeTutorialFocus is bound as a field only and has no click handler here.
        target.txtHomeTutorialFocus = Utils.findRequiredViewAsType(source, R.id.txtHomeTutorialFocus, "field 'txtHomeTutorialFocus'", TextView.class);
        // llChat is located only to attach its listener; the activity never receives it as a
        // field.
        view = Utils.findRequiredView(source, R.id.llChat, "method 'llChatClick'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llChatClick();
            }
        });
        // llTickets, like llChat, is bound for its click only.
        view = Utils.findRequiredView(source, R.id.llTickets, "method 'llTicketsClick'");
        ticketsView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.llTicketsClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Throws on a second call, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after unbind. Any later access
        // to them in the activity gives a NullPointerException.
        target.ivHome = null;
        target.tvHome = null;
        target.ivChat = null;
        target.tvChat = null;
        target.ivNotifications = null;
        target.tvNotifications = null;
        target.ivProfile = null;
        target.ivAccounting = null;
        target.tvProfile = null;
        target.tvAccounting = null;
        target.tvNotiCount = null;
        target.tvProfNotiCount2 = null;
        target.root = null;
        target.tvStatus = null;
        target.llStatus = null;
        target.sStatus = null;
        target.tvProfNotiCount = null;
        target.ivChatCount = null;
        target.lytVpnWarn = null;
        target.imgCloseVpnWarn = null;
        target.llHome = null;
        target.llProfile = null;
        target.txtHomeTutorialFocus = null;

        // Listeners are removed from the stored views before those references are dropped, so no
        // tap reaches the unbound activity.
        homeView.setOnClickListener(null);
        homeView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        ticketsView.setOnClickListener(null);
        ticketsView = null;
    }
}
