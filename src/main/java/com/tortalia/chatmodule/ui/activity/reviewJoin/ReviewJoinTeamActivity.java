/*
 * Shows one join-group request and lets the user approve or reject it through the bound view
 * model. The launcher passes the notice as a JSON string. initData parses it, copies its ids into
 * the view model for the later review call, builds the three-column image grid, then fills in the
 * applicant's name, avatar, reason, work images and video thumbnail. Empty fields switch off their
 * sections through the view model's visibility flags.
 */
package com.tortalia.chatmodule.ui.activity.reviewJoin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.CommonUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityReviewJoinTeamBinding;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReviewJoinTeamActivity extends BaseVMActivity<IfActivityReviewJoinTeamBinding, ViewModel> {

    /**
     * Grid adapter for the work images; created in initAdapter and filled in showView.
     */
    private ImageListAdapter mAdapter;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_review_join_team;
    }

    /**
     * 进入页面
     */
    public static void goReviewJoinTeamActivity(Context context,String s){
        // The extra must be a JSON ChatNoticeEntity, since initData parses it back with Gson under
        // the key item.
        Intent intent = new Intent(context, ReviewJoinTeamActivity.class);
        intent.putExtra("item",s);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);
        String s = getIntent().getStringExtra("item");
        ChatNoticeEntity chatNoticeEntity = GsonUtils.fromJson(s, ChatNoticeEntity.class);
        // Group id, member record id and the notice's own id are kept for the review request; uuid
        // later finds this notice in Realm so its option can be updated.
        viewModel.cid.set(chatNoticeEntity.getCid());
        viewModel.id.set(chatNoticeEntity.getGroup_id());
        viewModel.recordId.set(chatNoticeEntity.getGroup_member_id());
        viewModel.uuid.set(chatNoticeEntity.getId());
        // The adapter must exist before showView, which adds the work images to it.
        initAdapter();

        showView(chatNoticeEntity);
    }

    private void initAdapter(){
        // Three images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.rvList.setLayoutManager(gridLayoutManager);

        mAdapter = new ImageListAdapter();

        binding.rvList.setAdapter(mAdapter);
    }



    @Override
    public void initView() {
        super.initView();

    }

    private void showView(ChatNoticeEntity chatNoticeEntity) {
        viewModel.applyName.set(chatNoticeEntity.getNickname());
        viewModel.applyTip.set(chatNoticeEntity.getNickname()+"申请加入"+chatNoticeEntity.getGroup_name());
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + chatNoticeEntity.getHeadimg())
                .circleCrop()
                .into(binding.ivAvatar);

        // An empty string or "0" both mean no work images; otherwise the comma list is split and
        // shown.
        if(TextUtils.isEmpty(chatNoticeEntity.getWorks_image()) || chatNoticeEntity.getWorks_image().equals("0")){
            viewModel.isShowImage.set(false);
        }else{
            viewModel.isShowImage.set(true);
            List<String> list = getImageList(chatNoticeEntity.getWorks_image());
            mAdapter.addData(list);
        }

        if(TextUtils.isEmpty(chatNoticeEntity.getJoin_reason())){
            viewModel.isShowReason.set(false);
        }else{
            viewModel.isShowReason.set(true);
        }

        if(TextUtils.isEmpty(chatNoticeEntity.getWorks_video())){
            viewModel.isShowVideo.set(false);
        }else{
            viewModel.isShowVideo.set(true);
        }

        // The video URL and thumbnail are built whether or not a video path exists; only
        // isShowVideo decides whether the section is visible.
        viewModel.reason.set(chatNoticeEntity.getJoin_reason());
        viewModel.videoUrl.set(ApiPath.getBaseImageUrl() + chatNoticeEntity.getWorks_video());
        // The last argument is in microseconds, so 1*1000 requests the frame at one millisecond.
        loadVideoScreenshot(this,ApiPath.getBaseImageUrl() + chatNoticeEntity.getWorks_video(),binding.ivVideo,1*1000);
    }

    /**
     * Loads one still frame of a video into the image view with 10dp rounded corners.
     */
    public void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST takes the frame nearest the requested time rather than the nearest sync
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // This transformation returns the bitmap unchanged; it only adds a fixed string, built
        // from the package name, to Glide's disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                       int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(context).load(uri).apply(requestOptions)
                .transform(new RoundedCorners(CommonUtils.dip2px(context, 10))).into(imageView);
    }

    /**
     * Splits a comma list of image paths: "a.jpg,b.jpg" gives two items and "a.jpg" gives one;
     * split drops trailing empty pieces, so "a.jpg," also gives one.
     */
    private List<String> getImageList(String images){
        List<String> list = new ArrayList<>();
        if(images.contains(",")){
            list.addAll(Arrays.asList(images.split(",")));
        }else{
            list.add(images);
        }

        return list;
    }
}
