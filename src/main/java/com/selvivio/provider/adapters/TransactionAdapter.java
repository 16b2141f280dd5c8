/*
 * Shows a list of wallet transactions in a RecyclerView, one row per entry of the list given to
 * the constructor. onCreateViewHolder inflates the item_transaction row and wraps it in a Holder
 * whose fields ButterKnife fills. onBindViewHolder then copies one transaction's amounts, date,
 * time, service and type into those views, and picks the colours, the icon and which sections are
 * visible. The adapter keeps no state besides the context and the list, and it never changes the
 * list itself.
 */
package com.selvivio.provider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.provider.R;
import com.selvivio.provider.pojoclasses.TransactionsPOJO;
import com.selvivio.provider.utils.Const;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Holder> {

    /**
     * Used both to inflate rows and to read colour resources during binding.
     */
    Context context;
    /**
     * Stored as passed; getItemCount and onBindViewHolder read this list directly, so its size
     * decides the row count.
     */
    List<TransactionsPOJO.Transaction> transactions;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TransactionsPOJO.Transaction transaction = transactions.get(position);

        // Amounts are shown as the raw field value, a space and Const.CURRENCY_UNIT, with no
        // number formatting here.
        holder.tvWalletAmountValue.setText(transaction.new_wallet + " " + Const.CURRENCY_UNIT);
        holder.tvChargeAmountValue.setText(transaction.new_charge + " "+Const.CURRENCY_UNIT);
        holder.tvDescValue.setText(transaction.type);

      // Keeps only the text before the first space, so a value holding a date and then a time
      // shows just the date; a value with no space is kept whole.
      String persianDate=  transaction.persian_date.split(" ")[0];

        holder.tvDate.setText(persianDate);
        // A fixed time part is appended to created before Const.extractTime reads it.
        holder.tvTime.setText(Const.extractTime(transaction.created+" 00:00:00"));
        holder.transactionCost.setText(transaction.transfer_amt + " "+Const.CURRENCY_UNIT);

        // Only two operation_type values set the type label, its colour, the row's background
        // colour and the icon; any other value leaves those views as they are.
        if (transaction.operation_type.equals("افزایش")) {
            holder.tvTransType.setText("واریز");
            holder.tvTransType.setTextColor(context.getResources().getColor(R.color.colorGreen));
            holder.llRootTypeColor.setBackgroundColor(context.getResources().getColor(R.color.colorGreen));
            holder.ivTransType.setImageResource(R.drawable.ic_plus);
        } else if (transaction.operation_type.equals("کاهش")) {
            holder.tvTransType.setText("برداشت");
            holder.tvTransType.setTextColor(context.getResources().getColor(R.color.colorRed));
            holder.llRootTypeColor.setBackgroundColor(context.getResources().getColor(R.color.colorRed));
            holder.ivTransType.setImageResource(R.drawable.ic_minus);
        }

        holder.tvServiceValue.setText(transaction.service_name);
        // All three sections are first made visible again, because a recycled holder may still
        // carry GONE from an earlier row; the checks below then hide what this transaction lacks.
        holder.llService.setVisibility(View.VISIBLE);
        holder.llWalletAmount.setVisibility(View.VISIBLE);
        holder.llChargeAmount.setVisibility(View.VISIBLE);
        if(transaction.service_name == null){
            holder.llService.setVisibility(View.GONE);
        }



        // Chosen by the type text. In the first case the service, wallet and charge sections are
        // all hidden; in the second only the charge section is hidden; any other type keeps what
        // the lines above set.
        switch (transaction.type) {
            case "جریمه":
                holder.llService.setVisibility(View.GONE);
                holder.llWalletAmount.setVisibility(View.GONE);
                // falls through: the charge amount is hidden as well
            case "کیف پول":
                holder.llChargeAmount.setVisibility(View.GONE);
                break;
            default:
                break;

        }


    }

    public TransactionAdapter(Context context, List<TransactionsPOJO.Transaction> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Holds the views of one row; its fields are package-private so the binding class in the same
     * package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTransType)
        TextView tvTransType;
        @BindView(R.id.tvDescValue)
        TextView tvDescValue;
        @BindView(R.id.tvServiceValue)
        TextView tvServiceValue;
        @BindView(R.id.tvChargeAmountValue)
        TextView tvChargeAmountValue;
        @BindView(R.id.tvWalletAmountValue)
        TextView tvWalletAmountValue;
        @BindView(R.id.transaction_cost)
        TextView transactionCost;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvWalletAmountTitle)
        TextView tvWalletAmountTitle;
        @BindView(R.id.ll_chargeAmount)
        ConstraintLayout llChargeAmount;
        @BindView(R.id.ll_service)
        ConstraintLayout llService;
        @BindView(R.id.ll_desc)
        ConstraintLayout llDesc;
        @BindView(R.id.ll_walletAmount)
        ConstraintLayout llWalletAmount;
        @BindView(R.id.ll_root_type_color)
        ConstraintLayout llRootTypeColor;
        @BindView(R.id.iv_transType)
        ImageView ivTransType;

        public Holder(@NonNull View itemView) {
            super(itemView);

            // Fills every @BindView field from itemView. It runs in the constructor because
            // onBindViewHolder uses the fields straight away.
            ButterKnife.bind(this, itemView);
        }
    }

}
