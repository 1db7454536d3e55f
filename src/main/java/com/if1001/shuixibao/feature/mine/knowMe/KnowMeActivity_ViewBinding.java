/*
 * Looks up the widgets of KnowMeActivity's layout by id, stores them in the activity's fields and
 * attaches click handlers that call the activity's methods. The constructor does every lookup in
 * one pass from a root view, and a missing or wrongly typed view makes it throw, so the layout and
 * the activity's field types must stay in step with these ids. Fourteen clickable views are also
 * kept in private fields so that unbind can detach their listeners. unbind then nulls every bound
 * field and may run only once per instance.
 */
package com.if1001.shuixibao.feature.mine.knowMe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * An Unbinder that lives from construction to a single unbind call; target is non-null in between
 * and null afterwards, which is how a second unbind is detected.
 */
public class KnowMeActivity_ViewBinding implements Unbinder {
    private KnowMeActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. The constructor assigns each
     * one and unbind dereferences them without a null check, so a new handler needs a field here
     * and matching lines in both methods.
     */
    private View viewTvEdit;
    private View viewIvAccess;
    private View viewRvReward;
    private View viewLlCode;
    private View viewImgVideo;
    private View viewLlMedal;
    private View viewIvBack;
    private View viewLlCircleAll;
    private View viewLlBirthday;
    private View viewLlSchool;
    private View viewLlJob;
    private View viewLlFavorite;
    private View viewLlVideoUpload;
    private View viewLlAddTag;

