/*
 * Shows one paged list of clue records whose kind comes from the integer "type" argument, and
 * handles the actions on each row. For types 1, 2 and 3, every row action goes through
 * checkAndBuyClue. It checks login, certification and account password in that order, then opens
 * PayDialog, then PayPasswordDialog, and finally calls buyClue. For every other type, rows open
 * the detail screen, copy the WeChat id, dial the phone, or open AddCommunicationDialog to post a
 * record. loadClues serves the initial load, pull-to-refresh and load-more through the shared
 * loadMode and pageNo fields. Base-class event callbacks reload the list when a purchase or a new
 * communication record affects it.
 */
package com.welnevia.app.tzzyzsbd.ui.fragment.clues;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.MmkvUtils;
import app.util.ResourceUtil;

import io.reactivex.Observable;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.adapter.BuyCluesAdapter;
import com.welnevia.app.tzzyzsbd.base.BaseFragment;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;
import com.welnevia.app.tzzyzsbd.bean.OrderIdInfo;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.ui.act.AlterPwdActivity;
import com.welnevia.app.tzzyzsbd.ui.act.CluesDetailActivity;
import com.welnevia.app.tzzyzsbd.ui.act.GetJingBiActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MainActivity;
import com.welnevia.app.tzzyzsbd.ui.act.MyCluesActivity;
import com.welnevia.app.tzzyzsbd.ui.act.TeacherJoinActivity;
import com.welnevia.app.tzzyzsbd.ui.act.ZhaoShengDouActivity;
import com.welnevia.app.tzzyzsbd.ui.fragment.MainFragment2;
import com.welnevia.app.tzzyzsbd.view.dialog.AddCommunicationDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.PayDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.PayPasswordDialog;
import com.welnevia.app.tzzyzsbd.view.picker.time.MyDatimePicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import event.EventType;

import network.ApiClient;

import api.ApiException;
import observer.BaseObserver;

/**
 * 线索流转 - 子列表
 * 展示各状态下的线索信息，支持购买、添加微信、拨打电话、写沟通记录等操作
 */
public class CluesChirldListFragment extends BaseFragment {

    // 控件绑定
    @BindView(R.id.list_clues_chirld_list)
    RecyclerView listCluesChirldList;

    // 数据相关
    private BuyCluesAdapter adapter;
    /**
     * Filled in place by loadClues and read by index in every row callback and dialog callback, so
     * an adapter position is used directly as an index into this list.
     */
    private ArrayList<CluesBean> clues = new ArrayList<>();
    /**
     * Read once in initViews. Values 1, 2 and 3 pick the purchase endpoint and the buy flow; any
     * other value picks the my-clues endpoint. It stays 0 when no arguments bundle was set.
     */
    private int clueType; // 线索类型
    /**
     * One-based page number, sent with a fixed page size of 10. loadMore raises it before the
     * request, and loadClues lowers it again when that page fails or comes back with null data.
     */
    private int pageNo = 1; // 当前页码
    /**
     * Set by each caller just before loadClues and read again inside the async callbacks, so a
     * reply is handled under whatever mode was set most recently. Mode 1 also forces pageNo back
     * to 1.
     */
    private int loadMode = 1; // 数据加载模式：1-初始化加载, 2-下拉刷新, 3-上拉加载更多
    /**
     * Index of the row tapped last. The cached pay, password and communication dialog callbacks
     * read the clue at this index when they fire, not when they were built, so each reused dialog
     * acts on the current row.
     */
    private int selectedPosition; // 当前点击item的索引位置

    // 弹窗组件
    private CustomDialog realNameDialog; // 老师认证弹窗
    /**
     * Built lazily inside the PayDialog callback and then reused. Its listener always buys the
     * clue at selectedPosition.
     */
    private PayPasswordDialog payPasswordDialog; // 支付密码弹窗
    private PayDialog payDialog; // 支付方式选择弹窗
    /**
     * This dialog and jingBiDialog are chosen in buyClue's error path according to the pay type.
     */
    private CustomDialog rechargeDialog; // 招生豆不足弹窗
    private CustomDialog jingBiDialog; // 金币不足弹窗
    private CustomDialog passwordDialog; // 设置账户密码弹窗

