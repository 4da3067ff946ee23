/*
 * Fragment that only gives the layout to inflate; its view setup and data loading do nothing.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;

public class MainFragment3 extends BaseFragment {

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main3;
    }
}
