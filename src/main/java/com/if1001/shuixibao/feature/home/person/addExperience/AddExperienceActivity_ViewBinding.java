/*
 * Connects AddExperienceActivity's annotated fields to its layout. The tab layout and the fragment
 * container are looked up under the given root, which is the window's decor view by default, and
 * the tab titles are loaded from resources. unbind clears the view fields and can run only once.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;

public class AddExperienceActivity_ViewBinding implements Unbinder {
  private AddExperienceActivity target;

  @UiThread
  public AddExperienceActivity_ViewBinding(AddExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExperienceActivity_ViewBinding(AddExperienceActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or has another type, so a layout lacking these ids fails at
    // bind time.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.fl_fragment_container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'fl_fragment_container'", FrameLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.if_experience_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExperienceActivity target = this.target;
    // A second unbind call throws here. titles is not cleared, since it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.fl_fragment_container = null;
  }
}
