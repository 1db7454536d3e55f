/*
 * Hosts a one-to-one chat for the account passed in the intent, delegating the message list to
 * ChatMessageFragment and forwarding touch-down, activity results and back presses to it. The
 * navigation bar shows the contact's title and a "more" button that is visible only while the
 * contact is a friend. Three observers, registered in onCreate and unregistered in onDestroy,
 * react to custom notifications, user-info changes and contact changes for this session. Typing
 * and other command notifications become toasts only while the activity is between onResume and
 * onStop.
 */
package com.tortalia.chatmodule.ui.activity.group.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.model.contact.ContactChangedObserver;
import com.tortalia.chatmodule.chat.model.user.UserInfoObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.fragment.ChatMessageFragment;
import com.tortalia.chatmodule.ui.activity.home.singleMore.ChatSingleMoreActivity;

import java.util.List;

public class P2PMessageActivity extends BaseMvpActivity {

  /**
   * Set from sessionId each time the more button is clicked.
   */
  private String uid;

  /**
   * True between onResume and onStop; showCommandMessage drops notifications while false.
   */
  private boolean isResume = false;
  private ChatMessageFragment messageFragment;

  /**
   * The peer account from the "account" extra; the observers compare against it.
   */
  protected String sessionId;

  NavigationBar navigationBar;

  public static void start(Context context, String contactId, IMMessage anchor) {
    Intent intent = new Intent();
    intent.putExtra("account", contactId);

    if (anchor != null) {
      intent.putExtra("account_anchor", anchor);
    }

    intent.setClass(context, P2PMessageActivity.class);
    // With CLEAR_TOP and SINGLE_TOP, an instance already on the stack is brought to the front and
    // the activities above it are cleared, instead of a new instance being stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN reaches the fragment, before normal dispatch; this depends on
    // messageFragment being set in onCreate.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      messageFragment.onTouchEvent(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  private Observer<CustomNotification> commandObserver = new Observer<CustomNotification>() {
    @Override
    public void onEvent(CustomNotification message) {
      // Ignores notifications for other sessions and any that are not P2P.
      if (!sessionId.equals(message.getSessionId())
          || message.getSessionType() != SessionTypeEnum.P2P) {
        return;
      }
      showCommandMessage(message);
    }
  };

  /**
   * 监视用户信息的变化
   */
  private UserInfoObserver userInfoObserver = new UserInfoObserver() {
    @Override
    public void onUserInfoChanged(List<String> accounts) {
      // Only a change that includes this peer refreshes the title.
      if (!accounts.contains(sessionId)) {
        return;
      }

      requestBuddyInfo();
    }
  };

  /**
   * 好友关系变更通知
   */
  private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
    @Override
    public void onAddedOrUpdatedFriends(List<String> accounts) {
      if (TextUtils.isEmpty(sessionId)) {
        return;
      }
      // The more button is shown when this peer becomes a friend, and the title is refreshed for
      // any friend change.
      if (accounts.contains(sessionId)){
        if (navigationBar != null) {
          navigationBar.getMivTwo().setVisibility(View.VISIBLE);
        }
      }
      requestBuddyInfo();
    }

    @Override
    public void onDeletedFriends(List<String> accounts) {
      if (TextUtils.isEmpty(sessionId)) {
        return;
      }
      // Hides the more button when this peer is removed from friends.
      if (accounts.contains(sessionId)){
        if (navigationBar != null) {
          navigationBar.getMivTwo().setVisibility(View.GONE);
        }
      }

      requestBuddyInfo();
    }

    @Override
    public void onAddUserToBlackList(List<String> accounts) {
      if (TextUtils.isEmpty(sessionId)) {
        return;
      }

      requestBuddyInfo();
    }

