/*
 * Binds symptom options as toggle chips. The item's selected flag picks white text on the checked
 * background or black text on the plain one. Taps come back through the child-click listener,
 * where the owner changes the flag and rebinds the row.
 */
package com.if1001.shuixibao.feature.adapter.healthy.check;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionEntity.TopicBean.DataBean, BaseViewHolder> {
    private Context mContext;

    public QuestionAdapter(Context context, List<QuestionEntity.TopicBean.DataBean> data) {
        super(R.layout.if_item_question, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionEntity.TopicBean.DataBean item) {

        TextView tvQuestion = helper.getView(R.id.tv_question);

        // Colour and background are both set in each case, so a reused view shows only the current
        // item's state.
        if (item.isSelected()) {
            tvQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvQuestion.setTextColor(mContext.getResources().getColor(R.color.black));

        }
        tvQuestion.setBackgroundResource(item.isSelected() ? R.drawable.if_shape_bg_healthy_questions_checkd : R.drawable.if_shape_bg_healthy_questions);
        helper.setText(R.id.tv_question, item.getSymptom());

        // Only the text view is clickable; the owner finds the row by its position.
        helper.addOnClickListener(R.id.tv_question);

    }
}
