/*
 * Shows one clue's detail screen and lets the user call, copy the WeChat id, edit the clue and log
 * a communication. The clue arrives as JSON in the launching intent and is drawn at once. It is
 * then replaced by the server copy fetched in loadClueDetail, whose records are rendered as a list
 * below the header. Clicks open lazily built dialogs and wheel pickers that write into the shared
 * fields selectedCity, selectedSubject and selectedTime. saveClueEdit and submitCommunication read
 * those fields; each success clears its own selection, resets its dialog and calls loadClueDetail
 * again, which redraws the header and reseeds city and subject.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ResourceUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.base.MyApp;
import com.welnevia.app.tzzyzsbd.bean.CluesBean;
import com.welnevia.app.tzzyzsbd.bean.SelectCityBean;
import com.welnevia.app.tzzyzsbd.bean.SelectSubjectBean;
import com.welnevia.app.tzzyzsbd.bean.SelectTimeBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.view.dialog.AddCommunicationDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.CluesEditDialog;
import com.welnevia.app.tzzyzsbd.view.dialog.CustomDialog;
import com.welnevia.app.tzzyzsbd.view.picker.address.CustomAddressPicker;
import com.welnevia.app.tzzyzsbd.view.picker.time.MyDatimePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventType;
import event.EventMessage;

import network.ApiClient;

import observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线索详情
 */
public class CluesDetailActivity extends BaseActivity {

    /**
     * These eight view fields are assigned by CluesDetailActivity_ViewBinding and set back to null
     * by its unbind, so they are usable only while bound.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_clues_detail_header)
    CircleImageView ivCluesDetailHeader;
    @BindView(R.id.tv_clues_detail_name)
    TextView tvCluesDetailName;
    @BindView(R.id.tv_clues_detail_address)
    TextView tvCluesDetailAddress;
    @BindView(R.id.tv_clues_detail_time)
    TextView tvCluesDetailTime;
    @BindView(R.id.tv_clues_detail_subject)
    TextView tvCluesDetailSubject;
    @BindView(R.id.tv_clues_detail_communication_number)
    TextView tvCluesDetailCommunicationNumber;
    @BindView(R.id.ll_clues_detail_record)
    LinearLayout llCluesDetailRecord;

    /**
     * Parsed from the "data" extra, then replaced by the server copy whenever a detail load
     * returns data. Its id keys every request, and the header and both dialogs read from it.
     */
    private CluesBean clue;
    /**
     * Communication records of the clue, mirrored one to one into llCluesDetailRecord by
     * renderRecords. Its size is the count shown in the header.
     */
    private ArrayList<CluesBean.ListDTO> records = new ArrayList<>();

    /**
     * The dialogs and pickers are built on first use and reused on later clicks, so their
     * listeners are created only once; onDestroy dismisses whichever exist.
     */
    private CustomDialog customDialog;
    private CluesEditDialog cluesEditDialog;
    private CustomAddressPicker addressPicker;
    /**
     * Address sent by saveClueEdit. It is seeded from the clue in bindClueHeader and overwritten
     * by the address picker. It is set to null after a successful edit until the reload seeds it
     * again, or the current clue seeds it if the reload fails.
     */
    private SelectCityBean selectedCity;
    /**
     * Subject and level sent by saveClueEdit. bindClueHeader seeds it from the clue, and
     * onSubjectSelected overwrites it.
     */
    private SelectSubjectBean selectedSubject;

    private AddCommunicationDialog communicationDialog;
    private MyDatimePicker datimePicker;
    private DatimeWheelLayout datimeWheelLayout;
    /**
     * Next-contact time chosen in the date-time picker. It must be set before confirming when the
     * trade type is 2, and it is cleared after a successful submit.
     */
    private SelectTimeBean selectedTime;

