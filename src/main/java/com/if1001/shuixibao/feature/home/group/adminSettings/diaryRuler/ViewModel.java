/*
 * Backs the group clock-in rules screen through data binding. getSetting fetches the current rules
 * for a group id, and initData copies them into the observable fields. The toggle commands flip
 * the boolean fields. updateSetting turns the fields back into a request map, signs it and posts
 * it, and closes the screen when the server reports success. Both requests share the token and the
 * uid-derived key read from preferences when the object is built. Time and date ranges travel as
 * one comma-joined "start,end" string in both directions.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingAction;
import com.galraro.plus.binding.BindingCommand;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {
    //获取token
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as a decimal string, used as the signing key for both requests; it becomes
     * "0" when no uid is stored. Both values are read once, when this instance is created.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    //基础属性
    public ObservableBoolean isPunchCount = new ObservableBoolean(true);  //打卡模式
    public ObservableBoolean imageIsNecessary = new ObservableBoolean(false); //是否必须上传图片
    public ObservableBoolean videoIsNecessary = new ObservableBoolean(false); //是否必须上传视频
    public ObservableBoolean audioIsNecessary = new ObservableBoolean(false); //是否必须上传录音
    /**
     * updateSetting sends a request only while this parses to a number from 1 to 100.
     */
    public ObservableField<String> textMinLimit = new ObservableField<>("1"); //文字最小限制字数

    //时间设置
    public ObservableBoolean isNoLimitTime = new ObservableBoolean(true);  //是否无限制时间
    public ObservableField<String> startTime = new ObservableField<>();   //开始时间
    public ObservableField<String> endTime = new ObservableField<>();    //结束时间

    //日期设置
    public ObservableBoolean isNoLimitDate = new ObservableBoolean(true); //是否无限日期
    public ObservableField<String> startDate = new ObservableField<>(); //开始日期
    public ObservableField<String> endDate = new ObservableField<>();  //结束日期

    //补签卡设置
    public ObservableBoolean isOpenSupplyCard = new ObservableBoolean(false); //是否开启补签卡功能
    /**
     * This field and countLikePerMonth are sent only while isOpenSupplyCard is true.
     */
    public ObservableField<String> keepPunchDayPerMonth = new ObservableField<>(); //每月坚持打卡天数
    public ObservableField<String> countLikePerMonth  = new ObservableField<>(); //每个月点赞多少次

    //数据模型
    private M model = new M();

    // 点击事件
    public BindingCommand openSupplyCardOnclickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each toggle command only inverts its flag, and the bound view picks up the new value
            // through the observable.
            isOpenSupplyCard.set(!isOpenSupplyCard.get());
        }
    });

    public BindingCommand uploadImageOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            imageIsNecessary.set(!imageIsNecessary.get());
        }
    });

    public BindingCommand videoOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            videoIsNecessary.set(!videoIsNecessary.get());
        }
    });

    public BindingCommand audioOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            audioIsNecessary.set(!audioIsNecessary.get());
        }
    });

    public ViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 更新设置
     * @param cid 社群id
     */
    public void updateSetting(int cid){
        Map<String, Object> pros = new HashMap<>();
        pros.put("set_type","clock");
        // True is sent as mode 2 and false as 1; initData reads 2 back as true, so the mapping
        // round-trips.
        pros.put("clock_mode",isPunchCount.get() ? 2 : 1);   //打卡模式
        pros.put("clock_day_type",isNoLimitTime.get() ? 1 : 2);//天限制类型 1:不限，2:自定义
        // The range key is added only for the custom type 2, so a no-limit setting sends no
        // section; start "08:00" and end "22:00" become "08:00,22:00".
        if (!isNoLimitTime.get()) {
            String day_section = startTime.get() + "," + endTime.get();
            pros.put("clock_day_section", day_section);//每天打卡时间段开时间,结束时间
        }
        pros.put("clock_date_type",isNoLimitDate.get() ? 1 : 2);   //日期限制类型 1:不限，2:自定义
        if (!isNoLimitDate.get()) {
            String date_section = startDate.get() + "," + endDate.get();
            pros.put("clock_date_section", date_section); //打卡日期段,开始日期,结束日期
        }
        pros.put("cid",cid);//群聊ID
        pros.put("is_patch_clock", isOpenSupplyCard.get() ? 1 : 0); //是否开启补签卡
        if (isOpenSupplyCard.get()) {
            // new_join is always 2 whenever the supply card is on; no field of this class changes
            // it.
            pros.put("new_join", 2);
            pros.put("count_clock_num", keepPunchDayPerMonth.get());//坚持满 N 天
            pros.put("count_clock_zan", countLikePerMonth.get());//坚持被点赞满 N次
        }
        pros.put("is_must_upload_record",audioIsNecessary.get() ? 1 : 0); //是否强制语音 1:是，0:否
        pros.put("is_must_upload_video",videoIsNecessary.get()? 1 : 0);   //是否强制视频 1:是，0:否
        pros.put("is_must_upload_image",imageIsNecessary.get() ? 1 : 0); //是否强制图片 1:是，0:否
        // Validation runs after the map is partly filled but before anything is sent, so a
        // rejected value returns with no request. "" and "0" show the empty message, "150" shows
        // the maximum message, and "20" passes and is sent as the string "20".
        if (TextUtils.isEmpty(textMinLimit.get())){
            ToastUtils.showShort("打卡字数不能为空");
            return;
        }
        if (Integer.parseInt(textMinLimit.get()) < 1){
            ToastUtils.showShort("打卡字数不能为空");
            return;
        }
        if (Integer.parseInt(textMinLimit.get()) > 100){
            ToastUtils.showShort("打卡字数最大设置值为100");
            return;
        }
        pros.put("words_min_length",textMinLimit.get());      //文字不小于字数
        pros.put("token", token);
        // The signature is computed once every other entry, token included, is in the map; a key
        // put after this line would not be part of the map that was signed.
        pros.put("sign", SignUtils.getSign(pros,key));
        addSubscribe(model.updateSetting(pros).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.getMessage());
                // The server message is shown for either outcome, but the screen closes only when
                // getInfo() is true, so a failure leaves the edits in place.
                if (baseEntity.getInfo()) {
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }


    /**
     * 获取打卡设置详情
     * @param cid 社群id
     */
    public void getSetting(int cid){
        Map<String, Object> pros = new HashMap<>();
        pros.put("token", token);
        pros.put("cid", cid);
        // Same order as updateSetting: token and cid go in first and sign goes in last.
        pros.put("sign", SignUtils.getSign(pros, key));

        addSubscribe(model.getSetting(pros).subscribe(new Consumer<SettingBean>() {
            @Override
            public void accept(SettingBean settingBean) throws Exception {
                initData(settingBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }


    /**
     * 给界面赋值
     * @param bean 打卡设置详情
     */
    private void initData(SettingBean bean){
        // Inverse of the codes used in updateSetting: mode 2 and a necessity value of 1 become
        // true, and any other value becomes false.
        isPunchCount.set(bean.getMode() == 2 ? true : false);       //打卡模式
        audioIsNecessary.set(bean.isAudioNecessary() == 1 ? true : false); //语音是否强制
        imageIsNecessary.set(bean.isImageNecessary() == 1 ? true : false);  //图片是否强制
        videoIsNecessary.set(bean.isVideoNecessary() == 1 ? true : false); //视频是否强制
        textMinLimit.set(bean.getTextMinLength());   //文字限制
        isOpenSupplyCard.set(bean.isOpenPresentSupplyCard() == 1 ? true : false); //补签卡
        keepPunchDayPerMonth.set(bean.getPunchPresentCard());  //每月坚持打卡
        countLikePerMonth.set(bean.getLikePresentCard());  //多少能赞

        // Type 1 means no limit, matching what updateSetting sends; the section strings are still
        // loaded below, so the fields hold values if the admin switches to custom.
        isNoLimitTime.set(bean.getPunchTimeType() == 1 ? true : false); //每天打卡时间段
        isNoLimitDate.set(bean.getPunchDateType() == 1 ? true : false); //打卡日期段
        setTimeData(bean);  //时间段设置
        setDateData(bean);  //日期段设置
    }

    private void setDateData(SettingBean bean){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        // With no saved range, both start and end default to today's date as yyyy-MM-dd; otherwise
        // the saved "start,end" string is split at the comma into the two fields.
        String dates = TextUtils.isEmpty(bean.getPunchDateSection()) ?
                date.concat(",").concat(date) :  bean.getPunchDateSection();
        String[] dateStr = dates.split(",");
        startDate.set(dateStr[0]);
        endDate.set(dateStr[1]);
    }

    private void setTimeData(SettingBean bean){
        // A missing time range falls back to the whole day: "00:00,24:00" splits into start
        // "00:00" and end "24:00".
        String times =  TextUtils.isEmpty(bean.getPunchTimeSection()) ?
                "00:00,24:00" : bean.getPunchTimeSection();
        String[] timeStr = times.split(",");
        startTime.set(timeStr[0]);
        endTime.set(timeStr[1]);
    }

}
