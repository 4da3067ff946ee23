/*
 * Shows a school's enrolment card: the school profile is fetched from the server, flattened into a
 * list of full-width rows, and drawn by a multi-type grid adapter. initViews builds the grid over
 * the shared items list, then calls loadSchoolDetail, which fills the school field and either
 * rebuilds items through showSchoolContent or switches to the empty state. The adapter's binders
 * read the school and cardType fields directly, so they depend on showSchoolContent having run
 * with a non-null school. Buttons open editing screens or send the logged-in user's id to a WeChat
 * mini program.
 */
package com.welnevia.app.tzzyzsbd.ui.act;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util.WxShareUtils;
import app.util.ResourceUtil;
import app.util.AppUtils;
import app.util.MmkvUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welnevia.app.tzzyzsbd.R;
import com.welnevia.app.tzzyzsbd.base.BaseActivity;
import com.welnevia.app.tzzyzsbd.bean.SchoolDetailBean;
import com.welnevia.app.tzzyzsbd.bean.UserBean;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.ListMultipleBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import transform.RoundedCornersTransform;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiClient;
import observer.BaseObserver;

///
/// 招生卡
///
public class ZhaoshengCardActivity extends BaseActivity {

    @BindView(R.id.iv_title_return)
    ImageView ivTitleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.list_zhaosheng_card)
    RecyclerView listZhaoshengCard;
    @BindView(R.id.layout_zhaosheng_card_bottom)
    LinearLayout layoutZhaoshengCardBottom;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Created once in initViews and bound to the items list itself, so showSchoolContent only has
     * to edit items and notify this adapter.
     */
    private CardAdapter adapter;
    /**
     * Backing list shared by the adapter and the span lookup; it is cleared and refilled on every
     * successful load, never swapped for a new list.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Last school profile from the server. It is set on every successful response, even a null
     * one, and read by all three row binders and the click handlers.
     */
    private SchoolDetailBean school;
    /**
     * Parsed from the stored user JSON in initViews; its id is what the share and mini-program
     * actions send.
     */
    private UserBean user;
    /**
     * Chosen by the caller through the intent. The title checks for 1, while the product, banner
     * and teacher blocks are shown only for 0, so any other value hides those blocks.
     */
    private int cardType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_zhaosheng;
    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 1, which picks the huiyuan_card title below and hides the
        // cardType == 0 sections.
        cardType = getIntent().getIntExtra("type_zhaoshengcard", 1);
        if (cardType == 1) {
            tvTitle.setText(ResourceUtil.getString2(R.string.huiyuan_card));
        } else {
            tvTitle.setText(ResourceUtil.getString2(R.string.zhongzhang_card));
        }

        // The user profile is kept as JSON in MMKV under "user_info" and parsed here once, when
        // the screen is created.
        String userJson = MmkvUtils.getString("user_info", "");
        user = GsonUtils.fromJson(userJson, UserBean.class);

        // The title bar is recoloured to the card background with white text and a white back
        // icon, and its divider is hidden; initPreContent's transparent status bar goes with this
        // look.
        viewLine.setVisibility(View.GONE);
        tvTitle.setTextColor(ResourceUtil.getColor2(R.color.color_white));
        rlTitleContainer.setBackgroundColor(ResourceUtil.getColor2(R.color.card_bg));
        ivTitleReturn.setImageResource(R.drawable.ic_return_white);

        // 6 cols
        adapter = new CardAdapter(items);
        // Six columns, and each row built in showSchoolContent asks for a span of 6, so every
        // header, subject and footer row fills the whole width.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        listZhaoshengCard.setLayoutManager(manager);
        // The lookup indexes the same items list the adapter shows, so position always refers to
        // the row being laid out.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        // The adapter must be attached before the first load, because showSchoolContent ends with
        // adapter.notifyDataSetChanged().
        listZhaoshengCard.setAdapter(adapter);

        // The first load shows the loading message and, if it fails, the retry screen.
        loadSchoolDetail(true);
    }

    /// 获取学校信息
    private void loadSchoolDetail(boolean show) {
        // show separates a visible load (first open, retry button) from a silent refresh. Only a
        // visible load shows and dismisses the loading message, and only a visible load switches
        // to the empty state on error, so a failed silent refresh leaves the current card as it
        // is.
        if (show) {
            showMessage(ResourceUtil.getString2(R.string.loading));
        }
        // No parameters are sent; the server works out which school to return.
        HashMap<String, Object> paramMaps = new HashMap<>();
        ApiClient.getInstance().getApiService().getSchoolDetail(paramMaps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SchoolDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<SchoolDetailBean> baseBean) {
                        // The base observer is called first, and then the UI is updated on the
                        // main thread, as set by observeOn.
                        super.onNext(baseBean);
                        if (show) {
                            dismissLoading();
                        }
                        // A successful response without data counts as "no school", so the empty
                        // state is shown in both visible and silent modes.
                        school = baseBean.getData();
                        if (school == null) {
                            showEmptyState();
                        } else {
                            showSchoolContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The super call is skipped here, so only the show branch reacts to the
                        // failure.
                        if (show) {
                            dismissLoading();
                            showEmptyState();
                        }
                    }
                });
    }

    /**
     * Shows the list and bottom bar and rebuilds the rows in this order: one header (type 1), up
     * to three subject rows (type 2), one footer (type 3). For example, five subjects give five
     * rows (header, three subjects, footer), and no subjects give just the header and the footer.
     */
    private void showSchoolContent() {
        listZhaoshengCard.setVisibility(View.VISIBLE);
        layoutZhaoshengCardBottom.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        ListMultipleBean item;

        // Clearing first keeps a reload from appending a second header and footer to the old rows.
        items.clear();

        // header
        item = new ListMultipleBean<>(1, 6);
        items.add(item);

        // at most three subjects
        List<SchoolDetailBean.SubjectListDTO> subjects = school.getSubjectList();
        // Only the first three subjects become rows; the header's "more" link opens the full list.
        if (subjects != null && subjects.size() > 0) {
            int size = subjects.size() > 3 ? 3 : subjects.size();
            for (int i = 0; i < size; i++) {
                item = new ListMultipleBean<>(2, 6);
                // The index and the subject object are stored on the row, and bindSubjectItem
                // casts getObject() back to SubjectListDTO.
                item.setIndex(i);
                item.setObject(subjects.get(i));
                items.add(item);
            }
        }

        // footer
        item = new ListMultipleBean<>(3, 6);
        items.add(item);

        // A full refresh is needed because the row count can change between loads.
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the list and bottom bar and shows the no-school message. Its button repeats a visible
     * load, so a retry that fails again returns here.
     */
    private void showEmptyState() {
        listZhaoshengCard.setVisibility(View.GONE);
        layoutZhaoshengCardBottom.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);

        ivNoData.setImageResource(R.drawable.ic_no_school);
        tvNoData.setText(ResourceUtil.getString2(R.string.no_school_info));
        btnNoData.setText(ResourceUtil.getString2(R.string.get_again));
        // Setting the listener again on each call replaces the previous one, so each tap starts
        // only one request.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSchoolDetail(true);
            }
        });
    }

    /**
     * Hook from the base activity: it reloads without the loading message, so the card can update
     * after an editing screen has changed the school.
     */
    @Override
    public void onRefreshSchoolDetail() {
        super.onRefreshSchoolDetail();
        loadSchoolDetail(false);
    }

    /**
     * Runs before the content is built and makes the status bar transparent so the coloured title
     * bar reaches the top of the screen.
     */
    @Override
    public void initPreContent() {
        super.initPreContent();
        setTransparentStatusBar();
    }

    /**
     * The handler runs for the back row and the two bottom-bar buttons; back goes through
     * onBackPressed so normal back handling still applies.
     */
    @OnClick({
            R.id.ll_back,
            R.id.btn_zhaosheng_share,
            R.id.btn_zhaosheng_view,
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_zhaosheng_share:
                // Both the share and the view actions use the stored user's id; the view action
                // sends it as the mini program's scene parameter.
                WxShareUtils.shareSchoolMiniProgram(this, 0, user.getId());
                break;
            case R.id.btn_zhaosheng_view:
                // 打开小程序
                openMiniProgram("pages/schoolDetails/schoolDetails?scene=" + user.getId());
                break;
        }
    }

    /**
     * Builds a WeChat API instance with the app id and sends a launch request for the given page
     * path of the mini program named in userName. The library opens WeChat; this method reads no
     * result.
     */
    public void openMiniProgram(String path) {
        String appid = "YOUR_WX_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID";
        req.path = path;
        req.miniprogramType = 2; //正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }

    private static void onSchoolBannerClick(Object data, int position) {

    }

    private static void onEnvironmentBannerClick(Object data, int position) {

    }

    /**
     * Binds the header row from the school field. Logo, name, tags, phone, WeChat and address
     * always show; the product banner block shows only when cardType is 0; the subject heading and
     * its empty placeholder follow whether the subject list has items. Click listeners are set on
     * every bind, so recycled views get new handlers that read the current school.
     */
    private void bindSchoolInfo(BaseViewHolder holder, ListMultipleBean item) {
        CircleImageView logoView = (CircleImageView) holder.findView(R.id.iv_school_logo);
        TextView titleView = (TextView) holder.findView(R.id.tv_school_title);
        TextView tagsView = (TextView) holder.findView(R.id.tv_school_tags);
        TextView phoneView = (TextView) holder.findView(R.id.tv_school_phone);
        TextView wechatView = (TextView) holder.findView(R.id.tv_school_wechat);
        TextView addressView = (TextView) holder.findView(R.id.tv_school_address);
        RelativeLayout school_productTitle = (RelativeLayout)holder.findView(R.id.school_productTitle);
        FrameLayout banxinContainer = (FrameLayout) holder.findView(R.id.banxin_container);
        TextView bannerTitleView = (TextView) holder.findView(R.id.tv_school_banner_title);
        TextView bannerMoreView = (TextView) holder.findView(R.id.tv_school_banner_more);
        Banner bannerView = (Banner) holder.findView(R.id.banner_school);
        LinearLayout layoutBannerEmpty = (LinearLayout) holder.findView(R.id.layout_banner_empty);
        TextView subjectTitleView = (TextView) holder.findView(R.id.tv_school_subject_title);
        TextView subjectMoreView = (TextView) holder.findView(R.id.tv_school_subject_more);
        LinearLayout subjectEmptyLayout = (LinearLayout) holder.findView(R.id.layout_subject_empty);

        // While the logo loads, the default logo shows; if loading fails, the default avatar shows
        // instead.
        Glide.with(logoView)
                .load(school.getLogo())
                .placeholder(R.drawable.ic_default_logo)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(logoView);

        titleView.setText(school.getTitle());
        List<String> tags = school.getTags();
        // The tags are joined with a middle dot and the extra dot at the end is removed: ["A","B"]
        // builds "A·B·", and substring drops the last character to give "A·B". INVISIBLE keeps the
        // line's height when there are no tags.
        if (tags != null && tags.size() > 0) {
            tagsView.setVisibility(View.VISIBLE);
            StringBuilder tagbuffer = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                tagbuffer.append(tags.get(i)).append("·");
            }
            String tagStr = tagbuffer.toString();
            tagsView.setText(tagStr.substring(0, tagStr.length() - 1));
        } else {
            tagsView.setVisibility(View.INVISIBLE);
        }
        phoneView.setText(school.getPhone());
        wechatView.setText(school.getWechat());
        // Province, city and district are joined with no separator.
        addressView.setText(school.getProviceName()
                + school.getCityName() + school.getZoneName());

        // The product banner block is shown only for card type 0. Its title adds the number of
        // images in the list, for example "(4)" for four URLs.
        if (cardType == 0) {
            school_productTitle.setVisibility(View.VISIBLE);
            banxinContainer.setVisibility(View.VISIBLE);
            if (school.getBannerList() != null && school.getBannerList().size() > 0) {
                bannerTitleView.setText(ResourceUtil.getString2(R.string.school_banner_title)
                        + "(" + school.getBannerList().size() + ")");
                bannerMoreView.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.VISIBLE);
                layoutBannerEmpty.setVisibility(View.GONE);
                // Each banner page loads its URL with centre crop and falls back to the default
                // banner image when the load fails.
                BannerAdapter bannerAdapter = new BannerImageAdapter<String>(school.getBannerList()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(holder.imageView)
                                .load(data)
                                .error(R.drawable.ic_default_banner)
                                .centerCrop()
                                .into(holder.imageView);
                    }
                };
                bannerView.setAdapter(bannerAdapter);
                bannerAdapter.setOnBannerListener((data, position) -> onSchoolBannerClick(data, position));
                bannerView.setIntercept(false);
                bannerView.setBannerRound(ResourceUtil.dpToPx(6));
                bannerView.setIndicator(new RoundLinesIndicator(this));
                bannerView.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));
            } else {
                bannerTitleView.setText(ResourceUtil.getString2(R.string.school_banner_title));
                bannerMoreView.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);
                layoutBannerEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            school_productTitle.setVisibility(View.GONE);
            banxinContainer.setVisibility(View.GONE);
        }

        // The subject title shows getSubjectNum() from the server, not the list size, because the
        // grid shows at most three subjects.
        if (school.getSubjectList() != null && school.getSubjectList().size() > 0) {
            subjectTitleView.setText(ResourceUtil.getString2(R.string.school_subject_title)
                    + "(" + school.getSubjectNum() + ")");
            subjectMoreView.setVisibility(View.VISIBLE);
            subjectEmptyLayout.setVisibility(View.GONE);
        } else {
            subjectTitleView.setText(ResourceUtil.getString2(R.string.school_subject_title));
            subjectMoreView.setVisibility(View.GONE);
            subjectEmptyLayout.setVisibility(View.VISIBLE);
        }

        // 学校简介（基本信息）
        holder.findView(R.id.school_introduction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_zhaoshengcard", cardType);
                // The card type is passed on so the info screen can match the same variant.
                openActivityWithBundle(JigouInfoActivity.class, bundle);
            }
        });

        // 拨打电话
        holder.findView(R.id.ll_school_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.dialPhone(ZhaoshengCardActivity.this, school.getPhone());
            }
        });

        // 学校相册（产品介绍）全部
        holder.findView(R.id.tv_school_banner_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Upload type 1 stands for the product banner list (the environment editors use
                // 0). "More" passes the current list as JSON, and "add" passes no list.
                bundle.putInt("type_zhaosheng_upload_image", 1);
                bundle.putString("data", GsonUtils.toJson(school.getBannerList()));
                openActivityWithBundle(JiaoxuehuanjingActivity.class, bundle);
            }
        });

        // 添加banner
        holder.findView(R.id.btn_school_banner_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_zhaosheng_upload_image", 1);
                openActivityWithBundle(JiaoxuehuanjingActivity.class, bundle);
            }
        });

        // 查看全部班型
        holder.findView(R.id.tv_school_subject_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(BanxinInfoActivity.class);
            }
        });

        // 添加班型
        holder.findView(R.id.btn_school_subject_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(BanxinInfoActivity.class);
            }
        });
    }

    /**
     * Binds one subject row from the DTO stored by showSchoolContent: the cover image with rounded
     * corners, the title, up to two tags and the price with a yuan prefix. Tapping the row opens
     * the subject detail screen.
     */
    private void bindSubjectItem(BaseViewHolder holder, ListMultipleBean item) {
        ConstraintLayout layout = (ConstraintLayout) holder.findView(R.id.layout_subject_item);
        ImageView coverView = (ImageView) holder.findView(R.id.iv_subject_cover);
        TextView titleView = (TextView) holder.findView(R.id.tv_subject_title);
        TextView tag1View = (TextView) holder.findView(R.id.tv_subject_tag1);
        TextView tag2View = (TextView) holder.findView(R.id.tv_subject_tag2);
        TextView priceView = (TextView) holder.findView(R.id.tv_subject_price);

        // The cast holds because only type 2 rows, built with a SubjectListDTO, reach this binder.
        SchoolDetailBean.SubjectListDTO subject = (SchoolDetailBean.SubjectListDTO) item.getObject();

        // Centre crop runs before the 4-unit rounded corners, so the corners are cut from the
        // cropped image.
        Glide.with(coverView)
                .load(subject.getListImg())
                .transform(new CenterCrop(), new RoundedCornersTransform(4))
                .placeholder(R.drawable.ic_default_cover)
                .error(R.drawable.ic_default_cover)
                .into(coverView);

        titleView.setText(subject.getTitle());
        // Both tags are hidden first because view holders are reused; a row with one tag ["a"]
        // then shows "a" and no tag left over from an earlier row.
        tag1View.setVisibility(View.INVISIBLE);
        tag2View.setVisibility(View.INVISIBLE);
        List<String> tags = subject.getTagsList();
        if (tags != null && tags.size() > 0) {
            if (tags.size() >= 1) {
                tag1View.setVisibility(View.VISIBLE);
                tag1View.setText(tags.get(0));
            }
            if (tags.size() >= 2) {
                tag2View.setVisibility(View.VISIBLE);
                tag2View.setText(tags.get(1));
            }
        }
        priceView.setText(AppUtils.prefixYuan(subject.getPrice()));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(BanxingDetailActivity.class);
            }
        });
    }

    /**
     * Binds the footer row: a teacher block (only for card type 0, at most two teachers), then the
     * introduction and environment blocks, which show whatever the card type. Each block swaps
     * between its content and an empty layout with an add button, and all the edit and add buttons
     * open their editors.
     */
    private void bindTeacherItem(BaseViewHolder holder, ListMultipleBean item) {
        RelativeLayout productTitleContainer = (RelativeLayout)holder.findView(R.id.product_titleContainer);
        FrameLayout jiaoshiContainer = (FrameLayout) holder.findView(R.id.jiaoshi_container);
        TextView titleTeacherView = (TextView) holder.findView(R.id.tv_school_teacher_title);
        TextView addTeacherView = (TextView) holder.findView(R.id.tv_school_teacher_add);
        ConstraintLayout layoutTeacherItem1 = (ConstraintLayout) holder.findView(R.id.layout_teacher_item1);
        CircleImageView teacherAvatarView1 = (CircleImageView) holder.findView(R.id.iv_teacher_avatar1);
        TextView teacherNameView1 = (TextView) holder.findView(R.id.tv_teacher_name1);
        TextView teacherSubjectView1 = (TextView) holder.findView(R.id.tv_teacher_subject1);
        ConstraintLayout layoutTeacherItem2 = (ConstraintLayout) holder.findView(R.id.layout_teacher_item2);
        CircleImageView teacherAvatarView2 = (CircleImageView) holder.findView(R.id.iv_teacher_avatar2);
        TextView teacherNameView2 = (TextView) holder.findView(R.id.tv_teacher_name2);
        TextView teacherSubjectView2 = (TextView) holder.findView(R.id.tv_teacher_subject2);
        LinearLayout layoutSchoolTeacher = (LinearLayout) holder.findView(R.id.layout_school_teacher);
        TextView introductionTitleView = (TextView) holder.findView(R.id.tv_school_introduction_title);
        TextView introductionEditView = (TextView) holder.findView(R.id.tv_school_introduction_edit);
        TextView introductionView = (TextView) holder.findView(R.id.tv_school_introduction);
        LinearLayout layoutIntroductionEmpty = (LinearLayout) holder.findView(R.id.layout_introduction_empty);
        TextView environmentTitleView = (TextView) holder.findView(R.id.tv_school_environment_title);
        TextView environmentEditView = (TextView) holder.findView(R.id.tv_school_environment_edit);
        Banner environmentBanner = (Banner) holder.findView(R.id.banner_school_environment);
        LinearLayout layoutEnvironmentEmpty = (LinearLayout) holder.findView(R.id.layout_environment_empty);

        // Only the first two teachers are shown; the title carries getTeacherNum() from the server
        // as the full count.
        if (cardType == 0) {
            productTitleContainer.setVisibility(View.VISIBLE);
            jiaoshiContainer.setVisibility(View.VISIBLE);
            if (school.getTeachers() != null && school.getTeachers().size() > 0) {
                titleTeacherView.setText(ResourceUtil.getString2(R.string.school_teacher_title)
                        + "(" + school.getTeacherNum() + ")");
                addTeacherView.setVisibility(View.VISIBLE);
                layoutSchoolTeacher.setVisibility(View.GONE);
                layoutTeacherItem1.setVisibility(View.VISIBLE);
                // Teacher one exists because the list was checked as non-empty just above; teacher
                // two is bound only when the size is at least 2, and is hidden otherwise.
                SchoolDetailBean.TeachersDTO teacher1 = school.getTeachers().get(0);
                Glide.with(teacherAvatarView1)
                        .load(teacher1.getAvatar())
                        .placeholder(R.drawable.ic_default_logo)
                        .error(R.drawable.ic_default_avatar)
                        .centerCrop()
                        .into(teacherAvatarView1);
                teacherNameView1.setText(teacher1.getName());
                // Each subtitle joins two formatted resource strings, one filled with the years of
                // teaching and one with the student count, with "|" between them.
                teacherSubjectView1.setText(String.format(ResourceUtil.getString2(R.string.teaching_experience_years),
                        teacher1.getTeachingLength()) + "|" + String.format(ResourceUtil.getString2(R.string.teacher_student),
                        teacher1.getStudentNum()));
                if (school.getTeachers().size() >= 2) {
                    layoutTeacherItem2.setVisibility(View.VISIBLE);
                    SchoolDetailBean.TeachersDTO teacher2 = school.getTeachers().get(1);
                    Glide.with(teacherAvatarView2)
                            .load(teacher2.getAvatar())
                            .placeholder(R.drawable.ic_default_logo)
                            .error(R.drawable.ic_default_avatar)
                            .centerCrop()
                            .into(teacherAvatarView2);
                    teacherNameView2.setText(teacher2.getName());
                    teacherSubjectView2.setText(String.format(ResourceUtil.getString2(R.string.teaching_experience_years),
                            teacher2.getTeachingLength()) + "|" + String.format(ResourceUtil.getString2(R.string.teacher_student),
                            teacher2.getStudentNum()));
                } else {
                    layoutTeacherItem2.setVisibility(View.GONE);
                }
            } else {
                titleTeacherView.setText(ResourceUtil.getString2(R.string.school_teacher_title));
                addTeacherView.setVisibility(View.GONE);
                layoutTeacherItem1.setVisibility(View.GONE);
                layoutTeacherItem2.setVisibility(View.GONE);
                layoutSchoolTeacher.setVisibility(View.VISIBLE);
            }
        } else {
            productTitleContainer.setVisibility(View.GONE);
            jiaoshiContainer.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" the same, so either shows the empty introduction
        // layout and hides the edit link.
        if (!TextUtils.isEmpty(school.getIntroduce())) {
            introductionEditView.setVisibility(View.VISIBLE);
            introductionView.setVisibility(View.VISIBLE);
            layoutIntroductionEmpty.setVisibility(View.GONE);
            introductionView.setText(school.getIntroduce());
        } else {
            introductionEditView.setVisibility(View.GONE);
            introductionView.setVisibility(View.GONE);
            layoutIntroductionEmpty.setVisibility(View.VISIBLE);
        }

        // The environment banner is set up like the product banner but is not tied to cardType;
        // its title shows the number of images in the list.
        if (school.getEnvironmentList() != null && school.getEnvironmentList().size() > 0) {
            environmentTitleView.setText(ResourceUtil.getString2(R.string.school_environment_title)
                    + "(" + school.getEnvironmentList().size() + ")");
            environmentEditView.setVisibility(View.VISIBLE);
            environmentBanner.setVisibility(View.VISIBLE);
            layoutEnvironmentEmpty.setVisibility(View.GONE);
            BannerAdapter bannerAdapter = new BannerImageAdapter<String>(school.getEnvironmentList()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.imageView)
                            .load(data)
                            .error(R.drawable.ic_default_banner)
                            .centerCrop()
                            .into(holder.imageView);
                }
            };
            environmentBanner.setAdapter(bannerAdapter);
            bannerAdapter.setOnBannerListener((data, position) -> onEnvironmentBannerClick(data, position));
            environmentBanner.setIntercept(false);
            environmentBanner.setBannerRound(ResourceUtil.dpToPx(6));
            environmentBanner.setIndicator(new RoundLinesIndicator(this));
            environmentBanner.setIndicatorSelectedWidth(ResourceUtil.dpToPx(15));
        } else {
            environmentTitleView.setText(ResourceUtil.getString2(R.string.school_environment_title));
            environmentEditView.setVisibility(View.GONE);
            environmentBanner.setVisibility(View.GONE);
            layoutEnvironmentEmpty.setVisibility(View.VISIBLE);
        }

        // 添加老师
        holder.findView(R.id.tv_school_teacher_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddTeacherActivity.class);
            }
        });

        // 添加老师
        holder.findView(R.id.btn_add_teacher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddTeacherActivity.class);
            }
        });

        // 老师1
        layoutTeacherItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(TeacherDetailActivity.class);
            }
        });

        // 老师2
        layoutTeacherItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(TeacherDetailActivity.class);
            }
        });

        // 学校介绍修改
        holder.findView(R.id.tv_school_introduction_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The edit and add buttons both pass the current introduction under "data"; from
                // the add button it is null or empty, because add shows only when there is no
                // text.
                bundle.putString("data", school.getIntroduce());
                openActivityWithBundle(JigouJianjieActivity.class, bundle);
            }
        });

        // 学校介绍添加
        holder.findView(R.id.btn_school_introduction_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("data", school.getIntroduce());
                openActivityWithBundle(JigouJianjieActivity.class, bundle);
            }
        });

        // 学校环境修改
        holder.findView(R.id.tv_school_environment_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Upload type 0 stands for environment images. Edit sends the current list as
                // JSON, and add sends only the type.
                bundle.putInt("type_zhaosheng_upload_image", 0);
                bundle.putString("data", GsonUtils.toJson(school.getEnvironmentList()));
                openActivityWithBundle(JiaoxuehuanjingActivity.class, bundle);
            }
        });

        // 添加学校环境
        holder.findView(R.id.btn_school_environment_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_zhaosheng_upload_image", 0);
                openActivityWithBundle(JiaoxuehuanjingActivity.class, bundle);
            }
        });
    }

    /**
     * A multi-type adapter whose view types 1, 2 and 3 match the first number each row gets in
     * showSchoolContent. convert hands each row to the activity's binder, which reads the
     * activity's fields.
     */
    private class CardAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public CardAdapter(List<ListMultipleBean> list) {
            super(list);
            // Each type maps to its own layout. A row whose type has no entry here would have no
            // layout to inflate.
            addItemType(1, R.layout.item_zhaosheng_card_header); // school header
            addItemType(2, R.layout.item_subject_grid); // subject
            addItemType(3, R.layout.item_teacher_footer);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Binding goes by the holder's view type, so a row only reaches the binder whose
            // layout holds the views it looks up.
            int itemViewType = helper.getItemViewType();
            switch (itemViewType) {
                case 1:
                    bindSchoolInfo(helper, item);
                    break;
                case 2:
                    bindSubjectItem(helper, item);
                    break;
                case 3:
                    bindTeacherItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