    /**
     * Read from the "type" extra, with 11 when absent; it is only forwarded in the
     * ADD_COMMUNICATION_SUCCESS event.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clues_detail;
    }

    @Override
    protected void initViews() {
        // clue must be parsed before bindClueHeader, which reads it and seeds selectedCity and
        // selectedSubject so an edit can be saved even if the detail load fails.
        String data = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 11);
        clue = GsonUtils.fromJson(data, CluesBean.class);
        tvTitle.setText(ResourceUtil.getString2(R.string.clues_detail_title));
        bindClueHeader();
        loadClueDetail();
    }

    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * Dismisses the dialogs and pickers that were created, so none stays attached to the destroyed
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismissAndUnbind();
        }
        if (cluesEditDialog != null) {
            cluesEditDialog.dismissAndUnbind();
        }
        if (communicationDialog != null) {
            communicationDialog.dismissAndUnbind();
        }
        if (datimePicker != null) {
            datimePicker.dismiss();
            datimePicker = null;
        }
        if (addressPicker != null) {
            addressPicker.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_clues_detail_edit_address, R.id.tv_clues_detail_call, R.id.tv_clues_detail_wechat, R.id.tv_clues_detail_add_communication})
    public void onViewClicked(View view) {
        // A fresh Bundle is made per click, but the edit dialog's listener captures the one from
        // the click that created the dialog. onSelectSubject therefore always writes into that
        // first bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_clues_detail_add_communication:
                // Created once. Later clicks only refresh its clue data and show it again.
                if (communicationDialog == null) {
                    communicationDialog = new AddCommunicationDialog(this, new AddCommunicationDialog.CommunicationCallback() {
                        @Override
                        public void onConfirm() {
                            // When the trade type is 2, a next-contact time is required; otherwise
                            // the submit goes ahead without "contactTime".
                            if (communicationDialog.getTradeType() == 2 && selectedTime == null) {
                                ToastUtils.show("请选择下次沟通时间");
                                return;
                            }
                            submitCommunication();
                        }

                        @Override
                        public void onSelectTime() {
                            // The picker is built and styled only on the first time request. Later
                            // requests reuse it together with the listener that writes into
                            // selectedTime.
                            if (datimePicker == null) {
                                datimePicker = new MyDatimePicker(CluesDetailActivity.this, R.style.AlertDialog);
                                TextView tvTitle;
                                TextView tvCancel, tvConfirm;
                                View vDivide;
                                tvCancel = datimePicker.getCancelView();
                                tvTitle = datimePicker.getTitleView();
                                tvConfirm = datimePicker.getOkView();
                                vDivide = datimePicker.getTopLineView();
                                datimePicker.getHeaderView().setBackgroundColor(ResourceUtil.getColor2(R.color.color_white_F5F5F5));
                                vDivide.setBackgroundColor(ResourceUtil.getColor2(R.color.color_white_F5F5F5));
                                tvTitle.setText(ResourceUtil.getString2(R.string.common_time));
                                tvTitle.setTextColor(ResourceUtil.getColor2(R.color.color_black_333333));
                                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                tvCancel.setText(ResourceUtil.getString2(R.string.common_cancel));
                                tvCancel.setTextColor(ResourceUtil.getColor2(R.color.color_black_666666));
                                tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                tvConfirm.setText(ResourceUtil.getString2(R.string.common_confirm));
                                tvConfirm.setTextColor(ResourceUtil.getColor2(R.color.color_black_666666));
                                tvConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                datimeWheelLayout = datimePicker.getWheelLayout();
                                datimeWheelLayout.setStyle(R.style.WheelStyle);
                                datimePicker.setOnDatimePickedListener(new OnDatimePickedListener() {
                                    @Override
                                    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                                        // selectedTime is null on the first pick and after a
                                        // successful submit; it is created here and then mutated
                                        // in place, and the dialog is told so it can display it.
                                        if (selectedTime == null) {
                                            selectedTime = new SelectTimeBean();
                                        }
                                        selectedTime.setYear(year);
                                        selectedTime.setMonth(month);
                                        selectedTime.setDay(day);
                                        selectedTime.setHour(hour);
                                        selectedTime.setMinute(minute);
                                        selectedTime.setSecond(second);
                                        communicationDialog.setSelectTime(selectedTime);
                                    }
                                });
                                datimeWheelLayout.setDateMode(0);
                                datimeWheelLayout.setTimeMode(1);
                                // Selectable range runs from the moment the picker is built up to
                                // ten years later. The start is fixed at creation, so it is not
                                // refreshed on later opens.
                                datimeWheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
                                datimeWheelLayout.setTimeLabel(ResourceUtil.getString2(R.string.select_hour), ResourceUtil.getString2(R.string.select_minute), ResourceUtil.getString2(R.string.select_second));
                                datimeWheelLayout.setDateLabel(ResourceUtil.getString2(R.string.select_year), ResourceUtil.getString2(R.string.select_month), ResourceUtil.getString2(R.string.select_day));
                            }
                            if (!datimePicker.isShowing()) {
                                datimePicker.show();
                            }
                        }
                    });
                }
                // Refreshed on every open so the dialog reflects the latest clue loaded by
                // loadClueDetail.
                communicationDialog.setClues(clue);
                communicationDialog.fillClueInfo();
                if (!communicationDialog.isShowing()) {
                    communicationDialog.show();
                }
                break;
            case R.id.tv_clues_detail_wechat:
                // The WeChat id is copied before the dialog shows; confirming only opens WeChat,
                // and cancelling does nothing.
                AppUtils.copyToClipboard(clue.getWechat());
                if (customDialog == null) {
                    customDialog = new CustomDialog(this, "微信复制成功", "", false, "去添加微信", new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AppUtils.openWeChat(CluesDetailActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                if (!customDialog.isShowing()) {
                    customDialog.show();
                }
                break;
            case R.id.tv_clues_detail_call:
                AppUtils.dialPhone(this, clue.getPhone());
                break;
            case R.id.tv_clues_detail_edit_address:
                if (cluesEditDialog == null) {
                    cluesEditDialog = new CluesEditDialog(this, new CluesEditDialog.CluesEditListener() {
                        @Override
                        public void onSelectAddress() {
                            // The picker is built once from the app's city JSON.
                            if (addressPicker == null) {
                                addressPicker = new CustomAddressPicker(CluesDetailActivity.this, MyApp.getAppInstance().getCityJson(), R.style.AlertDialog);
                                addressPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
                                    @Override
                                    public void onAddressPicked(ProvinceEntity provinceEntity, com.github.gzuliyujiang.wheelpicker.entity.CityEntity cityEntity, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity countyEntity) {
                                        // selectedCity is null after a successful edit until the
                                        // next load reseeds it, so it may need creating here.
                                        if (selectedCity == null) {
                                            selectedCity = new SelectCityBean();
                                        }
                                        selectedCity.setProvinceId(provinceEntity.getCode());
                                        selectedCity.setProvinceName(provinceEntity.getName());

                                        selectedCity.setCityId(cityEntity.getCode());
                                        selectedCity.setCityName(cityEntity.getName());

                                        selectedCity.setCountyId(countyEntity.getCode());
                                        selectedCity.setCountyName(countyEntity.getName());
                                        // Only city and county names are shown in the dialog,
                                        // while all three levels with their codes are kept for
                                        // saveClueEdit.
                                        cluesEditDialog.setAddress(selectedCity.getCityName() + selectedCity.getCountyName());
                                    }
                                });
                            }
                            // Preselects the current choice by province, city and county names so
                            // the wheel opens on it.
                            if (selectedCity != null) {
                                addressPicker.setSelectedAddress(selectedCity.getProvinceName(),
                                        selectedCity.getCityName(),
                                        selectedCity.getCountyName());
                            }
                            addressPicker.show();
                        }

                        @Override
                        public void onSelectSubject() {
                            // The subject result comes back through the onSubjectSelected
                            // override.
                            bundle.putInt("level", clue.getLevel());
                            openActivityWithBundle(SelectSubjectActivity.class, bundle);
                        }

                        @Override
                        public void onConfirm() {
                            saveClueEdit();
                        }
                    });
                }
                cluesEditDialog.setClues(clue);
                cluesEditDialog.fillClueInfo();
                if (!cluesEditDialog.isShowing()) {
                    cluesEditDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubjectSelected(int level, int subjectCode, String subjectName) {
        super.onSubjectSelected(level, subjectCode, subjectName);
        if (selectedSubject == null) {
            selectedSubject = new SelectSubjectBean();
        }
        selectedSubject.setCourseName(subjectName);
        selectedSubject.setLevel(level);
        cluesEditDialog.setSubject(selectedSubject.getCourseName());
    }

    /**
     * Draws the header from clue and the current records count, then seeds selectedCity and
     * selectedSubject from the clue. Because renderRecords calls this after each load, any picker
     * choice that was not saved is replaced by the clue's values.
     */
    private void bindClueHeader() {
        showCommunicationCount(records.size());
        Glide.with(ivCluesDetailHeader)
                .load(clue.getAvatar())
                .placeholder(R.mipmap.ic_default_header)
                .error(R.mipmap.ic_avatar_error)
                .centerCrop()
                .into(ivCluesDetailHeader);
        tvCluesDetailName.setText(clue.getName());
        tvCluesDetailAddress.setText(clue.getCity() + clue.getZone());
        // The create time is parsed and reformatted as "yyyy-MM-dd HH:mm".
        tvCluesDetailTime.setText(AppUtils.formatTime(AppUtils.parseTime(clue.getCreateTime(), null), "yyyy-MM-dd HH:mm"));
        tvCluesDetailSubject.setText(String.format(getString(R.string.clues_detail_subject), clue.getSubject()));

        if (selectedCity == null) {
            selectedCity = new SelectCityBean();
        }
        selectedCity.setProvinceId(clue.getProvinceId());
        selectedCity.setProvinceName(clue.getProvince());
        selectedCity.setCityId(clue.getCityId());
        selectedCity.setCityName(clue.getCity());
        selectedCity.setCountyId(clue.getZoneId());
        selectedCity.setCountyName(clue.getZone());

        if (selectedSubject == null) {
            selectedSubject = new SelectSubjectBean();
        }
        selectedSubject.setCourseName(clue.getSubject());
        selectedSubject.setLevel(clue.getLevel());
    }

