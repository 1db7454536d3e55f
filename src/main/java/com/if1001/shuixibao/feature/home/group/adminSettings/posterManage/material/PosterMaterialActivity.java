/*
 * Shows and edits the poster material library for the circle id passed in the intent. Loading,
 * uploading and deleting go through the view model, which reports paged results back through the
 * LoadDataListener methods here. In add mode, picked local images are appended to the grid and
 * queued in saveImages. In delete mode, tapping an item's delete tag removes it from the grid and
 * queues its id. Save uploads in add mode; in delete mode it first deletes the queued ids and then
 * uploads.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.databinding.IfActivityPosterMaterialBinding;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PosterMaterialActivity extends BaseVMActivity<IfActivityPosterMaterialBinding, ViewModel>
        implements OnRefreshLoadMoreListener, LoadDataListener, View.OnClickListener {

    /**
     * The request code matched in onActivityResult for the image picker.
     */
    private static final int IMAGE = 111;
    private MaterialAdapter mAdapter;
    /**
     * Local paths picked on this screen. They are pushed to viewModel.urls and used to cap each
     * pick at 9.
     */
    private List<String> saveImages = new ArrayList<>();
    /**
     * Shared with the view model and dismissed in onDestroy.
     */
    private LoadingProgressDialog progressDialog = new LoadingProgressDialog(this);
    /**
     * Server ids of items removed from the grid in delete mode, sent when Save is pressed.
     */
    private List<Integer> deleteList = new ArrayList<>();
    private int cid;

    /**
     * initData reads this extra and falls back to 0 if it is absent.
     */
    public static void start(Context context, int cid) {
        Intent starter = new Intent(context, PosterMaterialActivity.class);
        starter.putExtra("cid", cid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_poster_material;
    }

    @Override
    protected int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // The pull gesture is disabled, so the first page comes from initData and the gesture only
        // loads more.
        binding.refresh.setEnableRefresh(false);
        viewModel.setLoadDataListener(this);
        viewModel.setContext(this);
        viewModel.setProgressDialog(this.progressDialog);
        binding.refresh.setOnRefreshLoadMoreListener(this);
        initNavigationBar();
        binding.ivAddMaterial.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);

        binding.rvMaterial.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MaterialAdapter();
        binding.rvMaterial.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PosterMaterialEntity item = mAdapter.getItem(position);
                // Items whose id is 0 are ignored, so nothing is queued for them.
                if (view.getId() == R.id.iv_del_tag && item.getId() != 0) {
                    // This removes the item only from the grid. The server delete waits for Save.
                    mAdapter.remove(position);
                    deleteList.add(item.getId());
                }
            }
        });
    }

    private void initNavigationBar() {
        binding.navigationBar.setLeftOnclickListener(v -> {
            finish();
        });
        binding.navigationBar.setMainTitle("设置海报素材");
        TextView rightText = binding.navigationBar.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.white));
        rightText.setBackgroundResource(R.drawable.if_bg_corner_4_4cd0ca);
        rightText.setText("保存");
        rightText.setOnClickListener(v -> {
            if (!viewModel.isDelete.get()) {
                viewModel.uploadMaterial();
            } else {
                // In delete mode, Save with nothing queued only shows a toast.
                if (CollectionUtils.isEmpty(deleteList)) {
                    ToastUtils.showShort("删除素材不能为空！");
                    return;
                }
                // After a successful delete the queue is cleared and uploadMaterial runs, so one
                // Save performs both steps.
                viewModel.delete(deleteList, cid, callback -> {
                    deleteList.clear();
                    viewModel.uploadMaterial();
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);
        cid = getIntent().getIntExtra("cid", 0);
        viewModel.cidObserve.set(cid);
        // Fetches poster content, the first material page and the upload configuration for this
        // circle.
        viewModel.loadPosterContent(cid);
        viewModel.loadMaterial(true, cid);
        viewModel.loadUploadConf();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMaterial(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadMaterial(true, cid);
    }

    @Override
    public void success(boolean isRefresh, List<PosterMaterialEntity> entities) {
        // A refresh clears every grid item, including images that were picked but not yet saved.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page leaves the grid unchanged.
        if (!CollectionUtils.isEmpty(entities)) {
            mAdapter.addData(entities);
        }
    }

    @Override
    public void failed(Throwable throwable) {
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showLoadAllDataFinish(boolean noMore) {
        // Tells the refresh layout whether another load-more is possible.
        binding.refresh.setNoMoreData(noMore);
    }

    @Override
    public void showLoadDataComplete() {
        // Both are finished because this single callback ends either kind of load.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Entering delete mode discards queued ids and reloads the first page, so the grid matches the
     * server again.
     */
    void delete() {
        deleteList.clear();
        viewModel.loadMaterial(true, cid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == IMAGE) {
            // The grid count includes images picked earlier. For example, 25 items plus 6 picked
            // gives 31, which is over 30, so nothing is added.
            if ((mAdapter.getItemCount() + Matisse.obtainPathResult(data).size()) > 30) {
                ToastUtils.showShort("素材库最多三十张图片");
                return;
            }
            List<String> pathList = Matisse.obtainPathResult(data);
            // saveImages builds up across picks, and the whole list is handed to the view model
            // each time.
            saveImages.addAll(pathList);
            viewModel.urls.set(saveImages);
            List<PosterMaterialEntity> entities = new ArrayList<>();
            for (String image : pathList) {
                PosterMaterialEntity entity = new PosterMaterialEntity();
                entity.setImage(image);
                entities.add(entity);
            }
            // The new entities carry only a local image path.
            mAdapter.addData(entities);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_material) {
            // Choosing add leaves delete mode and hides the delete button before the picker opens.
            viewModel.isDelete.set(false);
            mAdapter.isDelete(false);
            binding.ivDel.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    //已获取权限
                    if ((9 - saveImages.size()) > 0) {
                        PickImageUtil.pickImage(this, 9 - saveImages.size(), IMAGE);
                    } else {
                        ToastUtils.showShort("一次最多可上传9张");
                    }
                } else {
                    ToastUtils.showShort("请开启存储权限");
                }
            }, throwable -> ToastUtils.showShort(throwable.getMessage()));
        } else if (v.getId() == R.id.iv_del) {
            delete();
            // Delete mode hides the add button along with switching the adapter into delete
            // display.
            binding.ivAddMaterial.setVisibility(View.GONE);
            viewModel.isDelete.set(true);
            mAdapter.isDelete(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
