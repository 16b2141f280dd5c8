/*
 * Shows one row per template with its text and routes two taps per row to a single
 * TemplateListener. Both click handlers capture the row's template object at bind time, so a tap
 * reports the item that was bound to that row. The listener is called without a null check, so a
 * non-null one must be passed in.
 */
package com.selvivio.provider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.MessagesTemplatePOJO;

import java.util.List;

/**
 * The provider's saved message templates. Tapping a row hands its template to the listener to use
 * as the message; the edit icon asks the listener to edit it. The list is kept as passed.
 */
public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.Holder> {

    public interface TemplateListener {
        void onTemplateSelected(MessagesTemplatePOJO.Templates item);

        void onTemplateEditRequested(MessagesTemplatePOJO.Templates item);
    }

    private final Context context;
    private final TemplateListener listener;
    /**
     * Held by reference; additions or removals by the caller need a notify call before the rows
     * change.
     */
    private final List<MessagesTemplatePOJO.Templates> templates;

    public TemplatesAdapter(Context context, TemplateListener listener, List<MessagesTemplatePOJO.Templates> templates) {
        this.context = context;
        this.listener = listener;
        this.templates = templates;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_template, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MessagesTemplatePOJO.Templates item = templates.get(position);
        holder.tvTemplate.setText(item.template);
        // Both handlers are replaced on every bind, so a recycled holder never reports an item it
        // showed earlier.
        holder.itemView.setOnClickListener(v -> listener.onTemplateSelected(item));
        holder.ivEdit.setOnClickListener(v -> listener.onTemplateEditRequested(item));
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTemplate;
        ImageView ivEdit;

        Holder(View itemView) {
            super(itemView);
            tvTemplate = itemView.findViewById(R.id.tvTemplate);
            ivEdit = itemView.findViewById(R.id.ivEditTemplate);
        }
    }
}
