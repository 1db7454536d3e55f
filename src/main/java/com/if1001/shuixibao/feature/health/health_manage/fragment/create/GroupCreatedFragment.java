/*
 * Shows the groups the current user has created as a three-column grid, or else a no-data panel
 * that opens group creation when tapped. When the view is created, the fragment builds a signed
 * token/uid request and passes it to the presenter. setGroupCreated then chooses between the panel
 * and the grid, and initRecyclerView builds a fresh adapter for each non-empty result. The inner
 * adapter keeps one selection flag per item in the fragment's isClicks list. It highlights the
 * tapped cell and forwards the tap to a listener that opens that group's detail screen.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.create;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Group;
import com.if1001.shuixibao.feature.home.group.buildGroup.mode.GroupModeActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.sdk.utils.GlideApp;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCreatedFragment extends BaseMvpFragment<GroupCreatedPresenter> implements GroupCreatedContract.GroupCreatedView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private MyAdapter adapter;


    /**
     * Holds one flag per group in the current list, true only for the last tapped cell. The
     * adapter constructor replaces it with a list sized to its data.
     */
    private List<Boolean> isClicks = new ArrayList<>();

    private int uid;
    private String key;
    private String token;

    @Override
    protected GroupCreatedPresenter initPresenter() {
        return new GroupCreatedPresenter();
    }

    public static GroupCreatedFragment getInstance() {
        return new GroupCreatedFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view triggers a fresh request, so a recreated view reloads the list.
        requestGroupCreated();

    }

    private void requestGroupCreated() {
        // Credentials are read on every request; a missing uid becomes 0 and the sign key "0".
        uid = PreferenceUtil.getInstance().getInt("uid", 0);
        key = String.valueOf(uid);
        token = PreferenceUtil.getInstance().getString("token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", uid);
        // The sign covers only token and uid because it is computed before it is added.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        mPresenter.getGroupCreated(params);
    }

    @OnClick(R.id.ll_noData)
    void newGroup() {
        startActivity(new Intent(getContext(), GroupModeActivity.class));
    }


    private void initRecyclerView(List<Group> list) {
        // The layout manager and adapter are replaced on every call, so each non-empty result
        // rebuilds the grid from scratch.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MyAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(getContext(), GroupDetailActivity.class);
            // position is the layout position passed by the adapter's click handler, and it
            // indexes the same list the adapter was built with.
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
    }

    /**
     * 网络请求返回结果，显示界面
     *
     * @param result
     */
    @Override
    public void setGroupCreated(BaseListEntity<Group> result) {
        LogUtil.d("TAG", result.toString());
        // Any exception while handling the response is caught and printed, so it does not
        // propagate out of the subscriber.
        try {
            // Code 1 counts as success. Any other code shows the server's message and leaves the
            // current views as they were.
            if (result.getCode() == 1) {
                //没有数据则不显示
                if (result.getContent() == null || result.getContent().size() == 0) {
                    ll_noData.setVisibility(View.VISIBLE);
                } else {
                    ll_noData.setVisibility(View.GONE);
                    initRecyclerView(result.getContent());
                }
            } else {
                ToastUtils.showShort(result.getInfoMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.if_fragment_group_creat;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback the adapter invokes after it updates the selection, with the tapped item view and
     * its layout position.
     */
    interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.VH> {

        private OnItemClickListener mOnItemClickListener;
        private List<Group> list;

        public MyAdapter(List<Group> list) {
            this.list = list;
            // Resets the shared selection list to all false, one entry per group, so
            // isClicks.get(position) in onBindViewHolder is valid for every position.
            isClicks = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                isClicks.add(false);
            }
        }


        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(getContext()).inflate(R.layout.if_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.tv_text.setText(list.get(position).getCircle_name());
            // The group's cover path is prefixed with ApiPath's base image URL.
            GlideApp.setImage(getContext(),ApiPath.getBaseImageUrl()+list.get(position).getCircle_cover(),holder.iv_image, R.color.if_color_f1f1f1,true);

            // Cells get a click handler only if a listener was set before binding, as
            // initRecyclerView does right after setAdapter.
            if (mOnItemClickListener != null) {

                holder.itemView.setOnClickListener(v -> {

                    // The layout position is read at click time rather than the captured bind
                    // position, because the holder may since have been rebound to another item.
                    int pos = holder.getLayoutPosition();
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(pos, true);

                    // notifyDataSetChanged rebinds every cell, so the old highlight clears and the
                    // new one appears. For example, tapping the third of five cells leaves
                    // isClicks as false, false, true, false, false.
                    this.notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                });
            }
            if (isClicks.get(position)) {
                holder.itemView.setBackgroundResource(R.drawable.if_shape_selected_circle);
                // setElevation exists only from API 21, so older devices get the background
                // highlight alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.setElevation(5);
                }
            } else {
                holder.itemView.setBackground(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.setElevation(0);
                }
            }
        }


        @Override
        public int getItemCount() {

            return list.size();

        }

        class VH extends RecyclerView.ViewHolder {
            ImageView iv_image;
            TextView tv_text;

            public VH(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                // The title id comes from the sdk module's R class, not the app's.
                tv_text = itemView.findViewById(com.if1001.sdk.R.id.tv_title);
            }
        }
    }
}
