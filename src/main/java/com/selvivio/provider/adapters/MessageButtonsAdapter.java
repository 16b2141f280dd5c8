/*
 * Draws a row of coloured link buttons for a message and acts on taps. Each button takes its text
 * and colours from its Links entry. A tap first hands the entry's target, when it has one, to
 * DeepLinkRouter. It then also checks the entry's link string against four fixed keys that each
 * start an app screen. Both steps run on every tap.
 */
package com.selvivio.provider.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.HomeActivity;
import com.selvivio.provider.medal.bluecheck.BlueCheckActivity;
import com.selvivio.provider.medal.certificate.CertificateActivity;
import com.selvivio.provider.pojoclasses.MessageDetailPOJO;
import com.selvivio.provider.pojoclasses.TargetPOJO;
import com.selvivio.provider.toppro.TopProActivity;
import com.selvivio.provider.utils.Const;

import java.util.List;

import app.helpers.DeepLinkRouter;

public class MessageButtonsAdapter extends RecyclerView.Adapter<MessageButtonsAdapter.Holder> {
    List<MessageDetailPOJO.Links> links;
    Activity activity;

    public MessageButtonsAdapter(Activity activity, List<MessageDetailPOJO.Links> links) {
        this.activity = activity;
        // The list is kept as given and read on every bind and count, so it must not be null.
        this.links = links;
    }

    private void openTarget(TargetPOJO target) {
        if (target == null)
            return;

        // A new router is made for each tap, bound to this adapter's activity.
        new DeepLinkRouter(activity).route(target);
    }

    private void onLinkClick(MessageDetailPOJO.Links link, View view) {
        openTarget(link.target);
        openLink(link.link);
    }

    public void openLink(String link) {
        if (link == null)
            return;

        // Unknown keys fall through with no action. The "profile" case reopens HomeActivity with
        // the profile-tab extra set to "1", then finishes this activity and those below it in the
        // same task.
        switch (link) {
            case "toppro":
                activity.startActivity(new Intent(activity, TopProActivity.class));
                break;
            case "profile":
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra(Const.PREF_GO_PROFILE_TAB, "1");
                activity.startActivity(intent);
                activity.finishAffinity();
                break;
            case "certificate":
                // The title extra is a fixed string passed as is.
                activity.startActivity(new Intent(activity, CertificateActivity.class).
                        putExtra(Const.PREF_TITLE, "نماد تایید مهارت"));
                break;
            case "bluecheck":
                activity.startActivity(new Intent(activity, BlueCheckActivity.class));
                break;

        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessageDetailPOJO.Links list = links.get(position);
        holder.btLink.setText(list.text);
        // Color.parseColor needs text_color and button_color in a form it accepts, such as
        // "#RRGGBB". A null or malformed value throws when the row is bound.
        holder.btLink.setTextColor(Color.parseColor(list.text_color));
        holder.llLink.setBackgroundColor(Color.parseColor(list.button_color));
        holder.llLink.setOnClickListener(v -> onLinkClick(list, v));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates with the adapter's activity rather than the parent's context, so the row takes
        // the activity's theme.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_link_button, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_link)
        TextView btLink;

        @BindView(R.id.ll_link)
        ConstraintLayout llLink;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
