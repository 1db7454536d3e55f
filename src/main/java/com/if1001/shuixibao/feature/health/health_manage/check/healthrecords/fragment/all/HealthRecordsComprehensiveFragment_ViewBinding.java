/*
 * Binds HealthRecordsComprehensiveFragment to the views of its inflated layout. It looks up six
 * required views by id and assigns them to the fragment's fields. unbind nulls them all and throws
 * if called a second time.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthRecordsComprehensiveFragment_ViewBinding implements Unbinder {
  private HealthRecordsComprehensiveFragment target;

  @UiThread
  public HealthRecordsComprehensiveFragment_ViewBinding(HealthRecordsComprehensiveFragment target,
      View source) {
    // Each lookup searches only the given source view, so every id must be inside the fragment's
    // layout.
    this.target = target;

    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordsComprehensiveFragment target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refresh_layout = null;
    target.rv_list = null;
  }
}