    @Override
    public void onRemoveUserFromBlackList(List<String> accounts) {
      if (TextUtils.isEmpty(sessionId)) {
        return;
      }

      requestBuddyInfo();
    }
  };


  @Override
  protected BasePresenter initPresenter() {
    return new BasePresenter() {
      @Override
      protected BaseModel getModel() {
        return null;
      }
    };
  }

  @Override
  protected int getLayout() {
    return R.layout.chat_activity_p2p_message;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    parseIntent();

    // The fragment reads the same intent, so it sees the account and any anchor message.
    messageFragment = switchContent(ChatMessageFragment.newInstance(getIntent()));

    // Both steps use sessionId, so parseIntent must run first.
    requestBuddyInfo();
    requestFriendData();

    // Paired with registerObservers(false) in onDestroy so the observers do not outlive the
    // activity.
    registerObservers(true);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    registerObservers(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    isResume = true;
  }

  @Override
  protected void onStop() {
    super.onStop();
    isResume = false;
  }

  @Override
  protected void setNavigationBarLisener(NavigationBar navigationBarLisener) {
    super.setNavigationBarLisener(navigationBarLisener);
    navigationBar = navigationBarLisener;
    navigationBar.setRightTwoImage(R.mipmap.ic_navigation_right_more, view -> {
      // Example: sessionId "abc_42" gives uid "42"; with no "_" present, lastIndexOf returns -1
      // and uid becomes the whole sessionId.
      uid = sessionId.substring(sessionId.lastIndexOf("_")+1);
      ChatSingleMoreActivity.start(this, sessionId, uid);
    });
    // Hidden by default; requestFriendData and the contact observer show it when the peer is a
    // friend.
    navigationBarLisener.getMivTwo().setVisibility(View.GONE);
  }

  private void requestBuddyInfo() {
    // Skips the update until both the navigation bar and sessionId are available.
    if (navigationBar != null && !TextUtils.isEmpty(sessionId)) {
      navigationBar.setMainTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
    }
  }
  private void requestFriendData() {
    List<String> userInfoOfMyFriends = SessionHelper.getContactProvider().getUserInfoOfMyFriends();
    // Shows the more button only when sessionId appears among the friend accounts from the contact
    // provider.
    if (!CollectionUtils.isEmpty(userInfoOfMyFriends)&&userInfoOfMyFriends.contains(sessionId)){
      navigationBar.getMivTwo().setVisibility(View.VISIBLE);
    }
  }

  private void registerObservers(boolean register) {
    // One flag drives registration and unregistration of all three observers.
    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver,
        register);
    SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, register);
    SessionHelper.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
  }


  protected void showCommandMessage(CustomNotification message) {
    if (!isResume) {
      return;
    }

    String content = message.getContent();
    try {
      JSONObject json = JSON.parseObject(content);
      int id = json.getIntValue("id");
      // A JSON "id" of 1 means the peer is typing; any other id shows the raw content, and content
      // that fails to parse is silently ignored.
      if (id == 1) {
        ToastUtils.showShort("对方正在输入...");
      } else {
        ToastUtils.showShort("command: " + content);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * 解析intent获取sessionID
   */
  private void parseIntent() {
    sessionId = getIntent().getStringExtra("account");
  }

  public ChatMessageFragment switchContent(ChatMessageFragment fragment) {
    return switchContent(fragment, false);
  }

  protected ChatMessageFragment switchContent(ChatMessageFragment fragment, boolean addToBackStack) {

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Replaces whatever fragment the container holds.
    transaction.replace(R.id.message_fragment_container, fragment);

    if (addToBackStack) {
      transaction.addToBackStack(null);
    }

    try {
      // Allowing state loss lets the commit go through even after state is saved; any exception is
      // swallowed and the fragment is still returned.
      transaction.commitAllowingStateLoss();
    } catch (Exception e) {
    }

    return fragment;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to the fragment after the base handling.
    messageFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // The fragment handles the back press first; if it returns true, the activity stays open.
    if (messageFragment.onBackPress()) {
      return;
    }

    super.onBackPressed();
  }
}
