/*
 * Displays a list of DuanziBean entries. Each row has an avatar, a name, text content, an image, a
 * count line and three action buttons. onBindViewHolder fills the row from the bean at that
 * position, loads both images through Glide, and attaches new click handlers to the whole row and
 * to the copy, save and forward buttons. Each handler forwards to the one listener set through
 * setOnItemClickListener and passes the row's current adapter position. The list is kept by
 * reference.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import app.util.ScaledImageTarget;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.DuanziBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ZhaoshengduanziAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.layoutMain1Data2)
        ConstraintLayout layoutMain1Data2;
        @BindView(R.id.ivMain1Data2Header)
        CircleImageView ivMain1Data2Header;
        @BindView(R.id.tvMain1Data2Title)
        TextView tvMain1Data2Title;
        @BindView(R.id.tvMain1Data2Content)
        TextView tvMain1Data2Content;
        @BindView(R.id.ivMain1Data2Img)
        ImageView ivMain1Data2Img;
        @BindView(R.id.ivMain1Data2PersonNum)
        TextView ivMain1Data2PersonNum;
        @BindView(R.id.lineMain1Data2)
        View lineMain1Data2;
        @BindView(R.id.tvMain1Data2CopyText)
        TextView tvMain1Data2CopyText;
        @BindView(R.id.tvMain1Data2SaveImage)
        TextView tvMain1Data2SaveImage;
        @BindView(R.id.tvMain1Data2ForwardFriendCircle)
        TextView tvMain1Data2ForwardFriendCircle;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }



    private Context context;
    private ArrayList<DuanziBean> duanziList;

    private OnDuanziItemActionListener itemActionListener;
    public ZhaoshengduanziAdapter(Context context, ArrayList<DuanziBean> duanziList) {
        this.context = context;
        this.duanziList = duanziList;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only the last row hides its divider; INVISIBLE still keeps its space. With three items,
        // position 2 hides it and positions 0 and 1 show it. The else branch is needed because a
        // recycled holder may have been the last row before.
        if(position == duanziList.size()-1)
        {
            ((ViewHolder) holder).lineMain1Data2.setVisibility(View.INVISIBLE);

        }else {
            ((ViewHolder) holder).lineMain1Data2.setVisibility(View.VISIBLE);

        }
        DuanziBean duanziBean = duanziList.get(position);

        // Glide shows one drawable while the avatar loads and another if loading fails, and crops
        // the result to fill the circular view.
        Glide.with(((ViewHolder) holder).ivMain1Data2Header)
                .load(duanziBean.getLoginAvatar())
                .placeholder(2131689617)
                .error(2131689544)
                .centerCrop()
                .into(((ViewHolder) holder).ivMain1Data2Header);

        ((ViewHolder) holder).tvMain1Data2Title.setText(duanziBean.getLoginName());
        // The content may hold escaped line breaks as a backslash followed by n, and these become
        // real newlines before display. Content must not be null, since replace is called on it
        // directly.
        String tempContent = duanziBean.getContent().replace("\\n","\n");
        ((ViewHolder) holder).tvMain1Data2Content.setText(tempContent);

        // The image is decoded as a bitmap and handed to ScaledImageTarget with 216dp converted to
        // pixels. The same drawable serves as both placeholder and error image.
        Glide.with(((ViewHolder) holder).ivMain1Data2Img)
                .asBitmap()
                .load(duanziBean.getImg())
                .error(2131689478)
                .placeholder(2131689478)
                .into(new ScaledImageTarget(((ViewHolder) holder).ivMain1Data2Img, ResourceUtil.dpToPx(216)));

        ((ViewHolder) holder).ivMain1Data2PersonNum.setText(String.format(ResourceUtil.getString2(2131886565),duanziBean.getUseNum()));

        ((ViewHolder) holder). tvMain1Data2CopyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after binding still gets
                // clicks. The position is also read then, from getAbsoluteAdapterPosition, which
                // can be RecyclerView.NO_POSITION if the row has left the adapter.
                if(itemActionListener != null)
                    itemActionListener.onCopyTextClick(v,holder.getAbsoluteAdapterPosition());
            }
        });

        ((ViewHolder) holder).tvMain1Data2SaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemActionListener != null)
                    itemActionListener.onSaveImageClick(v,holder.getAbsoluteAdapterPosition());
            }
        });

        ((ViewHolder) holder).tvMain1Data2ForwardFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemActionListener != null)
                    itemActionListener.onForwardFriendCircleClick(v,holder.getAbsoluteAdapterPosition());
            }
        });

        ((ViewHolder) holder).layoutMain1Data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemActionListener != null)
                    itemActionListener.onLayoutClick(v,holder.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Receives the four tap targets of a row: the whole layout, forward, copy text and save image,
     * each with the tapped view and the row position.
     */
    public interface OnDuanziItemActionListener{
        void onLayoutClick(View view, Integer pos);
        void onForwardFriendCircleClick(View view, Integer pos);
        void onCopyTextClick(View view, Integer pos);
        void onSaveImageClick(View view, Integer pos);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(2131558564, parent,false);
        // Unlike the other adapters here, this one gives item views no adapter-level click
        // listener. Clicks are wired per child view during binding.
        return  new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return duanziList == null ? 0 : duanziList.size();
    }

    public void setOnItemClickListener(OnDuanziItemActionListener listener) {
        this.itemActionListener = listener;
    }
}
