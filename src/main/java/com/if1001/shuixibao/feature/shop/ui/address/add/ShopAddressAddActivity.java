/*
 * Lets the user enter a shop receiver's name, phone, region and detailed address, and submit it
 * either as a new receiver or as an edit to an existing one. At creation it parses a bundled
 * region JSON resource into three index-aligned lists (provinces, cities per province, districts
 * per city) that feed a three-column picker. The picked ids and names go into the shared
 * ShopReceiverEntity. In edit mode the presenter's detail response replaces that entity and
 * refills the form. Submitting validates the form, copies the text fields into the entity, and
 * calls create or modify; a response code of 1 closes the screen and posts a refresh event.
 */
package com.if1001.shuixibao.feature.shop.ui.address.add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.entity.CityEntity;
import com.if1001.sdk.entity.CityParseEntity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShopAddressAddActivity extends BaseMvpActivity<ShopAddressAddPresenter> implements ShopAddressAddContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;

    /**
     * The receiver being built. In edit mode showGetReceiverDetail replaces it with the loaded
     * record, so that record's id and region ids reach modifyReceiver. Both the picker and the
     * submit handler write into whichever instance is current.
     */
    private ShopReceiverEntity entity;

    /**
     * The defaults mean create mode; setNavigationBarLisener overwrites both from the intent
     * extras.
     */
    private boolean isUpdate = false;
    private int receiverId = -1;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_add_address;
    }

    @Override
    protected ShopAddressAddPresenter initPresenter() {
        return new ShopAddressAddPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The region lists are built before anything else; if parsing yields nothing, they stay
        // null and chooseAddress refuses to open the picker.
        initCityData();
        initData();
        // Uses the values set in setNavigationBarLisener; if that has not run by this point, both
        // keep their defaults and no detail is requested.
        if (isUpdate && receiverId != -1) {
            mPresenter.getReceiverDetail(receiverId);
        }
    }

    private void initData() {
        entity = new ShopReceiverEntity();
    }

    private void initCityData() {
        CityParseEntity response = JSON.parseObject(getFromRaw(), new TypeReference<CityParseEntity>() {
        });
        if (null != response) {
            cityEntitiesProvince = new ArrayList<>();
            cityEntitiesCity = new ArrayList<>();
            cityEntitiesDistinct = new ArrayList<>();
            cityEntityList = new ArrayList<>();
            // The empty list created just above is discarded here and replaced by the parsed
            // records.
            cityEntityList = response.getRECORDS();
            //获取所有一级分类列表;
            List<CityEntity> level_1 = new ArrayList<>();
            // Records are bucketed by level in three passes; entries whose level is not 1, 2 or 3
            // end up in no bucket and never reach the picker.
            for (CityEntity cityEntity : cityEntityList) {
                if (cityEntity.getLevel() == 1) {
                    level_1.add(cityEntity);
                }
            }

            //获取所有二级分类列表;
            List<CityEntity> level_2 = new ArrayList<>();
            for (CityEntity cityEntity : cityEntityList) {
                if (cityEntity.getLevel() == 2) {
                    level_2.add(cityEntity);
                }
            }

            //获取所有三级分类列表;
            List<CityEntity> level_3 = new ArrayList<>();
            for (CityEntity cityEntity : cityEntityList) {
                if (cityEntity.getLevel() == 3) {
                    level_3.add(cityEntity);
                }
            }

            //以父级id=0为条件从一级分类中筛选出cityEntitiesProvince
            for (CityEntity cityEntity : level_1) {
                // Only level-1 entries with parent_id 0 count as provinces, so a level-1 entry
                // with any other parent is dropped.
                if (cityEntity.getParent_id() == 0 && cityEntity.getLevel() == 1) {
                    cityEntitiesProvince.add(cityEntity);
                }
            }

            //填充二级联动数据;
            for (CityEntity p : cityEntitiesProvince) {
                List<CityEntity> cityEntities = new ArrayList<>();
                for (CityEntity c : level_2) {
                    if (p.getId() == c.getParent_id()) {
                        cityEntities.add(c);
                    }
                }
                cityEntitiesCity.add(cityEntities);
            }

            //填充三级联动数据
            for (List<CityEntity> pList : cityEntitiesCity) {
                List<List<CityEntity>> _cityEements = new ArrayList<>();
                for (CityEntity p : pList) {
                    List<CityEntity> _cityEntities = new ArrayList<>();
                    for (CityEntity c : level_3) {
                        if (p.getId() == c.getParent_id()) {
                            _cityEntities.add(c);
                        }
                    }
                    _cityEements.add(_cityEntities);
                }
                cityEntitiesDistinct.add(_cityEements);
            }
        }
    }

    /**
     * The flat list of every parsed region record; the three lists below are derived from it.
     */
    private List<CityEntity> cityEntityList;
    //一级分类list
    private List<CityEntity> cityEntitiesProvince;
    //二级分类List
    private List<List<CityEntity>> cityEntitiesCity;
    //三级分类List;
    private List<List<List<CityEntity>>> cityEntitiesDistinct;

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // These extras decide both the title and button text and which presenter call the submit
        // button makes; edit mode needs isUpdate true and an id other than -1.
        receiverId = getIntent().getIntExtra("id", -1);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (isUpdate && receiverId != -1) {
            navigationBar.setMainTitle("修改地址");
            navigationBar.setRightText("修改");
        } else {
            navigationBar.setMainTitle("新增地址");
            navigationBar.setRightText("确定");
        }
        navigationBar.setRightTextOnclickListener(v -> {
            // Only valid input reaches the presenter. The loading dialog shown here is hidden in
            // showCreateReceiver or showModifyReceiver.
            if (valid()) {
                showDialogLoading();
                // Only the text fields are copied at submit time; the region ids and names are
                // already in the entity from the picker or the loaded detail.
                entity.setReceiver_name(et_name.getText().toString());
                entity.setReceiver_phone(et_phone.getText().toString());
                entity.setReceiving_address(et_detail_address.getText().toString());

                if (isUpdate && receiverId != -1) {
                    mPresenter.modifyReceiver(entity);
                } else {
                    mPresenter.createReceiver(entity);
                }
            }
        });
    }

    /**
     * 验证输入信息是否合法
     */
    private boolean valid() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String address = et_detail_address.getText().toString();

        // The region is checked first, then name, phone and detailed address. Only the first empty
        // field is reported; for example, an empty name and phone produce just the name message.
        // Whitespace-only text counts as filled.
        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            ToastUtils.showShort("所在区市县不能为空！");
            return false;
        }

        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            if (name.isEmpty()) {
                CommonUtils.showMessage(ShopAddressAddActivity.this, "名字不能为空！");
            } else if (phone.isEmpty()) {
                CommonUtils.showMessage(ShopAddressAddActivity.this, "手机号不能为空！");
            } else if (address.isEmpty()) {
                CommonUtils.showMessage(ShopAddressAddActivity.this, "收货地址不能为空！");
            }
            return false;
        }

        return true;
    }

    @OnClick(R.id.tv_address)
    void chooseAddress(View view) {
        //隐藏键盘
        InputMethodUtils.hideSoftInput(ShopAddressAddActivity.this, view);
        if (CollectionUtils.isEmpty(cityEntitiesProvince) || CollectionUtils.isEmpty(cityEntitiesProvince) || CollectionUtils.isEmpty(cityEntitiesProvince)) {
            // Shown when the province list is null or empty, which is the case when the region
            // resource could not be read or parsed.
            ToastUtils.showShort("数据初始化失败...");
        } else {
            CommonDialog.showProvinceDialog(ShopAddressAddActivity.this, cityEntitiesProvince, cityEntitiesCity, cityEntitiesDistinct, new CommonDialog.OnPickerOptionsClickListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, String options1Str, View view) {

                    // The three picker indices walk the aligned lists. Province 2, city 0,
                    // district 3 reads cityEntitiesProvince.get(2), cityEntitiesCity.get(2).get(0)
                    // and cityEntitiesDistinct.get(2).get(0).get(3).
                    final int pid = cityEntitiesProvince.get(options1).getId();
                    final String p_name = cityEntitiesProvince.get(options1).getName();

                    final int sid = cityEntitiesCity.get(options1).get(option2).getId();
                    final String s_name = cityEntitiesCity.get(options1).get(option2).getName();

                    final int qid = cityEntitiesDistinct.get(options1).get(option2).get(options3).getId();
                    final String q_name = cityEntitiesDistinct.get(options1).get(option2).get(options3).getName();

                    entity.setPid(pid);
                    entity.setP_name(p_name);
                    entity.setSid(sid);
                    entity.setS_name(s_name);
                    entity.setQid(qid);
                    entity.setQ_name(q_name);

                    // The label shows the picker's own combined string; valid() only checks that
                    // this label is non-empty.
                    tv_address.setText(options1Str);
                }
            });
        }
    }

    /**
     * 从raw文件夹中获取城市信息原始数据
     */
    public String getFromRaw() {
        // Reads the whole region resource in 1 KB chunks into memory. toString() decodes the bytes
        // with the platform default charset, and any exception makes the method return an empty
        // string.
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.shop_goods_region);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            inputStream.close();
            return outStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void showGetReceiverDetail(ShopReceiverEntity entity) {
        // Keeping the server's entity, rather than copying fields, preserves its id for a later
        // modifyReceiver.
        this.entity = entity;
        et_name.setText(TextUtils.isEmpty(entity.getReceiver_name()) ? "" : entity.getReceiver_name());
        et_phone.setText(TextUtils.isEmpty(entity.getReceiver_phone()) ? "" : entity.getReceiver_phone());
        et_detail_address.setText(TextUtils.isEmpty(entity.getReceiving_address()) ? "" : entity.getReceiving_address());
        // Rebuilds the region label as "province-city-district", with missing names left empty; a
        // province "A" with no city name and district "C" gives "A--C". Even all-empty names give
        // "--", which passes the region check in valid().
        tv_address.setText((TextUtils.isEmpty(entity.getP_name()) ? "" : entity.getP_name()) + "-" + (TextUtils.isEmpty(entity.getS_name()) ? "" : entity.getS_name()) + "-" + (TextUtils.isEmpty(entity.getQ_name()) ? "" : entity.getQ_name()));
    }

    @Override
    public void showCreateReceiver(BaseEntity response) {
        hideDialogLoading();
        // Code 1 is treated as success: the screen closes and a refresh event is posted. The
        // server message is toasted in both the success and failure cases.
        if (response.getCode() == 1) {
            finish();
            RxBus.INSTANCE.post(new DataRefreshEvent(4102));
        }
        ToastUtils.showShort(response.getMessage());
    }

    @Override
    public void showModifyReceiver(BaseEntity response) {
        hideDialogLoading();
        // Mirrors showCreateReceiver for the edit path.
        if (response.getCode() == 1) {
            finish();
            RxBus.INSTANCE.post(new DataRefreshEvent(4102));
        }
        ToastUtils.showShort(response.getMessage());
    }

}
