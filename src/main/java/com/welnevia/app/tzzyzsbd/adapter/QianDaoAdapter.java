/*
 * Lists day entries as check-style cells that show the day number and, for unchecked days, a
 * "+"-prefixed money value. Rows are created with the adapter as their click handler.
 * onBindViewHolder stores the position in the item view tag, and onClick passes that tag to the
 * registered listener. The list given to the constructor is read on every bind and count.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.JinbiInfoBean;

import java.util.List;

public class QianDaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<JinbiInfoBean.DetailListDTO> details;
    private Context context;

    public QianDaoAdapter(Context context, List<JinbiInfoBean.DetailListDTO> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.itemView.setTag(i);

        JinbiInfoBean.DetailListDTO item = details.get(i);
        // Appending an empty string turns the day into text whatever its type, so setText never
        // treats a number as a resource id.
        viewHolder.checkBox.setText(item.getDay()+"");
        // Status 0 leaves the cell unchecked and shows the money line unless the money is exactly
        // the string "0". For example, "5" shows as "+5", while "0" hides the line. Any other
        // status checks the cell and hides the money line.
        if (item.getStatus()==0){
            if (!"0".equals(item.getMoney()) ){
                viewHolder.moneyText.setVisibility(View.VISIBLE);
                viewHolder.moneyText.setText("+"+item.getMoney());
            }else {
                viewHolder.moneyText.setVisibility(View.GONE);
            }
            // Every branch sets both visibility and checked state, because a recycled cell still
            // carries what the last bound day left on it.
            viewHolder.checkBox.setChecked(false);
        }else {
            viewHolder.moneyText.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558575, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return details == null ? 0 : details.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;
        public TextView moneyText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = (CheckedTextView) itemView.findViewById(R.id.item_qiandao_checkbox);
            moneyText = (TextView) itemView.findViewById(R.id.item_qiandao_money);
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
