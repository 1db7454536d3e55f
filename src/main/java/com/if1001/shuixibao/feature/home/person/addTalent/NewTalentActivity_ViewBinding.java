/*
 * Binds a NewTalentActivity layout's views into the activity's fields and wires three views to its
 * record, picture and video methods through ButterKnife's Unbinder contract. The constructors look
 * up each view once and keep the click-wired ones in private fields. unbind nulls the activity's
 * fields and detaches those listeners, and it can succeed only once per binding.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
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

public class NewTalentActivity_ViewBinding implements Unbinder {
    private NewTalentActivity target;

    private View view7f0902c2;
    private View view7f090287;
    private View view7f0902d0;

    @UiThread
    public NewTalentActivity_ViewBinding(NewTalentActivity target) {
        // Searches from the window's decor view, so every id below is looked up across the whole
        // activity window and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTalentActivity_ViewBinding(final NewTalentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class, so a layout change that drops or retypes one of these views fails here at
        // bind time.
        target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
        target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
        // iv_sound is both a field and a click target, so it is found once, cast into the field
        // and kept in view7f0902c2 for unbind.
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'record'");
        target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
        view7f0902c2 = view;
        // The anonymous listener captures target, which is why unbind must remove it; the
        // debouncing base class drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.record();
            }
        });
        target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
        target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
        target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        // iv_delete and img_delete are cast to TextView here, so the activity layout must use a
        // TextView for both ids.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", TextView.class);
        target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
        // iv_image and iv_video get only click handlers and no activity field.
        view = Utils.findRequiredView(source, R.id.iv_image, "method 'picture'");
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picture();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTalentActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_images = null;
        target.et_content = null;
        target.rl_record = null;
        target.rl_play_record = null;
        target.iv_sound = null;
        target.iv_play_pause = null;
        target.current_progress_text_view = null;
        target.file_length_text_view = null;
        target.seekbar = null;
        target.iv_delete = null;
        target.chronometer_time = null;
        target.tv_complete = null;
        target.tv_pause = null;
        target.img_delete = null;

        // Removing the listeners drops the references from the views back to the activity.
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
    }
}
