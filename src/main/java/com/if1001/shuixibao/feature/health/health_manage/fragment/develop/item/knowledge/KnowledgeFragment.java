/*
 * Shows two three-column grids of CompleteLevelEntity items, one for targets and one for completed
 * items, each with its own empty label. When the view is created, the fragment builds two signed
 * request maps from the stored token and uid and hands them to the presenter. The replies come
 * back through setKnowledgeData and setCompleteData. Each non-empty reply gives its grid a new
 * adapter, and tapping an item opens DevelopRecordActivity with that item's cid.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;
import com.if1001.shuixibao.entity.TargetEntity;
import com.if1001.shuixibao.feature.adapter.TargetAdapter;
import com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity.DevelopRecordActivity;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeFragment extends BaseMvpFragment<Presenter> implements Contract.KnowledgeView {

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @BindView(R.id.tv_no_data_complete)
    TextView tv_no_data_complete;
    @BindView(R.id.tv_no_data_target)
    TextView tv_no_data_target;
    @BindView(R.id.rv_target)
    RecyclerView rv_target;
    @BindView(R.id.rv_complete)
    RecyclerView rv_complete;

    public static KnowledgeFragment getInstance(){
        return new KnowledgeFragment();
    }

    /**
     * Both values are read from preferences once, when the fragment object is built; a missing uid
     * becomes the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    /**
     * Neither value is changed anywhere here, so both requests always ask for page 1 with five
     * items per page.
     */
    private int page = 1;
    private int per_page = 5;

    private TargetAdapter adapter = null;
    private List<TargetEntity> list = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both requests go out before super.onCreateView builds the view; the model's observeOn
        // delivers their replies later on the main thread.
        getTargets();
        getCompletes();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void getTargets(){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("page",page);
        map.put("per_page",per_page);
        // The sign is computed from the map as filled so far, with the uid string as key, so any
        // new parameter must be put above this line to be passed to getSign.
        map.put("sign", SignUtils.getSign(map,key));
        mPresenter.getKnowledgeData(map);
    }

    private void getCompletes(){
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("page",page);
        map.put("per_page",per_page);
        // Same parameters and signing as getTargets; only the presenter call differs.
        map.put("sign", SignUtils.getSign(map,key));
        mPresenter.getCompleteData(map);
    }

    @Override
    public void setKnowledgeData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> data) {
        // A code-1 reply whose content is null throws inside the try; the exception is printed and
        // nothing on screen changes.
        try {
            // Only code 1 is handled; any other code leaves the list and its empty label as they
            // were.
            if(data.getCode()==1){
                // A null or empty list shows the empty label but leaves any grid built earlier in
                // place.
                if(data.getContent().getData()!=null&&data.getContent().getData().size()>0){
                    tv_no_data_target.setVisibility(View.GONE);
                    initRecyclerView(rv_target,data.getContent().getData());
                }else{
                    tv_no_data_target.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setCompleteData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> data) {
        LogUtil.d("TAG",data.toString());
        try {
            // No reply code is checked here: any reply with a non-empty list fills the grid, and
            // null content counts as empty.
            if(data.getContent()!=null&&data.getContent().getData()!=null&&data.getContent().getData().size()>0){
                tv_no_data_complete.setVisibility(View.GONE);
                initRecyclerView(rv_complete,data.getContent().getData());
            }else{
                tv_no_data_complete.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh three-column GridLayoutManager and TargetAdapter on each call, replacing what
     * the view showed before; the adapter field keeps only the last one built, whichever grid it
     * belongs to.
     */
    private void initRecyclerView(RecyclerView view, List<CompleteLevelEntity> list){
        view.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new TargetAdapter(getContext(),R.layout.if_menu_item_tag,list);
        view.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getContext(), DevelopRecordActivity.class);
            // The parameter list, not the field of the same name, is read here, so position
            // indexes the items this adapter shows.
            intent.putExtra("cid",list.get(position).getCid());
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_develop_knowledge;
    }
}
