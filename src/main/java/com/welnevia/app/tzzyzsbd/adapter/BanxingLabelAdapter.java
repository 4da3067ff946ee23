/*
 * Lists BanxingDetailBean.TagsDTO tags as text labels whose style depends on each tag's status.
 * The adapter is also the click listener for every row. onCreateViewHolder attaches it once per
 * holder, onBindViewHolder stores the bound position in the row's view tag, and onClick forwards
 * that tag to the OnItemClickListener.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.BanxingDetailBean;

import java.util.ArrayList;

public class BanxingLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<BanxingDetailBean.TagsDTO> tags;
    private OnItemClickListener listener;

    //使用构造函数，在实例化Adapter时，将数据传进来
    public BanxingLabelAdapter(Context context, ArrayList<BanxingDetailBean.TagsDTO> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The tag is refreshed on each bind, so onClick reports the position from the last bind of
        // this view.
        vh.itemView.setTag(position);//给每一个item设置一个position

        BanxingDetailBean.TagsDTO tag = tags.get(position);
        vh.tvPersonInfoLabel.setText(tag.getName());
        // Status 1 gets one background and text color pair; any other status, including 0, gets
        // the other pair.
        if (tag.getStatus() == 1) {
            vh.tvPersonInfoLabel.setBackgroundResource(2131230852);
            vh.tvPersonInfoLabel.setTextColor(ResourceUtil.getColor2(2131099988));
        } else {
            vh.tvPersonInfoLabel.setBackgroundResource(2131230853);
            vh.tvPersonInfoLabel.setTextColor(ResourceUtil.getColor2(2131099757));
        }
    }

    // 第3步：实现View.OnClickListener接口，复写onClick方法
    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener is read at click time, so one set after the rows exist still receives
            // clicks; with none set, the click is ignored.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558571, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // 第2步：将监听器与item绑定
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null tag list counts as zero rows.
        return tags == null ? 0 : tags.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_personInfo_label)
        TextView tvPersonInfoLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 第一步：定义接口
    public interface OnItemClickListener {
        /**
         * data is the position that onBindViewHolder stored in the clicked view's tag.
         */
        void onItemClick(View v, Integer data);
    }

    /**
     * Passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
