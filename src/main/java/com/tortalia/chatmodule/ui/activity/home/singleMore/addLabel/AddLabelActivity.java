/*
 * Lets the user edit the tags attached to the uid passed in the intent. Typed input and a
 * catalogue loaded from the server both feed one row of tag chips. Each chip lives in two parallel
 * lists, tagView for the views and tagViewState for whether the chip is highlighted, so every add
 * or remove must update both at the same index. onCreate reads the extras, builds the input and
 * the starting chips, then requests the catalogue, and showTagList preselects catalogue entries
 * that match existing chips. save joins the chip texts with commas and sends them through the
 * presenter, finishing with RESULT_OK on success.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 修改标签
 */
public class AddLabelActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R2.id.tfl_tag_db)
    TagFlowLayout tfl_tag_db;
    @BindView(R2.id.ll_container)
    FlowLayout ll_container;
    @BindView(R2.id.ll_content)
    LinearLayout ll_content;
    /**
     * Parallel to tagViewState: index i in both lists is the same chip, in the order the chips
     * were added to ll_container.
     */
    private List<TextView> tagView = new ArrayList<>();
    /**
     * true means the chip is highlighted, so the next click or Delete press removes it; every
     * change to the input text resets all entries to false.
     */
    private List<Boolean> tagViewState = new ArrayList<>();
    private EditText editText;
    private LinearLayout.LayoutParams params;
    /**
     * Comma-separated tag names from the "tags" extra; may be null or empty.
     */
    private String tags;
    private String uid;
    /**
     * Catalogue set by showTagList; its indexes are the positions used in tfl_tag_db's selected
     * set.
     */
    private List<TagBean> tagBeans;
    /**
     * Created on the first non-empty catalogue and reused on later loads.
     */
    private CustomTagAdapter tagAdapter;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_add_label;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView needs tags from parseIntent, and showTagList compares the
        // catalogue with chips that initView has already created.
        parseIntent();
        initView();
        getData();
    }

    private void getData() {
        mPresenter.getTagList();
    }

    private void parseIntent() {
        tags = getIntent().getStringExtra("tags");
        uid = getIntent().getStringExtra("uid");
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void initView() {

        // Shared by the input and every chip: wrap content, with 30 px left and top margins.
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 30, 0, 0);
        editText = createEditTag();
        editText.setMaxLines(1);
        editText.setMaxEms(5);
        setBackground(editText);
        ll_container.addView(editText);

        final AddLabelActivity activity = this;
        // Acts only on ACTION_DOWN. Enter turns the typed text into a new chip. Delete works on
        // the last chip in two steps: with empty input the first press highlights it and the next
        // press removes it.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {// 按下事件
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:// 回车键
                        String content = editText.getText().toString();
                        // An Enter on empty input is consumed and creates no chip.
                        if ("".equals(content)) {
                            return true;
                        }
                        // A name equal to an existing chip's text only clears the input, so the
                        // same text is not added twice.
                        for (TextView textView : tagView) {
                            if (textView.getText().toString().equals(content)) {
                                editText.setText("");
                                editText.requestFocus();
                                return true;
                            }
                        }
                        TextView tag = activity.getTag(editText.getText().toString());
                        tagView.add(tag);
                        tagViewState.add(false); //false代表未使用点击变色单元标签
                        tag.setOnClickListener(v1 -> {
                            // The index is looked up at click time because earlier removals shift
                            // positions; with chips [a,b,c], after a is removed, clicking c gives
                            // 1.
                            int index = tagView.indexOf(tag);
                            // The first click highlights the chip and appends " ×". A second click
                            // removes it from the container and from both lists.
                            if (!tagViewState.get(index)) {
                                tag.setText(tag.getText() + " ×");
                                tag.setBackgroundResource(R.drawable.tag_selected);
                                tag.setTextColor(Color.parseColor("#ffffff"));
                                tagViewState.set(index, true);
                            } else {
                                ll_container.removeView(tag);
                                tagView.remove(index);
                                tagViewState.remove(index);
                            }
                        });
                        ll_container.addView(tag);
                        // Moves the input to the end of the flow so it stays after the newest
                        // chip.
                        editText.bringToFront();
                        editText.setText("");
                        editText.requestFocus();
                        return true;
                    case KeyEvent.KEYCODE_DEL:// 删除键
                        // With no chips, return false so the EditText handles the key itself.
                        int lastIndex = tagView.size() - 1;
                        if (lastIndex < 0) return false;
                        TextView lastTag = tagView.get(lastIndex);
                        // A highlighted last chip is removed. First its " ×" suffix is cut off
                        // ("work ×" becomes "work"), so the matching catalogue entry can be
                        // deselected.
                        if (tagViewState.get(lastIndex)) {//被点击选中状态删除该标签
                            String name = lastTag.getText().toString();
                            name = name.substring(0, name.lastIndexOf(" ×"));
                            setCheckedStatus(name);
                            tagView.remove(lastTag);
                            tagViewState.remove(lastIndex);
                            ll_container.removeView(lastTag);
                        } else {
                            // An unhighlighted last chip is highlighted only when the input is
                            // empty, so Delete while text remains only edits the text.
                            if ("".equals(editText.getText().toString())) {
                                lastTag.setText(lastTag.getText() + " ×");
                                lastTag.setBackgroundResource(R.drawable.tag_selected);
                                lastTag.setTextColor(Color.parseColor("#ffffff"));
                                tagViewState.set(lastIndex, true);
                            }
                        }
                        // Falls through to return false, so the EditText still processes the
                        // Delete key.
                        break;
                }
            }
            return false;
        });

        // Registered before the starting tags are added, so the clearing done in addTag already
        // triggers the reset watcher.
        editViewListener(tagView, tagViewState, editText);

        // Each comma-separated piece becomes a chip through addTag; a string with no comma becomes
        // one chip.
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains(",")) {
                String[] split = tags.split(",");
                for (String s : split) {
                    addTag(s);
                }
            } else {
                addTag(tags);
            }
        }

        // Touching the content area commits pending input as a chip, with the same empty and
        // duplicate checks as Enter. It consumes the touch when nothing is added and returns false
        // after adding.
        ll_content.setOnTouchListener((v, event) -> {
            String content = editText.getText().toString();
            if ("".equals(content)) {
                return true;
            }
            for (TextView textView : tagView) {
                if (textView.getText().toString().equals(content)) {
                    editText.setText("");
                    editText.requestFocus();
                    return true;
                }
            }
            TextView tag = activity.getTag(editText.getText().toString());
            tagView.add(tag);
            tagViewState.add(false); //false代表未使用点击变色单元标签
            tag.setOnClickListener(v1 -> {
                int index = tagView.indexOf(tag);
                if (!tagViewState.get(index)) {
                    tag.setText(tag.getText() + " ×");
                    tag.setBackgroundResource(R.drawable.tag_selected);
                    tag.setTextColor(Color.parseColor("#ffffff"));
                    tagViewState.set(index, true);
                } else {
                    ll_container.removeView(tag);
                    tagView.remove(index);
                    tagViewState.remove(index);
                }
            });
            ll_container.addView(tag);
            editText.bringToFront();
            editText.setText("");
            editText.requestFocus();
            return false;
        });
    }

    /**
     * 键盘事件监听器
     *
     * @param tagView      标签数组
     * @param tagViewState 标签状态数组
     * @param editText     编辑框
     */
    private void editViewListener(List<TextView> tagView, List<Boolean> tagViewState, EditText editText) {
        // Any text change un-highlights every chip: it strips " ×", sets the state to false and
        // restores the normal background and colour, so typing cancels a pending Delete or click
        // removal.
        editText.addTextChangedListener(new TextWatcher() {    //还原固定样式
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (int i = 0; i < tagViewState.size(); i++) {
                    if (tagViewState.get(i)) {
                        TextView tag = tagView.get(i);
                        // replace removes every " ×" in the text, not only a trailing one.
                        tag.setText(tag.getText().toString().replace(" ×", ""));
                        tagViewState.set(i, false);
                        tag.setBackgroundResource(R.drawable.tag_normal);
                        tag.setTextColor(Color.parseColor("#B2BCC8"));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Must run after params is assigned in initView, because it applies those layout params.
     */
    private void setBackground(EditText editText) {
        editText.setBackgroundResource(R.drawable.tag_edit);
        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setLayoutParams(params);
    }

    @NotNull
    private EditText createEditTag() {
        EditText editText = new EditText(this);
        editText.setHint("添加标签");
        editText.setMinEms(4);
        editText.setTextSize(12);
        return editText;
    }

    /**
     * Re-attaches long-press deletion to every current chip.
     */
    private void initEvent() {
        textViewlongPress();
    }

    public void back(View view) {
        finish();
    }

    public void save(View view) {
        // Saving with no chips shows a toast and sends nothing.
        if (CollectionUtils.isEmpty(tagView)) {
            ToastUtils.showShort("标签不能为空！");
            return;
        }
        List<String> editTags = getEditTags();
        // Joins the trimmed chip texts in order: ["a","b"] gives "a,b". The loop runs at least
        // once, because an empty list has already returned.
        String tempStr = null;
        for (String str : editTags) {
            if (TextUtils.isEmpty(tempStr)) {
                tempStr = str;
            } else {
                tempStr = tempStr + "," + str;
            }
        }
        // On success it shows the server message, returns RESULT_OK with the original intent and
        // finishes. P.updateTag sends errors to its throwable consumer and never calls failed.
        mPresenter.updateTag(uid, tempStr, new DoResult() {
            @Override
            public void success(BaseEntity basEntity) {
                ToastUtils.showShort(basEntity.getMessage());
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void failed(Throwable t) {

            }
        });
    }

    @NotNull
    private List<String> getEditTags() {
        List<String> tempList = new ArrayList<>();
        for (TextView td : tagView) {
            tempList.add(td.getText().toString().trim());
        }
        return tempList;
    }

    /**
     * Removes the first chip whose trimmed text equals tagText and deselects its catalogue entry.
     * If no chip matches, it only re-attaches the long-press listeners.
     */
    private void deleteTag(@NonNull String tagText) {
        for (int i = 0; i < tagView.size(); i++) {
            TextView td = tagView.get(i);
            if (td.getText().toString().trim().equals(tagText)) {
                setCheckedStatus(tagText);
                tagView.remove(td);
                // Removes by index: removing a Boolean object would drop the first equal value,
                // which may belong to a different chip.
                tagViewState.remove(i);
                ll_container.removeView(td);
                return;
            }
        }
        initEvent();
    }

    private void setCheckedStatus(@NonNull String tagText) {
        // Does nothing before a catalogue loads. Otherwise it drops the position of the first
        // entry with the exact name from the flow layout's selection, pushes that set to the
        // adapter and refreshes.
        if (!CollectionUtils.isEmpty(tagBeans)) {
            for (int j = 0; j < tagBeans.size(); j++) {
                if (tagBeans.get(j).getName().equals(tagText)) {
                    Set<Integer> selectedList = tfl_tag_db.getSelectedList();
                    selectedList.remove(j);
                    tagAdapter.setSelectedList(selectedList);
                    tagAdapter.notifyDataChanged();
                    break;
                }
            }
        }
    }

    /**
     * The chip is recorded as true, but setText("") fires the text watcher, which turns it back to
     * false and to the normal style.
     */
    private void addTag(@NonNull String s) {
        TextView tag = getTag(s);
        tagView.add(tag);
        tagViewState.add(true);
        ll_container.addView(tag);
        editText.bringToFront();
        editText.setText("");
        editText.requestFocus();
        initEvent();
    }

    /**
     * Builds an unattached chip; callers must add it to both lists and to ll_container.
     */
    private TextView getTag(String s) {
        TextView tag = new TextView(this);
        tag.setTextSize(12);
        tag.setBackgroundResource(R.drawable.tag_normal);
        tag.setTextColor(Color.LTGRAY);
        tag.setText(s);
        tag.setLayoutParams(params);
        return tag;
    }

    @Override
    public void showTagList(List<TagBean> list) {
        // A null or empty catalogue is ignored and tagBeans stays unset.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        tagBeans = list;
        if (tagAdapter == null) {
            tagAdapter = new CustomTagAdapter(this, list);
        }
        tfl_tag_db.setAdapter(tagAdapter);
        // Selects each catalogue position whose name equals a chip text: chips ["a","c"] and
        // catalogue [a,b,c] give {0,2}.
        Set<Integer> hashSet = new HashSet<>();
        List<String> editTags = getEditTags();//已经选中的标签Tag数据
        for (int j = 0; j < list.size(); j++) {
            TagBean bean = list.get(j);
            for (String s : editTags) {
                if (bean.getName().equals(s)) {
                    hashSet.add(j);
                }
            }
        }
        tagAdapter.setSelectedList(hashSet);

        final AddLabelActivity activity = this;
        // Clicking an entry adds a chip for its name, or deletes the chip if that name is already
        // present. Returning true consumes the click.
        tfl_tag_db.setOnTagClickListener((view, position, parent) -> {
            if (!activity.getEditTags().contains(list.get(position).getName())) {
                activity.addTag(list.get(position).getName());
            } else {
                activity.deleteTag(list.get(position).getName());
            }
            return true;
        });
    }

    /**
     * Each call replaces the previous long-press listener, so listeners do not stack. The text is
     * read when the chip is pressed.
     */
    private void textViewlongPress() {
        for (int i = 0; i < tagView.size(); i++) {
            TextView td = tagView.get(i);
            final AddLabelActivity activity = this;
            tagView.get(i).setOnLongClickListener(v -> {
                activity.deleteTag(td.getText().toString());
                return true;
            });
        }
    }
}
