/*
 * Lets an administrator edit a group's punch rules and save them. initData reads the group id and
 * asks the view model to load its settings. The widgets write their choices into the view model's
 * observable fields, and the navigation bar's save text hands the same id to
 * viewModel.updateSetting. The time and date pickers write a new value, check it against the other
 * end of the range, and restore the previous value unless the start is strictly before the end.
 * Three number fields stay unfocusable until tapped, when they get a cursor and the soft keyboard.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.EditTextUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.databinding.IfActivityRulerDiaryBinding;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.galraro.plus.base.activity.BaseVMActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PunchRuleActivity extends BaseVMActivity<IfActivityRulerDiaryBinding, ViewModel> {
    private int cid;
    /**
     * Each flag is true while its field is idle; the first tap sets it false, so the cursor and
     * keyboard are set up only once until focus is lost.
     */
    boolean isFirstKeepPunch = true;
    boolean isFirstCountPunch = true;
    boolean isFirstTextMinLimit = true;
    /**
     * Holds the value a picker replaces so it can be put back when the new range is invalid;
     * shared by the time and date pickers.
     */
    private String startDateTemp;
    private String endDateTemp;
    /**
     * Day-precision pattern used both to format picked dates and to parse them in isValidDate, so
     * two dates on the same day compare equal.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_ruler_diary;
    }

    // data binding variable id of the view model
    @Override
    protected int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        AndroidBarUtils.setBarDarkMode(this, true);
        setNavigationBarLisener(binding.navigationBar);
        // Both buttons drive one flag, so the view model always sees exactly one counting mode.
        binding.rbKeepPunch.setOnClickListener(v -> {
            viewModel.isPunchCount.set(false);
        });
        binding.rbPunchCount.setOnClickListener(v -> {
            viewModel.isPunchCount.set(true);
        });
        binding.rgTime.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the no-limit button, including -1 when the group is
            // cleared, counts as a limited time.
            if (checkedId == R.id.rb_no_limit_time) {
                viewModel.isNoLimitTime.set(true);
            } else {
                viewModel.isNoLimitTime.set(false);
            }

        });
        binding.rgDate.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_limit_date) {
                viewModel.isNoLimitDate.set(true);
            } else {
                viewModel.isNoLimitDate.set(false);
            }

        });
        binding.navigationBar.setRightText("保存");
        // Saving reads nothing from the views here; it relies on state already held in the view
        // model.
        binding.navigationBar.setRightTextOnclickListener(v -> {
            viewModel.updateSetting(cid);
        });
        binding.tvStartTime.setOnClickListener(v -> {
            // 0 edits the start and 1 the end; popWindowDate uses the same convention.
            popWindowTime(0);
        });
        binding.tvEndTime.setOnClickListener(v -> {
            popWindowTime(1);
        });
        binding.tvStartDate.setOnClickListener(v -> {
            popWindowDate(0);
        });
        binding.tvEndDate.setOnClickListener(v -> {
            popWindowDate(1);
        });
        // The fields start unfocusable and return to that state whenever they lose focus; a tap
        // runs setEditSelection instead of ordinary focus.
        binding.editKeepPunchdayPerMonth.setFocusable(false);
        binding.editCountPunchdayPerMonth.setFocusable(false);
        binding.editTextMinLimit.setFocusable(false);

        // Example: the first tap, with isFirstKeepPunch true, places the cursor, opens the
        // keyboard and sets the flag false; later taps do nothing until focus loss resets it to
        // true.
        binding.editKeepPunchdayPerMonth.setOnClickListener(v -> {
            if (isFirstKeepPunch) {
                setEditSelection(binding.editKeepPunchdayPerMonth);
                isFirstKeepPunch = false;
            }
        });
        binding.editKeepPunchdayPerMonth.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                isFirstKeepPunch = true;
                binding.editKeepPunchdayPerMonth.setFocusable(false);
            }
        });
        binding.editCountPunchdayPerMonth.setOnClickListener(v -> {
            if (isFirstCountPunch) {
                setEditSelection(binding.editCountPunchdayPerMonth);
                isFirstCountPunch = false;
            }
        });
        binding.editCountPunchdayPerMonth.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                isFirstCountPunch = true;
                binding.editCountPunchdayPerMonth.setFocusable(false);
            }
        });
        binding.editTextMinLimit.setOnClickListener(v -> {
            if (isFirstTextMinLimit) {
                setEditSelection(binding.editTextMinLimit);
                isFirstTextMinLimit = false;
            }
        });
        binding.editTextMinLimit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                isFirstTextMinLimit = true;
                binding.editTextMinLimit.setFocusable(false);
            }
        });

    }

    private void setEditSelection(EditText editText) {
        // Places the cursor through the utility, then raises the soft keyboard for the same field.
        EditTextUtil.setEditTextSelection(editText);
        InputMethodUtils.showInputSoft(this, editText);
    }

    @Override
    public void initData() {
        super.initData();
        // The current cid (0 on first run) is the fallback, so a missing extra loads settings for
        // id 0.
        cid = getIntent().getIntExtra("cid", cid);
        viewModel.getSetting(cid);
    }

    /**
     * Sets the title and makes the left button finish the screen without saving.
     */
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        mNavigationBar.setMainTitle("打卡规则设置");
        mNavigationBar.setLeftOnclickListener(v ->
                finish()
        );
    }

    public void popWindowTime(int type) {
        // The callback runs on confirm; type is captured from the call, so each picker instance
        // edits only one end.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            switch (type) {
                case 0:
                    // Write first, then validate against the other end, then roll back: with the
                    // end at 18:00, picking 19:00 as the start fails the check, restores the old
                    // start and shows a toast.
                    startDateTemp = viewModel.startTime.get();
                    viewModel.startTime.set(DateUtils.hour_minutes.format(date));
                    if (!isValidTime(viewModel.startTime.get(), viewModel.endTime.get())) {
                        viewModel.startTime.set(startDateTemp);
                        ToastUtils.showShort("开始时间不能大于结束时间");
                    }
                    break;
                case 1:
                    endDateTemp = viewModel.endTime.get();
                    viewModel.endTime.set(DateUtils.hour_minutes.format(date));
                    if (!isValidTime(viewModel.startTime.get(), viewModel.endTime.get())) {
                        viewModel.endTime.set(endDateTemp);
                        ToastUtils.showShort("开始时间不能大于结束时间");
                    }
                    break;
            }

        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确认")// 确认按钮文字
                .setContentTextSize(18)// 滚轮文字大小
                .setTitleSize(20)// 标题文字大小
                .setOutSideCancelable(false)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(Color.parseColor("#4cd0ca"))// 确定按钮文字颜色
                .setCancelColor(Color.LTGRAY)// 取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)// 标题背景颜色
                .setBgColor(Color.WHITE)// 滚轮背景颜色
                .setLabel(null, null, null, "时", "分", null)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();
        pvTime.show();
    }

    public void popWindowDate(int type) {
        // Unlike popWindowTime, this picker sets no wheel types, labels or colours, so the library
        // defaults apply.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            switch (type) {
                case 0:
                    startDateTemp = viewModel.startDate.get();
                    viewModel.startDate.set(sdf.format(date));
                    if (!isValidDate(viewModel.startDate.get(), viewModel.endDate.get())) {
                        viewModel.startDate.set(startDateTemp);
                        ToastUtils.showShort("开始时间不能大于结束时间");
                    }
                    break;
                case 1:
                    endDateTemp = viewModel.endDate.get();
                    viewModel.endDate.set(sdf.format(date));
                    if (!isValidDate(viewModel.startDate.get(), viewModel.endDate.get())) {
                        viewModel.endDate.set(endDateTemp);
                        ToastUtils.showShort("开始时间不能大于结束时间");
                    }
                    break;
            }

        })
                .build();
        pvTime.show();
    }

    /**
     * Returns true only when the end is strictly after the start: 09:30 to 10:00 passes, while
     * 10:00 to 09:30 or equal times fail; an unparsable string is caught and also returns false.
     */
    private boolean isValidTime(String startTime, String endTime) {
        try {
            Date dateStart = DateUtils.hour_minutes.parse(startTime);
            Date dateEnd = DateUtils.hour_minutes.parse(endTime);
            if (dateEnd.after(dateStart)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same rule at day precision, so a start and end picked on the same day are rejected because
     * the end must be strictly later.
     */
    private boolean isValidDate(String startTime, String endTime) {
        try {
            Date dateStart = sdf.parse(startTime);
            Date dateEnd = sdf.parse(endTime);
            if (dateEnd.after(dateStart)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
