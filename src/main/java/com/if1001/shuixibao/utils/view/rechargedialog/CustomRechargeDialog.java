/*
 * Shows a dialog with a four-column grid of preset amounts, followed by one input field, and
 * reports the chosen amount through OnSuccessResult when the commit button is pressed. showLoading
 * marks each preset as selectable or disabled by comparing it with the given balance, then builds
 * NumAdapter over that same list. Tapping a preset, focusing the field or typing into it writes
 * the outer mCurrentChecked. NumAdapter remembers the last tapped preset in mOldPosition so only
 * one preset is drawn as checked at a time. Typed text is clamped to the range 0 to the balance
 * before it is passed on, and the commit handler refuses amounts of zero or less.
 */
package com.if1001.shuixibao.utils.view.rechargedialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.if1001.sdk.utils.common.dialog.DialogBuilder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.adapter.AdapterDecoration.SimpleGridDecoration;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;

import java.util.List;

public class CustomRechargeDialog {

    private Context context;

    private DialogBuilder loadingDialog;

    /**
     * Re-entry guard that is true while afterTextChanged rewrites the field's own text, so the
     * setText it triggers does not clamp and report a second time; showLoading resets it to false.
     */
    private boolean hasChanged = false;

    private NumAdapter numAdapter;

    /**
     * Amount the commit button will submit, where 0 means nothing is chosen; preset taps, input
     * focus and the input listener all overwrite it.
     */
    private int mCurrentChecked;

    private OnSuccessResult onSuccessResult;

    public void setOnSuccessResult(OnSuccessResult onSuccessResult) {
        this.onSuccessResult = onSuccessResult;
    }

    public CustomRechargeDialog(Context context) {
        this.context = context;
    }

    /**
     * Balance with two uses: presets above it are disabled, and it is the upper bound when typed
     * amounts are clamped.
     */
    private int mine_all_bean = 0;

