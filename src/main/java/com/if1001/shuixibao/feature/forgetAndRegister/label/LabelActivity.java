/*
 * Runs the tag-picking step of registration. Each time the screen starts, it asks the presenter
 * for tags. The result comes back through setLabelData and is de-duplicated by name into mData,
 * which backs a flow layout capped at two picks. The navigation bar's next action needs exactly
 * two picks. It maps the selected positions back to names in mData and forwards them to the
 * nickname screen, along with the phone, code, password and related extras this screen received.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.label;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.feature.forgetAndRegister.nickname.RegisterSetNicknameActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Deprecated
public class LabelActivity extends BaseMvpActivity<LabelPresenter> implements LabelContract.LabelView {



    @BindView(R.id.tags)
    TagFlowLayout tagFlowLayout;
    /**
     * Distinct tag names in server order. Flow-layout position i shows mData.get(i), so selected
     * positions index straight into this list.
     */
    private List<String> mData;

    /**
     * Reused on each next tap, so it must be cleared before refilling.
     */
    private List<String> tags = new ArrayList<>();
    private List<Integer> indexs;



    @Override
    protected LabelPresenter initPresenter() {
        return new LabelPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches in onStart rather than onCreate, so the list and adapter are rebuilt each time
        // the screen becomes visible again.
        getTags();
    }

    private void getTags() {
        mPresenter.getLabelData();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("设置标签");
        navigationBar.setRightText("下一步");
        navigationBar.setRightTextOnclickListener((v) -> {
            // 判断是否选中了两个标签

            Set<Integer> selectL = tagFlowLayout.getSelectedList();
            // With the max select count set to two, this rejects only zero or one pick.
            if (selectL.size() == 2){
                Intent intent = new Intent(LabelActivity.this,RegisterSetNicknameActivity.class);
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                intent.putExtra("code",getIntent().getStringExtra("code"));
                // Falls back to true when the previous screen did not pass this extra.
                intent.putExtra("isReadPrivacy",getIntent().getBooleanExtra("isReadPrivacy",true));
                intent.putExtra("password",getIntent().getStringExtra("password"));
                intent.putExtra("message_code",getIntent().getStringExtra("message_code"));


                indexs = new ArrayList<Integer>(selectL);
                // Without the clear, tapping next twice with positions 0 and 3 would send four
                // names instead of two.
                tags.clear();
                for (int i : indexs) {
                    tags.add(mData.get(i));
                }

                // The cast holds because tags is always built as an ArrayList.
                intent.putStringArrayListExtra("tags", (ArrayList<String>) tags);

                startActivity(intent);
            }else {
                runOnUiThread(()->{
                   ToastUtils.showShort("必须选择两个标签");
                });
            }


        });
    }


    private void initData(List<Tag> data){
        mData = new ArrayList<>();
        for (Tag tag : data){
            // Keeps only the first occurrence of each name. For example, tags named A, B, A become
            // [A, B], so positions stay aligned with what is shown.
            if (!mData.contains(tag.getTag_name())){
                mData.add(tag.getTag_name());
            }
        }

        tagFlowLayout.setAdapter(new TagAdapter<String>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.if_tag,null);
                TextView textView = v.findViewById(R.id.tv_tag);
                textView.setText(tag);
                return v;
            }
        });
        tagFlowLayout.setOnSelectListener( selectPosSet -> {

        } );
        // Matches the exactly-two rule checked by the next action.
        tagFlowLayout.setMaxSelectCount(2);




    }



    @Override
    protected int getLayout() {
        return R.layout.if_activity_register_label;
    }

    @Override
    public void setLabelData(List<Tag> tags) {

      // A failure while building the list is only printed. mData and the adapter keep whatever
      // they held before.
      try {
          initData(tags);
      }catch (Exception e){
          e.printStackTrace();
      }
    }
}
