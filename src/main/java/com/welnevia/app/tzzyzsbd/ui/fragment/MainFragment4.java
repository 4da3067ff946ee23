/*
 * Runs the account page: on each resume it shows a signed-out placeholder, or fetches the user
 * profile and the account balances. The profile response is turned back into JSON and cached in
 * MMKV, and showUserInfo then draws the header from that cache rather than from the response.
 * showUserInfo also sets the userBean and schoolType fields, which later click handling reads.
 * Every bound click lands in onViewClicked, which routes by view ID to a screen, to MainActivity's
 * one-click login, or to a share helper. The two share actions that need storage permission go
 * through shareWithPermission, which asks through a dialog first.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.MessageDialog;
import app.util.GlideUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import toast.ToastUtils;
import app.util.WxShareUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.AccountInfo;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.act.FeedbackActivity;
import com.welnevia.app.tzzyzsbd.ui.act.IncamateMoneyActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JiGouJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.JingbiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MeSettingActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MyCluesActivity;
import com.welnevia.app.tzzyzsbd.ui.act.OnlineConsultActivity;
import com.welnevia.app.tzzyzsbd.ui.act.SafeActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.WaitJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengCardActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoshengSetActivity;
import com.welnevia.app.tzzyzsbd.R;
import com.qiniu.android.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import network.ApiClient;
import observer.BaseObserver;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述:我的~~~
 */
public class MainFragment4 extends BaseFragment {

    /**
     * All six views are assigned by MainFragment4_ViewBinding, so they are null before binding and
     * again after unbind; the avatar, name and label also act as click targets.
     */
    @BindView(2131362238)
    CircleImageView ivMainMeHeader;
    @BindView(2131362881)
    TextView tvMainMeName;
    @BindView(2131362880)
    TextView tvMainMeLabel;
    /**
     * Account figures; they change only when getAccountInfo returns non-null data, so a failed or
     * empty reply leaves the earlier text showing.
     */
    @BindView(2131363035)
    TextView tvZhaoshengNum;
    @BindView(2131362901)
    TextView tvMoney;
    @BindView(2131362864)
    TextView tvJingbi;

    /**
     * Profile parsed from the MMKV cache by showUserInfo; it stays null until that runs or when
     * the cache gives nothing, and the two join entries in onViewClicked do nothing while it is
     * null.
     */
    private UserBean userBean;

    /**
     * Copy of userBean.isSchoolType() taken in showUserInfo, false when there is no profile; it
     * picks the card type passed to ZhaoshengCardActivity.
     */
    private boolean schoolType = false;

    /**
     * Dialog shown by shareWithPermission when storage permission is missing; it is kept in a
     * field so onDestroy can dismiss it.
     */
    private MessageDialog permissionDialog;

    @Override
    protected int getLayoutId() {
        return 2131558551;
    }

