/*
 * Shows posters in a RecyclerView, two per row judged by position parity. Binding stores the
 * position in the item view's tag, sets each container's margins from its position, loads the
 * poster through Glide with rounded corners and fills in a count line. The adapter registers
 * itself as each item view's click listener, and onClick passes the tagged position to the
 * listener set through setOnItemClickListener. The poster list is held by reference.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.HaibaoBean;

import transform.RoundedCornersTransform;

import java.util.ArrayList;

public class ZhaoshenghaibaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener{


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlZhaoshenghaibao)
        public RelativeLayout rlZhaoshenghaibao;
        @BindView(R.id.ivZhaoshenghaibaoImg)
        public ImageView ivZhaoshenghaibaoImg;
        @BindView(R.id.tvZhaoshenghaibaoPersonNum)
        public TextView tvZhaoshenghaibaoPersonNum;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    private Context context;
    private ArrayList<HaibaoBean> haibaoList;

    private OnHaibaoItemClickListener itemClickListener;

    public ZhaoshenghaibaoAdapter(Context context, ArrayList<HaibaoBean> haibaoList) {
        this.context = context;
        this.haibaoList = haibaoList;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ViewHolder zsHolder = (ViewHolder) holder;
        //将点击的position传出去
        zsHolder.itemView.setTag(position);

        // The cast requires the item layout to place the poster container inside a
        // ConstraintLayout. The params are changed in place and then set back.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) zsHolder.rlZhaoshenghaibao.getLayoutParams();

        //首行
        if(position < 2)
        {
            // Even positions get 16dp on the left and 8dp on the right, and odd positions the
            // reverse, so the two columns are 16dp apart. Only positions 0 and 1 get a 24dp top
            // margin, and every item gets 24dp at the bottom. For example, position 3 is odd and
            // past the first row, so its margins are 8, 0, 16, 24 dp.
            if(position %2 == 0)
            {
                layoutParams.setMargins(ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(24),ResourceUtil.dpToPx(8),ResourceUtil.dpToPx(24));
            }else {
                layoutParams.setMargins(ResourceUtil.dpToPx(8), ResourceUtil.dpToPx(24),ResourceUtil.dpToPx(16),ResourceUtil.dpToPx(24));

            }
        }else {
            if(position %2 == 0)
            {
                layoutParams.setMargins(ResourceUtil.dpToPx(16), 0,ResourceUtil.dpToPx(8),ResourceUtil.dpToPx(24));

            }else {
                layoutParams.setMargins(ResourceUtil.dpToPx(8), 0,ResourceUtil.dpToPx(16),ResourceUtil.dpToPx(24));
            }
        }

        // Setting the params back applies the new margins. Every branch sets all four sides, so a
        // recycled view never keeps the margins of its previous position.
        zsHolder.rlZhaoshenghaibao.setLayoutParams(layoutParams);

        HaibaoBean haibaoBean = haibaoList.get(position);
        // Glide applies the transforms in the order given: center crop first, then
        // RoundedCornersTransform(6). One drawable serves as both placeholder and error image.
        Glide.with(zsHolder.ivZhaoshenghaibaoImg)
                .load(haibaoBean.getImg())
                .transform(new CenterCrop(),new RoundedCornersTransform(6))
                .placeholder(2131689478)
                .error(2131689478)
                .into(zsHolder.ivZhaoshenghaibaoImg);
        zsHolder.tvZhaoshenghaibaoPersonNum.setText(String.format(ResourceUtil.getString2(2131886565),haibaoBean.getUseNum()));


    }

    //define interface
    public interface OnHaibaoItemClickListener {
        void onItemClick(View view, Integer pos);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The Integer tag comes from onBindViewHolder; without a listener the click is
            // dropped.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = View.inflate(parent.getContext(), 2131558584, null);
        // The view is inflated with no parent, and the adapter becomes its click listener, so taps
        // reach onClick above.
        RecyclerView.ViewHolder holder = new ViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return haibaoList == null ? 0 : haibaoList.size();
    }

    public void setOnItemClickListener(OnHaibaoItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
