/*
 * Shows a list of sub-services with check boxes, section header rows and an optional trailing
 * loading row, and tracks which sub-service ids the user has picked. The picked ids live in one
 * list: bind reads it to set each check box, and the click handlers change it. After each change
 * the listener hears the new count, and picking a sub-service of type "res" also reports that
 * item. Rows can be appended with addSubservices or replaced with setSubservices. Selections can
 * be replaced with setSelectedIds or read back with getSelectedIds.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.SubCatPOJO;

import java.util.ArrayList;
import java.util.List;

public class MainSubServicesAdapter extends RecyclerView.Adapter {
    private List<SubCatPOJO.Subservice> subservices = new ArrayList<>();
    /**
     * Ids of picked sub-services. Because this is a list, contains and remove match by equals, and
     * remove drops only the first match.
     */
    private List<String> selectedIds = new ArrayList<>();

    private boolean showLoading = false;

    /**
     * Controls whether "suggTitle" header rows show their title. Header rows hide their item views
     * either way.
     */
    boolean showSuggestTitle = false;

    private Context context;

    SubserviceListener listener;

    public interface SubserviceListener {
        void onSubserviceSelected(SubCatPOJO.Subservice item);
        void onSelectionCountChanged(int count);
    }

    public MainSubServicesAdapter(Context context, SubserviceListener listener) {
        this.context = context;
        this.listener=listener;
    }

    // Appends a placeholder item that is shown as a loading row
    public void addLoader() {
        showLoading = true;
        // Blank Subservice appended as the loading row. Its fields are not read by bind, because
        // getItemViewType routes the last slot to LoadingHolder while showLoading is set.
        subservices.add(new SubCatPOJO.Subservice());
        notifyItemInserted(subservices.size() - 1);
    }

    public void addSubservices(List<SubCatPOJO.Subservice> subservices) {
        this.subservices.addAll(subservices);
        notifyDataSetChanged();
    }

    SubCatPOJO.Subservice getItem(int position) {
        return subservices.get(position);
    }

    public List<String> getSelectedIds(){
        // Returns the adapter's own list, not a copy. A caller who edits it changes which rows
        // show as checked, and no count callback fires.
        return selectedIds;
    }

    public void removeLoader() {
        showLoading = false;
        // Expects the placeholder from addLoader to be the last element. Call this once per
        // addLoader and before appending new sub-services.
        int position = subservices.size() - 1;
        SubCatPOJO.Subservice item = getItem(position);
        if (item != null) {
            subservices.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        subservices.clear();
        notifyDataSetChanged();
    }

    public void setSubservices(List<SubCatPOJO.Subservice> subservices) {
        // Adopts the caller's list as the adapter's list, so later appends and loader calls change
        // that same list. showLoading is reset here.
        this.subservices=subservices;
        showLoading=false;
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<String> selectedIds) {
        // Also adopts the caller's list instead of copying it. The size is reported right away, so
        // any selection counter matches before the rows redraw.
        this.selectedIds=selectedIds;
        listener.onSelectionCountChanged(selectedIds.size());
        notifyDataSetChanged();
    }

    public void setShowSuggestTitle(boolean showSuggestTitle){
        this.showSuggestTitle=showSuggestTitle;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subservices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the loading row here. For example, with 6 items and loading on, position 5
        // gives 2 and the rest give 1.
        return (showLoading && position == subservices.size() - 1 ? 2 : 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the type for this position. Types 1 and 2 match the holders that
        // onCreateViewHolder makes for them.
        switch (getItemViewType(position)) {
            case 1:
                final SubCatPOJO.Subservice item = subservices.get(position);
                ((SubItemHolder) holder).bind(item);
                break;

            case 2:
                ((LoadingHolder) holder).bind();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_service, parent, false));
            case 2:
                return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loading_row, parent, false));
            default:
                return null;
        }
    }

    public class SubItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_cat)
        TextView tvSubCat;

        @BindView(R.id.tv_suggest_title)
        TextView tvSuggestTitle;

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.check_box)
        CheckBox checkBox;

        SubItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A label tap toggles the id and sets the check box by hand, because tapping the label
         * does not toggle the box itself. Only additions of "res" items are reported through
         * onSubserviceSelected; removals only change the count.
         */
        private void onLabelClick(SubCatPOJO.Subservice list, View view) {
            if (selectedIds.contains(list.id)) {
                selectedIds.remove(list.id);
                checkBox.setChecked(false);
            } else {
                selectedIds.add(list.id);
                checkBox.setChecked(true);
                if(list.type.equals("res")){
                    listener.onSubserviceSelected(list);
                }else{
                    Log.d("","");
                }
            }
            listener.onSelectionCountChanged(selectedIds.size());
        }

        /**
         * A check box toggles itself before its click listener runs, so only the id list is
         * changed here to match.
         */
        private void onCheckBoxClick(SubCatPOJO.Subservice list, View view) {
            if (selectedIds.contains(list.id)) {
                selectedIds.remove(list.id);
            } else {
                selectedIds.add(list.id);
                if(list.type.equals("res")){
                    listener.onSubserviceSelected(list);
                }else{
                    Log.d("","");
                }
            }
            // The count is reported after both adding and removing. For example, picking a third
            // id reports 3, and unpicking one then reports 2.
            listener.onSelectionCountChanged(selectedIds.size());
        }

        void bind(SubCatPOJO.Subservice list) {
            // Items of type "suggTitle" are section headers, not selectable entries
            if (list.type.equals("suggTitle")) {
                // Header rows never read name or id, and only the title view's visibility is set
                // here.
                if(showSuggestTitle) {
                    tvSuggestTitle.setVisibility(View.VISIBLE);
                }else{
                    tvSuggestTitle.setVisibility(View.GONE);
                }
                llItem.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            } else {
                // Each branch sets all three visibilities, so a holder reused from a header row
                // shows its item views again, and the reverse.
                tvSuggestTitle.setVisibility(View.GONE);
                llItem.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
                tvSubCat.setText(list.name);
                // Check state comes from selectedIds rather than from the view, so a recycled box
                // shows the right state for this item.
                checkBox.setChecked(selectedIds.contains(list.id));
                checkBox.setOnClickListener(view -> onCheckBoxClick(list, view));
                tvSubCat.setOnClickListener(view -> onLabelClick(list, view));
            }
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
        }
    }
}
