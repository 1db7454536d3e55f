/*
 * Binds HealthRecordsActivity to its layout. It looks up the three required views by id, assigns
 * them to the activity's fields, and loads the tab titles from resources. unbind clears the view
 * fields once and throws on a second call.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.if1001.shuixibao.R;

public class HealthRecordsActivity_ViewBinding implements Unbinder {
  private HealthRecordsActivity target;

  @UiThread
  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target) {
    // Searches the whole window's decor view, so the ids must exist anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target, View source) {
    this.target = target;

    // Find required views by ID and assign them to the target's fields.
    target.tl_isVip = Utils.findRequiredViewAsType(source, R.id.tl_isVip, "field 'tl_isVip'", TabLayout.class);
    target.ll_noVip = Utils.findRequiredViewAsType(source, R.id.ll_noVip, "field 'll_noVip'", LinearLayout.class);
    target.fl_fragment_container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'fl_fragment_container'", FrameLayout.class);

    // Retrieve resources by ID and assign them to the target's fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    // titles is read from resources rather than from views, and unbind does not clear it.
    target.titles = res.getStringArray(R.array.if_health_records_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordsActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_isVip = null;
    target.ll_noVip = null;
    target.fl_fragment_container = null;
  }
}
