/*
 * Feeds a RecyclerView with one row per TechnicalSupportInfoPOJO.Media entry. onCreateViewHolder
 * inflates row_tutorial_video, VideoViewHolder finds the title and thumbnail views once, and
 * onBindViewHolder fills them for each position. Tapping a thumbnail starts WebViewActivity with
 * the entry's hint as TITLE and its link as LINK, using the stored context.
 */
package com.selvivio.provider.ticket.create;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.AppUtils;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.WebViewActivity;
import com.selvivio.provider.pojoclasses.TechnicalSupportInfoPOJO;
import com.selvivio.provider.utils.Const;

import java.util.List;

public class TutorialVideoAdapter extends RecyclerView.Adapter<TutorialVideoAdapter.VideoViewHolder> {

    private List<TechnicalSupportInfoPOJO.Media> mediaList;
    private LayoutInflater inflater;

    private Context context;

    /**
     * The view argument is unused; both extras come from the bound media entry alone.
     */
    private void openMedia(TechnicalSupportInfoPOJO.Media media, View v) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("TITLE", media.hint)
                .putExtra("LINK", media.link));
    }

    public interface AdapterCallback {

    }

    TutorialVideoAdapter(Context context, List<TechnicalSupportInfoPOJO.Media> mediaList) {
        inflater = LayoutInflater.from(context);
        this.mediaList = mediaList;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.row_tutorial_video, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        TechnicalSupportInfoPOJO.Media media = mediaList.get(position);
        holder.title.setText(media.hint);
        // The listener is replaced on every bind, so a recycled holder opens the entry it
        // currently shows, not one it showed before.
        holder.thumbnail.setOnClickListener(v -> openMedia(media, v));
        // The thumb value is joined to Const.WEB_ROOT_URL by plain concatenation, so it must carry
        // any separator the root lacks.
        AppUtils.loadImage(context, Const.WEB_ROOT_URL + media.thumb, holder.thumbnail, R.drawable.no_image);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView thumbnail;

        VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTutorialVideoTitle);
            thumbnail = itemView.findViewById(R.id.imgTutorialVideoThumb);
            itemView.setOnClickListener(this);
        }

        /**
         * Row clicks arrive here and do nothing; only the thumbnail listener opens media.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
