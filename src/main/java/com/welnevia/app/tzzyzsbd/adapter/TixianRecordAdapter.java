/*
 * Shows a list of records, each row with a title built around the record's name, the creation
 * time, a status text and an amount formatted by AppUtils.formatMoney. Rows are inflated with the
 * adapter as their click handler. onBindViewHolder stores the position in the item view tag, and
 * onClick forwards that tag to the registered listener. The list passed to the constructor is read
 * directly for the count and for binding.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.TuiguangTixianRecordBean;

import java.util.ArrayList;

public class TixianRecordAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ArrayList<TuiguangTixianRecordBean> records;
    private Context context;

    public TixianRecordAdapter(Context context, ArrayList<TuiguangTixianRecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The tag is refreshed on each bind so that a recycled row reports its current position on
        // tap.
        viewHolder.itemView.setTag(i);
        TuiguangTixianRecordBean item = records.get(i);
        viewHolder.titleText.setText("提现至"+item.getName()+"的微信");
        viewHolder.timeText.setText(item.getCreateTime());
        viewHolder.statusText.setText(item.getStatusValue());
        // The formatted money is wrapped in fixed text, so if formatMoney returns "12.50" the row
        // shows "￥12.50元".
        viewHolder.amountText.setText("￥"+AppUtils.formatMoney(item.getWithdrawalMoney())+"元");
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnItemClickListener has been called.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), 2131558580, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return records == null ? 0 : records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView timeText;
        public TextView amountText;
        public TextView statusText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.item_tixian_record_title);
            timeText = (TextView) itemView.findViewById(R.id.item_tixian_record_time);
            amountText = (TextView) itemView.findViewById(R.id.item_tixian_record_amount);
            statusText = (TextView) itemView.findViewById(2131362954);
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Integer position);
    }
}
