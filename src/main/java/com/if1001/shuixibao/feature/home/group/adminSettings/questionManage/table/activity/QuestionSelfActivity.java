/*
 * Lets a group owner add a new question with its own answer, or edit one existing answer, as text
 * plus image, audio or video media. The launcher picks the mode: a cid extra starts a new entry,
 * while a json extra carries the entry to edit and locks the question field. onCreate reads those
 * extras, fills the fields and asks the presenter for its data. Publishing runs canPublish, sends
 * media through the base class's upload and then calls save, which branches on whether editing is
 * set. Both create and update replies end in showUpdateResult, which closes the screen with
 * RESULT_OK only on success.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.MediaPostActivity;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.sdk.utils.GsonUtils;
import androidx.fragment.app.Fragment;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.utils.CustomDialogUtil;


/**
 * 圈主自问自答：新增问题及其回答(cid)，或编辑一条回答(json)；文字、图片、音频或视频。成功后 RESULT_OK。
 */
public class QuestionSelfActivity extends MediaPostActivity<QuestionSelfPresenter> implements QuestionSelfContract.View {
    @BindView(R.id.edt_question)
    EditText edt_question;
    @BindView(R.id.edt_answer)
    EditText edt_answer;
    /**
     * Type code sent with a new entry; it is passed only to getSaveQuestion.
     */
    private static final int ANSWER_AND_QUESTION = 3;
    /**
     * Group id from the cid extra; it stays 0 in edit mode because the json launcher sends no cid.
     */
    private int cid;
    /**
     * Entry being edited, parsed from the json extra; null means a new question is being created,
     * and jump2publish and save both branch on it.
     */
    private QuestionAnswerEntity editing;

    public static void startActivityForResult(Activity activity, int cid, int requestCode) {
        activity.startActivityForResult(new Intent(activity, QuestionSelfActivity.class).putExtra("cid", cid), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, int cid, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), QuestionSelfActivity.class).putExtra("cid", cid), requestCode);
    }

    /** Edits the answer of the given question entry (JSON of QuestionAnswerEntity). */
    public static void startActivityForResult(Fragment fragment, String json, int type, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), QuestionSelfActivity.class)
                .putExtra("json", json).putExtra("type", type), requestCode);
    }

    @Override
    protected QuestionSelfPresenter initPresenter() {
        return new QuestionSelfPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_question_self;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // Only the json launcher sets that extra, so it alone gives the edit title.
        navigationBar.setMainTitle(getIntent().hasExtra("json") ? "编辑回答" : "新增问答");
        navigationBar.setRightText("发布");
        navigationBar.setRightTextOnclickListener(view -> jump2publish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        cid = data.getIntExtra("cid", 0);
        if (data.hasExtra("json")) {
            // The question is shown but disabled, since an edit changes only the answer.
            editing = GsonUtils.fromJson(data.getStringExtra("json"), QuestionAnswerEntity.class);
            edt_question.setText(editing.getQuestion());
            edt_question.setEnabled(false);
            // An entry may have no answer yet; the answer field then stays empty.
            if (editing.getAnswer() != null) edt_answer.setText(editing.getAnswer().getContent());
        }
        initMedia(edt_answer);

        // In edit mode cid is 0, and it is passed as null rather than 0.
        mPresenter.getData("circle_answer", cid == 0 ? null : cid);
    }

    @Override
    protected CustomDialogUtil.CallBack photoCamera() {
        return new CameraCallBack(this);
    }

    void jump2publish() {
        // If the base class's canPublish check fails, nothing is uploaded.
        if (!canPublish()) return;
        String content = edt_answer.getText().toString();
        String question = edt_question.getText().toString();
        // Only a new entry needs a question; in edit mode the disabled field already holds the
        // stored one.
        if (editing == null && TextUtils.isEmpty(question)) {
            ToastUtils.showShort("问题不能为空");
            return;
        }
        // upload sends the media first and then hands the resulting image, audio and video values
        // to save.
        upload((image, audio, video) -> save(question, content, image, audio, video));
    }

    private void save(String question, String content, String image, String audio, String video) {
        if (editing != null) {
            // The update targets the answer's id when the entry has an answer, otherwise the
            // entry's own id; this call takes video before audio, unlike getSaveQuestion.
            mPresenter.update(editing.getAnswer() == null ? editing.getId() : editing.getAnswer().getId(), content, image, video, audio);
        } else {
            mPresenter.getSaveQuestion(cid, question, ANSWER_AND_QUESTION, content, image, audio, video);
        }
    }

    @Override
    public void initData(UploadConfEntity entity) {
        uploadConfEntity = entity;
    }

    /**
     * Create replies are routed to the same handler as update replies.
     */
    @Override
    public void setSaveQuestion(BaseEntity entity) {
        showUpdateResult(entity);
    }

    @Override
    public void showUpdateResult(BaseEntity entity) {
        // A null reply is ignored; otherwise the server message is shown, and the screen closes
        // only when getInfo is true, so after a failed save the input stays for another try.
        if (entity == null) return;
        ToastUtils.showShort(entity.getMessage());
        if (entity.getInfo()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
