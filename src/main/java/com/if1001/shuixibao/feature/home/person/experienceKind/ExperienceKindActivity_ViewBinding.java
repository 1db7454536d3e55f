/*
 * Connects ExperienceKindActivity's annotated fields and click handlers to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view, casts it to
 * the field's type, and sets debouncing click listeners on ll_add and btn_next that call addType
 * and newKind. It keeps the activity and both clicked views so that unbind can null the fields and
 * detach the listeners.
 */
package com.if1001.shuixibao.feature.home.person.experienceKind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExperienceKindActivity_ViewBinding implements Unbinder {
  private ExperienceKindActivity target;

  private View btnNextView;

  private View llAddView;

  @UiThread
  public ExperienceKindActivity_ViewBinding(ExperienceKindActivity target) {
    // Searches under the activity's window decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceKindActivity_ViewBinding(final ExperienceKindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout mismatch fails at bind time.
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // ll_add is looked up once and serves both as the field and as the click target for addType.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'addType'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap calls addType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addType(v);
      }
    });
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'newKind'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newKind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceKindActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refresh_layout = null;
    target.mRecyclerView = null;
    target.ll_add = null;
    target.img_add = null;
    target.tv_add = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listener classes.
    llAddView.setOnClickListener(null);
    llAddView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
