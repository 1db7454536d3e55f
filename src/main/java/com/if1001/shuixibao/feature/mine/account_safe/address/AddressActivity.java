/*
 * Lets the user pick a province, and a city when that province has any, from a region list bundled
 * as a raw JSON resource, and returns the choice to the caller as a result intent. On creation it
 * wires the letter slide bar to the list, then parses the JSON on an io thread. Level-1 records
 * with parent 0 become provinces, and each province's level-2 children are grouped by its id. The
 * provinces are sorted by pinyin initial and loaded into the adapter on the main thread. Tapping a
 * province either opens the city dialog or returns the province itself, and
 * mCurrentProvincePosition carries the tapped row into the dialog's callback.
 */
package com.if1001.shuixibao.feature.mine.account_safe.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.entity.CityEntity;
import com.if1001.sdk.entity.CityParseEntity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.if1001.shuixibao.utils.pinyin.ContactsSortAdapter;
import com.if1001.shuixibao.utils.pinyin.PinYinComparator;
import com.if1001.shuixibao.utils.pinyin.PinYinDialog;
import com.if1001.shuixibao.utils.pinyin.SortModel;
import com.if1001.shuixibao.utils.view.SlideBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseMvpActivity {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;
    @BindView(R.id.mSlideBar)
    SlideBar mSlideBar;
    @BindView(R.id.tv_tips)
    TextView dialog;

    /**
     * Provinces in record order; assigned on the io thread during loading and stays null if the
     * parsed object is null, in which case the size call in the loader throws and the error
     * handler runs.
     */
    private List<CityEntity> cityEntitiesProvince;
    /**
     * Province id to its level-2 children; a province with no children maps to an empty list,
     * which the click handler treats as "return the province itself".
     */
    private Map<Integer,List<CityEntity>> cityEntitiesCity;

    private CharacterParser characterParser;
    private ContactsSortAdapter addressAdapter;
    private PinYinComparator pinyinComparator;
    /**
     * Adapter index of the last tapped province, -1 until the first tap; both result paths read
     * the row at this index.
     */
    private int mCurrentProvincePosition = -1;

    private PinYinDialog mDialog;

    @Override
    protected BasePresenter initPresenter() {
        // Presenter with a null model; the data here comes from the local raw resource.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("选择地址");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();

        // The loading state is replaced by showContent or showError once the subscription
        // delivers.
        showLoading();
        init();
    }

    /**
     * initView must run first: it creates the adapter, parser and comparator that the listener and
     * the background loader use.
     */
    private void init() {
        initView();
        initListener();
        loadContacts();
    }


    private void initListener() {
        mSlideBar.setTextView(dialog);
        mSlideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The code treats -1 as "no row for this letter" and then does not scroll.
                int position = addressAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRecycleView.scrollToPosition(position);
                    LinearLayoutManager mLlm = (LinearLayoutManager) mRecycleView.getLayoutManager();
                    // An offset of 0 pins the section's first row to the top, rather than merely
                    // bringing it into view.
                    mLlm.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinYinComparator();

        List<SortModel> SoureDateList = new ArrayList<>();
        addressAdapter = new ContactsSortAdapter(SoureDateList);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SortModel sortModel = addressAdapter.getData().get(position);

                switch (view.getId()){
                    case R.id.tv_content: {
                        // Stored before the dialog opens so its callback can find the province row
                        // again.
                        mCurrentProvincePosition = position;
                        // Looked up by province id, not by row index, since the rows were
                        // re-sorted by pinyin.
                        List<CityEntity> cityEntities = cityEntitiesCity.get(sortModel.getId());
                        if (!CollectionUtils.isEmpty(cityEntities)) {
                            mDialog.setData(cityEntities);
                            mDialog.show();
                        } else {
                            ToastUtils.showShort("你选择了" + sortModel.getName());
                            // The launching intent is reused as the result, so its existing extras
                            // travel back too.
                            Intent intent = getIntent();
                            // A province without cities fills both province/city and
                            // provinceCode/areaCode with its own name and code.
                            String pro_name = addressAdapter.getData().get(mCurrentProvincePosition).getName();
                            intent.putExtra("province", pro_name);
                            intent.putExtra("city", pro_name);
                            String procode = addressAdapter.getData().get(position).getCode();
                            intent.putExtra("provinceCode", procode);
                            intent.putExtra("areaCode", procode);
                            setResult(RESULT_OK, intent);
                            finish();
                        }


                    }
                }
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(addressAdapter);

        // The dialog is shown inside fl_container; only the two-argument callback acts.
        mDialog = new PinYinDialog(this, fl_container, new PinYinDialog.SelectedListener() {
            @Override
            public void citySelected(String city) {

            }

            @Override
            public void citySelected(String city, String cityCode) {
                // The province is read from the row saved at tap time and paired with the chosen
                // city and its code.
                ToastUtils.showShort("你选择了" + addressAdapter.getData().get(mCurrentProvincePosition).getName() + "-" + city);
                Intent intent = getIntent();
                intent.putExtra("province", addressAdapter.getData().get(mCurrentProvincePosition).getName());
                String procode = addressAdapter.getData().get(mCurrentProvincePosition).getCode();
                intent.putExtra("city", city);
                intent.putExtra("provinceCode", procode);
                intent.putExtra("areaCode", cityCode);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    private void loadContacts() {
        // Parsing, grouping and sorting run on an io thread; the sorted list is delivered on the
        // main thread, and addSubscription ties the subscription to the activity.
        addSubscription(Observable.create(new ObservableOnSubscribe<List<SortModel>>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                String jsonStr = getFromRaw();
                CityParseEntity addressEntities = JSON.parseObject(jsonStr, new TypeReference<CityParseEntity>() {
                });
                if (addressEntities != null) {
                    //加载的时候解析 分成省份和城市
                    cityEntitiesProvince = new ArrayList<CityEntity>();
                    // These fields are written here on the io thread and read later by click
                    // handlers on the main thread.
                    cityEntitiesCity = new HashMap<Integer, List<CityEntity>>();
                    List<CityEntity> areaList = addressEntities.getRECORDS();
                    if (!CollectionUtils.isEmpty(areaList)) {
                        List<CityEntity> levelOneAreas = new ArrayList<>();
                        for (CityEntity c : areaList) {
                            if (c.getLevel() == 1) {
                                levelOneAreas.add(c);
                            }
                        }
                        List<CityEntity> levelTwoAreas = new ArrayList<>();
                        for (CityEntity c : areaList) {
                            if (c.getLevel() == 2) {
                                levelTwoAreas.add(c);
                            }
                        }
                        // Only level-1 records with parent_id 0 count as provinces; level-1
                        // records with another parent are dropped.
                        for (CityEntity cityEntity : levelOneAreas) {
                            if (cityEntity.getParent_id() == 0 && cityEntity.getLevel() == 1) {
                                cityEntitiesProvince.add(cityEntity);
                            }
                        }
                        // Nested scan, provinces times level-2 records; for example, province id 5
                        // collects every level-2 record whose parent_id is 5.
                        for (CityEntity entity : cityEntitiesProvince) {
                            List<CityEntity> endCityEntities = new ArrayList<CityEntity>();
                            for (CityEntity cityEntity : levelTwoAreas) {
                                if (entity.getId() == cityEntity.getParent_id()) {
                                    endCityEntities.add(cityEntity);
                                }
                            }
                            cityEntitiesCity.put(entity.getId(), endCityEntities);
                        }

                    }

                }

                List<SortModel> SoureDateList = new ArrayList<>();
                for (int i = 0; i < cityEntitiesProvince.size(); i++) {
                    SortModel contact = new SortModel();
                    contact.setCode(cityEntitiesProvince.get(i).getCode());
                    contact.setId(cityEntitiesProvince.get(i).getId());
                    contact.setName(cityEntitiesProvince.get(i).getName());
                    String pinyin = characterParser.getSelling(cityEntitiesProvince.get(i).getName());
                    // The first letter of the name's pinyin, upper-cased; for example, a pinyin
                    // starting with "b" gives "B". Anything outside A–Z is filed under "#".
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        contact.setSortLetters(sortString.toUpperCase());
                    } else {
                        contact.setSortLetters("#");
                    }

                    SoureDateList.add(contact);
                }
                // Sorted here so the main thread only swaps the data in.
                Collections.sort(SoureDateList, pinyinComparator);
                emitter.onNext(SoureDateList);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SortModel>>() {
                    @Override
                    public void accept(List<SortModel> sortModels) throws Exception {
                        showContent();
                        // The adapter's own list is replaced in place and then refreshed as a
                        // whole.
                        addressAdapter.getData().clear();
                        addressAdapter.getData().addAll(sortModels);
                        addressAdapter.notifyDataSetChanged();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError("读取省份信息失败...");
                        // On failure the list is emptied, so no stale provinces remain clickable.
                        addressAdapter.getData().clear();
                        addressAdapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * 读取raw文件
     */
    public String getFromRaw() {
        // Returned unchanged when opening or reading the resource throws, because the exception is
        // only printed.
        String result = "";
        try {
            //获取输入流
            InputStream is = getResources().openRawResource(R.raw.shop_goods_region);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The stream is copied in 1024-byte chunks until read returns -1.
            byte[] buff = new byte[1024];
            int rc = 0;
            while ((rc = is.read(buff)) != -1) {
                baos.write(buff, 0, rc);
            }
            is.close();

            // toString decodes the bytes with the platform default charset.
            result = baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
