/*
 * Drives the playback controls for one audio clip inside a given view: a play/pause icon, an
 * elapsed-time label, a DefaultTimeBar scrubber and a total-length label. bindParam must run
 * first. It looks up those views, wires the click and scrub listeners, and starts a background
 * read of the clip's length. Playback runs on a MediaPlayer that is created on first press, and a
 * Handler reposts a refresh every 500 ms to move the bar and the label. As a lifecycle observer,
 * it pauses, resumes, stops and releases the player as its host moves through lifecycle events.
 */
package com.if1001.shuixibao.feature.common.audio

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.if1001.sdk.base.ui.BaseActivity
import com.if1001.sdk.base.ui.BaseFragment
import com.if1001.shuixibao.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class AudioPlayerAgency: View.OnClickListener, LifecycleObserver {
    private lateinit var url: String

    private var mPlayer: MediaPlayer? = null

    private lateinit var ivPlay: ImageView
    private lateinit var tvProgress: TextView
    private lateinit var seekBar: DefaultTimeBar
    private lateinit var tvDuration: TextView

    /**
     * Tracks what the user asked for, not the player's state. pausePlaying leaves it true, so a
     * later ON_RESUME in an activity restarts playback.
     */
    private var isPlaying: Boolean = false
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Set only by the ON_CREATE callback, so it is still null if bindParam runs before that event,
     * and init then skips the hidden-fragment check.
     */
    private var owner: LifecycleOwner? = null

    private var mHandler: Handler = Handler()

    /**
     * Each run calls updateUI, which posts this runnable again. This forms a 500 ms loop that
     * lasts until removeCallbacks runs or mPlayer becomes null.
     */
    private val mRunnable: Runnable = Runnable {
        updateUI()
    }

    // Schedules the next progress refresh in 500 ms
    private fun updateSeekBar() {
        mHandler.postDelayed(mRunnable, 500)
    }

    /**
     * Must be called before any other use, because init, the listeners and the playback methods
     * all read the lateinit url and views.
     */
    fun bindParam(url: String, playerView: View) {
        this.url = url
        ivPlay = playerView.findViewById(R.id.iv_play)
        tvProgress = playerView.findViewById(R.id.tv_progress)
        seekBar = playerView.findViewById(R.id.seekBar)
        tvDuration = playerView.findViewById(R.id.tv_duration)

        init()
    }

    /**
     * Shows the position in milliseconds as mm:ss. For example, 125000 ms gives 2 minutes and 125
     * - 120 = 5 seconds, so the label reads 02:05.
     */
    private fun updateUI() {
        mPlayer?.apply {
            val position = currentPosition
            seekBar.setPosition(position.toLong())

            val minutes = TimeUnit.MILLISECONDS.toMinutes(mPlayer!!.currentPosition.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(mPlayer!!.currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(minutes)

            tvProgress.text = String.format("%02d:%02d", minutes, seconds)

            // Posting again keeps the loop going. Once mPlayer is null the apply block is skipped
            // and the loop ends.
            updateSeekBar()
        }
    }

    private fun init() {
        ivPlay.setOnClickListener(this)

        // Bar positions are milliseconds, matching the duration set from the prepared MediaPlayer.
        seekBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                if (mPlayer == null) {
                    return
                }

                mPlayer!!.seekTo(position.toInt())

                // Removing the pending refresh before posting a new one keeps a single refresh
                // chain instead of stacking several.
                mHandler.removeCallbacks(mRunnable)

                val minutes = TimeUnit.MILLISECONDS.toMinutes(mPlayer!!.currentPosition.toLong())
                val seconds = TimeUnit.MILLISECONDS.toSeconds(mPlayer!!.currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(minutes)
                tvProgress.text = String.format("%02d:%02d", minutes, seconds)

                updateSeekBar()
            }

            // Halts the refresh loop so it does not pull the bar back while the user drags.
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                mHandler.removeCallbacks(mRunnable)
            }

            // Seeks to the final position whether or not the scrub was canceled, then restarts the
            // loop.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (mPlayer == null) {
                    return
                }

                mHandler.removeCallbacks(mRunnable)
                mPlayer!!.seekTo(position.toInt())

                val minutes = TimeUnit.MILLISECONDS.toMinutes(mPlayer!!.currentPosition.toLong())
                val seconds = TimeUnit.MILLISECONDS.toSeconds(mPlayer!!.currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(minutes)

                tvProgress.text = String.format("%02d:%02d", minutes, seconds)

                updateSeekBar()
            }
        })

        async(url)

        // A BaseFragment that is not visible or is hidden gets a pause, which does nothing while
        // no player exists.
        owner?.let {
            when (it) {
                is BaseFragment -> {
                    if (!it.isVisible || it.hideState) {
                        pausePlaying()
                    }
                }
            }
        }
    }

    /**
     * The first press creates and prepares a player, and later presses resume or pause it.
     * isPlaying flips to match each request.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.iv_play) {
            isPlaying = if (!isPlaying) {
                if (null == mPlayer) {
                    startPlaying()
                } else {
                    resumePlaying()
                }
                true
            } else {
                pausePlaying()
                false
            }
        }
    }

    private fun startPlaying() {
        mPlayer = MediaPlayer()
        ivPlay.setImageResource(R.mipmap.icon_media_pause)

        mPlayer!!.apply {
            stop()
            reset()
            setDataSource(url)
            // prepareAsync returns at once, and onClick sets isPlaying right after this method.
            // When preparation finishes, this listener sets the bar's length and starts only if
            // playback is still wanted.
            setOnPreparedListener {
                seekBar.setDuration(mPlayer!!.duration.toLong())
                if (this@AudioPlayerAgency.isPlaying) {
                    mPlayer!!.start()
                }
            }
            prepareAsync()

            // On completion the player is released, so the next press builds a new one.
            setOnCompletionListener {
                stopPlaying()
            }
        }
        updateSeekBar()
    }

    private fun pausePlaying() {
        if (mPlayer == null) {
            return
        }
        ivPlay.setImageResource(R.mipmap.icon_media_play)
        mHandler.removeCallbacks(mRunnable)
        mPlayer?.pause()
    }

    private fun resumePlaying() {
        if (mPlayer == null) {
            return
        }
        ivPlay.setImageResource(R.mipmap.icon_media_pause)
        mHandler.removeCallbacks(mRunnable)
        mPlayer!!.start()
        updateSeekBar()
    }

    /**
     * Releases the player and sets mPlayer to null, so later null-checked calls do nothing until a
     * new start. The bar, the label and isPlaying are reset.
     */
    fun stopPlaying() {
        if (mPlayer == null) {
            return
        }
        ivPlay.setImageResource(R.mipmap.icon_media_play)

        mPlayer!!.seekTo(0)
        tvProgress.text = "0:00"

        mHandler.removeCallbacks(mRunnable)
        mPlayer!!.stop()
        mPlayer!!.reset()
        mPlayer!!.release()
        mPlayer = null
        seekBar.setPosition(0)
        isPlaying = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner?) {
        this.owner = owner
    }

    /**
     * An activity resumes only if playback was requested. A fragment resumes only while it is
     * visible to the user and not hidden, and otherwise it pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner?) {
        owner?.let {
            when (it) {
                is BaseActivity -> {
                    if (isPlaying) {
                        resumePlaying()
                    }
                }

                is Fragment -> {
                    if ((it as BaseFragment).userVisibleHint && !it.hideState) {
                        resumePlaying()
                    } else {
                        pausePlaying()
                    }
                }
            }
        }
    }

    /**
     * Because the player is released on stop, playback starts from the beginning after the host
     * returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner?) {
        stopPlaying()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner?) {
        pausePlaying()
    }

    /**
     * Unregisters itself so the lifecycle stops calling back, then releases the player and
     * disposes the pending duration read.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)

        stopPlaying()
        clearSubscription()
    }

    @SuppressLint("CheckResult")
    fun async(url: String) {
        // The retriever's network read runs on a new thread. The result comes back on the main
        // thread so the TextView can be set, and errors appear as a toast.
        addSubscription(Observable.create(DurationSubscriber(url)).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ duration ->
                    setAudioDuration(duration)
                }, ToastErrorConsumer))
    }

    private fun setAudioDuration(duration: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes)

        tvDuration.text = String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Creates the container on first use.
     */
    fun addSubscription(disposable: Disposable?) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable!!)
    }

    private fun removeSubscription(disposable: Disposable?) {
        if (compositeDisposable == null) return
        // CompositeDisposable.remove also disposes the removed item.
        compositeDisposable!!.remove(disposable!!)
    }

    private fun clearSubscription() {
        if (compositeDisposable == null) return
        // clear disposes every held subscription but leaves the container usable for new ones.
        compositeDisposable!!.clear()
    }
}
