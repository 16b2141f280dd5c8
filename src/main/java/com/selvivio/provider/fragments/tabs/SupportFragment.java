/*
 * Shows the support tab, with entry points to tickets, messages and education pages and a list of
 * banners loaded from the server. onCreateView inflates and binds the layout, sets the title and
 * requests the banners. The banners are fetched again whenever the hidden fragment is shown again.
 * On each resume the notification count and two badge icons are shown or hidden from stored
 * values. The ticket entry opens the tickets list unless a redirect is set in G, in which case it
 * opens the default page instead.
 */
package com.selvivio.provider.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.dialog.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.MessagesActivity;
import com.selvivio.provider.activities.TicketBroadcastActivity;
import com.selvivio.provider.pojoclasses.CustomBannerPOJO;
import com.selvivio.provider.pojoclasses.SupportTabBannersPOJO;
import com.selvivio.provider.ticket.TicketsActivity;
import com.selvivio.provider.utils.Const;
import com.selvivio.provider.utils.CustomBanner;
import com.selvivio.provider.utils.G;
import com.selvivio.provider.utils.apiinterface.ServerRequest;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Support tab – shows ticket, messages and education entry points plus the
 * support-tab banners loaded from the server.
 */
public class SupportFragment extends BaseFragment {

    /* ------------------------------------------------------------------ */
    /* UI fields                                                          */
    /* ------------------------------------------------------------------ */

    @BindView(R.id.tvNotiCount)    TextView tvNotiCount;
    /**
     * Bound views are assigned by ButterKnife.bind in onCreateView and stay null before then.
     */
    @BindView(R.id.ivTicketGroupNew) ImageView ivTicketGroupNew;
    @BindView(R.id.ivTicketNew)      ImageView ivTicketNew;
    @BindView(R.id.tvTitle)         TextView tvTitle;

    /** Container for the support-tab banner views. */
    @BindView(R.id.lytContainer)    LinearLayout lytContainer;

    /* ------------------------------------------------------------------ */
    /* Lifecycle                                                          */
    /* ------------------------------------------------------------------ */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_support, container, false);
        // Binding must come before any use of the fields, since tvTitle and lytContainer are null
        // until this call assigns them.
        ButterKnife.bind(this, v);

        tvTitle.setText(getString(R.string.cs_support_center));
        // Initial load; onHiddenChanged handles later reloads, because it runs on show and hide
        // transactions rather than at creation.
        fetchBanners();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** Refresh trigger when the fragment becomes visible again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a show triggers a fetch; hiding the tab makes no request.
        if (!hidden) {
            fetchBanners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.emptyLog(context, "CustomProfileFragment");
        // Re-read on every resume so the badges reflect values stored while another screen, such
        // as one opened from this tab, was in front.
        updateBadges();
    }

    /* ------------------------------------------------------------------ */
    /* Events                                                             */
    /* ------------------------------------------------------------------ */

    @OnClick(R.id.llTicketClick)       public void llTicketClick() {
        // With G.ticketRedirect null or "" the tickets list opens; with any other value, for
        // example a non-empty path, the default page opens instead.
        if (G.ticketRedirect == null || G.ticketRedirect.isEmpty()) {
            openActivity(TicketsActivity.class, false, false);
        } else {
            AppHelper.openDefaultPage(getActivity());
        }
    }

    @OnClick(R.id.llEducationClick)    public void llEducationClick() {
        openActivity(TicketBroadcastActivity.class, false, false);
    }

    @OnClick(R.id.llMessagesClick)       public void llMessagesClick() {
        openActivity(MessagesActivity.class, false, false);
    }

    /* ------------------------------------------------------------------ */
    /* Banners                                                            */
    /* ------------------------------------------------------------------ */

    /**
     * Fetches the support-tab banners from the backend and populates
     * {@link #lytContainer}.
     */
    private void fetchBanners() {
        // The request runs asynchronously and only a success callback is set here, so a failed
        // request leaves the current banners in place.
        new ServerRequest<>(context, Const.requestTechnicalSupportInfo(context))
                .setOnSuccess((model, response) -> onBannersLoaded(model, response))
                .call();
    }

    /** Processes the banners API response into views inside {@link #lytContainer}. */
    private void onBannersLoaded(Object model, Response response) {
        // The success model is cast to SupportTabBannersPOJO, so the request built by
        // Const.requestTechnicalSupportInfo must yield that type, or a ClassCastException follows.
        SupportTabBannersPOJO POJO = (SupportTabBannersPOJO) model;
        showBanners(POJO);
    }

    /** Shows or hides the notification count and the ticket badges. */
    private void updateBadges() {
        String notifCount = Const.getUnreadNotificationCount(context);
        // The count is hidden for "0" or an empty string; any other value, for example "3", is
        // shown as is.
        if (notifCount.equals("0") || notifCount.isEmpty()) {
            tvNotiCount.setVisibility(View.GONE);
        } else {
            tvNotiCount.setVisibility(View.VISIBLE);
            tvNotiCount.setText(notifCount);
        }

        String ticketNew = Const.getTicketNewBadge(context);
        // Only visibility changes here; the ticket badge shows for any value other than "0" or
        // empty.
        if (ticketNew.equals("0") || ticketNew.isEmpty()) {
            ivTicketNew.setVisibility(View.GONE);
        } else {
            ivTicketNew.setVisibility(View.VISIBLE);
        }

        String walletFlag = Const.getLowWalletFlag(context);
        // The low-wallet flag controls the ivTicketGroupNew badge using the same "0" or empty
        // rule.
        if (walletFlag.equals("0") || walletFlag.isEmpty()) {
            ivTicketGroupNew.setVisibility(View.GONE);
        } else {
            ivTicketGroupNew.setVisibility(View.VISIBLE);
        }
    }

    private void showBanners(SupportTabBannersPOJO model) {
        final ArrayList<CustomBannerPOJO> banners = model.data;
        // A null list leaves the existing banners untouched, while an empty list clears the
        // container.
        if (banners == null) return;
        // Cleared before adding so that repeated fetches replace banners rather than appending
        // duplicates.
        lytContainer.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            CustomBanner banner = new CustomBanner(getActivity());
            banner.display(banners.get(i), getActivity());
            // Each banner's id is its position, so three banners get ids 0, 1 and 2.
            banner.setId(i);
            lytContainer.addView(banner);
        }
    }
}
