/*
 * Unlike BaseActivity, the view is built in onCreateView and torn down in onDestroyView. Binding,
 * EventBus registration and the loading dialog therefore follow the view's lifetime rather than
 * the fragment's. initViews and loadData are optional and run once per created view, after
 * registration. onEventMessage maps its own set of event types to empty hooks.
 */
package com.welnevia.app.tzzyzsbd.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.MmkvUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.welnevia.app.tzzyzsbd.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import event.EventType;

/**
 * Base of every page: layout from getLayoutId(), ButterKnife binding, then initViews() and
 * loadData(); EventBus events turned into the on* hooks; the loading dialog.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void loadData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairing this with registration in onCreateView keeps the two balanced when a view is
        // recreated, since EventBus throws on a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }

    public void openActivity(Class<?> cls) {
        // getActivity() is null once the fragment is detached, so the openActivity helpers work
        // only while attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle extras) {
        startActivity(new Intent(getActivity(), cls).putExtras(extras));
    }

    public boolean isLogin() {
        return MmkvUtils.getBoolean("is_login", false);
    }

    /**
     * Uses the same lazy dialog as BaseActivity, built from requireContext(), which throws if the
     * fragment is not attached.
     */
    public void showMessage(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.show(msg);
    }

    /**
     * Same as showMessage.
     */
    public void showShortMessage(String msg) {
        showMessage(msg);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public ClassicsFooter createClassicsFooter() {
        return new ClassicsFooter(requireContext()).setAccentColor(ContextCompat.getColor(requireContext(), R.color.main_color));
    }

    /**
     * Delivered on the main thread; types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.getType()) {
            case EventType.LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case EventType.SHARE_WECHAT_SUCCESS:
                onShareWechatSuccess();
                break;
            case EventType.JIANGZHUAN_UPDATE_INFO:
                onJiangzhuanInfoUpdate();
                break;
            case EventType.JIANGZHUAN_UPDATE_SUBJECT:
                onJiangzhuanSubjectUpdate();
                break;
            case EventType.JIANGZHUAN_UPDATE_TIME:
                onJiangzhuanTimeUpdate();
                break;
            // Passes both int values from the event on as the clue type and trade type.
            case EventType.ADD_COMMUNICATION_SUCCESS:
                onAddCommunicationSuccess(msg.getIntValue(), msg.getIntValue2());
                break;
            case EventType.UPDATE_MY_CLUES_WAIT_RELATE:
                onUpdateMyCluesWaitRelate();
                break;
            case EventType.ZHAOSHENG_SET_SUCCESS:
                onZhaoshengSetSuccess();
                break;
            case EventType.HEADER_UPDATE_INFO:
                onHeaderUpdateInfo();
                break;
        }
    }

    //子页面通知父页面结束刷新/加载动画
    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void onViewRecreated() {
    }

    /**
     * Empty hooks for the events above; pages override the ones they handle.
     */
    public void onLoginSuccess() {
    }

    public void onShareWechatSuccess() {
    }

    public void onJiangzhuanInfoUpdate() {
    }

    public void onJiangzhuanSubjectUpdate() {
    }

    public void onJiangzhuanTimeUpdate() {
    }

    public void onAddCommunicationSuccess(int clueType, int tradeType) {
    }

    public void onUpdateMyCluesWaitRelate() {
    }

    public void onZhaoshengSetSuccess() {
    }

    public void onHeaderUpdateInfo() {
    }
}
