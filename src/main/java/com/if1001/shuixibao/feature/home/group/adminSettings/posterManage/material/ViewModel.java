/*
 * Drives a screen where a group admin chooses the poster material for a group: it pages through
 * the material list from the server, reads whether custom material is selected, fetches the upload
 * settings, uploads chosen images and submits the choice, and deletes items. Every request is a
 * parameter map with the stored token, signed with SignUtils using the stored uid as key, and
 * subscribed through addSubscribe. Results reach the screen through the LoadDataListener callbacks
 * and the bound observable fields. setLoadDataListener must be called before any load, since the
 * callbacks use it without a null check. Custom uploads also need loadUploadConf, setContext and
 * setProgressDialog to have run first.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterContentEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingAction;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ViewModel extends BaseViewModel {

    public ObservableBoolean isDelete = new ObservableBoolean(false);
    public SingleLiveEvent<List<PosterMaterialEntity>> materials = new SingleLiveEvent<>();
    /**
     * Starts true and is set from the server's total after each material page, so it reflects all
     * pages, not just the one just loaded.
     */
    public ObservableBoolean isEmpty = new ObservableBoolean(true);
    /**
     * Images handed to the uploader by uploadMaterial. When the list is empty, custom material is
     * submitted without any image.
     */
    public ObservableField<List<String>> urls = new ObservableField(new ArrayList());
    /**
     * Group id used by uploadMaterial. It defaults to 0 until the screen sets it.
     */
    public ObservableField<Integer> cidObserve = new ObservableField<>(0);
    /**
     * Stays null until loadUploadConf succeeds. While it is null, uploadMaterial in custom mode
     * shows a toast and sends nothing.
     */
    private ObservableField<UploadConfEntity> uploadConf = new ObservableField<>();

    private LoadDataListener loadDataListener;
    private Context context;
    private LoadingProgressDialog progressDialog;
    /**
     * True means custom material. It is toggled by the two click commands and set from the server
     * by loadPosterContent.
     */
    public ObservableBoolean isDefine = new ObservableBoolean(false);

    public BindingCommand materialOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isDefine.set(false);
        }
    });

    public BindingCommand defineOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            isDefine.set(true);
        }
    });

    /**
     * Next page to request. A refresh resets it to 1, and each success sets it to the server's
     * current_page plus one.
     */
    private int page = 1;
    private int perPage = 10;
    /**
     * Token and uid are read once when the view model is built. A missing uid yields the signing
     * key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    private M model;

    public ViewModel(@NonNull Application application) {
        super(application);
        model = new M();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setProgressDialog(LoadingProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setLoadDataListener(LoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * Requests one page of material. With isRefresh it restarts at page 1; otherwise it asks for
     * the page after the last one loaded.
     */
    public void loadMaterial(boolean isRefresh, int cid) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("type", 2);
        map.put("page", page);
        map.put("per_page", perPage);
        // The sign is computed after every other key is in the map, so all of them are covered; a
        // key added after this line would be sent unsigned.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(model.getMaterial(map).subscribe(new Consumer<BasePageListEntity<PosterMaterialEntity>>() {
            @Override
            public void accept(BasePageListEntity<PosterMaterialEntity> entity) throws Exception {
                isEmpty.set(entity.getTotal() == 0);
                // The listener is told when the current page has reached the last page, so it can
                // stop offering load-more. For example, current 2 and last 2 gives true.
                if (entity.getCurrent_page() >= entity.getLast_page()) {
                    loadDataListener.showLoadAllDataFinish(true);
                } else {
                    loadDataListener.showLoadAllDataFinish(false);
                }
                List<PosterMaterialEntity> list = entity.getData();
                // The empty or has-data state is only updated on refresh. An empty load-more page
                // leaves the shown state unchanged.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(list)) {
                        loadDataListener.showNoData();
                    } else {
                        loadDataListener.showHasData();
                    }
                }
                // Derived from the server's page rather than a local increment. A reply with
                // current_page 3 makes the next request ask for page 4.
                page = entity.getCurrent_page() + 1;
                loadDataListener.success(isRefresh, list);
                loadDataListener.showLoadDataComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadDataListener.failed(throwable);
            }
        }));

    }

    /**
     * Sets isDefine from the server's current setting for the group. On failure it shows the error
     * message and closes the screen with finish().
     */
    public void loadPosterContent(int cid){
       Map<String,Object> map = new HashMap<>(6);
       map.put("token",token);
       map.put("cid",cid);
       map.put("type",1);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscribe(model.getPosterContent(map)
                .subscribe(new Consumer<PosterContentEntity>() {
                    @Override
                    public void accept(PosterContentEntity entity) throws Exception {
                        isDefine.set(entity.isMaterialDefine());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(throwable.getMessage());
                        finish();
                    }
                }));

    }

    /**
     * Fetches upload settings for the scene "circle_poster" and stores them in uploadConf.
     * Failures go to the listener.
     */
    public void loadUploadConf() {
        Map<String, Object> map = new HashMap<>(4);
        map.put("token", token);
        map.put("sence", "circle_poster");
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(model.getUploadConf(map)
                .subscribe(uploadConfEntity -> uploadConf.set(uploadConfEntity), throwable -> {
                    loadDataListener.failed(throwable);
                }));
    }


    // Custom material: upload the selected images first, then submit their urls
    public void uploadMaterial() {
      // There are three outcomes. In custom mode with images, it uploads them and then submits
      // type 1 with their urls. In custom mode without images, it submits type 1 with no image.
      // Otherwise it submits type 0.
      if (isDefine.get()){
          if (uploadConf.get() == null) {
              ToastUtils.showShort("上传参数初始化失败！");
          } else {
              if (!CollectionUtils.isEmpty(urls.get())) {
                  UploadService service = UploadService.getInstance();
                  // The uploader is a shared instance, so it is initialised with this screen's
                  // context, settings and dialog right before each upload.
                  service.init(context, Objects.requireNonNull(uploadConf.get()), progressDialog);
                  // The upload result is a map; each value is taken as a url and the keys are
                  // ignored.
                  service.upLoadData(urls.get(), (list, value) -> {
                      List<String> url = new ArrayList<>();
                      // If no group id is set, nothing is submitted after the upload.
                      if (cidObserve.get() != null) {
                          for (Iterator it = list.keySet().iterator(); it.hasNext();) {
                              String str = (String) it.next();
                              url.add((String) list.get(str));
                          }
                          updateMaterial(1,cidObserve.get(), url);
                      }
                  });

              }else {
                  updateMaterial(1,cidObserve.get(),null);
              }

          }
      }else {
          updateMaterial(0,cidObserve.get(),null);
      }

    }


    /**
     * Sends the material choice. A non-empty image list is joined with commas into "image": for
     * ["a", "b", "c"] it sends "a,b,c". On success it shows the server message and finishes the
     * screen; failures go to the listener.
     */
    public void updateMaterial(int type, int cid, @Nullable List<String> images) {

        Map<String, Object> map = new HashMap<>();

        map.put("token", token);
        map.put("cid", cid);
        map.put("material_type",type);

        if (!CollectionUtils.isEmpty(images)) {
            String allImages = "";
            for (String url : images) {
                // The first url starts the string so that no leading comma is produced.
                if (TextUtils.isEmpty(allImages)) {
                    allImages = url;
                } else {
                    allImages = allImages + "," + url;
                }
            }
            map.put("image", allImages);
        }
        map.put("sign", SignUtils.getSign(map, key));
        addSubscribe(model.updateMaterial(map)
                .subscribe(entity -> {
                    ToastUtils.showShort(entity.getMessage());
                    finish();
                }, throwable -> {
                    loadDataListener.failed(throwable);
                }));
    }

    /**
     * Deletes material by id. The ids are sent as a JSON array, so [3, 7] becomes "[3,7]". The
     * server reply goes to the given callback, and failures go to the listener.
     */
    public void delete(List<Integer> ids, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("token", token);
        map.put("id", GsonUtils.toJson(ids));
        map.put("cid", cid);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscribe(model.deletePosterMaterial(map).subscribe(entity -> {
            callback.success(entity);
        }, throwable -> {
            loadDataListener.failed(throwable);
        }));
    }



}
