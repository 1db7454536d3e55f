package com.if1001.shuixibao.feature.mine;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.if1001.shuixibao.R;

import java.math.BigDecimal;

/**
 * The Custom implementation of the MarkerView.
 */
public class CustomMarkerView extends MarkerView {

    private TextView tv_time;
    private TextView tv_profit;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     */
    public CustomMarkerView(Context context) {
        super(context, R.layout.if_maker_view);
        tv_time = findViewById(R.id.tv_time);
        tv_profit = findViewById(R.id.tv_profit);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        super.refreshContent(e, highlight);
        // If formatting throws, the trace is logged and the profit text keeps its previous value.
        try {
            if (e.getY() == 0) {
                tv_profit.setText(concat(0f, "收益："));
            } else {
                tv_profit.setText(concat(e.getY(), "收益："));
            }
        }catch (Exception e1){
            e1.printStackTrace();
        }



        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point and puts its bottom edge there. For
        // example, a 100x40 view gives (-50, -40). Integer division drops the odd pixel.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    /**
     * Returns the prefix followed by the float value rounded to two decimals.
     *
     * @param value  接收的参数
     * @param spName 放在数值前的文字
     */

    public String concat(float value, String spName) {
        // BigDecimal(float) keeps the exact binary value, so half-up rounding applies to that
        // value, not to the decimal text. For example, 12.3456f gives the prefix followed by
        // 12.35.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return spName + bigDecimal.toPlainString();
    }
}
