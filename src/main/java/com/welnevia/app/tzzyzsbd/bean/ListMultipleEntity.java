/*
 * Wraps any object T as an item for a multi-type adapter. getItemType, from MultiItemEntity,
 * reports the item type fixed at construction, and spanSize holds how many grid spans the item
 * takes.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListMultipleEntity<T> implements MultiItemEntity, Serializable {
    /**
     * If a grid has SIZE_TOTAL spans, TYPE_SIZE3 gives two items per row (6 / 3) and TYPE_SIZE2
     * gives three (6 / 2).
     */
    public static final int SIZE_TOTAL = 6;

    public static final int TYPE_SIZE6 = 6;
    public static final int TYPE_SIZE3 = 3;
    public static final int TYPE_SIZE2 = 2;

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    public static final int TYPE9 = 9;
    public static final int TYPE10 = 10;
    public static final int TYPE11 = 11;

    /**
     * 无数据
     */
    private boolean isNoData = false;

    /**
     * Set only by the constructor, and with no setter an item's type cannot change after creation.
     */
    private int itemType;
    private int spanSize;
    private int index;
    /**
     * Java serialization of this entity also writes object, so T must be Serializable or writing
     * fails with NotSerializableException.
     */
    private T object;

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    public ListMultipleEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
