/*
 * Feeds a RecyclerView with clue cards built from a CluesBean list, or with a single placeholder
 * row when the list is null or empty. getItemCount and getItemViewType agree on that split: a
 * non-empty list gives one card per bean with view type 1, an empty one gives one row of type -1
 * backed by NoDataViewHolder. The mode set through updateMode decides which detail rows each card
 * shows, and showEmptyHint chooses between two placeholder looks. Taps on a card, its three action
 * labels or the placeholder button are passed to the OnEventClickListener when one is set.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BuyCluesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    private OnEventClickListener eventListener;
    /**
     * Held by reference, not copied, so the caller's list changes show after a notify call; null
     * is treated like an empty list.
     */
    private ArrayList<CluesBean> cluesList;
    /**
     * Mode code read while binding cards: 1 to 3, 11, 21 to 23, 31 and 41 each set the tip and
     * detail visibility; any other value, including the starting 0, touches no visibility, so the
     * holder keeps whatever its layout or a previous bind left.
     */
    private int mode;
    /**
     * True shows the first placeholder image and text with the button hidden; false shows the
     * other image and text with the button visible.
     */
    private boolean showEmptyHint;

    public BuyCluesAdapter(Context context, ArrayList<CluesBean> cluesList){
        this.context = context;
        this.cluesList = cluesList;
    }

    /**
     * Calls notifyDataSetChanged because both values affect every bound row, not a single item.
     */
    public void updateMode(int mode, boolean showEmptyHint){
        this.mode = mode;
        this.showEmptyHint = showEmptyHint;
        notifyDataSetChanged();
    }

    /**
     * Never returns 0: three beans give 3, while a null or empty list gives 1 so the placeholder
     * row can appear.
     */
    @Override
    public int getItemCount(){
        if (cluesList != null && cluesList.size() > 0){
            return cluesList.size();
        }else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i){
        // Type 1 is returned only for a non-empty list, so i here is a valid index into cluesList.
        if (getItemViewType(i) == 1){
            CluesBean bean = cluesList.get(i);
            ViewHolder holder1 = (ViewHolder)holder;

            // Glide shows one drawable while loading and another if loading fails; centerCrop
            // fills the circular view.
            Glide.with(holder1.ivItemBuyCluesHeader)
                    .load(bean.getAvatar())
                    .placeholder(2131689617)
                    .error(2131689544)
                    .centerCrop()
                    .into(holder1.ivItemBuyCluesHeader);

            holder1.tvItemBuyCluesName.setText(bean.getName());
            holder1.tvItemBuyCluesTime.setText(AppUtils.formatTime(AppUtils.parseTime(bean.getCreateTime(), null), null));

            String city = bean.getCity();
            String zone = bean.getZone();
            String subject = bean.getSubject();
            // City and zone are joined with no separator, then a spaced bar precedes the subject:
            // city "A", zone "B", subject "Math" give "AB  |  Math"; a null part appears as the
            // text null.
            holder1.tvItemBuyCluesAddressAndSubject.setText(city+zone+"  |  "+subject);

            // Margins are set on every bind because holders are recycled; only position 0 gets a
            // top margin, so the first card has 16dp above it and later cards are spaced by the
            // 16dp bottom margin of the card before.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder1.layoutItemBuyClues.getLayoutParams();
            if (i == 0){
                params.setMargins(ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
            }else {
                params.setMargins(ResourceUtil.dpToPx(16), 0, ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
            }
            holder1.layoutItemBuyClues.setLayoutParams(params);

            // Modes 1 to 3 hide both the waiting tip and the whole detail block.
            if (mode == 1 || mode == 2 || mode == 3){
                holder1.tvItemBuyCluesWaitRelateTip.setVisibility(View.GONE);
                holder1.llItemBuyCluesDetail.setVisibility(View.GONE);
            }else if (mode == 11){
                holder1.tvItemBuyCluesWaitRelateTip.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesDetail.setVisibility(View.GONE);
            }else if (mode == 21 || mode == 22 || mode == 23){
                holder1.tvItemBuyCluesWaitRelateTip.setVisibility(View.GONE);
                holder1.llItemBuyCluesDetail.setVisibility(View.VISIBLE);

                holder1.tvItemBuyCluesWaitDesc.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesReason.setVisibility(View.GONE);
                holder1.llItemBuyCluesAppointedTime.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesRelateTime.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesRelatePerson.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesTradeTime.setVisibility(View.GONE);

                holder1.tvItemBuyCluesWaitDesc.setText(bean.getRemark());
                holder1.tvItemBuyCluesAppointedTime.setText(bean.getContactTime());
                holder1.tvItemBuyCluesRelateTime.setText(bean.getSubmitTime());
                holder1.tvItemBuyCluesRelatePerson.setText(bean.getContactPerson());
            }else if (mode == 31){
                holder1.tvItemBuyCluesWaitRelateTip.setVisibility(View.GONE);
                holder1.llItemBuyCluesDetail.setVisibility(View.VISIBLE);

                holder1.tvItemBuyCluesWaitDesc.setVisibility(View.GONE);
                holder1.llItemBuyCluesReason.setVisibility(View.GONE);
                holder1.llItemBuyCluesAppointedTime.setVisibility(View.GONE);
                holder1.llItemBuyCluesRelateTime.setVisibility(View.GONE);
                holder1.llItemBuyCluesRelatePerson.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesTradeTime.setVisibility(View.VISIBLE);

                holder1.tvItemBuyCluesRelatePerson.setText(bean.getContactPerson());
                holder1.tvItemBuyCluesTradeTimeTip.setText(ResourceUtil.getString2(2131886595));
                holder1.tvItemBuyCluesTradeTime.setText(bean.getSubmitTime());
            }else if (mode == 41){
                holder1.tvItemBuyCluesWaitRelateTip.setVisibility(View.GONE);
                holder1.llItemBuyCluesDetail.setVisibility(View.VISIBLE);

                holder1.tvItemBuyCluesWaitDesc.setVisibility(View.GONE);
                holder1.llItemBuyCluesReason.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesAppointedTime.setVisibility(View.GONE);
                holder1.llItemBuyCluesRelateTime.setVisibility(View.GONE);
                holder1.llItemBuyCluesRelatePerson.setVisibility(View.VISIBLE);
                holder1.llItemBuyCluesTradeTime.setVisibility(View.VISIBLE);

                holder1.tvItemBuyCluesReason.setText(bean.getRemark());
                holder1.tvItemBuyCluesRelatePerson.setText(bean.getContactPerson());
                holder1.tvItemBuyCluesTradeTimeTip.setText(ResourceUtil.getString2(2131886225));
                holder1.tvItemBuyCluesTradeTime.setText(bean.getSubmitTime());
            }

            // Listeners are replaced on every bind and read getAbsoluteAdapterPosition when the
            // click happens instead of capturing i, so the reported position follows the holder
            // after items move; it can be RecyclerView.NO_POSITION while the row is being removed.
            holder1.layoutItemBuyClues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    // The listener is optional; until setOnEventClickListener is called, every tap
                    // is ignored.
                    if (eventListener != null){
                        eventListener.onItemClick(view, ((RecyclerView.ViewHolder)holder).getAbsoluteAdapterPosition());
                    }
                }
            });

            holder1.tvItemBuyCluesCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    if (eventListener != null){
                        eventListener.onCallPhoneClick(view, ((RecyclerView.ViewHolder)holder).getAbsoluteAdapterPosition());
                    }
                }
            });

            holder1.tvItemBuyCluesAddWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    if (eventListener != null){
                        eventListener.onAddWechatClick(view, ((RecyclerView.ViewHolder)holder).getAbsoluteAdapterPosition());
                    }
                }
            });

            holder1.tvItemBuyCluesWriteRecords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    if (eventListener != null){
                        eventListener.onWriteRecordsClick(view, ((RecyclerView.ViewHolder)holder).getAbsoluteAdapterPosition());
                    }
                }
            });
        }else {
            // Placeholder branch: getItemViewType returned -1, so the holder was created as a
            // NoDataViewHolder and the cast holds.
            if (showEmptyHint){
                ((NoDataViewHolder)holder).ivNoData.setImageResource(2131689559);
                ((NoDataViewHolder)holder).tvNoData.setText(ResourceUtil.getString2(2131886464));
                ((NoDataViewHolder)holder).btnNoData.setVisibility(View.GONE);
            }else {
                ((NoDataViewHolder)holder).ivNoData.setImageResource(2131689558);
                ((NoDataViewHolder)holder).tvNoData.setText(ResourceUtil.getString2(2131886459));
                ((NoDataViewHolder)holder).btnNoData.setVisibility(View.VISIBLE);
            }
            ((NoDataViewHolder)holder).btnNoData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    if (eventListener != null){
                        eventListener.onNoDataButtonClick(view);
                    }
                }
            });
        }
    }

    /**
     * Passes the parent with attachToRoot false so the row receives RecyclerView layout params
     * without being added; the RecyclerView.LayoutParams cast in onBindViewHolder relies on that.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if (viewType == 1){
            View view = LayoutInflater.from(context).inflate(2131558554, parent, false);
            return new ViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(2131558566, parent, false);
            return new NoDataViewHolder(view);
        }
    }

    /**
     * Ignores i and depends only on whether the list has items, so every row shares one type: 1
     * for cards, -1 for the placeholder.
     */
    @Override
    public int getItemViewType(int i){
        if (cluesList != null && cluesList.size() > 0){
            return 1;
        }else {
            return -1;
        }
    }

    /**
     * Card row holder; ButterKnife.bind fills the annotated fields from itemView, and the lookup
     * fails if any of these IDs is missing from the card layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362287)
        ConstraintLayout layoutItemBuyClues;
        @BindView(2131362215)
        CircleImageView ivItemBuyCluesHeader;
        @BindView(2131362828)
        TextView tvItemBuyCluesName;
        @BindView(2131362832)
        TextView tvItemBuyCluesTime;
        @BindView(2131362825)
        TextView tvItemBuyCluesAddressAndSubject;
        @BindView(2131362827)
        TextView tvItemBuyCluesCallPhone;
        @BindView(2131362824)
        TextView tvItemBuyCluesAddWechat;
        @BindView(2131362837)
        TextView tvItemBuyCluesWriteRecords;
        @BindView(2131362836)
        TextView tvItemBuyCluesWaitRelateTip;
        @BindView(2131362374)
        LinearLayout llItemBuyCluesDetail;
        @BindView(2131362835)
        TextView tvItemBuyCluesWaitDesc;
        @BindView(2131362375)
        LinearLayout llItemBuyCluesReason;
        @BindView(2131362829)
        TextView tvItemBuyCluesReason;
        @BindView(2131362372)
        LinearLayout llItemBuyCluesAppointedTime;
        @BindView(2131362826)
        TextView tvItemBuyCluesAppointedTime;
        @BindView(2131362377)
        LinearLayout llItemBuyCluesRelateTime;
        @BindView(2131362831)
        TextView tvItemBuyCluesRelateTime;
        @BindView(2131362376)
        LinearLayout llItemBuyCluesRelatePerson;
        @BindView(2131362830)
        TextView tvItemBuyCluesRelatePerson;
        @BindView(2131362378)
        LinearLayout llItemBuyCluesTradeTime;
        @BindView(2131362834)
        TextView tvItemBuyCluesTradeTimeTip;
        @BindView(2131362833)
        TextView tvItemBuyCluesTradeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Placeholder row holder with an image, a message and an action button, bound the same way.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362241)
        ImageView ivNoData;
        @BindView(2131362907)
        TextView tvNoData;
        @BindView(2131361947)
        TextView btnNoData;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all click forwarding.
     */
    public void setOnEventClickListener(OnEventClickListener eventListener){
        this.eventListener = eventListener;
    }

    // 设置监听事件
    public interface OnEventClickListener {
        void onItemClick(View view, Integer position);
        void onCallPhoneClick(View view, Integer position);
        void onAddWechatClick(View view, Integer position);
        void onWriteRecordsClick(View view, Integer position);
        /**
         * The only callback without a position, fired from the placeholder row's button.
         */
        void onNoDataButtonClick(View view);
    }

}
