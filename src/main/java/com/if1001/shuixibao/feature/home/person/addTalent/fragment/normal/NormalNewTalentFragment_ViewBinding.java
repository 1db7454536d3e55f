/*
 * Binds a NormalNewTalentFragment's views into its fields and wires iv_sound, iv_video and
 * iv_image clicks to its record, video and picture methods, following ButterKnife's Unbinder
 * contract. The constructor resolves every view from the given root once and keeps the three
 * clickable views in private fields. unbind later nulls the fragment's fields and detaches those
 * listeners, and only the first unbind call succeeds.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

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

public class NormalNewTalentFragment_ViewBinding implements Unbinder {
    private NormalNewTalentFragment target;

    private View view7f0902c2;
    private View view7f0902d0;
    private View view7f090287;

    /**
     * There is only this explicit-root constructor, so the caller must pass the fragment's
     * inflated root view, and each id is searched only inside it.
     */
    @UiThread
    public NormalNewTalentFragment_ViewBinding(final NormalNewTalentFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing under source or the view is of another
        // class, so the layout must keep every id below with a matching view type.
        target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
        target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
        // Each clickable view is found once, cast into its field and stored in a private field so
        // unbind can still reach it after the fragment's field is nulled.
        view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'record'");
        target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
        view7f0902c2 = view;
        // The anonymous listener captures target, so it must be removed in unbind; debouncing
        // drops rapid repeat clicks before doClick runs.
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
        // Here iv_delete must be an ImageView, while img_delete at the end is cast to TextView.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        // Unlike in the activity binding, iv_video and iv_image are also kept as fragment fields.
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'video'");
        target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
        view7f0902d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'picture'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picture();
            }
        });
        // ll_type, mRecyclerView and ll_media_choose are bound only in this fragment binding.
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_media_choose = Utils.findRequiredViewAsType(source, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
        target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalNewTalentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call throw instead of touching
        // a released fragment.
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
        target.iv_video = null;
        target.iv_image = null;
        target.ll_type = null;
        target.mRecyclerView = null;
        target.ll_media_choose = null;
        target.tv_pause = null;
        target.img_delete = null;

        // Detaching the listeners breaks the path from the views to the fragment through the
        // captured target.
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902d0.setOnClickListener(null);
        view7f0902d0 = null;
        view7f090287.setOnClickListener(null);
        view7f090287 = null;
    }
}
