/*
 * Binds the fragment's layout views into its fields and wires three image views to the fragment's
 * record, video and picture handlers, then undoes all of it in unbind. The constructor looks up
 * each view by resource id and fails at once if one is absent or of the wrong type. It keeps the
 * clickable views so unbind can detach their listeners. unbind may run only once: it clears the
 * target first, so a second call throws.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * The instance holds the fragment and three views until unbind is called; a null target marks that
 * the bindings are gone.
 */
public class NormalNewExperienceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private NormalNewExperienceFragment target;
    /**
     * Kept only so unbind can remove the click listener set in the constructor; the three fields
     * pair with iv_sound, iv_video and iv_image, in that order.
     */
    private View view7f0902c2;
    private View view7f0902d0;
    private View view7f090287;

    @UiThread
    public NormalNewExperienceFragment_ViewBinding(final NormalNewExperienceFragment normalNewExperienceFragment, View view) {
        this.target = normalNewExperienceFragment;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is missing or the view is not the given class, so a layout edit that drops or retypes a
        // view fails here.
        normalNewExperienceFragment.rv_images = Utils.findRequiredViewAsType(view, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        normalNewExperienceFragment.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", EditText.class);
        normalNewExperienceFragment.rl_record = Utils.findRequiredViewAsType(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
        normalNewExperienceFragment.rl_play_record = Utils.findRequiredViewAsType(view, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
        // A view with both a field and a click handler is found once and then cast, so the error
        // text also names the method and that same instance receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_sound, "field 'iv_sound' and method 'record'");
        normalNewExperienceFragment.iv_sound = Utils.castView(findRequiredView, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
        this.view7f0902c2 = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls record()
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                normalNewExperienceFragment.record();
            }
        });
        normalNewExperienceFragment.iv_play_pause = Utils.findRequiredViewAsType(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
        normalNewExperienceFragment.current_progress_text_view = Utils.findRequiredViewAsType(view, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
        normalNewExperienceFragment.file_length_text_view = Utils.findRequiredViewAsType(view, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
        normalNewExperienceFragment.seekbar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        normalNewExperienceFragment.iv_delete = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        normalNewExperienceFragment.chronometer_time = (Chronometer) Utils.findRequiredViewAsType(view, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
        normalNewExperienceFragment.tv_complete = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        normalNewExperienceFragment.ll_type = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        normalNewExperienceFragment.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_video, "field 'iv_video' and method 'video'");
        normalNewExperienceFragment.iv_video = (ImageView) Utils.castView(findRequiredView2, R.id.iv_video, "field 'iv_video'", ImageView.class);
        this.view7f0902d0 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                normalNewExperienceFragment.video();
            }
        });
        // iv_image clicks go to picture(); no other view besides these three gets a listener here.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_image, "field 'iv_image' and method 'picture'");
        normalNewExperienceFragment.iv_image = (ImageView) Utils.castView(findRequiredView3, R.id.iv_image, "field 'iv_image'", ImageView.class);
        this.view7f090287 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                normalNewExperienceFragment.picture();
            }
        });
        normalNewExperienceFragment.ll_media_choose = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
        normalNewExperienceFragment.tv_pause = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_pause, "field 'tv_pause'", TextView.class);
        normalNewExperienceFragment.img_delete = (TextView) Utils.findRequiredViewAsType(view, R.id.img_delete, "field 'img_delete'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NormalNewExperienceFragment normalNewExperienceFragment = this.target;
        if (normalNewExperienceFragment != null) {
            // The target is nulled before the fields, so the guard above catches any later call.
            this.target = null;
            normalNewExperienceFragment.rv_images = null;
            normalNewExperienceFragment.et_content = null;
            normalNewExperienceFragment.rl_record = null;
            normalNewExperienceFragment.rl_play_record = null;
            normalNewExperienceFragment.iv_sound = null;
            normalNewExperienceFragment.iv_play_pause = null;
            normalNewExperienceFragment.current_progress_text_view = null;
            normalNewExperienceFragment.file_length_text_view = null;
            normalNewExperienceFragment.seekbar = null;
            normalNewExperienceFragment.iv_delete = null;
            normalNewExperienceFragment.chronometer_time = null;
            normalNewExperienceFragment.tv_complete = null;
            normalNewExperienceFragment.ll_type = null;
            normalNewExperienceFragment.mRecyclerView = null;
            normalNewExperienceFragment.iv_video = null;
            normalNewExperienceFragment.iv_image = null;
            normalNewExperienceFragment.ll_media_choose = null;
            normalNewExperienceFragment.tv_pause = null;
            normalNewExperienceFragment.img_delete = null;
            // Each listener is removed before its reference is dropped, so the detached views no
            // longer point at the fragment through the anonymous listeners.
            this.view7f0902c2.setOnClickListener(null);
            this.view7f0902c2 = null;
            this.view7f0902d0.setOnClickListener(null);
            this.view7f0902d0 = null;
            this.view7f090287.setOnClickListener(null);
            this.view7f090287 = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
