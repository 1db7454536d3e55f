/*
 * Binds the activity's view fields to views found by id in its layout, and clears them again. The
 * one-argument constructor searches from the window's decor view. Each lookup fails with an
 * exception naming the field if the view is missing or of the wrong type. unbind nulls every field
 * and the stored target, so the activity's null checks see null afterwards.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class ChatTeamMoreActivity_ViewBinding implements Unbinder {
  private ChatTeamMoreActivity target;

  @UiThread
  public ChatTeamMoreActivity_ViewBinding(ChatTeamMoreActivity target) {
    // Must run after the activity's content view is set, or the required lookups below find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTeamMoreActivity_ViewBinding(ChatTeamMoreActivity target, View source) {
    this.target = target;

    target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.swTeamChatInvited = Utils.findRequiredViewAsType(source, R.id.sw_team_chat_invited, "field 'swTeamChatInvited'", Switch.class);
    target.swChatTop = Utils.findRequiredViewAsType(source, R.id.sw_chatTop, "field 'swChatTop'", Switch.class);
    target.swMessageNoRemind = Utils.findRequiredViewAsType(source, R.id.sw_message_no_remind, "field 'swMessageNoRemind'", Switch.class);
    target.fl_team_name = Utils.findRequiredViewAsType(source, R.id.fl_team_name, "field 'fl_team_name'", FrameLayout.class);
    target.rl_invited = Utils.findRequiredViewAsType(source, R.id.rl_invited, "field 'rl_invited'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTeamMoreActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_member = null;
    target.tvMemberNum = null;
    target.tvNickname = null;
    target.tvTeamName = null;
    target.swTeamChatInvited = null;
    target.swChatTop = null;
    target.swMessageNoRemind = null;
    target.fl_team_name = null;
    target.rl_invited = null;
  }
}
