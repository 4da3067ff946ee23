/*
 * Wraps any object as a list row whose item type and span size are fixed at construction, while
 * the index, the payload and an end flag can be set later.
 */
package com.welnevia.app.tzzyzsbd.bean.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Serializing a row also serializes its payload, so T must be Serializable at runtime or writing
 * the row fails.
 */
public class ListMultipleBean<T> implements MultiItemEntity, Serializable {
    private final int itemType;
    private final int spanSize;
    private int index;
    private T object;
    private boolean end;

    public ListMultipleBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * A multi-type adapter calls this to decide which layout the row uses.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
