/*
 * Shows the themes of one category as a paged list below a header that describes the category, and
 * lets the user open, edit, delete, sort and reorder them. parseIntent fills the ids and role.
 * onCreate builds the views and adapter and then asks ThemeListPresenter for the first page. The
 * presenter answers through the ThemeListView methods, which fill the header, replace or append
 * list data and end the refresh states. The order field chooses ascending or descending and is
 * sent with every page request. Reorder mode is toggled from the navigation bar and records the
 * highest moved index in endIndex, so saving sends only positions 0 through endIndex.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.theme.bean.CategoryInfoBean;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeAdapter;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeBean;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CollectionsUtil;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ThemeListActivity extends BaseMvpActivity<ThemeListPresenter> implements ThemeListContract.ThemeListView,
        OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_notice)
    TextView addTheme;

    private ThemeAdapter mAdapter;

    private int cate_id;
    private int uid;
    /**
     * cid is the circle id used for the entry check, for routing and for avatar taps. uid is the
     * list owner's id from the intent and is compared with the logged-in uid.
     */
    private int cid;
    private int role;
    /**
     * type starts from the intent and is replaced by the category's type in showThemeHeader. A
     * value of 1 allows reordering for the owner.
     */
    private int type;

    private TextView tvName, tvRole, tvDesc, tvTime;
    private ImageView ivAvatar;
    private RadioGroup rgOrder;
    private ImageView iv_header;
    /**
     * The logged-in uid as a string, read once when the activity is constructed. The edit handler
     * compares the intent uid against it.
     */
    private String key = PreferenceUtil.getInstance().getInt("uid", 0) + "";
    private boolean isHasAccount = false;
    /**
     * Set from the category's isFree() == 1 in showThemeHeader and passed on to the build-theme
     * screen.
     */
    private boolean isChargeThemeCategory = false;
    private int order = 0;

    private NavigationBar navigationBar;
    /**
     * True while reorder mode is active. The navigation button saves when it is true and enters
     * the mode when it is false, and it flips the flag after either branch.
     */
    private boolean isSave = false;
    /**
     * Highest data index changed in reorder mode. It is reset to 0 on entering the mode, and 0
     * means there is nothing to save.
     */
    private int endIndex = 0;
    private int startIndex = 0;
    /**
     * Kept so the previous helper can be detached before a new one is attached.
     */
    private ItemTouchHelper mItemTouchHelper;
    private CategoryInfoBean categoryInfoBean;

    /**
     * The category id travels under the key "id", which parseIntent reads back into cate_id.
     * isPunch is not parsed there but is read from the intent on each item click.
     */
    public static void goThemeListActivity(Context context, int cate_id, int uid, int role, int cid, int type, boolean isPunch) {
        Intent intent = new Intent(context, ThemeListActivity.class);
        intent.putExtra("id", cate_id);
        intent.putExtra("uid", uid);
        intent.putExtra("role", role);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("isPunch", isPunch);
        context.startActivity(intent);
    }

    @Override
    protected ThemeListPresenter initPresenter() {
        return new ThemeListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_notice_history;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state is shown before any setup, and showThemeList switches to content
        // later.
        showLoading();
        parseIntent();
        init();
    }

    /**
     * Order matters here. initView needs navigationBar to be set already by
     * setNavigationBarLisener. initAdapter creates the header views (rgOrder and the text views)
     * that the reorder button and showThemeHeader use. Only after both is the first page
     * requested.
     */
    private void init() {
        initView();
        initAdapter();
        getThemeList();
    }

    /**
     * Missing extras default to 0.
     */
    private void parseIntent() {
        uid = getIntent().getIntExtra("uid", 0);
        cate_id = getIntent().getIntExtra("id", 0);
        cid = getIntent().getIntExtra("cid", 0);
        role = getIntent().getIntExtra("role", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    private void initAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ThemeAdapter(role, type, uid, refresh);
        recyclerView.setAdapter(mAdapter);
        // Keeps the header visible together with the empty view that showNoData installs.
        mAdapter.setHeaderAndEmpty(true);
        View view = LayoutInflater.from(this).inflate(R.layout.if_header_category_theme, null, false);
        initHeaderView(view);
        mAdapter.setHeaderView(view);
        // Themes whose isFree() returns 1 need an open account first. The checkAccount result
        // either continues to startThemeDetail or shows a dialog asking the user to create an
        // account. Any other value opens the theme directly.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            boolean isPunch = getIntent().getBooleanExtra("isPunch", false);
            ThemeBean bean = mAdapter.getData().get(position);
            if (bean.isFree() == 1) {
                mPresenter.checkAccount(new CallBack() {
                    @Override
                    public void call(AccountExist accountExist) {
                        boolean hasAccount = accountExist.isOpen();
                        if (hasAccount) {
                            startThemeDetail(position, isPunch, bean);
                        } else {
                            CustomDialogUtil.getInstance().showCreateAccountDialog(ThemeListActivity.this, "您需要创建虚拟账号才能付款！");
                        }
                    }
                });
            } else {
                startThemeDetail(position, isPunch, bean);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ThemeBean bean = mAdapter.getData().get(position);
            switch (view1.getId()) {
                case R.id.tv_edit:
                    //需要判题是否是店主或者是该主题创建者
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // Editing is allowed when the intent uid equals the logged-in uid or when
                        // role is 1. The last argument is 2 here and 1 in buildTheme, and this
                        // theme's id is passed instead of 0.
                        if (String.valueOf(uid).equals(key) || role == 1) {
                            Router.goBuildTheme(this, cate_id, cid, type, bean.getId(), isChargeThemeCategory, 2);
                        } else {
                            ToastUtils.showShort("没有权限修改别人的的主题！");
                        }
                    }
                    break;
                case R.id.tv_delete:
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // Deletion runs only after the dialog is confirmed. showDeleteOrder closes
                        // the loading dialog and reloads the first page on success.
                        CustomDialogUtil.getInstance().show(ThemeListActivity.this, "提示", "确认删除该主题",
                                new CustomDialogUtil.OnDialogClick() {
                                    @Override
                                    public void setOnPositiveOnclick(View view) {
                                        showDialogLoading();
                                        mPresenter.deleteOrder(bean.getId());
                                    }

                                    @Override
                                    public void setOnNegativeOnClick(View view) {

                                    }
                                });
                    }
                    break;
                case R.id.iv_item_up:
                    // Moves a row up one place. Data index position swaps with position - 1, and
                    // because the header holds adapter slot 0, an adapter position is the data
                    // index + 1. For position 3, data 3 and 2 swap, adapter row 4 moves to 3, rows
                    // 3 and 4 rebind, and endIndex becomes at least 3, so indices 0 to 3 are
                    // saved.
                    endIndex = Math.max(endIndex, position);
                    CollectionsUtil.swap(mAdapter.getData(), position, position - 1);
                    mAdapter.notifyItemMoved(position + 1, position);
                    mAdapter.notifyItemRangeChanged(position, 2);
                    break;
                case R.id.iv_item_down:
                    // Moves a row down one place, and endIndex covers position + 1, the lower row
                    // of the swapped pair. For position 2, data 2 and 3 swap, adapter row 3 moves
                    // to 4, and rows 3 and 4 rebind.
                    endIndex = Math.max(endIndex, position + 1);
                    CollectionsUtil.swap(mAdapter.getData(), position, position + 1);
                    mAdapter.notifyItemMoved(position + 1, position + 1 + 1);
                    mAdapter.notifyItemRangeChanged(position + 1, 2);
                    break;
            }
        });
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int startPosition) {
                //1.拖拽过程中，refresh和loadmore禁止使用
                refresh.setEnableLoadMore(false);
                refresh.setEnableRefresh(false);
                //2.开始拖拽的位置
                startIndex = startPosition;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int endPosition) {
                // Any exception while restoring state or notifying is printed and not rethrown.
                try {
                    //1.恢复到拖拽之前的状态
                    refresh.setEnableLoadMore(true);
                    refresh.setEnableRefresh(true);
                    //2.移动的结束位置
                    endIndex = Math.max(endIndex, endPosition);
                    //3.计算刷新的数据
                    int count = Math.max(startIndex, endPosition) - Math.min(startIndex, endPosition) + 1;
                    // Dragging from 1 to 4 gives count 4 and rebinds adapter rows 2 through 5,
                    // which is the moved range shifted by the header. endIndex also takes
                    // startIndex, so a drag upward still saves down to where it started.
                    endIndex = Math.max(startIndex, endIndex);
                    //4.刷新因为移动而位置发生了变化的item
                    mAdapter.notifyItemRangeChanged(Math.min(startIndex, endPosition) + 1, count);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否允许中断
     *
     * @param startIndex
     * @param endIndex
     * @param position
     * @param type
     * @return
     */
    private boolean isAllowBreakWay(int startIndex, int endIndex, int position, int type) {
        // The parameter type shadows the field. The arithmetic uses the parameter, while the
        // equality check reads the field through this.type.
        return position < endIndex - type + startIndex && this.type == 2;
    }

    /**
     * Runs two asynchronous steps in sequence. The presenter loads the theme detail, and only
     * inside its callback is membership of circle cid checked. If entry is allowed, the user goes
     * to the detail screen with isPunch passed as 1 or 0; otherwise a toast says the circle must
     * be joined.
     */
    private void startThemeDetail(int position, boolean isPunch, ThemeBean bean) {
        //2.根据角色信息判断是否能进入圈子
        mPresenter.getThemeDetailData(bean.getId(), entity ->
                GroupContentManageByRole.Companion.isEnterDetailStranger(cid, isEnterDetail -> {
                    if (isEnterDetail) {
                        Router.goThemeDetailActivity(ThemeListActivity.this, bean.getId(),
                                cid, isPunch ? 1 : 0);
                    } else {
                        ToastUtils.showShort("加入圈子可查看！");
                    }
                }));
    }

    /**
     * Detaching any earlier helper first keeps a single ItemTouchHelper on the list when reorder
     * mode is entered more than once. The adapter is given the helper so that it can start drags
     * itself.
     */
    private void setEnableDrag() {
        if (mAdapter != null) {
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
            if (mItemTouchHelper != null) {
                mItemTouchHelper.attachToRecyclerView(null);
            }
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            mItemTouchHelper = itemTouchHelper;
            itemTouchHelper.attachToRecyclerView(recyclerView);
            itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
            mAdapter.enableDragItem(itemTouchHelper);
        }
    }

    /**
     * Only turns dragging off in the adapter. The attached ItemTouchHelper stays in place and is
     * replaced on the next setEnableDrag.
     */
    private void setDisableDrag() {
        if (mAdapter != null) {
            mAdapter.disableDragItem();
        }
    }

    /**
     * Called with the inflated header before it is attached. This activity handles both sort
     * changes and avatar taps.
     */
    private void initHeaderView(View view) {
        iv_header = view.findViewById(R.id.iv_theme_header);
        rgOrder = view.findViewById(R.id.rg_order);
        tvName = view.findViewById(R.id.tv_name);
        tvRole = view.findViewById(R.id.tv_role);
        tvDesc = view.findViewById(R.id.tv_desc);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvTime = view.findViewById(R.id.tv_time);

        rgOrder.setOnCheckedChangeListener(this);
        ivAvatar.setOnClickListener(this);
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        // The reorder button is shown only when isEnableOrder holds. This is evaluated once, here,
        // with whatever type holds at this point.
        int visibility = isEnableOrder() ? View.VISIBLE : View.GONE;
        navigationBar.getRightText().setVisibility(visibility);

        addTheme.setText("新建主题");

        //只有圈主和副圈主才可以删除和有新建的功能
        if (role == 2 || role == 1) {
            // Creating themes is further limited to the logged-in user being the uid from the
            // intent. Every other case hides the button.
            if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) {
                addTheme.setVisibility(View.VISIBLE);
            } else {
                addTheme.setVisibility(View.GONE);
            }
        } else {
            addTheme.setVisibility(View.GONE);
        }
    }

    /**
     * Reordering needs type 1 and the intent uid to equal the logged-in uid.
     */
    private boolean isEnableOrder() {
        return type == 1 && uid == PreferenceUtil.getInstance().getInt("uid", 0);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        this.navigationBar = bar;
        navigationBar.setMainTitle("子主题");
        navigationBar.setRightText("调序");
        //调序的点击事件
        TextView setRightText = navigationBar.getRightText();
        // Clicks within 500 ms of an accepted click are dropped, and errors only show their
        // message.
        RxView.clicks(setRightText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            //1.保存情况->恢复默认的排序+禁用拖动
            if (isSave) {
                saveOrder();
                setDisableDrag();
                setRightText.setText("调序");
            } else {
                //2.没有保存的情况->禁用排序按钮+启用拖动
                setRightText.setText("保存");
                endIndex = 0;
                RadioButton orderButton = (RadioButton) rgOrder.getChildAt(0);
                RadioButton descButton = (RadioButton) rgOrder.getChildAt(1);
                // Checking the ascending button fires onCheckedChanged only if it was not already
                // checked. In that case the first page is reloaded in ascending order before any
                // moves.
                orderButton.setChecked(true);
                //3.进入调序后，默认为正序，且禁用按钮
                orderButton.setEnabled(false);
                descButton.setEnabled(false);
                mAdapter.isEditOrder(true);
                mAdapter.notifyDataSetChanged();
                // Rows enter edit mode whenever this branch runs, but dragging is enabled only
                // when isEnableOrder holds.
                if (isEnableOrder()) {
                    setEnableDrag();
                }
            }
            isSave = !isSave;
        }, e -> {
            ToastUtils.showShort(e.getMessage());
        });
    }

    /**
     * If nothing moved, the list is empty and the view is restored at once. Otherwise the new
     * order goes to exchangeOrder, and the view is restored only when its success callback runs.
     */
    private void saveOrder() {
        List<Sort> list = getSortList();
        if (CollectionUtils.isEmpty(list)) {
            initBeforeOrderView();
            return;
        }
        mPresenter.exchangeOrder(list, new Callback() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                //初始化页面
                initBeforeOrderView();
            }
        });
    }

    /**
     * Leaves reorder mode in the UI by re-enabling both sort buttons and redrawing the rows
     * without edit controls. isSave is flipped by the click handler, not here.
     */
    private void initBeforeOrderView() {
        navigationBar.getRightText().setText("调序");
        RadioButton orderButton = (RadioButton) rgOrder.getChildAt(0);
        RadioButton descButton = (RadioButton) rgOrder.getChildAt(1);
        orderButton.setEnabled(true);
        descButton.setEnabled(true);

        mAdapter.isEditOrder(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one Sort for each data index 0..endIndex, pairing each theme id with its current
     * index. For endIndex 3 that gives four entries, indices 0 to 3. endIndex 0 gives an empty
     * list, which saveOrder treats as nothing to save.
     */
    private List<Sort> getSortList() {
        List<ThemeBean> items = mAdapter.getData();
        List<Sort> list = new ArrayList<>();
        if (endIndex > 0) {
            for (int i = 0; i <= endIndex; i++) {
                ThemeBean item = items.get(i);
                Sort sort = new Sort(item.getId(), i);
                list.add(sort);
            }
        }
        return list;
    }

    @OnClick(R.id.tv_add_notice)
    void buildTheme() {
        if (!RepeatClickUtils.isRepeatClick()) {
            // Mode 1 with theme id 0 opens the build screen for a new theme.
            Router.goBuildTheme(this, cate_id, cid, type, 0, isChargeThemeCategory, 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getThemeList() {
        // Always requests the first page with the current sort order. It is used on create and
        // after a successful save or delete.
        mPresenter.getThemeList(true, cate_id, order);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty view is inflated each time the presenter reports no data.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(noDataView);

    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showThemeList(boolean isFirst, List<ThemeBean> themeBeans) {
        showContent();
        // A first page replaces the data and later pages are appended. A null or empty page adds
        // nothing.
        if (isFirst) {
            //1.清除数据
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(themeBeans)) {
            mAdapter.addData(themeBeans);
        }
    }

    @Override
    public void showTotal(int total) {
        mAdapter.setTotal(total);
    }

    @Override
    public void showThemeHeader(@NonNull CategoryInfoBean data) {
        this.categoryInfoBean = data;
        //替换分类信息
        type = data.getType();
        isChargeThemeCategory = data.isFree() == 1;
        // Role 1 gets the owner tag and role 2 the deputy-owner tag, each with its own background.
        // Any other role hides the tag.
        if (data.getRole() == 1) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setBackgroundResource(R.drawable.if_shape_tag_1);
            tvRole.setText("圈主");
        } else if (data.getRole() == 2) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setBackgroundResource(R.drawable.if_shape_tag_2);
            tvRole.setText("副圈主");
        } else {
            tvRole.setVisibility(View.GONE);
        }
        //删除时间
        if (categoryInfoBean.getDeleteTime() != 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
        }
        // Image paths are appended to the base image URL.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getAvatarUrl()).into(ivAvatar);
        // createTime is in seconds. Multiplying by 1000L in long arithmetic gives the milliseconds
        // the formatter expects, so 5 becomes 5000.
        tvTime.setText(DateUtils.sdf.format(data.getCreateTime() * 1000L));
        tvName.setText(data.getName());
        tvDesc.setText(data.getDesc());

        if (iv_header != null) {
            Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getImageUrl()).into(iv_header);
        }
    }

    @Override
    public void showOrder(BaseEntity entity) {
        hideDialogLoading();
        // On success the first page is reloaded and the server message is shown. Otherwise only
        // the loading dialog closes.
        if (entity.getInfo()) {
            getThemeList();
            ToastUtils.showShort(entity.getMessage());
        }
    }

    @Override
    public void showDeleteOrder(BaseEntity entity) {
        hideDialogLoading();
        if (entity.getInfo()) {
            getThemeList();
            ToastUtils.showShort(entity.getMessage());
        }
    }

    @Override
    public void showCheckAccountResult(AccountExist baseEntity) {
        if (baseEntity.isOpen()) {
            isHasAccount = true;
        } else {
            isHasAccount = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page with the same sort order.
        mPresenter.getThemeList(false, cate_id, order);
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        super.showLoadAllDataFinish(isFinish);
        // Tells the layout whether paging has reached the end.
        refresh.setNoMoreData(isFinish);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are ended because the same callback closes both a refresh and a
        // load-more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getThemeList(true, cate_id, order);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // order becomes 0 for ascending or 1 for descending, and the adapter and button colors
        // follow. Every checked change reloads the first page.
        switch (checkedId) {
            case R.id.rb_order:
                setRadioButton(radioGroup, 0, 1);
                order = 0;
                mAdapter.isOrder(true);
                break;
            case R.id.rb_desc_order:
                setRadioButton(radioGroup, 1, 0);
                order = 1;
                mAdapter.isOrder(false);
                break;
        }
        mPresenter.getThemeList(true, cate_id, order);
    }

    /**
     * Colors the button at index1 with the theme color and resets the one at index2 to dark grey.
     */
    private void setRadioButton(RadioGroup radioGroup, int index1, int index2) {
        RadioButton radioButton1 = (RadioButton) radioGroup.getChildAt(index1);
        radioButton1.setTextColor(getResources().getColor(R.color.if_app_theme_color));
        radioButton1 = (RadioButton) radioGroup.getChildAt(index2);
        radioButton1.setTextColor(Color.parseColor("#ff333333"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_avatar) {
            // Avatar taps go to the session event listener with the intent's uid and cid.
            SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext,uid,cid);
        }
    }
}
