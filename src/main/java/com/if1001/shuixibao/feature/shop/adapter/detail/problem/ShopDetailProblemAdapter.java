/*
 * Renders the question-and-answer pairs shown in the product detail's problems section. Each row
 * shows one question above its answer, with no click handling.
 */
package com.if1001.shuixibao.feature.shop.adapter.detail.problem;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;

import java.util.List;

public class ShopDetailProblemAdapter extends BaseQuickAdapter<ShopGoodsDetilsProblemsEntity.ProblemsBean, BaseViewHolder> {

    private Context mContext;

    public ShopDetailProblemAdapter(Context mContext, @Nullable List<ShopGoodsDetilsProblemsEntity.ProblemsBean> data) {
        super(R.layout.if_item_shop_detail_problems, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetilsProblemsEntity.ProblemsBean item) {
        // Question and answer are set as plain text. Each row holds one pair from the problems
        // list.
        helper.setText(R.id.tv_problem_content1, item.getQuestion());
        helper.setText(R.id.tv_problem_content2, item.getAnswer());
    }
}
