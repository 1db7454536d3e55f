/*
 * Binds TalentKindActivity's annotated fields and click handlers to views in its layout, and
 * undoes this in unbind. The constructor looks up each view by id and throws if one is missing or
 * has the wrong type. It attaches debouncing listeners that forward clicks to addType and newKind.
 * The two clicked views are kept in fields so unbind can detach their listeners.
 */
package com.if1001.shuixibao.feature.home.person.talentKind;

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

public class TalentKindActivity_ViewBinding implements Unbinder {
  private TalentKindActivity target;

  private View view7f0902ef;

  private View view7f090091;

  @UiThread
  public TalentKindActivity_ViewBinding(TalentKindActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentKindActivity_ViewBinding(TalentKindActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // ll_add is looked up once and serves both as the field and as the click target for addType.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'addType'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view7f0902ef = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addType(p0);
      }
    });
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // btn_next has no field in the activity; it is held here only so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'newKind'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newKind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentKindActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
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

    // Detaching the listeners drops their references to the activity after unbinding.
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
