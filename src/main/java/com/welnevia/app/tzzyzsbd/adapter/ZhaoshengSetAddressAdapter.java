/*
 * Shows a list of zones as labels in a RecyclerView, each colored by its status.
 * onCreateViewHolder inflates an item and registers the adapter itself as that item's click
 * listener. onBindViewHolder writes the row position into the item view's tag and fills in the
 * label. onClick reads that tag back and passes the view and position to the listener given to
 * setOnItemClickListener, so binding must run before a click can report a position. The zone list
 * is kept by reference, so changes to it show only after the adapter is notified.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.annotation.SuppressLint;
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
import com.welnevia.app.tzzyzsbd.bean.ZhaoshengSetBean;

import java.util.ArrayList;

public class ZhaoshengSetAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvZhaoshengSetLabel)
        TextView tvZhaoshengSetLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private Context context;
    private ArrayList<ZhaoshengSetBean.ZoneStatusVosDTO> zones;

    private OnAddressItemClickListener itemClickListener;

    public ZhaoshengSetAddressAdapter(Context context, ArrayList<ZhaoshengSetBean.ZoneStatusVosDTO> zones) {
        this.context = context;
        this.zones = zones;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        //将点击的position传出去
        viewHolder.itemView.setTag(position);

        ZhaoshengSetBean.ZoneStatusVosDTO zoneStatusVosDTO = zones.get(position);
        viewHolder.tvZhaoshengSetLabel.setText(zoneStatusVosDTO.getZone());

        // Status 1 gets one background and text color pair, and every other value, including 0 or
        // an unexpected number, gets the else pair. Both branches set both properties because a
        // recycled holder keeps whatever the previous zone left on it.
        if(zoneStatusVosDTO.getStatus() == 1)
        {
            viewHolder.tvZhaoshengSetLabel.setBackgroundResource(2131230877);
            viewHolder.tvZhaoshengSetLabel.setTextColor(ResourceUtil.getColor2(2131099988));
        }else {
            viewHolder.tvZhaoshengSetLabel.setBackgroundResource(2131230878);
            viewHolder.tvZhaoshengSetLabel.setTextColor(ResourceUtil.getColor2(2131099757));
        }

    }

    //define interface
    public interface OnAddressItemClickListener {
        /**
         * Receives the tapped item view and the position read from its tag.
         */
        void onItemClick(View view, Integer pos);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast expects the Integer tag set in onBindViewHolder; a view that was never
            // bound would pass null as the position.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(2131558585, parent,false);
        RecyclerView.ViewHolder holder = new ViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get is never called on it.
        return zones == null ? 0 : zones.size();
    }

    public void setOnItemClickListener(OnAddressItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
