/*
 * Shows SchoolDetailBean.SubjectListDTO items in a RecyclerView, one row per subject with image,
 * title, up to two tags, price and modify and delete buttons. onCreateViewHolder inflates a row
 * layout and ButterKnife fills the holder's view fields. onBindViewHolder fills those fields from
 * the subject at that position and attaches click handlers. Modify and delete clicks go, with the
 * row's current adapter position, to the listener from setOnEventClickListener, which is read at
 * click time and so can be set at any moment.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;

import transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class BanxingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, so later changes to it appear at the next bind.
     */
    private ArrayList<SchoolDetailBean.SubjectListDTO> subjects;
    private OnEventClickListener listener;

    //使用构造函数，在实例化Adapter时，将数据传进来
    public BanxingDetailAdapter(Context context, ArrayList<SchoolDetailBean.SubjectListDTO> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position lies in 0 to getItemCount() - 1, so subjects is non-null here.
        SchoolDetailBean.SubjectListDTO subject = subjects.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The image is center-cropped and then given rounded corners. The same drawable ID serves
        // while loading and when loading fails.
        Glide.with(vh.ivBanxingDetailImg)//图片加载
                .load(subject.getListImg())//加载的网络图片地址

                .transform(new CenterCrop(), new RoundedCornersTransform(4))

                .placeholder(2131689478)
                .error(2131689478)
                .into(vh.ivBanxingDetailImg);         //加载到哪个控件

        vh.tvBanxingDetailTitle.setText(subject.getTitle());

        // Holders are reused, so both labels are hidden first; without this, a subject with no
        // tags would show tags left over from an earlier row. INVISIBLE keeps the label's space,
        // unlike GONE.
        vh.tvBanxingDetailLabel1.setVisibility(View.INVISIBLE);
        vh.tvBanxingDetailLabel2.setVisibility(View.INVISIBLE);
        List<String> tagsList = subject.getTagsList();
        if (tagsList != null && tagsList.size() > 0) {
            if (tagsList.size() >= 1) {
                vh.tvBanxingDetailLabel1.setVisibility(View.VISIBLE);
                vh.tvBanxingDetailLabel1.setText(tagsList.get(0));
            }
            // Only the first two tags are shown; a list of three fills label1 and label2 and drops
            // the third.
            if (tagsList.size() >= 2) {
                vh.tvBanxingDetailLabel2.setVisibility(View.VISIBLE);
                vh.tvBanxingDetailLabel2.setText(tagsList.get(1));
            }
        }
        vh.tvBanxingDetailMoney.setText(AppUtils.prefixYuan(subject.getPrice()));

        // The row root's layout params come from the RecyclerView. The first row gets a 16dp top
        // margin and later rows none, so the gap between rows is the previous row's 16dp bottom
        // margin. Both branches set all four sides, so a reused holder loses its old top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) vh.layoutBanxingDetail.getLayoutParams();
        if (position == 0) {
            marginLayoutParams.setMargins(ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
        } else {
            marginLayoutParams.setMargins(ResourceUtil.dpToPx(16), 0, ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
        }
        vh.layoutBanxingDetail.setLayoutParams(marginLayoutParams);

        // New listeners replace the old ones on every bind. The position is read at click time
        // instead of using the captured position, so it follows moves. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        vh.tvBanxingDetailModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onModifyClick(view, holder.getAbsoluteAdapterPosition());
                }
            }
        });
        vh.tvBanxingDetailDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(view, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent supplies layout params but the view is not attached to it, since the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(2131558553, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return subjects == null ? 0 : subjects.size();
    }

    /**
     * Inner class whose fields are filled by the matching ViewBinding through ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_banxing_detail)
        ConstraintLayout layoutBanxingDetail;
        @BindView(R.id.iv_banxing_detail_img)
        ImageView ivBanxingDetailImg;
        @BindView(R.id.tv_banxing_detail_title)
        TextView tvBanxingDetailTitle;
        @BindView(R.id.tv_banxing_detail_label1)
        TextView tvBanxingDetailLabel1;
        @BindView(R.id.tv_banxing_detail_label2)
        TextView tvBanxingDetailLabel2;
        @BindView(R.id.tv_banxing_detail_money)
        TextView tvBanxingDetailMoney;
        @BindView(R.id.tv_banxing_detail_detele)
        TextView tvBanxingDetailDetele;
        @BindView(R.id.tv_banxing_detail_modify)
        TextView tvBanxingDetailModify;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 第1步：定义接口
    public interface OnEventClickListener {
        /**
         * data is the adapter position of the clicked row.
         */
        void onModifyClick(View v, Integer data);

        void onDeleteClick(View v, Integer data);
    }

    // 第2步：定义设置监听方法
    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }
}
