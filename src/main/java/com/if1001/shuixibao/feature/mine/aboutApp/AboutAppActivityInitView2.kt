package com.if1001.shuixibao.feature.mine.aboutApp

import android.view.View

import com.tencent.bugly.beta.Beta

object AboutAppActivityInitView2 : View.OnClickListener {
    override fun onClick(v: View?) {
        // Toggles the flag without reading the switch, so the two must start in sync.
        Beta.autoDownloadOnWifi = !Beta.autoDownloadOnWifi
    }

}
