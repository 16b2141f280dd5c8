/*
 * Shows question-and-answer pairs as read-only rows. onCreateViewHolder inflates
 * item_summary_question, the Holder fills its two TextViews through ButterKnife, and
 * onBindViewHolder copies the question text and answer text of the QuesAnsPOJO at that position.
 * The list is the caller's own object, not copied, so getItemCount follows its size, and changes
 * appear after this adapter is notified.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.QuesAnsPOJO;

import java.util.ArrayList;

public class SummaryQuestionAdapter extends RecyclerView.Adapter<SummaryQuestionAdapter.Holder> {

    private Context context;
    private ArrayList<QuesAnsPOJO> items;

    public SummaryQuestionAdapter(Context context, ArrayList<QuesAnsPOJO> items) {
        this.context = context;
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        QuesAnsPOJO item = items.get(position);
        holder.tvQuestion.setText(item.getQuesText());
        holder.tvAns.setText(item.getQuesAns());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_summary_question, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvAns)
        TextView tvAns;

        public Holder(View itemView) {
            super(itemView);
            // Without this call both TextViews stay null and onBindViewHolder fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
