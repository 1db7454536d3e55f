/*
 * Shows the question-and-answer list for one goods item. onCreate reads the goods id from the
 * launching Intent, builds the list, then asks the presenter to load. The presenter later calls
 * showShopGoodsProblemDetail with the result. That method resets the header image, the name and
 * the rows on every call before filling them, so an old result never stays on screen.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.problem;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.adapter.detail.problem.ShopDetailProblemAdapter;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class ShopProblemActivity extends BaseMvpActivity<ShopProblemPresenter> implements ShopProblemContract.View {
    @BindView(R.id.iv_circle_img)
    CustomRoundAngleImageView iv_circle_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private int product_Id;
    private ShopDetailProblemAdapter shopDetailProblemAdapter;
    @Override
    protected ShopProblemPresenter initPresenter() {
        return new ShopProblemPresenter();
    }
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("答疑");
    }
    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods id falls back to -1 when the Intent has no "goods_id" extra, and that value is
        // passed to the presenter unchanged.
        product_Id = getIntent().getIntExtra("goods_id",-1);
        // The adapter must be attached before the load starts, because the callback writes
        // straight into the adapter's data.
        initRv();
        mPresenter.getShopGoodsProblemDetail(product_Id);
    }
    private void initRv(){
        // The adapter starts without data. Rows are added later through getData(), not by
        // replacing the list.
        shopDetailProblemAdapter = new ShopDetailProblemAdapter(this,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(shopDetailProblemAdapter);
    }
    @Override
    public void showShopGoodsProblemDetail(ShopGoodsDetilsProblemsEntity problemsEntity) {
        // The placeholder logo, an empty name and cleared rows are set first, so a null result
        // leaves a blank screen.
        GlideApp.setImage(mContext, R.mipmap.icon_logo1,iv_circle_img);
        tv_goods_name.setText("");
        shopDetailProblemAdapter.getData().clear();
        if (problemsEntity == null){
            return;
        }else {
            // The image URL is the base image URL followed by the entity's relative path, with
            // icon_logo1 as the fallback.
            GlideApp.setImage(mContext, ApiPath.getBaseImageUrl()+ problemsEntity.getGoods_list_img(),iv_circle_img,
                    R.mipmap.icon_logo1,false);
            tv_goods_name.setText(TextUtils.isEmpty(problemsEntity.getGoods_name()) ? "" :
                    problemsEntity.getGoods_name());
            // A null or empty problems list adds nothing, so the list stays empty after the clear
            // above.
            if (!CollectionUtils.isEmpty(problemsEntity.getProblems())){
                shopDetailProblemAdapter.getData().addAll(problemsEntity.getProblems());
            }
            // A single full refresh covers both the clear and the add.
            shopDetailProblemAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_requestion;
    }
}
