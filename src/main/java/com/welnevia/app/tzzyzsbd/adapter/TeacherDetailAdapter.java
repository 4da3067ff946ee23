/*
 * Lists teachers as cards showing an avatar, a name and a line combining teaching length and
 * student count, plus modify and delete actions. onCreateViewHolder only inflates the card.
 * onBindViewHolder fills the card, sets margins that depend on its position and attaches fresh
 * click listeners to the two actions. Each listener reads the holder's position when tapped and
 * forwards it to the one OnEventClickListener given to setOnEventClickListener, which decides what
 * modify and delete do.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TeacherDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SchoolDetailBean.TeachersDTO> teachers;

    private Context context;

    public TeacherDetailAdapter(Context context, ArrayList<SchoolDetailBean.TeachersDTO> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        SchoolDetailBean.TeachersDTO teachersDTO = teachers.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;

        // Loading into the image view replaces any earlier request on that recycled view. The
        // placeholder shows while the image loads, the error image shows if the load fails, and
        // centerCrop fills the round view.
        Glide.with(viewHolder.ivTeacherDetailItemHeader)
                .load(teachersDTO.getAvatar())
                .placeholder(2131689617)
                .error(2131689544)
                .centerCrop()
                .into(viewHolder.ivTeacherDetailItemHeader);

        viewHolder.tvTeacherDetailItemName.setText(teachersDTO.getName());
        // Each count goes into its own format string resource, and the two results are joined with
        // "|"; results A and B become "A|B".
        String teachingLengthStr = String.format(ResourceUtil.getString2(2131886649), teachersDTO.getTeachingLength());
        String studentNumStr = String.format(ResourceUtil.getString2(2131886650), teachersDTO.getStudentNum());
        viewHolder.tvTeacherDetailItemAge.setText(teachingLengthStr + "|" + studentNumStr);


        // The card must be the row's root view, because only then are its params
        // RecyclerView.LayoutParams and the cast succeeds.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.layoutTeacherDetail.getLayoutParams();

        // Only the first card gets a 16dp top margin, and every card gets 16dp at the bottom. So
        // the list starts 16dp from the top and adjacent cards are exactly 16dp apart instead of
        // 32dp. Both branches set all four margins because recycled cards keep their old params.
        if (i == 0) {
            layoutParams.setMargins(ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
        } else {
            layoutParams.setMargins(ResourceUtil.dpToPx(16), 0, ResourceUtil.dpToPx(16), ResourceUtil.dpToPx(16));
        }
        // Setting the params again makes the view request a layout, so the changed margins take
        // effect.
        viewHolder.layoutTeacherDetail.setLayoutParams(layoutParams);

        viewHolder.tvTeacherDetailIteModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, and NO_POSITION (-1) is passed on
                    // unchanged if the row is being removed.
                    listener.onModifyClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });

        viewHolder.tvTeacherDetailIteDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(v, holder.getAbsoluteAdapterPosition());
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(2131558579, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return teachers == null ? 0 : teachers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_teacher_detail)
        ConstraintLayout layoutTeacherDetail;
        @BindView(R.id.iv_teacher_detail_item_header)
        CircleImageView ivTeacherDetailItemHeader;
        @BindView(R.id.tv_teacher_detail_item_name)
        TextView tvTeacherDetailItemName;
        @BindView(R.id.tv_teacher_detail_item_age)
        TextView tvTeacherDetailItemAge;
        @BindView(R.id.tv_teacher_detail_ite_modify)
        TextView tvTeacherDetailIteModify;
        @BindView(R.id.tv_teacher_detail_ite_detele)
        TextView tvTeacherDetailIteDetele;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnEventClickListener listener;

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    public interface OnEventClickListener {
        void onModifyClick(View v, Integer position);

        void onDeleteClick(View v, Integer position);
    }
}
