/*
 * Builds and immediately shows the SDK's pop-up dialogs and pickers: a photo preview, confirm and
 * cancel prompts, text-entry prompts, option lists, a calendar date picker, a platform date
 * picker, and wheel pickers for dates and for province, city and area. Most methods inflate a
 * layout and fill in whichever texts the caller passed non-empty. They then wire click handlers
 * that capture the DialogBuilder so each can dismiss its own dialog, and configure and show the
 * builder. Results go back through the small listener interfaces declared here: a confirm string,
 * a cancel signal, or the zero-based index of the tapped row. The wheel pickers use the pickerview
 * library with a CustomListener whose picker reference must be set after build and before the user
 * taps. Methods that return a View return the inflated content of a dialog that is already
 * showing, so callers can reach its children.
 */
package com.if1001.sdk.utils.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.if1001.sdk.R;
import com.if1001.sdk.callBack.CallBack;
import com.if1001.sdk.entity.CityEntity;
import com.if1001.sdk.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The class has only static helpers and keeps no instance state. Each call creates its own builder
 * and view, so several dialogs can be open at once.
 */
public class CommonDialog {


    /**
     * Shows a full-screen photo preview. Tapping either the picture or the close icon dismisses
     * it, and the method returns the inflated content view.
     */
    public static View likeCenterPhotoShowDialog(Context context, String url) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_like_ios_center_view_show_photo, null, false);

        ImageView img_pic = view.findViewById(R.id.img_pic);
        ImageView img_delete = view.findViewById(R.id.img_delete);

        // Glide loads asynchronously, so the logo placeholder shows first and stays if the load
        // fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo))
                .into(img_pic);

        img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // Width and height both match the parent, so the tap-to-close picture covers most of the
        // screen.
        builder.setDialogView(view)
                .setWidthHeightMatchParent()
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .show();

        return view;
    }

    /**
     * Despite the name, this dialog is shown at the centre. Each row reports its index (0 for
     * item1, 1 for item2) to the listener and then closes the dialog. An icon argument of 0 means
     * that row gets no left icon.
     */
    public static View likeNormal2SelectedBottomDialog(Context context, String title, String item1, String item2,
                                                       int icon1, int icon2, CustomDialogItemClickListener listener) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_two_selected_picker, null, false);
        TextView tipMessage = view.findViewById(R.id.tipMessage);
        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        // The order of this array defines the positions passed to itemClick, so reordering it
        // changes what callers receive.
        int[] ids = new int[]{R.id.tv_item1, R.id.tv_item2};
        for (int i = 0; i < ids.length; i++) {
            View tm = view.findViewById(ids[i]);
            // The tag carries the row index into the shared handler, which reads it back with an
            // int cast, so the tag must stay an Integer.
            tm.setTag(i);
            tm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener runs before dismiss, so it is called while the dialog is
                        // still showing.
                        listener.itemClick((int) v.getTag());
                    }
                    builder.dismiss();
                }
            });
        }
        ((TextView) view.findViewById(R.id.tv_item1)).setText(item1);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(item2);

        // A non-zero resource id is drawn left of the text at its intrinsic size with 20 pixels of
        // padding. 0 skips the lookup because 0 is never a valid resource id.
        if (icon1 != 0) {
            TextView tv_item1 = view.findViewById(R.id.tv_item1);
            Drawable left_drawable = context.getResources().getDrawable(icon1);
            tv_item1.setCompoundDrawablesWithIntrinsicBounds(left_drawable, null, null, null);
            tv_item1.setCompoundDrawablePadding(20);
        }

        if (icon2 != 0) {
            TextView tv_item2 = view.findViewById(R.id.tv_item2);
            Drawable left_drawable = context.getResources().getDrawable(icon2);
            tv_item2.setCompoundDrawablesWithIntrinsicBounds(left_drawable, null, null, null);
            tv_item2.setCompoundDrawablePadding(20);
        }

        // The dialog is centred, full width, and closable by back or an outside tap. Closing it
        // that way calls no listener.
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();

        return view;
    }

    /**
     * Shows a month calendar for picking one day, with arrows to page between months. The text of
     * tv_select_date doubles as the dialog's state: empty means there is nothing to confirm, and
     * otherwise it is the exact string handed to clickConfirm.
     */
    public static View likeCenterDateShowDialog(Context context, String title, String confirmText, String cancleText,
                                                CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_date_show, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        ImageView iv_before = view.findViewById(R.id.iv_before);
        ImageView iv_after = view.findViewById(R.id.iv_after);
        TextView tv_year_month = view.findViewById(R.id.tv_year_month);
        CalendarView date_picker = view.findViewById(R.id.date_picker);
        TextView tv_select_date = view.findViewById(R.id.tv_select_date);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);
        // The initial labels use today's year, month and day from the calendar view. Here the
        // month is not zero-padded, while the select and month-change handlers pad it. So
        // confirming without touching anything passes a month such as 3, while a picked day passes
        // 03.
        tv_year_month.setText(date_picker.getCurYear() + " 年 " + date_picker.getCurMonth() + " 月 ");
        tv_select_date.setText(date_picker.getCurYear() + "年" + date_picker.getCurMonth() + "月" + date_picker.getCurDay() + "日");
        // The arrows only page the calendar. Paging fires onMonthChange below, which updates both
        // labels.
        iv_before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_picker.scrollToPre();
            }
        });
        iv_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_picker.scrollToNext();
            }
        });
        // In single-select mode each click replaces the previous selection rather than building a
        // range or a multi-selection.
        date_picker.setSelectSingleMode();
        date_picker.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Date takes years since 1900 and a zero-based month
                Date date = new Date(calendar.getYear() - 1900, calendar.getMonth() - 1, calendar.getDay());
                // Returning true intercepts the day. Any day for which DateUtils.isAfterToday is
                // true therefore cannot be selected.
                return DateUtils.isAfterToday(date);
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
        //月份改变监听事件
        date_picker.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The spaces around the year and month words match the initial header built above.
                tv_year_month.setText(year + " 年 " + month + " 月 ");

                // A month that starts after today clears the pending date, so confirm stays
                // blocked until an allowed day is picked.
                if (DateUtils.isAfterToday(new Date(year - 1900, month - 1, 1))) {
                    tv_select_date.setText("");
                    // Returning early leaves the header updated but skips writing a default day.
                    return;
                }

                // This local StringBuilder named builder shadows the captured DialogBuilder, so
                // inside this handler builder means the string buffer.
                StringBuilder builder = new StringBuilder();
                builder.append(year).append("年");
                // %02d pads single-digit months: 3 becomes "03", while 11 stays "11".
                builder.append(String.format("%02d", month)).append("月");
                // Paging to any other allowed month resets the pending date to the 1st of that month without
                // a click, so confirming right after paging returns the 1st. For example, month 3
                // gives "03月1日".
                builder.append("1").append("日");
                tv_select_date.setText(builder.toString());
            }
        });
        date_picker.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                StringBuilder builder = new StringBuilder();
                builder.append(calendar.getYear()).append("年");
                builder.append(String.format("%02d", calendar.getMonth())).append("月");
                // The day is not padded, so day 5 of month 3 gives "03月5日".
                builder.append(calendar.getDay()).append("日");
                tv_select_date.setText(builder.toString());
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label means no permitted date is pending. The tap then does nothing and
                // the dialog stays open.
                if (TextUtils.isEmpty(tv_select_date.getText().toString())) {
                    return;
                }
                // Dismissing before the callback means the listener runs with the dialog already
                // closed.
                builder.dismiss();
                if (confirmListener != null)
                    confirmListener.clickConfirm(tv_select_date.getText().toString());
            }
        });
        // clickCancel is called only from this button. The listener is never given to the builder,
        // so closing by back or an outside tap does not call it.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }

    /**
     * Shows a title, a body and two buttons. It cannot be closed by back or an outside tap, so the
     * user must press one of the buttons.
     */
    public static View normalCenterDialog(Context context, String title, String content, SpannableString con, String confirmText, String cancleText,
                                          CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_center_view, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        if (!TextUtils.isEmpty(content)) tv_content.setText(content);
        // The plain content is set first, and the SpannableString replaces it when non-empty, so
        // con wins when both are given. LinkMovementMethod makes any ClickableSpan in it respond
        // to taps.
        if (!TextUtils.isEmpty(con)) {
            tv_content.setText(con);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // clickConfirm receives the body text as displayed. If both content and con were
                // empty, this is whatever text the layout itself defines.
                if (confirmListener != null)
                    confirmListener.clickConfirm(tv_content.getText().toString());
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(false)//设置取消状态
                .setIsCancleOnTouchOutside(false)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }

    /**
     * Shows an editable box prefilled with content and showing the given hint. Confirm hands the
     * typed text to the listener.
     */
    public static View normalCenterEditDialog(Context context, String title, String content, String hit, String confirmText, String cancleText,
                                              CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_center_view_edit, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        EditText edt_content = view.findViewById(R.id.edt_content);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        // Null or empty arguments become "", so the box starts blank instead of keeping the
        // layout's own hint or text.
        edt_content.setHint(TextUtils.isEmpty(hit) ? "" : hit);
        edt_content.setText(TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and skips the callback, so this dialog never
                // confirms an empty string. Whitespace-only input still passes, because isEmpty
                // checks only the length.
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    return;
                }
                builder.dismiss();
                if (confirmListener != null)
                    confirmListener.clickConfirm(edt_content.getText().toString());
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }

    /**
     * Works like normalCenterEditDialog, but caps the input at 100 characters and shows a live
     * character count under the box.
     */
    public static View normalCenterEditWithTipsDialog(Context context, String title, String content, String hit, String confirmText, String cancleText,
                                                      CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_with_tip_center_view_edit, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        TextView tv_text_length_size = view.findViewById(R.id.tv_text_length_size);
        EditText edt_content = view.findViewById(R.id.edt_content);
        TextView btnSure = view.findViewById(R.id.btnSure);
        TextView btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);

        int maxSize = 100;
        // The length filter also applies to text set from code, so prefilled content longer than
        // 100 characters is cut to its first 100.
        edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});//限制为一百个字符
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over the cap; for example, 12 characters
                // give "12/100字". Length counts Java chars, as the filter does, so a character
                // outside the basic plane counts as two.
                tv_text_length_size.setText(charSequence.toString().length() + "/" + maxSize + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edt_content.setHint(TextUtils.isEmpty(hit) ? "" : hit);
        // The watcher is added before this setText, so the counter is filled from the prefilled
        // content rather than waiting for the first edit.
        edt_content.setText(TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    return;
                }
                builder.dismiss();
                if (confirmListener != null)
                    confirmListener.clickConfirm(edt_content.getText().toString());
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }

    /**
     * Centred text-entry dialog with an optional status icon. Like the other edit dialogs it
     * refuses to confirm an empty box. It does not force full width, so the layout decides the
     * width.
     */
    public static View likeIosCenterEditDialog(Context context, String title, String content, String confirmText, String cancleText,
                                               CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr,
                                               boolean isRealName, int resId) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_like_ios_center_view_edit, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        EditText edt_content = view.findViewById(R.id.edt_content);
        ImageView tv_status_icon = view.findViewById(R.id.tv_status_icon);
        Button btnSure = view.findViewById(R.id.btnSure);
        Button btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        edt_content.setText(TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);
        // The icon is shown only when isRealName is true. resId only swaps its image, so a
        // positive resId with isRealName false has no visible effect.
        tv_status_icon.setVisibility(isRealName ? View.VISIBLE : View.GONE);
        // Only positive ids replace the image; 0 or a negative value keeps the image from the
        // layout.
        if (resId > 0) {
            tv_status_icon.setImageResource(resId);
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    return;
                }
                builder.dismiss();
                if (confirmListener != null)
                    confirmListener.clickConfirm(edt_content.getText().toString());
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .show();
        return view;
    }

    /**
     * Two-button prompt with an optional status icon. Confirm passes an empty string because there
     * is no input to report.
     */
    public static View likeIosCenterDialog(Context context, String title, String confirmText, String cancleText,
                                           CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr,
                                           boolean isRealName, int resId) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_like_ios_center_view, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        ImageView tv_status_icon = view.findViewById(R.id.tv_status_icon);
        Button btnSure = view.findViewById(R.id.btnSure);
        Button btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);
        tv_status_icon.setVisibility(isRealName ? View.VISIBLE : View.GONE);
        if (resId > 0) {
            tv_status_icon.setImageResource(resId);
        }

        // Both buttons dismiss first and then notify, as in the other prompts.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (confirmListener != null) confirmListener.clickConfirm("");
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .show();
        return view;
    }

    /**
     * Same layout and wiring as likeIosCenterDialog, except that back and outside taps are
     * ignored, so the user must choose a button.
     */
    public static View likeIosCenterDialogNoCancel(Context context, String title, String confirmText, String cancleText,
                                                   CustomDialogConfirmClickListener confirmListener, CustomDialogCancelClickListener cancelClickListenr,
                                                   boolean isRealName, int resId) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_like_ios_center_view, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        ImageView tv_status_icon = view.findViewById(R.id.tv_status_icon);
        Button btnSure = view.findViewById(R.id.btnSure);
        Button btnCancle = view.findViewById(R.id.btnCancle);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) btnCancle.setText(cancleText);
        tv_status_icon.setVisibility(isRealName ? View.VISIBLE : View.GONE);
        if (resId > 0) {
            tv_status_icon.setImageResource(resId);
        }

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (confirmListener != null) confirmListener.clickConfirm("");
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(false)//设置取消状态
                .setIsCancleOnTouchOutside(false)//设置点击外部取消状态
                .show();
        return view;
    }


    /**
     * One-button notice where the caller decides whether back and outside taps may close it. It
     * returns nothing, so the caller cannot reach its view.
     */
    public static void likeIosSingleBtnCenterDialog(Context context, String title, String confirmText, boolean canCancele,
                                                    boolean cancelonTouch, CustomDialogConfirmClickListener confirmListener) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_like_ios_center_single_btn_view, null, false);

        TextView tipMessage = view.findViewById(R.id.tipMessage);
        Button btnSure = view.findViewById(R.id.btnSure);

        if (!TextUtils.isEmpty(title)) tipMessage.setText(title);
        if (!TextUtils.isEmpty(confirmText)) btnSure.setText(confirmText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // Notifies after closing, passing an empty string like the other prompts that have
                // no input.
                if (confirmListener != null) confirmListener.clickConfirm("");
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(canCancele)//设置取消状态
                .setIsCancleOnTouchOutside(cancelonTouch)//设置点击外部取消状态
                .show();
    }


    /**
     * Shared core for the bottom option sheets: it inflates the layout, shows it full width at the
     * bottom with the bottom animation, then wires the optional cancel row and the item rows.
     * Every id in viewIds must exist in the layout, because a missing one makes setTag fail
     * outside the try block.
     */
    private static View likeIosBottomDialog(Context context, int contentViewId, int[] viewIds, CustomDialogItemClickListener listener) {
        // No style id is passed here, unlike the centred prompts, so the builder's default theme
        // applies.
        DialogBuilder builder = new DialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(contentViewId, null, false);

        // Handlers are attached after show. This works because taps are delivered later on the
        // same UI thread.
        builder.setDialogView(view)
                .setGravity(Gravity.BOTTOM)//设置显示位置
                .setAnimStyle(R.style.if_bottom_dialog_anim)
                .setWidthMatchParent()
                .show();

        // In a layout without a tv_cancel row, findViewById returns null. The resulting exception
        // is caught and logged, so the sheet still works with no cancel row.
        try {
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (viewIds != null) {
            for (int i = 0; i < viewIds.length; i++) {
                View tm = view.findViewById(viewIds[i]);
                // The position equals the index in viewIds; for example, with {tv_item1, tv_item2,
                // tv_item3} a tap on tv_item3 reports 2.
                tm.setTag(i);
                tm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.itemClick((int) v.getTag());
                        }
                        builder.dismiss();
                    }
                });
            }
        }
        return view;
    }

    private static void likeIosBottomDialog(Context context, String message, String messageTwo, CustomDialogItemClickListener listener) {
        // Fills the two rows of the two-item layout. The texts can be set after the handlers are
        // wired because the handlers read only the tag.
        View view = likeIosBottomDialog(context, R.layout.if_dialog_custom_user_sex_view_picker, new int[]{R.id.tv_item1, R.id.tv_item2}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(messageTwo);
    }

    private static void likeIosBottomDialog(Context context, String message, String messageTwo, String messageThree, CustomDialogItemClickListener listener) {
        View view = likeIosBottomDialog(context, R.layout.if_dialog_custom_three_view_picker, new int[]{R.id.tv_item1, R.id.tv_item2, R.id.tv_item3}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(messageTwo);
        ((TextView) view.findViewById(R.id.tv_item3)).setText(messageThree);
    }

    /**
     * Four-item variant, using the same layout as the marriage picker.
     */
    private static void likeIosBottomDialog(Context context, String message, String messageTwo, String messageThree, String messageFour, CustomDialogItemClickListener listener) {
        View view = likeIosBottomDialog(context, R.layout.if_dialog_custom_user_marriage_view_picker, new int[]{R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(messageTwo);
        ((TextView) view.findViewById(R.id.tv_item3)).setText(messageThree);
        ((TextView) view.findViewById(R.id.tv_item4)).setText(messageFour);
    }

    /**
     * Position 0 is the first fixed label and position 1 the second.
     */
    public static void showSexSelectedDialog(Context context, CustomDialogItemClickListener listener) {
        likeIosBottomDialog(context, "男", "女", listener);
    }

    /**
     * Positions 0 to 3 follow the order of the four fixed labels.
     */
    public static void showMarriageSelectedDialog(Context context, CustomDialogItemClickListener listener) {
        likeIosBottomDialog(context, "未婚", "已婚", "离异", "丧偶", listener);
    }

    /**
     * Generic two-option bottom sheet with labels supplied by the caller, on the same layout as
     * the sex picker.
     */
    public static void showSelectedDialog(Context context, String message, String messageTwo, CustomDialogItemClickListener listener) {
        likeIosBottomDialog(context, message, messageTwo, listener);
    }

    /**
     * Position 0, 1 or 2 follows the order of message, messageTwo and messageThree.
     */
    public static void showThreeSelectedDialog(Context context, String message, String messageTwo, String messageThree, CustomDialogItemClickListener listener) {
        likeIosBottomDialog(context, message, messageTwo, messageThree, listener);
    }

    /**
     * Centred counterpart of the bottom-sheet core, with the same cancel handling and index
     * tagging but no slide animation and no style id.
     */
    private static View likeIosCenterDialog(Context context, int contentViewId, int[] viewIds, CustomDialogItemClickListener listener) {
        DialogBuilder builder = new DialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(contentViewId, null, false);

        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setWidthMatchParent()
                .show();

        try {
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (viewIds != null) {
            for (int i = 0; i < viewIds.length; i++) {
                View tm = view.findViewById(viewIds[i]);
                tm.setTag(i);
                tm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.itemClick((int) v.getTag());
                        }
                        builder.dismiss();
                    }
                });
            }
        }
        return view;
    }

    private static void likeIosCenterDialog1Select(Context context, String message, CustomDialogItemClickListener listener) {
        View view = likeIosCenterDialog(context, R.layout.if_dialog_custom_one_view_picker_no_cancel, new int[]{R.id.tv_item1, R.id.tv_item2}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
    }

    private static void likeIosCenterDialog2Select(Context context, String message, String messageTwo, CustomDialogItemClickListener listener) {
        View view = likeIosCenterDialog(context, R.layout.if_dialog_custom_two_view_picker_no_cancel, new int[]{R.id.tv_item1, R.id.tv_item2}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(messageTwo);
    }

    private static void likeIosCenterDialog3Select(Context context, String message, String messageTwo, String messageThree, CustomDialogItemClickListener listener) {
        View view = likeIosCenterDialog(context, R.layout.if_dialog_custom_three_view_picker_no_cancel, new int[]{R.id.tv_item1, R.id.tv_item2}, listener);
        ((TextView) view.findViewById(R.id.tv_item1)).setText(message);
        ((TextView) view.findViewById(R.id.tv_item2)).setText(messageTwo);
        ((TextView) view.findViewById(R.id.tv_item3)).setText(messageThree);
    }

    /**
     * The string depends on the dialog: the chosen date text, the body text, the typed text, or ""
     * for prompts without input.
     */
    public interface CustomDialogConfirmClickListener {
        void clickConfirm(String e);
    }

    public interface CustomDialogCancelClickListener {
        void clickCancel();
    }

    /**
     * position is the zero-based index of the tapped row, in the order its ids were registered.
     */
    public interface CustomDialogItemClickListener {
        void itemClick(int position);
    }

    /**
     * Centred dialog around the platform DatePicker, starting on today's date. Commit reports the
     * picked date as text.
     */
    public static View TimeCenterDialog(Context context, String confirmText, String cancleText,
                                        CustomDialogConfirmClickListener confirmListener,
                                        CustomDialogCancelClickListener cancelClickListenr) {
        DialogBuilder builder = new DialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_date_picker, null, false);
        DatePicker mDatePicker = view.findViewById(R.id.mDatePicker);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.MONTH is zero-based, as DatePicker.init expects, so no adjustment is needed.
        // The null listener means nothing reacts to wheel changes until commit.
        mDatePicker.init(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DATE), null);

        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(confirmText)) tv_commit.setText(confirmText);
        if (!TextUtils.isEmpty(cancleText)) tv_cancel.setText(cancleText);

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // getMonth is zero-based, hence the +1. Nothing is zero-padded: month index 2 and
                // day 5 give "-3-5" after the year.
                if (confirmListener != null)
                    confirmListener.clickConfirm(mDatePicker.getYear() + "-" + (mDatePicker.getMonth() + 1) + "-" + mDatePicker.getDayOfMonth());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                if (cancelClickListenr != null) cancelClickListenr.clickCancel();
            }
        });
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .show();
        return view;
    }

    /**
     * Builds a year-month-day wheel picker preset to the given calendar but does not show it; the
     * caller must call show(). The selection reaches listener only when the commit row calls
     * returnData.
     */
    public static TimePickerView showTimePicker(Context context, java.util.Calendar calendar, OnTimeSelectListener listener) {
        java.util.Calendar startTime = java.util.Calendar.getInstance();
        java.util.Calendar endTime = java.util.Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 make the range run from the first day of the
        // start year to the last day of the end year.
        startTime.set(1970, 0, 1);
        endTime.set(2050, 11, 31);

        TimePickerCommonListener customListener = new TimePickerCommonListener();

        // The type array enables only the year, month and day wheels. The hour, minute and second
        // labels are passed but have no wheel to appear on.
        TimePickerView timePickerView = new TimePickerBuilder(context, listener)
                .setLayoutRes(R.layout.if_normal_ymd_picker_layout, customListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(22)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setTextColorOut(0xFF999999)
                .setTextColorCenter(0xFF333333)
                .setDate(calendar)
                .setRangDate(startTime, endTime)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        // The click handlers in customListener read this field only when tapped. Setting it after
        // build therefore works as long as it happens before the user can tap.
        customListener.setView(timePickerView);

        return timePickerView;
    }

    /**
     * Shows a three-level wheel picker. The three lists must be nested in parallel: cities.get(i)
     * holds the cities of province i, and area.get(i).get(j) holds the areas of city j.
     */
    public static void showProvinceDialog(Context context, List<CityEntity> province,
                                          List<List<CityEntity>> cities,
                                          List<List<List<CityEntity>>> area,
                                          OnPickerOptionsClickListener listener) {
        OptionsPickerCustomListener customListener = new OptionsPickerCustomListener();
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (listener != null) {
                // The indices come from the wheels. For example, (0, 1, 2) reads province 0, its
                // city 1 and that city's area 2, and the text joins the three names with hyphens.
                CityEntity pro_item = province.get(options1);
                CityEntity city_item = cities.get(options1).get(options2);
                CityEntity area_item = area.get(options1).get(options2).get(options3);
                listener.onOptionsSelect(options1, options2, options3,
                        pro_item.getName() + "-" + city_item.getName() + "-" + area_item.getName(), v);
            }

        })
                .setLayoutRes(R.layout.if_normal_city_picker_layout, customListener)
                .isDialog(false)
                .setTextColorCenter(0xFF000000)
                .setTextColorOut(0xFF97A5B3)
                .setContentTextSize(22)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(0xFFFFFF)
                .build();

        // This must be set before a tap on commit or cancel, because those handlers dereference
        // it.
        customListener.setPickerView(optionsPickerView);
        // The data goes in first so that setSelectOptions can then place each wheel at index 1 as
        // the initial position.
        optionsPickerView.setPicker(province, cities, area);
        optionsPickerView.setSelectOptions(1, 1, 1);
        optionsPickerView.show();
    }

    /**
     * Text-only dialog with no buttons, shown full width; the user closes it with back or an
     * outside tap.
     */
    public static View normalCenterTextDialog(Context context, String content) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_show_text_center_view, null, false);

        TextView tv_content = view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(content)) tv_content.setText(content);

        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }


    /**
     * Tapping the content area runs back.call() first and then closes the dialog. Back and outside
     * taps close it without calling back.
     */
    public static View normalCenterSingleTextDialog(Context context, String content, CallBack back) {
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.if_dialog_normal_show_single_text_center_view, null, false);

        TextView tv_content = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.layout_content).setOnClickListener(v -> {
            if(back != null) back.call();
            builder.dismiss();
        });

        if (!TextUtils.isEmpty(content)) tv_content.setText(content);

        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)//设置显示位置
                .setCancelable(true)//设置取消状态
                .setIsCancleOnTouchOutside(true)//设置点击外部取消状态
                .setWidthMatchParent()
                .show();
        return view;
    }



    /**
     * Connects the cancel and commit rows of the custom city-picker layout to the picker.
     * setPickerView must be called before any tap.
     */
    private static class OptionsPickerCustomListener implements CustomListener {
        private OptionsPickerView mBasePickerView;

        public void setPickerView(OptionsPickerView optionsPickerView) {
            this.mBasePickerView = optionsPickerView;
        }

        @Override
        public void customLayout(View v) {
            final View tv_cancel = v.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBasePickerView.dismiss();
                }
            });

            v.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // returnData runs first, so the selection callback gets the current wheel
                    // positions before the picker closes.
                    mBasePickerView.returnData();
                    mBasePickerView.dismiss();
                }
            });
        }
    }

    /**
     * Same connection for the custom date layout. Both row labels are recoloured in code here,
     * overriding any colour the layout sets.
     */
    public static class TimePickerCommonListener implements CustomListener {

        private TimePickerView mTimePicker;

        public void setView(TimePickerView timePickerView) {
            this.mTimePicker = timePickerView;
        }

        @Override
        public void customLayout(View v) {
            final TextView tw_cancel = v.findViewById(R.id.tv_cancel);
            tw_cancel.setTextColor(Color.parseColor("#4CD0CA"));
            tw_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTimePicker.dismiss();
                }
            });

            TextView tw_commit = v.findViewById(R.id.tv_commit);
            tw_commit.setTextColor(Color.parseColor("#4CD0CA"));
            v.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTimePicker.returnData();
                    mTimePicker.dismiss();
                }
            });
        }
    }

    /**
     * The indices are the wheel positions in the province, city and area lists, and text is the
     * three names joined with hyphens.
     */
    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, int option2, int options3, String text, View v);
    }
}
