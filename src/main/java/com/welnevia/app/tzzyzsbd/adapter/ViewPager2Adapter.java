/*
 * Feeds a ViewPager2 from a fixed list of fragment instances and identifies each page by its
 * fragment's hashCode. getItemId returns that hash for a position. containsItem checks an id
 * against the hashes collected in the constructor, and FragmentStateAdapter consults it when the
 * data set changes to decide which fragments to keep.
 */
package com.welnevia.app.tzzyzsbd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {
    private List<Fragment> fragments;
    private List<Long> itemIds;

    public ViewPager2Adapter(@NonNull FragmentActivity fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
        if (itemIds == null) {
            itemIds = new ArrayList<>();
        }
        itemIds.clear();
        for (Fragment item : fragments) {
            itemIds.add((long) item.hashCode());
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The existing instance at the position is handed out; no new fragment is built.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The int hash is widened to long, so ids match the values stored in itemIds.
        return Long.valueOf(fragments.get(position).hashCode());
    }
}