    /**
     * Builds a new dialog on each call, and any exception during setup is only printed. The
     * statuses in moneyEntities are changed in place, and the same list object becomes the
     * adapter's data.
     */
    public void showLoading(String title, int mine_all_bean, List<MoneyEntity> moneyEntities) {
        try {
            loadingDialog = new DialogBuilder(context, R.style.if_dialog);
            loadingDialog.setDialogView(R.layout.if_dialog_rechage)
                    .setCancelable(true)
                    .setIsCancleOnTouchOutside(true);

            TextView tv_title = loadingDialog.getDialog().findViewById(com.if1001.sdk.R.id.tv_title);
            tv_title.setText(TextUtils.isEmpty(title) ? "福果" : title);

            RecyclerView mRecyclerView = loadingDialog.getDialog().findViewById(R.id.mRecyclerView);
            Button btn_commit = loadingDialog.getDialog().findViewById(R.id.btn_commit);
            TextView tv_your = loadingDialog.getDialog().findViewById(R.id.tv_your);

            // Clearing the selection and the guard here means a reopened dialog starts with no
            // amount chosen.
            this.mine_all_bean = mine_all_bean;
            mCurrentChecked = 0;
            hasChanged = false;
            // Example with a balance of 50: presets 30 and 50 get status 0 and can be tapped,
            // while 100 gets status 2 and is drawn disabled, so an amount equal to the balance
            // still counts as affordable.
            for (MoneyEntity moneyEntity : moneyEntities) {
                if (moneyEntity.getMoney() > this.mine_all_bean) {
                    moneyEntity.setStatus(2);
                } else {
                    moneyEntity.setStatus(0);
                }
            }
            numAdapter = new NumAdapter(context, moneyEntities);
            // The column count 4 matches the span of the GridLayoutManager below, and the input
            // cell, as the last adapter item, takes the next grid slot.
            mRecyclerView.addItemDecoration(new SimpleGridDecoration(4, CommonUtils.dp2px(5.0F)));
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecyclerView.setAdapter(numAdapter);

            // The text comes from String.valueOf of the clamped number, so it parses back as an
            // int, and null (an emptied field) resets the amount to 0.
            numAdapter.setMoneyInputListener((money, position) -> mCurrentChecked = money == null ? 0 : Integer.valueOf(money));

            // Nothing happens when no OnSuccessResult is set; otherwise only a positive amount is
            // delivered, after which the dialog closes.
            btn_commit.setOnClickListener(v -> {
                if (onSuccessResult != null) {
                    if (mCurrentChecked <= 0) {
                        ToastSingleUtils.showSingleToast("请先输入金额");
                        return;
                    }
                    onSuccessResult.showResult(mCurrentChecked);
                    dismiss();
                }
            });

            tv_your.setText("您当前还剩" + this.mine_all_bean + "个");

            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏弹框 (或者理解为让弹窗消失)
     */
    public void dismiss() {
        // Only hides the dialog. destroyDialog also releases the builder and nulls the field,
        // after which this is a no-op until showLoading runs again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 销毁
     */
    public void destroyDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.destory();
            loadingDialog = null;
        }
    }

    /**
     * Lists data.size() presets plus one trailing input cell, where view type 1 is a preset and 2
     * is the input. As an inner class it reads and writes the dialog's mCurrentChecked,
     * mine_all_bean and hasChanged directly.
     */
    public class NumAdapter extends RecyclerView.Adapter {

        private MoneyInputListener moneyInputListener;

        /**
         * Set when the input cell is bound; preset taps use it to hide the keyboard and take focus
         * away from the field.
         */
        private EditText edt_money;

        private List<MoneyEntity> data;
        private Context mContext;
        /**
         * Position of the preset shown as checked, or -1 for none; notifyItem resets that preset
         * to status 0 before replacing it.
         */
        private int mOldPosition = -1;

        public NumAdapter(Context context, List<MoneyEntity> data) {
            this.mContext = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types come from getItemViewType: 1 inflates a preset cell and any other value
            // inflates the input cell.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.if_item_dialog_rechange, null);
                return new TextViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.if_item_dialog_rechange_eidt, null);
                return new EditViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int itemViewType = holder.getItemViewType();
            switch (itemViewType) {
                case 1: {
                    TextView tv_money = ((TextViewHolder) holder).tv_money;
                    tv_money.setText(String.valueOf(data.get(position).getMoney()));
                    // Status 0 is selectable, 1 is the checked preset, and any other value (2 from
                    // showLoading) is disabled, which also means a tap on it does not reach
                    // onClick.
                    if (data.get(position).getStatus() == 0) {
                        tv_money.setEnabled(true);
                        tv_money.setTextColor(Color.parseColor("#414141"));
                        tv_money.setBackgroundResource(R.drawable.if_dialog_rechange_tv_bg_check);
                    } else if (data.get(position).getStatus() == 1) {
                        tv_money.setEnabled(true);
                        tv_money.setTextColor(Color.parseColor("#658752"));
                        tv_money.setBackgroundResource(R.drawable.if_dialog_rechange_tv_bg_checked);
                    } else {
                        tv_money.setEnabled(false);
                        tv_money.setTextColor(Color.parseColor("#CFCFCF"));
                        tv_money.setBackgroundResource(R.drawable.if_dialog_rechange_tv_bg_none);
                    }
                    // Marks this preset as checked and makes its amount the pending result.
                    // notifyItem then unchecks the previous preset and records this one, and it is
                    // skipped when the same preset is tapped again so the preset is not unchecked
                    // right after being checked.
                    tv_money.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            data.get(position).setStatus(1);
                            mCurrentChecked = data.get(position).getMoney();
                            notifyItemChanged(position);
                            if (position != mOldPosition) {
                                notifyItem(position);
                            }
                            // 清除掉输入的状态
                            InputMethodUtils.hideInputSoft(context, edt_money);
                            // Because focus is cleared here, a later tap on the field fires
                            // onFocusChange with hasFocus true again, which reloads the typed
                            // amount.
                            edt_money.clearFocus();
                            edt_money.setSelected(false);
                        }
                    });
                    break;
                }
                case 2: {
                    edt_money = ((EditViewHolder) holder).edt_money;
                    // On focus, notifyItem(mOldPosition) resets the checked preset to status 0 but
                    // leaves mOldPosition unchanged. The pending amount then switches to the typed
                    // value, or 0 if the field is empty.
                    edt_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                                notifyItem(mOldPosition);
                                edt_money.setSelected(true);
                                mCurrentChecked = TextUtils.isEmpty(edt_money.getText().toString()) ? 0 : Integer.valueOf(edt_money.getText().toString());
                            }
                        }
                    });
                    edt_money.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Runs only when a listener is set, and not during the guarded setText
                            // below.
                            if (moneyInputListener != null && !hasChanged) {
                                try {

                                    if (!TextUtils.isEmpty(editable.toString())) {
                                        // Example with a balance of 50: typing 80 is clamped to
                                        // 50, and 007 becomes 7, before the text is written back.
                                        // Text that does not parse as an int throws; the exception
                                        // is caught below, the field keeps the typed text and the
                                        // listener is not called.
                                        int num = Integer.parseInt(editable.toString());
                                        num = num <= 0 ? 0 : num;
                                        num = (num >= mine_all_bean) ? mine_all_bean : num;
                                        if (!hasChanged) {
                                            hasChanged = true;
                                            edt_money.setText(String.valueOf(num));
                                            hasChanged = false;
                                        }
                                        // Puts the cursor back at the end after the text was
                                        // replaced.
                                        edt_money.setSelection(edt_money.getText().toString().length());
                                        moneyInputListener.onGetMoneyInput(edt_money.getText().toString(), position);
                                    } else {
                                        // An empty field reports null, which the dialog's listener
                                        // turns into amount 0.
                                        moneyInputListener.onGetMoneyInput(null, position);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Adds one item for the input cell, so with null data only the input cell is counted.
            return data != null ? data.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the last preset is the input cell.
            if (position == data.size()) {
                return 2;
            } else {
                return 1;
            }
        }

        /**
         * Moves the single checked marker: the previously checked preset is reset to status 0 and
         * refreshed, then position is remembered. Passing -1 while nothing is checked changes
         * nothing.
         */
        private void notifyItem(int position) {
            if (mOldPosition >= 0) {
                MoneyEntity moneyEntity = data.get(mOldPosition);
                moneyEntity.setStatus(0);
                notifyItemChanged(mOldPosition);
            }
            mOldPosition = position;
        }

        public void setMoneyInputListener(MoneyInputListener inputListener) {
            this.moneyInputListener = inputListener;
        }

        class TextViewHolder extends RecyclerView.ViewHolder {

            TextView tv_money;

            public TextViewHolder(View itemView) {
                super(itemView);
                tv_money = itemView.findViewById(R.id.tv_money);
            }
        }

        class EditViewHolder extends RecyclerView.ViewHolder {

            EditText edt_money;

            public EditViewHolder(View itemView) {
                super(itemView);
                edt_money = itemView.findViewById(R.id.edt_money);
            }
        }
    }

    /**
     * money is the clamped amount as decimal text, or null when the field is emptied; position is
     * the input cell's adapter position.
     */
    public interface MoneyInputListener {
        void onGetMoneyInput(String money, int position);
    }

    /**
     * Receives the positive amount chosen when commit is pressed, and the dialog dismisses itself
     * right after this call.
     */
    public interface OnSuccessResult {
        void showResult(int money);
    }

}
