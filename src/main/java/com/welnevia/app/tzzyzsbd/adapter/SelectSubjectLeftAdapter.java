/*
 * Renders a single-selection list of subjects. Each row shows a name, and the row at
 * selectedPosition gets a different background and a visible line, while every other row hides the
 * line. A tap on a row's container reports the holder's current position to the listener. The
 * adapter never moves the selection itself, so the caller has to pass the new position to
 * setSelectedPosition, which rebinds every row.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.TotalSubjectBean;

import java.util.ArrayList;

public class SelectSubjectLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TotalSubjectBean> beans;
    private Context context;

    public SelectSubjectLeftAdapter(Context context, ArrayList<TotalSubjectBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap; a value outside the list
     * highlights no row.
     */
    private int selectedPosition = 0;// 选中的位置

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows is what removes the highlight from the old row and applies it to the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        TotalSubjectBean bean = beans.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSelectSubjectLeft.setText(bean.getName());

        // Both branches set background and line visibility, since a recycled row may still show
        // the previous highlight.
        if (selectedPosition == i) {
            viewHolder.layoutSelectSubjectLeft.setBackgroundColor(ResourceUtil.getColor2(2131099778));
            viewHolder.lineSelectSubjectLeft.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layoutSelectSubjectLeft.setBackgroundColor(ResourceUtil.getColor2(2131099988));
            viewHolder.lineSelectSubjectLeft.setVisibility(View.GONE);
        }

        // A fresh listener is attached on each bind. It reads getAbsoluteAdapterPosition at tap
        // time instead of capturing i, so it stays correct after items shift without a rebind. For
        // a holder being removed, that value is RecyclerView.NO_POSITION (-1).
        viewHolder.layoutSelectSubjectLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558576, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return beans == null ? 0 : beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_select_subject_left)
        RelativeLayout layoutSelectSubjectLeft;
        @BindView(R.id.tv_select_subject_left)
        TextView tvSelectSubjectLeft;
        @BindView(R.id.line_select_subject_left)
        View lineSelectSubjectLeft;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
