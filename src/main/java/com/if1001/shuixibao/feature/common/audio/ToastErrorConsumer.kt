/*
 * Reports a stream error by showing its message in a short toast.
 */
package com.if1001.shuixibao.feature.common.audio

import com.blankj.utilcode.util.ToastUtils

import io.reactivex.functions.Consumer

object ToastErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils.showShort(t.message)
    }
}
