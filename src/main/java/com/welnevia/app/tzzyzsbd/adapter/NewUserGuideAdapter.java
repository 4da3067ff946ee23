/*
 * Shows a list of NewUserGuide items in a RecyclerView as cards with an image, a description and a
 * study count. onCreateViewHolder inflates each card and registers the adapter itself as the
 * card's click listener. onBindViewHolder stores the position in the card's tag, and onClick reads
 * that tag back to report the clicked position to the registered OnItemClickListener. The list is
 * kept by reference, so the owner changes it in place and then notifies the adapter.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.bean.NewUserGuide;

import java.util.ArrayList;

import utils.PathUtils;
import transform.RoundedCornersTransform;

public class NewUserGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Stays null until setOnItemClickListener is called; onClick then does nothing.
     */
    private OnItemClickListener itemClickListener;
    private Context context;
    private ArrayList<NewUserGuide> guides;

    public NewUserGuideAdapter(Context context, ArrayList<NewUserGuide> guides) {
        this.context = context;
        this.guides = guides;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Set on every bind, because a recycled card can show a new position and onClick needs the
        // current one.
        mHolder.itemView.setTag(position);

        // Margins suit a two-column grid. Even positions (left column) get 16dp left and 8dp
        // right, and odd positions get 8dp left and 16dp right, so the gap between columns adds up
        // to 16dp. Positions 0 and 1 also get 16dp on top, while later rows get 0 because the row
        // above already adds 16dp at its bottom. The cast requires rlContent's params to be
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.rlContent.getLayoutParams();
        if (position < 2) {
            if (position % 2 == 0) {
                params.setMargins(PathUtils.dp2px(16), PathUtils.dp2px(16), PathUtils.dp2px(8), PathUtils.dp2px(16));
            } else {
                params.setMargins(PathUtils.dp2px(8), PathUtils.dp2px(16), PathUtils.dp2px(16), PathUtils.dp2px(16));
            }
        } else {
            if (position % 2 == 0) {
                params.setMargins(PathUtils.dp2px(16), 0, PathUtils.dp2px(8), PathUtils.dp2px(16));
            } else {
                params.setMargins(PathUtils.dp2px(8), 0, PathUtils.dp2px(16), PathUtils.dp2px(16));
            }
        }
        mHolder.rlContent.setLayoutParams(params);

        NewUserGuide guide = guides.get(position);

        // The image is center-cropped and then given rounded corners; the same drawable serves as
        // both placeholder and error image.
        Glide.with(context)
                .load(guide.getImg())
                .transform(new CenterCrop(), new RoundedCornersTransform(6))
                .placeholder(2131689479)
                .error(2131689479)
                .into(mHolder.ivVideoImg);

        mHolder.tvContent.setText(guide.getContent());
        mHolder.tvStudyNum.setText("已有" + guide.getNum() + "学习过");
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, (Integer) v.getTag());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), 2131558572, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        // One adapter instance handles clicks for every card; the position comes from the tag, not
        // from the listener.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return guides == null ? 0 : guides.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_content)
        public RelativeLayout rlContent;
        @BindView(R.id.iv_video_img)
        public ImageView ivVideoImg;
        @BindView(R.id.tv_study_num)
        public TextView tvStudyNum;
        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns item clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Integer postion);
    }
}
