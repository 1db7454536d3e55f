/*
 * Connects StyleVideoPlayActivity's fields to views in its layout and routes two button taps to
 * its emotion and send methods. Construction looks up each view by id and fails if one is missing
 * or of the wrong type. unbind reverses this by nulling the fields and removing both click
 * listeners. The two clickable views are also kept here because unbind still needs them after the
 * target's fields are cleared.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;

public class StyleVideoPlayActivity_ViewBinding implements Unbinder {
  private StyleVideoPlayActivity target;

  private View emotionButtonView;

  private View emotionSendView;

  @UiThread
  public StyleVideoPlayActivity_ViewBinding(StyleVideoPlayActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, so every id
    // must be somewhere in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleVideoPlayActivity_ViewBinding(final StyleVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.rv_page = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rv_page'", RecyclerView.class);
    // The field expandableLayout is bound to the view with id rl_expand, so renaming either one
    // must keep this pairing.
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'expandableLayout'", RelativeLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.emotion_button, "field 'emotion_button' and method 'emotion'");
    target.emotion_button = Utils.castView(view, R.id.emotion_button, "field 'emotion_button'", ImageView.class);
    emotionButtonView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a quick
    // double tap does not run emotion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emotion(v);
      }
    });
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.emotion_send, "field 'emotion_send' and method 'send'");
    target.emotion_send = Utils.castView(view, R.id.emotion_send, "field 'emotion_send'", TextView.class);
    emotionSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send(v);
      }
    });
    target.emoticonPickerView = Utils.findRequiredViewAsType(source, R.id.mEmoticonView, "field 'emoticonPickerView'", EmoticonPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleVideoPlayActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.mSmartRefresh = null;
    target.rv_page = null;
    target.expandableLayout = null;
    target.ll_container = null;
    target.emotion_button = null;
    target.edit_text = null;
    target.emotion_send = null;
    target.emoticonPickerView = null;

    // The listeners are removed so these views no longer call into the released activity.
    emotionButtonView.setOnClickListener(null);
    emotionButtonView = null;
    emotionSendView.setOnClickListener(null);
    emotionSendView = null;
  }
}
