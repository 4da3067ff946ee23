// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout (library not served
// here): a three-column grid of photo paths, each with a delete mark, plus an add cell while below the maximum.
// Clicks go to the Delegate; items are not dragged to reorder here.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends LinearLayout {
    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public int getItemCount() {
        return data.size();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        refresh();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) data.addAll(photos);
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        int count = data.size() < maxItemCount ? data.size() + 1 : data.size();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % 3 == 0) addView(row = new LinearLayout(getContext()));
            row.addView(cell(i), new LayoutParams(0, -2, 1));
        }
        while (row != null && row.getChildCount() < 3) row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
    }

    private View cell(int i) {
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        FrameLayout cell = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, widthSpec);
            }
        };
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(getContext());
        cell.addView(image, -1, -1);
        if (i == data.size()) {
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setBackgroundColor(0xFFEEEEEE);
            image.setImageResource(android.R.drawable.ic_input_add);
            cell.setOnClickListener(v -> delegate.onClickAddNinePhotoItem(this, v, i, data));
            return cell;
        }
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(data.get(i)).into(image);
        cell.setOnClickListener(v -> delegate.onClickNinePhotoItem(this, v, i, data.get(i), data));
        ImageView delete = new ImageView(getContext());
        delete.setImageResource(android.R.drawable.ic_delete);
        delete.setOnClickListener(v -> delegate.onClickDeleteNinePhotoItem(this, v, i, data.get(i), data));
        cell.addView(delete, new FrameLayout.LayoutParams(pad * 6, pad * 6, Gravity.TOP | Gravity.END));
        return cell;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        /**
         * This stub never calls onNinePhotoItemExchanged, because its grid has no drag-to-reorder.
         * The BGAPhotoPicker layout calls it after the user drags a photo to a new place, so any
         * code that depends on it does nothing here.
         */
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
