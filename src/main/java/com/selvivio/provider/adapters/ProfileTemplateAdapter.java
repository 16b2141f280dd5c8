/*
 * Shows a list of image URLs, one image per row. onCreateViewHolder inflates
 * view_profile_template, the Holder fills its ImageView through ButterKnife, and onBindViewHolder
 * passes the URL at that position to AppHelper.loadImage together with a placeholder drawable. The
 * URL list is the caller's own object, so getItemCount follows its current size.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;

import java.util.List;

import app.dialog.AppHelper;

public class ProfileTemplateAdapter extends RecyclerView.Adapter<ProfileTemplateAdapter.Holder> {
    /**
     * Stored as given, not copied; changes made by the caller appear once this adapter is
     * notified.
     */
    private List<String> imageUrls;
    private Context context;

    public ProfileTemplateAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        String url = imageUrls.get(position);
        AppHelper.loadImage(context, url, holder.imageView, R.drawable.image_placeholder);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_profile_template, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            // Fills imageView through the generated binding; without it imageView stays null and
            // onBindViewHolder fails on its first row.
            ButterKnife.bind(this, itemView);
        }
    }
}
