/*
 * Edits an institution introduction as plain text and saves it to the server. initViews preloads
 * the text from the "data" extra and keeps a character counter in sync as the user types. On
 * submit, onViewClicked rejects empty text; otherwise submitIntroduce posts the text, broadcasts
 * REFRESH_SCHOOL_DETAIL on success and closes the screen, or shows a failure toast and stays open.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import event.EventType;

import java.util.HashMap;
import java.util.Map;

import network.ApiClient;
import observer.BaseObserver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtils;

public class JigouJianjieActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_jigoujianjie)
    EditText etJigoujianjie;
    @BindView(R.id.tv_jigoujianjie_num)
    TextView tvJigoujianjieNum;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_jianjie;
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * Sends the whole field as the "introduce" value; on success it toasts, notifies EventBus
     * subscribers through REFRESH_SCHOOL_DETAIL and goes back, and on error it keeps the entered
     * text so the user can retry.
     */
    private void submitIntroduce() {
        Map<String, Object> map = new HashMap<>();
        map.put("introduce", etJigoujianjie.getText().toString());
        ApiClient.getInstance().getApiService().saveIntroduce(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.submit_success));
                        EventBus.getDefault().post(new EventMessage(EventType.REFRESH_SCHOOL_DETAIL));
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.submit_failed));
                    }
                });
    }


    @Override
    protected void initViews() {
        viewLine.setVisibility(View.GONE);
        tvTitle.setText(ResourceUtil.getString2(R.string.jigou_jianjie_title));
        // Without the "data" extra this is null, and TextView shows a null text as empty.
        String content = getIntent().getStringExtra("data");
        etJigoujianjie.setText(content);
        // The watcher is attached after setText, so the preloaded text does not update the
        // counter through it. The counter is set once after the watcher is attached.
        etJigoujianjie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the current length on every edit, so typing the 57th character shows
                // "57/200"; the 200 is part of the displayed text.
                tvJigoujianjieNum.setText(etJigoujianjie.getText().toString().length() + "/200");
            }
        });
        tvJigoujianjieNum.setText(etJigoujianjie.getText().toString().length() + "/200");
    }

    @OnClick({R.id.btn_back, R.id.btn_jianjie_submit})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_jianjie_submit:
                // Empty text stops the submit with a prompt toast, before any request is sent.
                if (TextUtils.isEmpty(etJigoujianjie.getText().toString())){
                    ToastUtils.show(ResourceUtil.getString2(R.string.input_content_tip));
                    return;
                }
                submitIntroduce();
                break;
            default:
                break;
        }
    }
}
