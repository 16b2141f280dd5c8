/*
 * Shows the pre-job photos of a booking, followed by one add-image footer while more photos may be
 * added. setImages replaces the list and uses max_images to decide whether the footer is shown.
 * getItemCount then adds one slot for it, and getItemViewType marks every position past the last
 * image as the footer. Taps on an image, its delete icon or the footer go to the hosting
 * PreJobImageActivity, which must be the context passed in.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.activities.PreJobImageActivity;
import com.selvivio.provider.pojoclasses.PreJobImagesPOJO;
import com.selvivio.provider.utils.Const;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AppHelper;

public class PreJobImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two codes only need to differ from each other; they link getItemViewType to
     * onCreateViewHolder and onBindViewHolder.
     */
    private final int footerViewType = 123;
    private final int imageViewType = 124;
    List<PreJobImagesPOJO.Image> images;
    /**
     * True by default, so a new adapter with no images shows just the add footer until setImages
     * runs.
     */
    boolean showAddButton = true;
    private Context context;

    public PreJobImagesAdapter(Context context) {
        this.context = context;
        this.images = new ArrayList<>();

    }

    private void onImageClick(PreJobImagesPOJO.Image image, View v) {
        ((PreJobImageActivity) context).openFullImage(image.image);
    }

    /**
     * Passes the image's id rather than its row position.
     */
    private void onDeleteImageClick(PreJobImagesPOJO.Image image, View v) {
        ((PreJobImageActivity) context).deleteJobImage(image.id);
    }

    private void onAddImageClick(View v) {
        ((PreJobImageActivity) context).handleImagePickerClick();
    }

    public void setImages(List<PreJobImagesPOJO.Image> images, int max_images) {
        this.images = images;
        // The test is strictly less-than, so a full list hides the button. For example, with
        // max_images 5, four images keep the footer (count 5), and five images drop it (count 5,
        // all images).
        this.showAddButton = this.images.size() < max_images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add-image footer
        if (this.showAddButton)
            return this.images.size() + 1;
        return this.images.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only positions below the image count are images; with the footer on, the one extra
        // position, images.size(), is the footer.
        if (position < this.images.size())
            return imageViewType;
        else
            return footerViewType;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reads the holder's own type so the cast below matches the layout the holder was created
        // from.
        int viewType = viewHolder.getItemViewType();
        if (viewType == imageViewType) {
            final PreJobImagesPOJO.Image image = this.images.get(position);
            final Holder holder = (Holder) viewHolder;
            holder.ivImage.setScaleType((ImageView.ScaleType.CENTER_INSIDE));
            holder.ivImage.setOnClickListener(view -> onImageClick(image, view));
            // Image paths are prefixed with WEB_ROOT_URL before loading, and ic_no_image is the
            // drawable handed to the loader as the fallback.
            AppHelper.loadImage(context, Const.WEB_ROOT_URL + image.image, holder.ivImage, R.drawable.ic_no_image);
            holder.ivDeleteImage.setOnClickListener(view -> onDeleteImageClick(image, view));
        } else if (viewType == footerViewType) {
            final Context context = this.context;
            final FooterHolder holder = (FooterHolder) viewHolder;
            AppHelper.loadImage(context, "", holder.ivAdd, R.drawable.ic_empty_img);
            // A method reference is enough here because the footer needs no row data, only the
            // activity callback.
            holder.llProfileImage.setOnClickListener(this::onAddImageClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the image type gets the footer layout, which is consistent with
        // getItemViewType returning only these two values.
        if (viewType == imageViewType)
            return new Holder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false));
        else
            return new FooterHolder(
                    LayoutInflater.from(context).inflate(R.layout.button_add_post_item_image, parent, false));
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.llProfileImage)
        ConstraintLayout llProfileImage;

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAdd)
        ImageView ivImage;
        @BindView(R.id.iv_delete)
        ImageView ivDeleteImage;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
