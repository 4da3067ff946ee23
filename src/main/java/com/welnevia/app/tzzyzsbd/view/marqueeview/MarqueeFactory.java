/*
 * Turns a list of data items into item views for a MarqueeView. Subclasses build each view in
 * generateMarqueeItemView. setData rebuilds the views list and gives every view a click handler
 * that reports its data item. MarqueeView then copies that list into itself.
 */
package com.welnevia.app.tzzyzsbd.view.marqueeview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one item view per data entry for a MarqueeView.
 */
public abstract class MarqueeFactory<T extends View, E> {

    /**
     * Package-private so MarqueeView can read it; setData refills it.
     */
    final List<T> views = new ArrayList<>();
    private ItemClickListener<T, E> listener;

    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * Replaces all previous views. A null from generateMarqueeItemView skips that item, so the
     * views can be fewer than the data items.
     */
    public void setData(List<E> data) {
        views.clear();
        for (final E item : data) {
            final T view = generateMarqueeItemView(item);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnItemClickListener works whether
                    // it is called before or after setData.
                    if (listener != null) {
                        listener.onItemClick(new ItemHolder<T, E>(item));
                    }
                }
            });
            views.add(view);
        }
    }

    public void setOnItemClickListener(ItemClickListener<T, E> listener) {
        this.listener = listener;
    }

    public interface ItemClickListener<V extends View, E> {
        void onItemClick(ItemHolder<V, E> holder);
    }

    public static class ItemHolder<V extends View, E> {
        public final E data;

        ItemHolder(E data) {
            this.data = data;
        }
    }
}
