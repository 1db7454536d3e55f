/*
 * Screen where the user writes a comment or a reply and sends it. Intent extras supply the content
 * type, the target IDs and whether this is a reply. send trims and checks the text, shows a
 * loading dialog and picks one of six presenter calls from the reply flag and the type. The
 * presenter answers through one of the view callbacks. Each callback shows a gift or no-gift toast
 * depending on the returned count, sets RESULT_OK and finishes the activity.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.sendComment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class SendCommentActivity extends BaseMvpActivity<SendCommentPresenter> implements SendCommentContract.SendCommentView
{
    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Trimmed text from the latest send; comment and replyComment read it, so send must set it
     * before calling either one.
     */
    private String comment;
    /**
     * Starts at 0 and is raised once in showCommentResult just before finish, so the count
     * returned to the caller is 1.
     */
    private int comment_count = 0;
    private int tid, cid, parent_id, form_uid;
    /**
     * The initial 4097 is replaced in initEvent by the "type" extra, which defaults to 0 when
     * absent; 0 matches no case in comment or replyComment, so no request is sent.
     */
    private int type = 4097;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initEvent();
    }

    private void initEvent()
    {
        type = getIntent().getIntExtra("type", 0);
        // ID extras that are absent default to 0 and are sent to the server as 0.
        tid = getIntent().getIntExtra("tid", 0);
        cid = getIntent().getIntExtra("cid", 0);
        parent_id = getIntent().getIntExtra("parent_id", 0);
        form_uid = getIntent().getIntExtra("form_uid", 0);
        // Focuses the input so the user can start typing at once.
        et_comment.requestFocus();
    }

    @OnClick(R.id.tv_send)
    void send()
    {
        // Goes on only when isRepeatClick returns false.
        if(!RepeatClickUtils.isRepeatClick())
        {
            comment = et_comment.getText().toString().trim();
            if(isValid(comment))
            {
                // Example: a trimmed 255-character comment is sent, while 256 characters shows the
                // length toast and sends nothing.
                if(comment.length() < 256)
                {
                    // The loading dialog is shown before the request and is closed by the result
                    // callbacks.
                    showDialogLoading();
                    // The "isReply" extra, false by default, decides between a reply and a new
                    // comment.
                    if(getIntent().getBooleanExtra("isReply", false))
                    {
                        replyComment();
                    }
                    else
                    {
                        comment();
                    }
                }
                else
                {
                    ToastUtils.showShort("\u8bc4\u8bba\u6587\u5b57\u4e0d\u80fd\u8d85\u8fc7255\u5b57");
                }
            }
            else
            {
                runOnUiThread(() -> ToastUtils.showShort("\u8bc4\u8bba\u4e0d\u80fd\u4e3a\u7a7a\uff01"));
            }
        }
    }

    @Override
    protected SendCommentPresenter initPresenter()
    {
        return new SendCommentPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar)
    {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("\u53d1\u8868\u8bc4\u8bba");
    }

    private void comment()
    {
        // Types 4097, 4103, 4104 and 4105 share one call that also passes cid; 8193 and 8194 have
        // their own endpoints without cid.
        switch(type)
        {
            case 4097:
            case 4103:
            case 4104:
            case 4105:
                mPresenter.getComment(tid, comment, cid);
                break;

            case 8193:
                mPresenter.getTalentComment(tid, comment);
                break;

            case 8194:
                mPresenter.getExperienceComment(tid, comment);
                break;
        }
    }

    private void replyComment()
    {
        // Same type grouping as comment, but replies carry parent_id and form_uid instead of tid.
        switch(type)
        {
            case 4097:
            case 4103:
            case 4104:
            case 4105:
                mPresenter.getReplyComment(parent_id, form_uid, comment, cid);
                break;

            case 8193:
                mPresenter.getTalentReplyComment(parent_id, form_uid, comment);
                break;

            case 8194:
                mPresenter.getExperienceReplyComment(parent_id, form_uid, comment);
                break;
        }
    }

    private boolean isValid(String comment)
    {
        // send has already trimmed the text, so input made only of whitespace counts as empty
        // here.
        return !comment.isEmpty();
    }

    @Override
    public void setComment(Gift gift)
    {
        hideDialogLoading();
        // A positive num is passed to showGift; zero or a negative value shows the no-gift toast.
        if(gift.getNum() > 0)
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        }
        else
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        // Returns RESULT_OK with no data, unlike the talent and experience callbacks.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setReplyComment(Gift gift)
    {
        CustomDialogUtil.getInstance().hideProgress();
        if(gift.getNum() > 0)
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        }
        else
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setTalentComment(Gift gift)
    {
        showCommentResult(gift);
    }

    /**
     * Shared by the four talent and experience callbacks; unlike setComment, it returns data to
     * the caller.
     */
    private void showCommentResult(Gift gift)
    {
        hideDialogLoading();
        if(gift.getNum() > 0)
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        }
        else
        {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        comment_count++;
        // putExtra changes and returns the launching intent, so the result carries every original
        // extra plus comment_count and the position extra echoed back (0 if absent).
        setResult(RESULT_OK, getIntent().putExtra("comment_count", comment_count).putExtra("position", getIntent().getIntExtra("position", 0)));
        finish();
    }

    @Override
    public void setExperienceComment(Gift gift)
    {
        showCommentResult(gift);
    }

    @Override
    public void setTalentReplyComment(Gift gift)
    {
        showCommentResult(gift);
    }

    @Override
    public void setExperienceReplyComment(Gift gift)
    {
        showCommentResult(gift);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.if_comment;
    }
}