    /**
     * Formats the count into the string resource and colours the first occurrence of its digits.
     * For example, if the text were "Records 12", indexOf("12") gives 8 and the span covers 8 to
     * 10. The digits must appear in the formatted text; the first match is coloured even if the
     * template also contains them.
     */
    private void showCommunicationCount(int count) {
        String content = String.format(getString(R.string.clues_detail_communication_record), count);
        int spanIndex = content.indexOf(String.valueOf(count));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_themeColor));
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(colorSpan, spanIndex, spanIndex + String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCluesDetailCommunicationNumber.setText(builder);
    }

    /**
     * Rebuilds the record list from scratch: it redraws the header with the new count, clears the
     * container and inflates one row per record in order.
     */
    private void renderRecords() {
        bindClueHeader();
        llCluesDetailRecord.removeAllViews();
        for (int i = 0; i < records.size(); i++) {
            CluesBean.ListDTO record = records.get(i);
            // The row is inflated with no parent, so its root layout attributes are dropped; the
            // params set below supply width, height and margin instead.
            ViewGroup view = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.item_clues_detail, null);
            View _borderView = view.findViewById(R.id.item_clues_border);
            TextView _showTime = view.findViewById(R.id.tv_clues_record_time);
            TextView _content = view.findViewById(R.id.tv_clues_detail_record);
            TextView _tags = view.findViewById(R.id.tv_clues_detail_tag);

            // The divider shows under every row except the last.
            if (i == records.size() - 1) {
                _borderView.setVisibility(View.GONE);
            } else {
                _borderView.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row gets a 4dp negative top margin, pulling it up to overlap the row above.
            params.setMargins(0, -ResourceUtil.dpToPx(4), 0, 0);
            view.setLayoutParams(params);
            _content.setText(record.getRemark());
            _tags.setText(record.getClueStatus() + "  |  " + record.getStudentIntention());
            _showTime.setText(record.getContactPerson() + "  |  " + record.getCreateTime());
            llCluesDetailRecord.addView(view);
        }
    }

    /**
     * Sends the communication dialog's contents for the current clue. On success it announces the
     * change, clears the time, resets the dialog and reloads the detail so the new record appears.
     */
    private void submitCommunication() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("clueStatus", communicationDialog.getTradeType());
        // "contactTime" is sent only when a time was picked.
        if (selectedTime != null) {
            map.put("contactTime", selectedTime.getTimeStyle());
        }
        map.put("id", clue.getId());
        map.put("remark", communicationDialog.getCurrentContent());
        map.put("studentIntention", communicationDialog.getSelectedThinkText());
        ApiClient.getInstance().getApiService()
                .addCommunication(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.communication_add_success));
                        // The trade type is read before reset(), which may clear the dialog's
                        // selection.
                        int tradeType = communicationDialog.getTradeType();
                        // Posts an ADD_COMMUNICATION_SUCCESS event with the intent's type and the
                        // submitted trade type.
                        EventBus.getDefault().post(new EventMessage(EventType.ADD_COMMUNICATION_SUCCESS, type, tradeType));
                        if (communicationDialog != null) {
                            communicationDialog.dismiss();
                            selectedTime = null;
                            communicationDialog.reset();
                        }
                        loadClueDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.communication_add_fail));
                    }
                });
    }

    /**
     * Fetches the clue by id and shows a loading message until the reply. Every successful reply
     * ends in renderRecords, even with empty data, so header and list always match records.
     */
    private void loadClueDetail() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("id", clue.getId());
        ApiClient.getInstance().getApiService()
                .getClueDetail(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CluesBean>>() {
                    @Override
                    public void onNext(BaseBean<CluesBean> detailBeanBaseBean) {
                        super.onNext(detailBeanBaseBean);
                        dismissLoading();
                        // Records are cleared first, so a reply without a list shows zero records
                        // instead of keeping old ones.
                        records.clear();
                        if (detailBeanBaseBean.getData() != null) {
                            // A null data field keeps the current clue rather than clearing it.
                            clue = detailBeanBaseBean.getData();
                        }
                        if (detailBeanBaseBean.getData() != null && detailBeanBaseBean.getData().getList() != null && detailBeanBaseBean.getData().getList().size() > 0) {
                            records.addAll(detailBeanBaseBean.getData().getList());
                        }
                        renderRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // The header is rebound only when selectedCity was cleared by a successful
                        // edit; this also seeds selectedCity again from the current clue.
                        if (selectedCity == null) {
                            bindClueHeader();
                        }
                    }
                });
    }

    /**
     * Sends the edit dialog's name and WeChat inputs with selectedSubject and selectedCity. Both
     * must be non-null here; bindClueHeader seeds them from initViews on.
     */
    private void saveClueEdit() {
        showMessage(ResourceUtil.getString2(R.string.common_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("id", clue.getId());
        map.put("level", selectedSubject.getLevel());
        map.put("name", cluesEditDialog.getInputName());
        map.put("subject", selectedSubject.getCourseName());
        map.put("wechat", cluesEditDialog.getInputWechat());

        map.put("city", selectedCity.getCityName());
        map.put("cityId", selectedCity.getCityId());
        map.put("zone", selectedCity.getCountyName());
        map.put("zoneId", selectedCity.getCountyId());
        map.put("province", selectedCity.getProvinceName());
        map.put("provinceId", selectedCity.getProvinceId());
        ApiClient.getInstance().getApiService().editClue(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> clueBeanBaseBean) {
                        super.onNext(clueBeanBaseBean);
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.clues_edit_success));
                        if (cluesEditDialog != null) {
                            cluesEditDialog.dismiss();
                            // selectedCity is cleared so the next load reseeds it from the saved
                            // clue instead of keeping the picker's old object.
                            selectedCity = null;
                            cluesEditDialog.reset();
                        }
                        loadClueDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtil.getString2(R.string.clues_edit_fail));
                    }
                });
    }
}
