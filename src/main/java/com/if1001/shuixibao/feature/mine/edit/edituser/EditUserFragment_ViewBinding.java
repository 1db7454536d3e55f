/*
 * Binds the edit-user fragment's layout to the fragment. The constructor looks up thirteen views
 * by resource id and stores them in the target's fields. It then finds fourteen clickable views
 * and sends each click to one handler method on the target. The clickable views are also kept in
 * this object's own fields, so unbind can later detach their listeners and drop every reference.
 * The constructor runs on the UI thread with an inflated source view, and unbind may succeed only
 * once after it.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * Implements Unbinder so the owner can release the bindings; the target field also serves as the
 * "still bound" flag that unbind checks.
 */
public class EditUserFragment_ViewBinding implements Unbinder {
    private EditUserFragment target;

    /**
     * Clickable views are held here, not on the target, because only this object attaches their
     * listeners and must be able to reach the views again to remove them in unbind.
     */
    private View imgBackView;
    private View tvSubmitView;
    private View rlUserCoverView;
    private View rlBackgroundColorView;
    private View rlUserNameView;
    private View rlGenderView;
    private View rlBirthdayView;
    private View rlSchoolView;
    private View rlJobView;
    private View rlCommonAddressView;
    private View rlHobbyView;
    private View rlUserDescView;
    private View rlVideoDescView;
    private View imgDeleteView;

    /**
     * Every lookup is required: if the source hierarchy lacks an id, or the view has another
     * class, ButterKnife throws with the quoted text naming the field or method. The layout must
     * therefore contain all twenty-seven ids.
     */
    @UiThread
    public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
        this.target = target;

        // Reused scratch variable for each click target; each value is copied into its own field
        // before the next lookup replaces it.
        View view;
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        // Click wiring starts here, and every block follows the same three steps: find the view,
        // remember it for unbind, then attach a listener that forwards to one target method.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
        imgBackView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread post. A second tap on this or any other bound
        // button in the same frame is therefore ignored, and doClick receives only the accepted
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickEdit'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_cover, "method 'onClickUserImg'");
        rlUserCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_background_color, "method 'onClickUserBg'");
        rlBackgroundColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserBg();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_name, "method 'onClickUserName'");
        rlUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserName();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClickUserGender'");
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserGender();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClickUserBirthday'");
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserBirthday();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_school, "method 'onClickUserSchool'");
        rlSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserSchool();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClickUserJob'");
        rlJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserJob();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_address, "method 'onClickUserAddress'");
        rlCommonAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hobby, "method 'onClickUserHobby'");
        rlHobbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserHobby();
            }
        });
        // rl_user_desc routes to onClickUserDes, spelled as it is on the target; renaming either
        // side breaks compilation of this class.
        view = Utils.findRequiredView(source, R.id.rl_user_desc, "method 'onClickUserDes'");
        rlUserDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserDes();
            }
        });
        // The video description row and the delete icon below drive two separate target handlers.
        // Both views are required, so img_delete must exist in the layout even when it is not
        // shown.
        view = Utils.findRequiredView(source, R.id.rl_video_desc, "method 'onClickUserVideo'");
        rlVideoDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClickUserVideoDelete'");
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserVideoDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the method test for a second call and null the field
        // before clearing. A repeated unbind fails fast with IllegalStateException instead of
        // touching views that were already released.
        EditUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the target's view fields lets the old view tree be collected while the fragment
        // object itself lives on.
        target.iv_avatar = null;
        target.iv_image = null;
        target.tv_name = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.tv_school = null;
        target.tv_job = null;
        target.tv_address = null;
        target.tv_hobby = null;
        target.tv_desc = null;
        target.fl_video = null;
        target.img_video = null;
        target.ll_container = null;

        // Each anonymous listener holds a reference to the target, so removing it breaks the link
        // from view to fragment. The listener must be cleared before the field is nulled, because
        // the field is the only way to reach the view.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        rlUserCoverView.setOnClickListener(null);
        rlUserCoverView = null;
        rlBackgroundColorView.setOnClickListener(null);
        rlBackgroundColorView = null;
        rlUserNameView.setOnClickListener(null);
        rlUserNameView = null;
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rlSchoolView.setOnClickListener(null);
        rlSchoolView = null;
        rlJobView.setOnClickListener(null);
        rlJobView = null;
        rlCommonAddressView.setOnClickListener(null);
        rlCommonAddressView = null;
        rlHobbyView.setOnClickListener(null);
        rlHobbyView = null;
        rlUserDescView.setOnClickListener(null);
        rlUserDescView = null;
        rlVideoDescView.setOnClickListener(null);
        rlVideoDescView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
