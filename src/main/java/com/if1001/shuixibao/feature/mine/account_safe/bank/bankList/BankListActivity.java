/*
 * Shows a bank list read from bank.json, grouped by the first letter of each name's pinyin, with a
 * side letter bar that jumps to a group; tapping an entry returns the bank's name and code to the
 * caller. onCreate runs initView, initData and initEvent in that order. initView creates the list,
 * parser and comparator that initData fills and sorts, and initData creates the adapter that the
 * letter bar's listener reads. The screen makes no requests, so its presenter has no model.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bankList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.BankEntity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.if1001.shuixibao.utils.pinyin.ContactsSortAdapter;
import com.if1001.shuixibao.utils.pinyin.PinYinComparator;
import com.if1001.shuixibao.utils.pinyin.SortModel;
import com.if1001.shuixibao.utils.view.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  银行列表
 */

public class BankListActivity extends BaseMvpActivity{

    private ContactsSortAdapter bankAdapter;
    private List<SortModel> bankData;
    private CharacterParser characterParser;
    private PinYinComparator pinyinComparator;

    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;

        @BindView(R.id.mSlideBar)
        SlideBar mSlideBar;

        @BindView(R.id.tv_tips)
        TextView dialog;

    @Override
    protected BasePresenter initPresenter() {
        // An anonymous presenter whose getModel returns null serves this screen, since nothing is
        // loaded remotely.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("选择银行");
    }

    private void initEvent() {
        mSlideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = bankAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no entry has that letter, and the list stays where it is.
                if (position != -1) {
                    mRecycleView.scrollToPosition(position);
                    // The cast assumes the list uses a LinearLayoutManager. An offset of 0 puts
                    // the letter's first entry at the top of the list rather than merely on
                    // screen.
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    private void initData() {
        String json = CommonUtils.getJson(IfApp.getInstance(), "bank.json");
        // The TypeToken keeps the generic element type, which a plain List class would lose, so
        // Gson builds BankEntity objects.
        List<BankEntity> bankEntities = GsonUtils.fromJson(json,new TypeToken<List<BankEntity>>() {}.getType());
        SortModel sortModel;
        String pinyin;
        for(BankEntity bankEntity: bankEntities){
            sortModel = new SortModel();
            sortModel.setName(bankEntity.getBank_name());
            sortModel.setCode(bankEntity.getCode());
            // 汉字转换成拼音
            pinyin = characterParser.getSelling(bankEntity.getBank_name()).substring(0, 1).toUpperCase();
            // Only a single letter from A to Z becomes a group; any other first character, such as
            // a digit, puts the bank under "#". substring(0, 1) needs a non-empty pinyin string
            // for each bank name.
            if (pinyin.matches("[A-Z]")) {
                sortModel.setSortLetters(pinyin.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            bankData.add(sortModel);
        }

        // Sorting happens before the adapter is built, so adapter positions follow the
        // comparator's order, which the letter bar and the click handler both rely on.
        Collections.sort(bankData,pinyinComparator);

        bankAdapter = new ContactsSortAdapter(bankData);
        mRecycleView.setAdapter(bankAdapter);
        bankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tv_content select a bank, and position indexes the sorted adapter
                // data.
                if(view.getId() == R.id.tv_content){
                    // The result reuses the intent that started this screen, adds bankName and
                    // bank_no, and returns it with RESULT_OK.
                    Intent intent = getIntent();
                    intent.putExtra("bankName",bankAdapter.getData().get(position).getName());
                    intent.putExtra("bank_no",bankAdapter.getData().get(position).getCode());
                    setResult(RESULT_OK,intent);
                    BankListActivity.this.finish();
                }
            }
        });
    }



    private void initView() {
        RecyclerUtil.initList(this,mRecycleView);

        pinyinComparator = new PinYinComparator();
        bankData = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
    }

    @Override
    protected int getLayout() {
        // The layout must contain fl_container, rv_list, mSlideBar and tv_tips, because the
        // binding requires all four.
        return R.layout.if_activity_shop_address;
    }

}