    private CustomDialog purchaseSuccessDialog; // 购买成功弹窗
    private CustomDialog wechatDialog; // 微信复制成功弹窗
    private AddCommunicationDialog communicationDialog; // 添加沟通记录弹窗
    /**
     * Built and styled only on the first time request, then shown again as it is on later
     * requests.
     */
    private MyDatimePicker datimePicker;
    /**
     * Null means no time has been picked. It is created on the first pick and overwritten on later
     * picks. It is cleared after a successful submit, or when the dialog is opened again while
     * closed.
     */
    private SelectTimeBean selectedTime; // 选择的沟通时间
    private DatimeWheelLayout wheelLayout;

    // ==================== 生命周期方法 ====================

    /**
     * 视图销毁时释放弹窗资源，避免内存泄漏
     */
    @Override
    public void onDestroyView() {
        // Every dialog is created lazily, so each is null-checked, and only those that were
        // actually built are released here.
        super.onDestroyView();
        if (realNameDialog != null) realNameDialog.release();
        if (wechatDialog != null) wechatDialog.release();
        if (payDialog != null) payDialog.close();
        if (payPasswordDialog != null) payPasswordDialog.release();
        if (purchaseSuccessDialog != null) purchaseSuccessDialog.release();
        if (passwordDialog != null) passwordDialog.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clues_list;
    }

    // ==================== 视图初始化 ====================

