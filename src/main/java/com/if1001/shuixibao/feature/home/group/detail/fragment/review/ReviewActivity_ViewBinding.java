/*
 * Binds the review screen's views from the layout into ReviewActivity's fields and wires four
 * click handlers, then undoes both in unbind. The constructor finds each view by resource ID
 * through Butter Knife's Utils, which throws when a required view is missing or has another type,
 * so the layout must contain every listed ID. Views that carry click listeners are also kept in
 * this object's own fields. That lets unbind detach the listeners after it has cleared the
 * activity's fields. Binding runs on the UI thread, and unbind may be called only once.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.review;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ReviewActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private ReviewActivity target;
    /**
     * These four fields hold the views that got click listeners in the constructor, so unbind can
     * still reach them after the activity's own fields are nulled.
     */
    private View recordView;
    private View videoView;
    private View imageView;
    private View deleteView;

    @UiThread
    public ReviewActivity_ViewBinding(ReviewActivity activity)
    {
        // Searches from the window's decor view, so any view in the activity's window can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReviewActivity_ViewBinding(final ReviewActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the given class; the quoted
        // text only names the field in that error message.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
        target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
        target.tv_review_tag = Utils.findRequiredViewAsType(source, R.id.tv_review_tag, "field 'tv_review_tag'", TextView.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, cast for the
        // field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'record'");
        target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
        recordView = view;
        // DebouncingOnClickListener suppresses a click that follows too closely after one it has
        // just handled, so a quick double tap calls record once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.record();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'chooseVideo'");
        target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.chooseVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'chooseImage'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.chooseImage();
            }
        });
        target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
        target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
        target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
        target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
        target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
        // The field name differs from the layout ID here and for seekBar and tv_length; binding
        // goes by ID, so renaming these IDs in the layout requires changing these lookups.
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'tv_progress'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.tv_length = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'tv_length'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.tv_rating_score = Utils.findRequiredViewAsType(source, R.id.tv_rating_score, "field 'tv_rating_score'", AppCompatTextView.class);
        // iv_del is bound only for its click handler and fills no activity field, unlike iv_delete
        // on the line above.
        deleteView = Utils.findRequiredView(source, R.id.iv_del, "method 'deleteImage'");
        deleteView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.deleteImage();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ReviewActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the bindings as cleared before any field is reset.
        this.target = null;

        // Nulls every bound field so the activity stops holding references to the views.
        target.ratingBar = null;
        target.tv_rating = null;
        target.tv_review_tag = null;
        target.rl_video = null;
        target.iv_picture = null;
        target.iv_video_play = null;
        target.tv_content = null;
        target.et_content = null;
        target.iv_record = null;
        target.iv_video = null;
        target.iv_image = null;
        target.rl_record = null;
        target.tv_pause = null;
        target.img_delete = null;
        target.chronometer_time = null;
        target.tv_complete = null;
        target.rl_play_record = null;
        target.iv_play_pause = null;
        target.tv_progress = null;
        target.seekBar = null;
        target.tv_length = null;
        target.iv_delete = null;
        target.tv_rating_score = null;

        // Removing the listeners drops the anonymous classes, which reach the activity through the
        // captured target.
        recordView.setOnClickListener(null);
        recordView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
