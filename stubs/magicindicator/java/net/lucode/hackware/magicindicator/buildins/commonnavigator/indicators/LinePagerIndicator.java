// Stand-in for MagicIndicator's LinePagerIndicator (library not served here): a line at the bottom under the
// selected title, moving with the pager; as wide as the title, or lineWidth in MODE_EXACTLY.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineWidth, lineHeight;
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty()) return;
        View a = titles.get(Math.min(position, titles.size() - 1)), b = titles.get(Math.min(position + 1, titles.size() - 1));
        float center = (a.getLeft() + a.getRight()) / 2f + ((b.getLeft() + b.getRight()) / 2f - (a.getLeft() + a.getRight()) / 2f) * offset;
        float half = (mode == MODE_EXACTLY ? lineWidth : a.getWidth() + (b.getWidth() - a.getWidth()) * offset) / 2;
        canvas.drawRect(center - half, getHeight() - lineHeight, center + half, getHeight(), paint);
    }
}