    /**
     * Left empty because both requests are made from onResume, so the page refreshes on every
     * return to it.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * Requests the balances with an empty parameter map on an IO thread and delivers on the main
     * thread, which lets onNext write straight to the TextViews; success and error both call
     * dismissLoading.
     */
    public void loadAccountInfo() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().getApiService().getAccountInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AccountInfo>>() {
                    @Override
                    public void onNext(BaseBean<AccountInfo> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        AccountInfo account = bean.getData();
                        // Null data leaves the figures from the last successful call on screen.
                        if (account != null) {
                            tvZhaoshengNum.setText(account.getRechargeBalance());
                            tvMoney.setText(account.getMoney());
                            tvJingbi.setText(account.getPoints());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    //刷新用户信息
    public void loadUserInfo() {
        // Refreshes the profile with an empty parameter map. onNext serialises the response data
        // with Gson, stores it under "user_info", then calls showUserInfo, which reads that key
        // back. Both views of the profile, the cache and the screen, therefore come from one
        // source.
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().getApiService().getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        MmkvUtils.putString(GsonUtils.toJson(bean.getData()), "user_info");
                        showUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    //加载用户数据
    public void showUserInfo() {
        // The cache is read with "" as the default; schoolType is derived here, so a missing
        // profile counts as a non-school account.
        userBean = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        schoolType = userBean != null && userBean.isSchoolType();
        // With no profile nothing on screen changes. Otherwise the header is filled by account
        // type, then one badge is chosen by branch order: status 2 on either field wins, then 1,
        // then 0 or 3. For example, orgStatus 1 with realNameStatus 2 shows the status-2 icon, and
        // any other pair of values keeps the previous badge.
        if (userBean != null) {
            // School accounts show the school title and avatar; the others show the teacher name
            // and avatar. If the nested object is null, the name, label and avatar keep what they
            // showed before.
            if (userBean.isSchoolType()) {
                UserBean.SchoolDTO schoolDTO = userBean.getSchool();
                if (schoolDTO != null) {
                    String schoolName = schoolDTO.getTitle();
                    // An empty name leaves the old text in place, but the label and avatar below
                    // are still updated.
                    if (!StringUtils.isNullOrEmpty(schoolName)) {
                        // Names longer than nine characters are cut: a 12-character name shows its
                        // first 9 followed by "...", while a 9-character name is shown whole.
                        if (schoolName.length() > 9) {
                            schoolName = schoolName.substring(0, 9) + "...";
                        }
                        tvMainMeName.setText(schoolName);
                    }
                    tvMainMeLabel.setText("数值化赋能高效招生");
                    //获取头像图片
                    GlideUtils.loadPlaceholderImage(getActivity(), schoolDTO.getAvatar(), ivMainMeHeader);
                }

            } else {
                UserBean.SchoolTeacherDTO schoolTeacherDTO = userBean.getSchoolTeacher();
                if (schoolTeacherDTO != null) {
                    //显示名字
                    String tacherName = schoolTeacherDTO.getName();
                    if (!StringUtils.isNullOrEmpty(tacherName)) {
                        if (tacherName.length() > 9) {
                            tacherName = tacherName.substring(0, 9) + "...";
                        }
                        tvMainMeName.setText(tacherName);
                    }
                    tvMainMeLabel.setText("数值化赋能高效招生");
                    //获取头像图片
                    GlideUtils.loadPlaceholderImage(getActivity(), schoolTeacherDTO.getAvatar(), ivMainMeHeader);
                }

            }
            //显示名字后面的认证图标
            if (userBean.getOrgStatus() == 2 || userBean.getRealNameStatus() == 2) {
                //已审核
                Drawable drawable = getResources().getDrawable(2131689712);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
                // bounds already set on the drawable, which is why setBounds comes first.
                tvMainMeName.setCompoundDrawables(null, null, drawable, null);
            } else if (userBean.getOrgStatus() == 1 || userBean.getRealNameStatus() == 1) {
                //待审核
                Drawable drawable = getResources().getDrawable(2131689713);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMainMeName.setCompoundDrawables(null, null, drawable, null);
            } else if (userBean.getOrgStatus() == 0 || userBean.getOrgStatus() == 3 || userBean.getRealNameStatus() == 0 || userBean.getRealNameStatus() == 3) {
                //未认证/未通过
                Drawable drawable = getResources().getDrawable(2131689711);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMainMeName.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a permission dialog that is still open so it does not outlive the fragment.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * shareType 1 shares through shareToQq and any other value through shareToQzone; both send the
     * app name, a fixed string resource and a fixed page address. Without write-storage permission
     * nothing is shared on this tap: a dialog opens, and only its right button starts the
     * permission request. The share is not retried from here, so the user has to tap again once
     * permission is granted.
     */
    private void shareWithPermission(int shareType) {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(requireActivity(), permissions)) {
            //1：分享到QQ   其他：分享到QQ空间
            if (shareType == 1) {
                WxShareUtils.shareToQq(requireActivity(), getString(R.string.app_name), getString(2131886366), "https://share.example/zsbd_share.html");
            } else {
                WxShareUtils.shareToQzone(requireActivity(), getString(R.string.app_name), getString(2131886366), "https://share.example/zsbd_share.html");
            }
        } else {
            permissionDialog = new MessageDialog(requireActivity(), getString(2131886558), getString(2131886330), true, true, getString(2131886134));
            permissionDialog.show();
            permissionDialog.setListener(new MessageDialog.OnMessageActionListener() {
                // The left button takes no action of its own here.
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // The request is made from the host activity with request code 1, so the
                    // result is delivered to the activity, not to this fragment.
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(2131886542), 1, permissions);
                }
            });
        }
    }


    /**
     * Runs on every return to the page. When signed out it shows a fixed name, a fixed label, the
     * same badge that showUserInfo uses for status 0 or 3, and a remote logo. When signed in it
     * starts both requests at once; they write to different views, so the order in which they
     * finish does not matter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isLogin()) {
            tvMainMeName.setText("未登录");
            tvMainMeLabel.setText("您还没有登录呢");
            Drawable drawable = getResources().getDrawable(2131689711);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMainMeName.setCompoundDrawables(null, null, drawable, null);
            GlideUtils.loadImage(getActivity(), "https://share.example/tzzy_zsbd_logo.png", ivMainMeHeader);
        } else {
            loadUserInfo();
            loadAccountInfo();
        }
    }

    /**
     * Receives every click wired by the binding and switches on the view ID. A new Bundle is made
     * on each click, but only the join and card routes fill it.
     */
    @OnClick({2131362238, 2131362881, 2131362880, 2131362417, 2131362396, 2131362381, 2131362906
            , 2131362971, 2131362861, 2131362953, 2131363037, 2131363002, 2131362918, 2131362812
            , 2131362952, 2131362884, 2131362885, 2131362882, 2131362883, 2131362999})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //头像、名字、标签
            case 2131362238:
            case 2131362881:
            case 2131362880:
                // The avatar, name and label act only when signed out; when signed in, a tap does
                // nothing. The cast requires MainActivity as the host, so any other host throws
                // ClassCastException.
                if (!isLogin()) {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            // Most entries follow one pattern: open the screen when signed in, otherwise start
            // one-click login.
            case 2131362999:
                if (isLogin()) {
                    openActivity(SafeActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362381:
                if (isLogin()) {
                    openActivity(JingbiActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362417:
                if (isLogin()) {
                    openActivity(ZhaoShengDouActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362396:
                if (isLogin()) {
                    openActivity(IncamateMoneyActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362812:
                if (isLogin()) {
                    openActivity(FeedbackActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362906:
                if (isLogin()) {
                    openActivity(MyCluesActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131363037:
                if (isLogin()) {
                    openActivity(ZhaoshengSetActivity.class);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362971:
                if (isLogin()) {
                    // Does nothing until showUserInfo() has loaded the profile.
                    if (userBean == null) {
                        break;
                    }
                    // For non-school users realNameStatus picks the route: 0 or 3 opens
                    // TeacherJoinActivity, 1 opens WaitJoinActivity with type 1 and status 0, and
                    // 2 opens it with type 1 and status 1. Any other value does nothing.
                    if (!userBean.isSchoolType()) {
                        if (userBean.getRealNameStatus() == 0 || userBean.getRealNameStatus() == 3) {
                            openActivity(TeacherJoinActivity.class);
                        } else if (userBean.getRealNameStatus() == 1) {//审核中
                            bundle.putInt("type", 1);
                            bundle.putInt("status", 0);
                            openActivityWithBundle(WaitJoinActivity.class, bundle);
                        } else if (userBean.getRealNameStatus() == 2) {//审核通过
                            bundle.putInt("type", 1);
                            bundle.putInt("status", 1);
                            openActivityWithBundle(WaitJoinActivity.class, bundle);
                        }
                    } else {
                        ToastUtils.show("您已经是机构身份了");
                    }
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            case 2131362861:
                if (isLogin()) {
                    if (userBean == null) {
                        break;
                    }
                    // Same routing as the entry above but keyed on orgStatus and passing type 2;
                    // for example, orgStatus 1 sends type 2 and status 0.
                    if (!userBean.isSchoolType()) {
                        if (userBean.getOrgStatus() == 0 || userBean.getOrgStatus() == 3) {
                            openActivity(JiGouJoinActivity.class);
                        } else if (userBean.getOrgStatus() == 1) {//审核中
                            bundle.putInt("type", 2);
                            bundle.putInt("status", 0);
                            openActivityWithBundle(WaitJoinActivity.class, bundle);
                        } else if (userBean.getOrgStatus() == 2) {//审核通过
                            bundle.putInt("type", 2);
                            bundle.putInt("status", 1);
                            openActivityWithBundle(WaitJoinActivity.class, bundle);
                        }
                    } else {
                        ToastUtils.show("您已经是机构身份了");
                    }
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }
                break;
            // Consult, settings and the share entries below open without a login check.
            case 2131362918:
                openActivity(OnlineConsultActivity.class);
                break;
            case 2131363002:
                if (isLogin()) {
                    // Card type is 0 for school accounts and 1 otherwise; with no profile loaded,
                    // schoolType is false, so 1 is sent.
                    if (schoolType) {
                        bundle.putInt("type_zhaoshengcard", 0);
                    } else {
                        bundle.putInt("type_zhaoshengcard", 1);
                    }
                    openActivityWithBundle(ZhaoshengCardActivity.class, bundle);
                } else {
                    ((MainActivity) getActivity()).startOneClickLogin();
                }

                break;
            case 2131362952:
                openActivity(MeSettingActivity.class);
                break;
            //分享到微信好友
            case 2131362884:
                WxShareUtils.shareWebpageToWx(getActivity(), getString(R.string.app_name), getString(2131886366), "https://share.example/zsbd_share.html");
                break;
            //分享到朋友圈
            case 2131362885:
                WxShareUtils.shareWebpageToTimeline(getActivity(), getString(R.string.app_name), getString(2131886366), "https://share.example/zsbd_share.html");
                break;
            case 2131362953:
                // This second view ID runs the same shareWebpageToWx call as the friend entry
                // above.
                WxShareUtils.shareWebpageToWx(getActivity(), getString(R.string.app_name), getString(2131886366), "https://share.example/zsbd_share.html");
                break;
            //分享到QQ
            case 2131362882:
                // 1 selects the shareToQq branch in shareWithPermission.
                shareWithPermission(1);
                break;
            //分享到QQ空间
            case 2131362883:
                // 2 falls into the non-1 branch, which calls shareToQzone.
                shareWithPermission(2);
                break;
        }
    }
}