    @UiThread
    public KnowMeActivity_ViewBinding(KnowMeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the first lookup (tv_edit) fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two-argument form lets a caller pass any root that contains all of these ids, instead of
     * the decor view.
     */
    @UiThread
    public KnowMeActivity_ViewBinding(final KnowMeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes this description when no
        // view with the id exists. The text names both the field and the handler, so the error
        // points at the binding that broke.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit_info' and method 'editInfo'");
        // castView reuses the view just found instead of searching again and throws if it is not a
        // TextView; the same view is then kept in viewTvEdit for unbinding.
        target.tv_edit_info = Utils.castView(view, R.id.tv_edit, "field 'tv_edit_info'", TextView.class);
        viewTvEdit = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a quick
        // double tap does not call editInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, which is why unbind
                // must clear the listener and not only the fields.
                target.editInfo();
            }
        });
        // Field-only bindings: findRequiredViewAsType does the lookup and the type check in one
        // call, and adds no listener and no entry in the private view fields.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.iv_gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'iv_gender'", ImageView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_userNo = Utils.findRequiredViewAsType(source, R.id.tv_userNo, "field 'tv_userNo'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // iv_access, rv_reward and ll_medal all call startMedalActivity, so there are three tap
        // targets for the same action.
        view = Utils.findRequiredView(source, R.id.iv_access, "field 'ivAccess' and method 'startMedalActivity'");
        target.ivAccess = Utils.castView(view, R.id.iv_access, "field 'ivAccess'", AppCompatImageView.class);
        viewIvAccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMedalActivity();
            }
        });
        target.mRecyclerViewCircle = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewCircle, "field 'mRecyclerViewCircle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rv_reward, "field 'rvReward' and method 'startMedalActivity'");
        target.rvReward = Utils.castView(view, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
        viewRvReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMedalActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "field 'll_code' and method 'code'");
        target.ll_code = Utils.castView(view, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        viewLlCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.code();
            }
        });
        target.tv_user_birth_day = Utils.findRequiredViewAsType(source, R.id.tv_user_birth_day, "field 'tv_user_birth_day'", TextView.class);
        // The field name differs from the id: tvAddress is bound to tv_user_address, so renaming
        // either side means changing this line too.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvAddress'", TextView.class);
        target.tv_user_school = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tv_user_school'", TextView.class);
        target.tv_user_job = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tv_user_job'", TextView.class);
        target.tv_user_favorite = Utils.findRequiredViewAsType(source, R.id.tv_user_favorite, "field 'tv_user_favorite'", TextView.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_video, "field 'img_video' and method 'onClickMovie'");
        target.img_video = Utils.castView(view, R.id.img_video, "field 'img_video'", ImageView.class);
        viewImgVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMovie();
            }
        });
        target.tv_add_tag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tv_add_tag'", TextView.class);
        target.tv_video_upload = Utils.findRequiredViewAsType(source, R.id.tv_video_upload, "field 'tv_video_upload'", TextView.class);
        target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTag, "field 'mRecyclerViewTag'", RecyclerView.class);
        target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
        // iv_background_tag is looked up without a cast, so it is bound as a plain View and no
        // type check happens.
        target.iv_background_tag = Utils.findRequiredView(source, R.id.iv_background_tag, "field 'iv_background_tag'");
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", AppCompatTextView.class);
        // This is the third route to startMedalActivity; unbind has to null both llMedal and
        // viewLlMedal for it.
        view = Utils.findRequiredView(source, R.id.ll_medal, "field 'llMedal' and method 'startMedalActivity'");
        target.llMedal = Utils.castView(view, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
        viewLlMedal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMedalActivity();
            }
        });
        // From here on the views have handlers but no activity field, so the description names
        // only the method and each view is kept only in its private field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle_all, "method 'onClickCircle'");
        viewLlCircleAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClickBirthday'");
        viewLlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBirthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_school, "method 'onClickSchool'");
        viewLlSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSchool();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job, "method 'onClickJob'");
        viewLlJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickJob();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'onClickFavorite'");
        viewLlFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_upload, "method 'onClickAddMovie'");
        viewLlVideoUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddMovie();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_tag, "method 'onClickAddTag'");
        viewLlAddTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAddTag();
            }
        });
    }

    /**
     * Reads and clears target first, so a second call hits the null check and throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        KnowMeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor filled, so the activity must not touch these views
        // after unbind.
        target.tv_edit_info = null;
        target.iv_avatar = null;
        target.iv_gender = null;
        target.iv_vip = null;
        target.tv_name = null;
        target.tv_userNo = null;
        target.tv_level = null;
        target.tv_circle = null;
        target.tv_desc = null;
        target.ivAccess = null;
        target.mRecyclerViewCircle = null;
        target.rvReward = null;
        target.ll_code = null;
        target.tv_user_birth_day = null;
        target.tvAddress = null;
        target.tv_user_school = null;
        target.tv_user_job = null;
        target.tv_user_favorite = null;
        target.fl_video = null;
        target.img_video = null;
        target.tv_add_tag = null;
        target.tv_video_upload = null;
        target.mRecyclerViewTag = null;
        target.iv_background = null;
        target.iv_background_tag = null;
        target.ll_container = null;
        target.tvDay = null;
        target.llMedal = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listeners hold, and nulling the private field drops this binding's own
        // reference. A clickable view added without a line here would keep its listener.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewIvAccess.setOnClickListener(null);
        viewIvAccess = null;
        viewRvReward.setOnClickListener(null);
        viewRvReward = null;
        viewLlCode.setOnClickListener(null);
        viewLlCode = null;
        viewImgVideo.setOnClickListener(null);
        viewImgVideo = null;
        viewLlMedal.setOnClickListener(null);
        viewLlMedal = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlCircleAll.setOnClickListener(null);
        viewLlCircleAll = null;
        viewLlBirthday.setOnClickListener(null);
        viewLlBirthday = null;
        viewLlSchool.setOnClickListener(null);
        viewLlSchool = null;
        viewLlJob.setOnClickListener(null);
        viewLlJob = null;
        viewLlFavorite.setOnClickListener(null);
        viewLlFavorite = null;
        viewLlVideoUpload.setOnClickListener(null);
        viewLlVideoUpload = null;
        viewLlAddTag.setOnClickListener(null);
        viewLlAddTag = null;
    }
}
