/*
 * Shows BuyCourseInfo entries as rows with an avatar, a name and a creation time, and reports row
 * taps to an OnItemClickListener. Every row view gets the adapter itself as its click listener,
 * and onBindViewHolder stores the row index in the view's tag so onClick can recover it.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlideUtils;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.base.BuyCourseInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class InvitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // 上下文
    private Context context;
    // 数据源
    private ArrayList<BuyCourseInfo> courseList;
    private int mode;
    // 视图点击监听事件
    private OnItemClickListener itemClickListener;

    // 构造方法，参数是数据源
    public InvitRecordAdapter(Context _context, ArrayList<BuyCourseInfo> _courseList, int _mode) {
        this.context = _context;
        this.courseList = _courseList;
        this.mode = _mode;
    }

    /**
     * 自定义ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivAvatar;
        public TextView tvName;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The tag is rewritten on every bind, so a recycled row reports the index it currently
        // shows.
        ViewHolder holder_ = (ViewHolder)holder;
        holder_.itemView.setTag(i);

        BuyCourseInfo info = courseList.get(i);
        // Image loading goes through GlideUtils with the adapter's context.
        GlideUtils.loadImage(context, info.getAvatar(), holder_.ivAvatar);
        holder_.tvName.setText(info.getName());
        holder_.tvTime.setText(info.getCreateTime());
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null){
            // The tag holds the Integer index set in onBindViewHolder, which runs before a row is
            // shown; with no listener set, taps are dropped.
            itemClickListener.onItemClick(view, (Integer)view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder;
        View view;
        view = View.inflate(viewGroup.getContext(), 2131558556, null);
        viewHolder = new ViewHolder(view);
        // One listener instance, the adapter itself, serves every row.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return (null == courseList ? 0 : courseList.size());
    }

    // 设置监听事件
    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    // 设置监听事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
