/*
 * Provides an Observable source that opens the URL with MediaMetadataRetriever, emits the clip
 * length in milliseconds once, and completes. AudioPlayerAgency subscribes to it off the main
 * thread to fill its duration label.
 */
package com.if1001.shuixibao.feature.common.audio

import android.media.MediaMetadataRetriever

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.HashMap

// Reads the audio duration from the remote file's metadata
class DurationSubscriber(private val url: String) : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: ObservableEmitter<Long>) {
        try {
            val retriever = MediaMetadataRetriever()
            try {
                val headers = HashMap<String, String>()
                // Sends a browser-style User-Agent header with the request for the remote file.
                headers["User-Agent"] = "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                retriever.setDataSource(url, headers)
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                emitter.onNext(duration.toLong())
                emitter.onComplete()
            } catch (ex: Exception) {
            } finally {
                // Releases the retriever whether reading succeeded or failed.
                retriever.release()
            }
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

}
