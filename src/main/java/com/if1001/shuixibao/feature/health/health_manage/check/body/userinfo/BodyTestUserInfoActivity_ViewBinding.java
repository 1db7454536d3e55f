/*
 * Wires the activity's annotated fields and click handlers to views in its layout, and later
 * clears them. The constructor looks up each required view by id, casts it and assigns it to the
 * activity field. For clickable views it also attaches a DebouncingOnClickListener that forwards
 * to the matching activity method. Each clickable view is kept in a field here so that unbind can
 * detach its listener, and unbind may run at most once per instance.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class BodyTestUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, which uses a null value as the
   * already-cleared marker.
   */
  private BodyTestUserInfoActivity target;

  private View sexView;

  private View birthDayView;

  private View originCityView;

  private View marriageView;

  private View commitView;

  @UiThread
  public BodyTestUserInfoActivity_ViewBinding(BodyTestUserInfoActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyTestUserInfoActivity_ViewBinding(final BodyTestUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired* helpers throw if the id is missing, and the quoted text names the field or
    // method in the message.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    // findRequiredView followed by castView is used where one view feeds both a field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tv_user_sex' and method 'userSexOnClick'");
    target.tv_user_sex = Utils.castView(view, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userSexOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_birth_day, "field 'tv_user_birth_day' and method 'userBirthDayOnClick'");
    target.tv_user_birth_day = Utils.castView(view, R.id.tv_user_birth_day, "field 'tv_user_birth_day'", TextView.class);
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userBirthDayOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_origin_city, "field 'tv_user_origin_city' and method 'userOriginCityOnClick'");
    target.tv_user_origin_city = Utils.castView(view, R.id.tv_user_origin_city, "field 'tv_user_origin_city'", TextView.class);
    originCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userOriginCityOnClick(v);
      }
    });
    target.edt_user_job = Utils.findRequiredViewAsType(source, R.id.edt_user_job, "field 'edt_user_job'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_marriage, "field 'tv_user_marriage' and method 'userMarriageOnClick'");
    target.tv_user_marriage = Utils.castView(view, R.id.tv_user_marriage, "field 'tv_user_marriage'", TextView.class);
    marriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userMarriageOnClick(v);
      }
    });
    target.edt_user_stature = Utils.findRequiredViewAsType(source, R.id.edt_user_stature, "field 'edt_user_stature'", EditText.class);
    target.edt_user_weight = Utils.findRequiredViewAsType(source, R.id.edt_user_weight, "field 'edt_user_weight'", EditText.class);
    // The commit button is looked up only for its click, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyTestUserInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the activity stops holding the views.
    target.mNestedScrollView = null;
    target.edt_user_name = null;
    target.tv_user_sex = null;
    target.tv_user_birth_day = null;
    target.tv_user_origin_city = null;
    target.edt_user_job = null;
    target.tv_user_marriage = null;
    target.edt_user_stature = null;
    target.edt_user_weight = null;

    // Listeners are removed from the stored views, which is why those views were kept in fields.
    sexView.setOnClickListener(null);
    sexView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    originCityView.setOnClickListener(null);
    originCityView = null;
    marriageView.setOnClickListener(null);
    marriageView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
