package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The health report's radar: eight body systems, two series (later care and current state),
 * values as counts up to 10.
 */
public class ReportRadarViewHealthy extends RadarView {

    public ReportRadarViewHealthy(Context context) {
        this(context, null);
    }

    public ReportRadarViewHealthy(Context context, AttributeSet attrs) {
        super(context, attrs);
        titles = new String[]{"循环系统", "呼吸系统", "消化系统", "神经系统", "内分泌系统", "免疫系统", "泌尿系统", "运动系统"};
        maxValue = 10;
    }

    public void setData(double[][] data) {
        this.data = data;
        invalidate();
    }
}
