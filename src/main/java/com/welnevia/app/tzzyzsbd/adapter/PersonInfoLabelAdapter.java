/*
 * Shows a list of tags as labels styled by status and reports taps to a registered listener.
 * onCreateViewHolder inflates a row and makes the adapter itself that row's click handler.
 * onBindViewHolder writes the row's position into the item view tag, and onClick reads it back to
 * tell the listener which label was tapped. The list passed to the constructor is read directly,
 * so later changes to it appear once the adapter is notified.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.SchoolUserInfoBean;

import java.util.ArrayList;

public class PersonInfoLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ArrayList<SchoolUserInfoBean.TagsDTO> labels;
    private Context context;

    public PersonInfoLabelAdapter(Context context, ArrayList<SchoolUserInfoBean.TagsDTO> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled row reports the position it now shows,
        // not the one it was first bound at.
        viewHolder.itemView.setTag(i);
        SchoolUserInfoBean.TagsDTO tagsDTO = labels.get(i);
        viewHolder.tvPersonInfoLabel.setText(tagsDTO.getName());
        // Status 1 selects one background and text colour pair; any other value, 0 included, gets
        // the other pair. Both branches set both properties because a recycled row keeps its
        // previous styling.
        if (tagsDTO.getStatus() == 1) {
            viewHolder.tvPersonInfoLabel.setBackgroundResource(2131230852);
            viewHolder.tvPersonInfoLabel.setTextColor(ResourceUtil.getColor2(2131099988));
        } else {
            viewHolder.tvPersonInfoLabel.setBackgroundResource(2131230853);
            viewHolder.tvPersonInfoLabel.setTextColor(ResourceUtil.getColor2(2131099757));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before setOnItemClickListener is called are ignored.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558571, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return labels == null ? 0 : labels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_person_info_label)
        TextView tvPersonInfoLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnLabelClickListener listener;

    public void setOnItemClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLabelClickListener {
        void onItemClick(View v, Integer position);
    }
}