    /**
     * 初始化视图组件
     * 1. 获取传递的线索类型
     * 2. 初始化RecyclerView适配器
     * 3. 绑定适配器事件回调
     */
    @Override
    protected void initViews() {
        // 获取传递的参数：默认1
        Bundle bundle = getArguments();
        // Without a bundle clueType keeps its default of 0. With a bundle that lacks the key, it
        // becomes 1.
        if (bundle != null) {
            clueType = bundle.getInt("type", 1);
        }

        // 初始化适配器
        adapter = new BuyCluesAdapter(requireActivity(), clues);
        // A vertical list. The adapter is built over the same clues list that loadClues later
        // fills before calling updateMode.
        listCluesChirldList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listCluesChirldList.setAdapter(adapter);

        /**
         * 适配器事件监听
         * 统一根据当前线索类型处理逻辑
         */
        adapter.setOnEventClickListener(new BuyCluesAdapter.OnEventClickListener() {

            /**
             * item点击事件
             * 跳转到线索详情页
             */
            @Override
            public void onItemClick(View view, Integer o) {
                // Each row callback stores the position first, because checkAndBuyClue and the
                // dialog callbacks reach the row through selectedPosition, not through a
                // parameter.
                selectedPosition = o;
                // On purchase lists a tap anywhere on a row, including the WeChat, phone and
                // record buttons, runs the same purchase checks instead of the row action.
                if (clueType == 1 || clueType == 2 || clueType == 3) {
                    checkAndBuyClue(); // 购买列表触发校验逻辑
                } else {
                    // 跳转线索详情
                    Bundle b = new Bundle();
                    // The detail screen gets the clue as a JSON string under "data", together with
                    // the list type.
                    b.putString("data", GsonUtils.toJson(clues.get(o)));
                    b.putInt("type", clueType);
                    openActivityWithBundle(CluesDetailActivity.class, b);
                }
            }

            /**
             * 添加微信按钮点击事件
             * 复制微信号到剪贴板，弹出提示弹窗
             */
            @Override
            public void onAddWechatClick(View view, Integer o) {
                selectedPosition = o;
                if (clueType == 1 || clueType == 2 || clueType == 3) {
                    checkAndBuyClue(); // 购买列表触发校验逻辑
                } else {
                    String wechatNum = clues.get(o).getWechat();
                    // The id is copied before the dialog appears, so the clipboard is already set
                    // even if the user closes the dialog without confirming.
                    AppUtils.copyToClipboard(wechatNum); // 复制到剪贴板
                    // 初始化微信复制成功弹窗
                    if (wechatDialog == null) {
                        // Built once and reused for every row. Its confirm only opens WeChat and
                        // does not depend on which row was tapped.
                        wechatDialog = new CustomDialog(requireContext(), "微信复制成功", "",
                                false, "去添加微信", new CustomDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AppUtils.openWeChat(requireActivity()); // 打开微信
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    // The isShowing check keeps a quick second tap from calling show on a dialog
                    // that is already on screen.
                    if (!wechatDialog.isShowing()) wechatDialog.show();
                }
            }

            /**
             * 拨打电话按钮点击事件
             */
            @Override
            public void onCallPhoneClick(View view, Integer o) {
                selectedPosition = o;
                if (clueType == 1 || clueType == 2 || clueType == 3) {
                    checkAndBuyClue(); // 购买列表触发校验逻辑
                } else {
                    AppUtils.dialPhone(getActivity(), clues.get(selectedPosition).getPhone()); // 拨打电话
                }
            }

            /**
             * 写沟通记录按钮点击事件
             * 弹出沟通记录录入弹窗
             */
            @Override
            public void onWriteRecordsClick(View view, Integer o) {
                selectedPosition = o;
                if (clueType == 1 || clueType == 2 || clueType == 3) {
                    checkAndBuyClue(); // 购买列表触发校验逻辑
                } else {
                    showAddCommunicationDialog(); // 显示沟通记录弹窗
                }
            }

            @Override
            public void onNoDataButtonClick(View view) {
                // The empty-state button restarts from page 1 with the blocking loading message,
                // the same way loadData starts.
                loadMode = 1;
                showMessage(ResourceUtil.getString2(R.string.donet_please_wait));
                loadClues();
            }
        });
    }

    // ==================== 事件处理 ====================

    /**
     * 下拉刷新事件
     * 重置加载模式，重新加载数据
     */
    public void refresh() {
        // Mode 2 does not reset pageNo inside loadClues, so the reset has to happen here.
        // Otherwise a refresh after several load-mores would fetch a later page.
        loadMode = 2;
        pageNo = 1;
        loadClues();
    }

    /**
     * 上拉加载更多事件
     * 增加页码，加载下一页数据
     */
    public void loadMore() {
        // The page is advanced before the request and stepped back on failure or null data.
        // Example: showing page 2, loadMore asks for page 3; if the reply has null data, pageNo
        // returns to 2.
        loadMode = 3;
        pageNo++;
        loadClues();
    }

    /**
     * 购买前校验：登录、老师认证、账户密码，通过后弹出支付方式选择弹窗
     */
    private void checkAndBuyClue() {
        // User details come from the locally stored "user_info" JSON, so the statuses checked here
        // are those from the last save, not a fresh server read.
        UserBean user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
        // Checks run in a fixed order: logged in, then certified, then account password set. Only
        // a user who passes all three reaches the payment dialogs. A logged-out user is sent to
        // MainActivity's login.
        if (isLogin()) {
            // The user is blocked only when neither the real-name status nor the organisation
            // status equals 2, so either one at 2 is enough. Example: real-name 1 and organisation
            // 2 moves on to the password check.
            if (user.getRealNameStatus() != 2 && user.getOrgStatus() != 2) {
                // 未通过认证
                if (realNameDialog == null) {
                    realNameDialog = new CustomDialog(requireContext(),
                            "请前往“我的-老师认证”提交认证信息，认证成功后即可查看线索", "取消", true, "去认证",
                            true, "温馨提示", new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The dialog is cached and reused, so the user info is read again
                            // from local storage on every confirm. If either status is anything
                            // other than 0 or 3, the user is not sent to certification, and only
                            // status 1 shows the under-review toast.
                            UserBean user = GsonUtils.fromJson(MmkvUtils.getString("user_info", ""), UserBean.class);
                            if (user.getRealNameStatus() != 0 && user.getRealNameStatus() != 3
                                    || user.getOrgStatus() != 0 && user.getOrgStatus() != 3) {
                                if (user.getRealNameStatus() == 1 || user.getOrgStatus() == 1) {
                                    ToastUtils.show("账号审核中,请稍后再试");
                                }
                            } else {
                                openActivity(TeacherJoinActivity.class);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                if (!realNameDialog.isShowing()) realNameDialog.show();
            } else if (user.getPayment() == 0) {
                // 未设置账户密码
                if (passwordDialog == null) {
                    passwordDialog = new CustomDialog(requireContext(),
                            "为账户安全性，需要先设置账户密码", "取消", true, "设置", true,
                            "温馨提示", new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            openActivity(AlterPwdActivity.class);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                if (!passwordDialog.isShowing()) passwordDialog.show();
            } else {
                // 选择支付方式后输入支付密码
                if (payDialog == null) {
                    // PayDialog and its listener are created once. Later calls only rebind the
                    // current row's clue before showing it.
                    payDialog = new PayDialog(requireContext());
                    payDialog.setListener(new PayDialog.PayTypeListener() {
                        @Override
                        public void onPayTypeChosen(int payType) {
                            // The password dialog is created on the first payment choice. On every
                            // choice, reset clears earlier input and bindClues passes in the clue
                            // and chosen pay type.
                            if (payPasswordDialog == null) {
                                payPasswordDialog = new PayPasswordDialog(requireContext(),
                                        new PayPasswordDialog.PasswordListener() {
                                    @Override
                                    public void onPasswordComplete(int type, String password) {
                                        // The pay type given to buyClue comes from this callback's
                                        // own type argument, not from the payType of the
                                        // surrounding callback.
                                        buyClue(type, password, String.valueOf(clues.get(selectedPosition).getId()));
                                    }
                                });
                            }
                            payPasswordDialog.reset();
                            payPasswordDialog.bindClues(clues.get(selectedPosition), payType);
                            if (!payPasswordDialog.isShowing()) payPasswordDialog.show();
                        }
                    });
                }
                payDialog.bindClues(clues.get(selectedPosition));
                if (!payDialog.isShowing()) payDialog.show();
            }
        } else {
            ((MainActivity) getActivity()).showLogin();
        }
    }

    // ==================== 数据处理 ====================

    /**
     * 加载数据
     * 购买列表或已登录时，触发数据加载
     */
    @Override
    protected void loadData() {
        // Purchase lists load for anyone. The user's own lists load only when logged in; otherwise
        // they wait for onLoginSuccess.
        if (clueType == 1 || clueType == 2 || clueType == 3 || isLogin()) {
            loadMode = 1;
            showMessage(ResourceUtil.getString2(R.string.donet_please_wait));
            loadClues();
        }
    }

    /**
     * 加载线索列表数据
     * 根据不同clueType调用不同的接口
     */
    private void loadClues() {
        Observable<BaseBean<ArrayList<CluesBean>>> observable;
        // Only mode 1 forces page 1 here. Refresh resets the page itself, and load-more keeps the
        // page it just advanced to.
        if (loadMode == 1) {
            pageNo = 1;
        }

        // Both endpoints share pageNo and the page size of 10. The purchase list sends the value
        // from mapOrderType as sortType. The my-clues list sends it as status, and adds subStatus
        // only when mapPayType gives a positive number.
        if (clueType == 1 || clueType == 2 || clueType == 3) {
            // 购买列表接口参数
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", 10);
            params.put("sortType", AppUtils.mapOrderType(clueType)); // 映射排序类型
            observable = ApiClient.getInstance().getApiService().getBuyClues(params);
        } else {
            // 我的线索接口参数
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", pageNo);
            params.put("pageSize", 10);
            params.put("status", AppUtils.mapOrderType(clueType)); // 映射状态类型
            int mapPayType = AppUtils.mapPayType(clueType); // 获取子状态
            if (mapPayType > 0) {
                params.put("subStatus", mapPayType);
            }
            observable = ApiClient.getInstance().getApiService().getMyClues(params);
        }

        // 发起接口请求
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ArrayList<CluesBean>>>() {
                    // Runs on the main thread because of observeOn. It first ends the indicator
                    // that matches loadMode: the blocking loading for mode 1, or the refresh or
                    // load-more finish for modes 2 and 3. That finish goes to the parent
                    // BaseFragment when nested, otherwise to the host cast as MyCluesActivity. It
                    // then merges the data.
                    @Override
                    public void onNext(BaseBean<ArrayList<CluesBean>> result) {
                        super.onNext(result);
                        // 根据加载模式停止刷新/加载更多动画
                        if (loadMode == 1) {
                            // Mode 1 also makes the list visible and hides the loading message
                            // that loadData or the empty-state button showed.
                            listCluesChirldList.setVisibility(View.VISIBLE);
                            dismissLoading();
                        } else if (loadMode == 2) {
                            listCluesChirldList.setVisibility(View.VISIBLE);
                            // 嵌套在父Fragment中时由父Fragment处理
                            if (getParentFragment() != null) {
                                ((BaseFragment) getParentFragment()).onRefresh();
                            } else {
                                // 否则由所在Activity处理
                                ((MyCluesActivity) getActivity()).finishRefresh();
                            }
                        } else {
                            // 嵌套在父Fragment中时由父Fragment处理
                            if (getParentFragment() != null) {
                                ((BaseFragment) getParentFragment()).onLoadMore();
                            } else {
                                // 否则由所在Activity处理
                                ((MyCluesActivity) getActivity()).finishLoadMore();
                            }
                        }

                        // 更新列表数据
                        if (loadMode == 1 || loadMode == 2) {
                            // Modes 1 and 2 replace the whole list, so a reply with null data
                            // leaves the list empty. Mode 3 appends instead. Example: 10 rows
                            // shown and a load-more returning 4 leaves 14.
                            clues.clear();
                            if (result != null && result.getData() != null) {
                                clues.addAll(result.getData());
                            }
                        } else {
                            // On load-more, only null data steps pageNo back so the same page is
                            // requested next time. A non-null but empty list is appended as is and
                            // keeps the new page number.
                            if (result != null && result.getData() != null) {
                                // 上拉加载，添加数据
                                clues.addAll(result.getData());
                            } else {
                                // 无更多数据，页码回退
                                pageNo--;
                            }
                        }

                        // The adapter is told the type and that the load succeeded, after the list
                        // has already changed.
                        adapter.updateMode(clueType, true);
                    }

                    // On failure the current rows are kept. Modes 1 and 2 report the failure to
                    // the adapter. Load-more only steps pageNo back and ends the load-more
                    // indicator, leaving the adapter unchanged.
                    @Override
                    public void onError(Throwable e) {
                        // 错误处理：停止刷新/加载更多
                        if (loadMode == 1) {
                            listCluesChirldList.setVisibility(View.VISIBLE);
                            dismissLoading();
                            adapter.updateMode(clueType, false);
                        } else if (loadMode == 2) {
                            listCluesChirldList.setVisibility(View.VISIBLE);
                            // 嵌套在父Fragment中时由父Fragment处理
                            if (getParentFragment() != null) {
                                ((BaseFragment) getParentFragment()).onRefresh();
                            } else {
                                // 否则由所在Activity处理
                                ((MyCluesActivity) getActivity()).finishRefresh();
                            }
                            adapter.updateMode(clueType, false);
                        } else {
                            // 错误时页码回退
                            pageNo--;

                            // 嵌套在父Fragment中时由父Fragment处理
                            if (getParentFragment() != null) {
                                ((BaseFragment) getParentFragment()).onLoadMore();
                            } else {
                                // 否则由所在Activity处理
                                ((MyCluesActivity) getActivity()).finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 购买线索接口
     * @param payType 支付方式，3为招生豆
     * @param psw 支付密码
     * @param pid 线索ID
     */
    public void buyClue(int payType, String psw, String pid) {
        // Creates an order with businessType 3, the password, the pay type and the clue id. On
        // success it closes the payment dialogs, offers the my-clues tab, reloads this list from
        // page 1, and posts UPDATE_MY_CLUES_WAIT_RELATE for other lists.
        showShortMessage(ResourceUtil.getString2(R.string.donet_please_wait));
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", 3); // 业务类型
        params.put("password", psw);
        params.put("payType", payType);
        params.put("pid", pid);
        ApiClient.getInstance().getApiService().createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<OrderIdInfo>>() {
                    @Override
                    public void onNext(BaseBean<OrderIdInfo> orderId) {
                        super.onNext(orderId);
                        dismissLoading();
                        ToastUtils.show("下单成功");

                        // 关闭支付弹窗
                        if (payPasswordDialog != null) {
                            // payDialog is dismissed only inside this check. The check holds
                            // whenever the purchase came through the password dialog, which is the
                            // path that calls buyClue here.
                            payPasswordDialog.dismiss();
                            if (payDialog != null) payDialog.dismiss();
                        }

                        // 显示购买成功弹窗
                        if (purchaseSuccessDialog == null) {
                            purchaseSuccessDialog = new CustomDialog(requireContext(),
                                    "线索购买成功，请到我的线索查看", "稍后查看", true, "立即查看",
                                    true, "温馨提示", new CustomDialog.ConfirmListener() {
                                // Requires this fragment's parent's parent to be a MainFragment2.
                                // The cast is made when the user confirms, and opens the my-clues
                                // tab there.
                                @Override
                                public void onConfirm() {
                                    // 跳转到我的线索tab
                                    ((MainFragment2) getParentFragment().getParentFragment()).selectMyCluesTab();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                        if (!purchaseSuccessDialog.isShowing())
                            purchaseSuccessDialog.show();

                        // 刷新列表数据
                        loadMode = 1;
                        // Reloaded from page 1 so the list reflects the finished purchase.
                        loadClues();

                        // 发送事件，更新待处理线索
                        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_MY_CLUES_WAIT_RELATE));
                    }

                    // The password input is cleared first so the user can retype it. An
                    // ApiException with code 2 is treated as a short balance: pay type 3 leads to
                    // the recharge screen, any other pay type to the gold screen. All other errors
                    // go to BaseObserver's default handling.
                    @Override
                    public void onError(Throwable e) {
                        // 重置支付密码弹窗
                        if (payPasswordDialog != null) payPasswordDialog.reset();
                        dismissLoading();
                        // 处理余额/金币不足异常
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 2) {
                            // payType is the buyClue parameter captured by this observer, so it is
                            // the type this order was placed with.
                            if (payType == 3) {
                                // 招生豆不足
                                if (rechargeDialog == null) {
                                    rechargeDialog = new CustomDialog(requireContext(),
                                            "招生豆余额不足，是否充值招生币？", "取消", true, "去充值", true,
                                            "温馨提示", new CustomDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            openActivity(ZhaoShengDouActivity.class);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                                if (!rechargeDialog.isShowing()) rechargeDialog.show();
                            } else {
                                // 金币不足
                                if (jingBiDialog == null) {
                                    jingBiDialog = new CustomDialog(requireContext(),
                                            "金币余额不足，免费获取金币？", "取消", true, "去获取", true,
                                            "温馨提示", new CustomDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            openActivity(GetJingBiActivity.class);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                                if (!jingBiDialog.isShowing()) jingBiDialog.show();
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * 显示添加沟通记录弹窗
     * 初始化时间选择器，绑定线索信息到弹窗
     */
    private void showAddCommunicationDialog() {
        // The dialog and its callbacks are built once. They read selectedPosition and selectedTime
        // when triggered, so they always act on the row tapped most recently.
        if (communicationDialog == null) {
            communicationDialog = new AddCommunicationDialog(requireActivity(), new AddCommunicationDialog.CommunicationCallback() {
                /**
                 * 弹窗确认回调
                 * 校验预约时间，提交沟通记录
                 */
                @Override
                public void onConfirm() {
                    // A next-contact time is required only when the dialog's trade type is 2.
                    // Other trade types can submit without one.
                    if (communicationDialog.getTradeType() == 2 && selectedTime == null) {
                        ToastUtils.show("请选择下次沟通时间");
                        return;
                    }
                    submitCommunication(clues.get(selectedPosition));
                }

                /**
                 * 选择沟通时间回调
                 * 初始化时间选择器并显示
                 */
                @Override
                public void onSelectTime() {
                    // The picker's colours, texts, sizes, labels and listener are set only here,
                    // on first use. Later calls just show the same instance.
                    if (datimePicker == null) {
                        datimePicker = new MyDatimePicker(requireActivity(), 2131951921);
                        TextView cancel = datimePicker.getCancelView();
                        TextView ok = datimePicker.getOkView();
                        TextView topTitle = datimePicker.getTitleView();
                        View dividerView = datimePicker.getDividerView();
                        // 设置选择器样式
                        datimePicker.getTopBar().setBackgroundColor(ResourceUtil.getColor2(R.color.main_color));
                        dividerView.setBackgroundColor(ResourceUtil.getColor2(R.color.main_color));

                        ok.setText(ResourceUtil.getString2(R.string.done));
                        ok.setTextColor(ResourceUtil.getColor2(R.color.white));
                        ok.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        cancel.setText(ResourceUtil.getString2(R.string.cancel));
                        cancel.setTextColor(ResourceUtil.getColor2(R.color.black));
                        cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        topTitle.setText(ResourceUtil.getString2(R.string.reservation_callback_time));
                        topTitle.setTextColor(ResourceUtil.getColor2(R.color.black));
                        topTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        wheelLayout = datimePicker.getWheelLayout();
                        wheelLayout.setStyle(R.style.WheelStyle);
                        // 时间选择回调
                        datimePicker.setOnDatimePickedListener(new OnDatimePickedListener() {
                            @Override
                            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                                // One SelectTimeBean is created and then overwritten on each pick,
                                // and the dialog is given it to display the chosen time.
                                if (selectedTime == null) {
                                    selectedTime = new SelectTimeBean();
                                }
                                // 保存选择的时间
                                selectedTime.setYear(year);
                                selectedTime.setMonth(month);
                                selectedTime.setDay(day);
                                selectedTime.setHour(hour);
                                selectedTime.setMinute(minute);
                                selectedTime.setSecond(second);
                                communicationDialog.setSelectTime(selectedTime);
                            }
                        });

                        wheelLayout.setDateMode(0);
                        wheelLayout.setTimeMode(1);
                        // The selectable range runs from the current moment to ten years ahead, so
                        // past times cannot be chosen.
                        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
                        wheelLayout.setDateLabel(ResourceUtil.getString2(R.string.year), ResourceUtil.getString2(R.string.month), ResourceUtil.getString2(R.string.day));
                        wheelLayout.setTimeLabel(ResourceUtil.getString2(R.string.hour), ResourceUtil.getString2(R.string.minutes), ResourceUtil.getString2(R.string.seconds));
                    }
                    if (!datimePicker.isShowing())
                        datimePicker.show();
                }
            });
        }

        // A time picked before the dialog was last closed is not carried into this record.
        if (!communicationDialog.isShowing() && selectedTime != null) {
            selectedTime = null;
            communicationDialog.reset();
        }

        // 绑定当前选中的线索信息到弹窗
        communicationDialog.setClues(clues.get(selectedPosition));

        // 填充线索信息到弹窗
        communicationDialog.fillClueInfo();

        // Clue info is rebound on every call before the show check, so the dialog always shows the
        // row tapped last.
        if (!communicationDialog.isShowing())
            communicationDialog.show();
    }

    /**
     * 提交沟通记录接口
     * @param clue 线索信息
     */
    private void submitCommunication(CluesBean clue) {
        // Sends the dialog's trade type as clueStatus, with the clue id, the remark text and the
        // chosen intention text. contactTime, in SelectTimeBean's format, is added only when a
        // time was picked.
        showMessage(ResourceUtil.getString2(R.string.donet_please_wait));
        Map<String, Object> params = new HashMap<>();
        params.put("clueStatus", communicationDialog.getTradeType());
        // 下次沟通时间（选填）
        if (selectedTime != null) params.put("contactTime", selectedTime.getTimeStyle());
        params.put("id", clue.getId());
        params.put("remark", communicationDialog.getCurrentContent());
        // 学员意向
        params.put("studentIntention", communicationDialog.getSelectedThinkText());
        ApiClient.getInstance().getApiService().addCommunication(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String >>() {
                    @Override
                    public void onNext(BaseBean<String > data) {
                        super.onNext(data);
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.congratulations_on_your_success));

                        // 发送事件，更新对应列表
                        int tradeType = communicationDialog.getTradeType();
                        // The event carries this list's type and the new trade type, so each
                        // receiving list can decide in onAddCommunicationSuccess whether to
                        // reload.
                        EventBus.getDefault().post(new EventMessage(EventType.ADD_COMMUNICATION_SUCCESS,
                                clueType, tradeType));

                        // 关闭弹窗并重置状态
                        if (communicationDialog != null) {
                            communicationDialog.dismiss();
                            // The chosen time is cleared on success and when the dialog is opened
                            // again. After a failure it stays set for the next attempt.
                            selectedTime = null;
                            communicationDialog.reset();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog stays open with its input and chosen time, so the
                        // user can submit again.
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.operation_failed));
                    }
                });
    }

    // ==================== 事件回调 ====================

    /**
     * 接收沟通记录添加事件
     * 根据事件中的tradeType刷新对应的列表
     */
    @Override
    public void onAddCommunicationSuccess(int currentClueType, int tradeType) {
        // Two checks run in turn. The first reloads the list the record came from, unless that
        // list is already the target list for the trade type. The second reloads the target list:
        // 11 for trade type 1, 21 to 23 for type 2, 31 for type 3, 41 for type 4. Example: trade
        // type 3 written from list 21 reloads list 21 by the first check and list 31 by the
        // second. Written from list 31, it reloads 31 once. Trade types outside 1 to 4 reload
        // nothing.
        super.onAddCommunicationSuccess(currentClueType, tradeType);
        // 刷新当前列表
        if (currentClueType == clueType) {
            if (tradeType == 1) {
                if (clueType != 11) {
                    loadMode = 1;
                    loadClues();
                }
            } else if (tradeType == 2) {
                if (clueType != 21 && clueType != 22 && clueType != 23) {
                    loadMode = 1;
                    loadClues();
                }
            } else if (tradeType == 3) {
                if (clueType != 31) {
                    loadMode = 1;
                    loadClues();
                }
            } else if (tradeType == 4) {
                if (clueType != 41) {
                    loadMode = 1;
                    loadClues();
                }
            }
        }

        // 刷新目标状态对应的列表
        if (tradeType == 1) {
            if (clueType == 11) {
                loadMode = 1;
                loadClues();
            }
        } else if (tradeType == 2) {
            if (clueType == 21 || clueType == 22 || clueType == 23) {
                loadMode = 1;
                loadClues();
            }
        } else if (tradeType == 3) {
            if (clueType == 31) {
                loadMode = 1;
                loadClues();
            }
        } else if (tradeType == 4) {
            if (clueType == 41) {
                loadMode = 1;
                loadClues();
            }
        }
    }

    /**
     * 登录成功回调
     * 登录后自动加载数据（购买列表除外）
     */
    @Override
    public void onLoginSuccess() {
        // Purchase lists have already loaded without login in loadData, so only the user's own
        // lists load here, from page 1.
        super.onLoginSuccess();
        if (clueType != 1 && clueType != 2 && clueType != 3) {
            loadMode = 1;
            loadClues();
        }
    }

    /**
     * 待处理线索更新回调
     * 刷新类型为11的列表
     */
    @Override
    public void onUpdateMyCluesWaitRelate() {
        super.onUpdateMyCluesWaitRelate();
        // Only the type 11 list reacts, reloading from page 1.
        if (clueType == 11) {
            loadMode = 1;
            loadClues();
        }
    }

    /**
     * 招生豆设置成功回调
     * 刷新购买列表
     */
    @Override
    public void onZhaoshengSetSuccess() {
        super.onZhaoshengSetSuccess();
        // Only the purchase lists (types 1 to 3) reload, from page 1.
        if (clueType == 1 || clueType == 2 || clueType == 3) {
            loadMode = 1;
            loadClues();
        }
    }
}
