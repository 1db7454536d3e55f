/*
 * Restyles a BGABanner's number indicator by reading its private TextView through reflection and
 * replacing text such as 2/5 with a two-size, two-colour span.
 */
package com.if1001.shuixibao.utils;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.utils.StyledText;
import com.if1001.shuixibao.R;

import java.lang.reflect.Field;

/**
 * description: 首页banner工具类
 */
public class BannerUtils {

    static public void setTextView(BGABanner banner){
        try{
            // getDeclaredField only searches the banner's runtime class, so a subclass instance
            // throws here and the catch prints it.
            Field fieldText = banner.getClass().getDeclaredField("mNumberIndicatorTv");
            fieldText.setAccessible(true);
            TextView tv = (TextView) fieldText.get(banner);
            String splitText = tv.getText().toString();
            if(!TextUtils.isEmpty(splitText)) {
                String[] split = splitText.toString().split("/");

                StyledText stBanner = new StyledText();
                stBanner.appendDip(split[0], 14);
                // Assumes a single slash: without one, split[1] throws and is caught; for 2/5 the
                // parts are 2 (size 14) and /5 (size 9).
                stBanner.appendDip("/" + split[1], 9);
                stBanner.setSpan(new ForegroundColorSpan(Utils.getApp().getResources().getColor(R.color.if_color_word_light)), 0 ,
                        split[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // For 2/5 the spans cover [0,1) and [1,3); this total matches splitText's length
                // only while the text has exactly one slash.
                stBanner.setSpan(new ForegroundColorSpan(Utils.getApp().getResources().getColor(R.color.if_colorPrimaryDark)) , split[0].length(), splitText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv.setText(stBanner);
            }

            fieldText.setAccessible(false);
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
