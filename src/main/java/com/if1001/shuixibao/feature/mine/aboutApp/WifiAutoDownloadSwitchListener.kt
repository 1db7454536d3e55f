package com.if1001.shuixibao.feature.mine.aboutApp

import android.view.View
import android.widget.CompoundButton

import com.tencent.bugly.beta.Beta

object WifiAutoDownloadSwitchListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Follows the switch's checked state; toggles the flag only when the view is not a switch.
        Beta.autoDownloadOnWifi = (v as? CompoundButton)?.isChecked ?: !Beta.autoDownloadOnWifi
    }

}
