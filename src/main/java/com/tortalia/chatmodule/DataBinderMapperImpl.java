/*
 * Lets the data-binding runtime create bindings for this module's thirteen activity layouts and
 * resolve its variable ids. A layout id is first turned into a local index from 1 to 13 by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId maps a tag back
 * to a layout id, convertBrIdToString turns a BR id into its name, and collectDependencies returns
 * the mappers of dependent libraries.
 */
package com.tortalia.chatmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortalia.chatmodule.databinding.IfActivityApplyJoinSubGroupBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityBuildSubGroupBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityChooseGroupMemberBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityClassicChatBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityClassicDetailChatBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityEditChatBackgroundBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityEditSubGroupNoticeBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityMemberSearchBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityReviewBuildGroupBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivityReviewJoinTeamBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupDescBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupMemberBindingImpl;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupSettingsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this mapper".
   */
  private static final int LAYOUT_IFACTIVITYAPPLYJOINSUBGROUP = 1;

  private static final int LAYOUT_IFACTIVITYBUILDSUBGROUP = 2;

  private static final int LAYOUT_IFACTIVITYCHOOSEGROUPMEMBER = 3;

  private static final int LAYOUT_IFACTIVITYCLASSICCHAT = 4;

  private static final int LAYOUT_IFACTIVITYCLASSICDETAILCHAT = 5;

  private static final int LAYOUT_IFACTIVITYEDITCHATBACKGROUND = 6;

  private static final int LAYOUT_IFACTIVITYEDITSUBGROUPNOTICE = 7;

  private static final int LAYOUT_IFACTIVITYMEMBERSEARCH = 8;

  private static final int LAYOUT_IFACTIVITYREVIEWBUILDGROUP = 9;

  private static final int LAYOUT_IFACTIVITYREVIEWJOINTEAM = 10;

  private static final int LAYOUT_IFACTIVITYSUBGROUPDESC = 11;

  private static final int LAYOUT_IFACTIVITYSUBGROUPMEMBER = 12;

  private static final int LAYOUT_IFACTIVITYSUBGROUPSETTINGS = 13;

  /**
   * Sized for one entry per layout index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are this module's R.layout ids; values are the local indexes declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_apply_join_sub_group, LAYOUT_IFACTIVITYAPPLYJOINSUBGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_build_sub_group, LAYOUT_IFACTIVITYBUILDSUBGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_choose_group_member, LAYOUT_IFACTIVITYCHOOSEGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_classic_chat, LAYOUT_IFACTIVITYCLASSICCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_classic_detail_chat, LAYOUT_IFACTIVITYCLASSICDETAILCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_edit_chat_background, LAYOUT_IFACTIVITYEDITCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_edit_sub_group_notice, LAYOUT_IFACTIVITYEDITSUBGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_member_search, LAYOUT_IFACTIVITYMEMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_review_build_group, LAYOUT_IFACTIVITYREVIEWBUILDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_review_join_team, LAYOUT_IFACTIVITYREVIEWJOINTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_sub_group_desc, LAYOUT_IFACTIVITYSUBGROUPDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_sub_group_member, LAYOUT_IFACTIVITYSUBGROUPMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_sub_group_settings, LAYOUT_IFACTIVITYSUBGROUPSETTINGS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A foreign layoutId yields 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag selects the layout; a missing tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag. For example, the if_activity_classic_chat layout maps
      // to 4, needs the tag "layout/if_activity_classic_chat_0", and returns
      // IfActivityClassicChatBindingImpl; any other tag throws IllegalArgumentException that
      // includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_IFACTIVITYAPPLYJOINSUBGROUP: {
          if ("layout/if_activity_apply_join_sub_group_0".equals(tag)) {
            return new IfActivityApplyJoinSubGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_apply_join_sub_group is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYBUILDSUBGROUP: {
          if ("layout/if_activity_build_sub_group_0".equals(tag)) {
            return new IfActivityBuildSubGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_build_sub_group is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYCHOOSEGROUPMEMBER: {
          if ("layout/if_activity_choose_group_member_0".equals(tag)) {
            return new IfActivityChooseGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_choose_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYCLASSICCHAT: {
          if ("layout/if_activity_classic_chat_0".equals(tag)) {
            return new IfActivityClassicChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_classic_chat is invalid. Received: " + tag);
        }
        // Same pattern for the detail chat layout: index 5, tag suffix _0.
        case  LAYOUT_IFACTIVITYCLASSICDETAILCHAT: {
          if ("layout/if_activity_classic_detail_chat_0".equals(tag)) {
            return new IfActivityClassicDetailChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_classic_detail_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYEDITCHATBACKGROUND: {
          if ("layout/if_activity_edit_chat_background_0".equals(tag)) {
            return new IfActivityEditChatBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_edit_chat_background is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYEDITSUBGROUPNOTICE: {
          if ("layout/if_activity_edit_sub_group_notice_0".equals(tag)) {
            return new IfActivityEditSubGroupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_edit_sub_group_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYMEMBERSEARCH: {
          if ("layout/if_activity_member_search_0".equals(tag)) {
            return new IfActivityMemberSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_member_search is invalid. Received: " + tag);
        }
        // Index 9: the tag must name if_activity_review_build_group.
        case  LAYOUT_IFACTIVITYREVIEWBUILDGROUP: {
          if ("layout/if_activity_review_build_group_0".equals(tag)) {
            return new IfActivityReviewBuildGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_review_build_group is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYREVIEWJOINTEAM: {
          if ("layout/if_activity_review_join_team_0".equals(tag)) {
            return new IfActivityReviewJoinTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_review_join_team is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYSUBGROUPDESC: {
          if ("layout/if_activity_sub_group_desc_0".equals(tag)) {
            return new IfActivitySubGroupDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_sub_group_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYSUBGROUPMEMBER: {
          if ("layout/if_activity_sub_group_member_0".equals(tag)) {
            return new IfActivitySubGroupMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_sub_group_member is invalid. Received: " + tag);
        }
        // Index 13, the last local index, matching the size of the lookup table.
        case  LAYOUT_IFACTIVITYSUBGROUPSETTINGS: {
          if ("layout/if_activity_sub_group_settings_0".equals(tag)) {
            return new IfActivitySubGroupSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_sub_group_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts whose root is several views; a null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and it must be non-null. No layout here has a
    // multi-view case, so any tagged input still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tag maps to 0, the "no layout" value.
    if (tag == null) {
      return 0;
    }
    // Unknown tags are absent from the HashMap, so tmpVal is null and 0 is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so unknown BR ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cjt2325.cameralibrary.DataBinderMapperImpl());
    result.add(new com.czt.mp3recorder.DataBinderMapperImpl());
    result.add(new com.if1001.sdk.DataBinderMapperImpl());
    result.add(new com.galraro.plus.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 through 3, matching the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The pairs follow BR's values, so material is 2 and clickListener is 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "material");
      sKeys.put(3, "clickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse lookup used by getLayoutId: tag string to layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // These values come from com.galraro.plus.login.R.layout, while INTERNAL_LAYOUT_ID_LOOKUP
      // uses this package's R.layout.
      sKeys.put("layout/if_activity_apply_join_sub_group_0", com.galraro.plus.login.R.layout.if_activity_apply_join_sub_group);
      sKeys.put("layout/if_activity_build_sub_group_0", com.galraro.plus.login.R.layout.if_activity_build_sub_group);
      sKeys.put("layout/if_activity_choose_group_member_0", com.galraro.plus.login.R.layout.if_activity_choose_group_member);
      sKeys.put("layout/if_activity_classic_chat_0", com.galraro.plus.login.R.layout.if_activity_classic_chat);
      sKeys.put("layout/if_activity_classic_detail_chat_0", com.galraro.plus.login.R.layout.if_activity_classic_detail_chat);
      sKeys.put("layout/if_activity_edit_chat_background_0", com.galraro.plus.login.R.layout.if_activity_edit_chat_background);
      sKeys.put("layout/if_activity_edit_sub_group_notice_0", com.galraro.plus.login.R.layout.if_activity_edit_sub_group_notice);
      sKeys.put("layout/if_activity_member_search_0", com.galraro.plus.login.R.layout.if_activity_member_search);
      sKeys.put("layout/if_activity_review_build_group_0", com.galraro.plus.login.R.layout.if_activity_review_build_group);
      sKeys.put("layout/if_activity_review_join_team_0", com.galraro.plus.login.R.layout.if_activity_review_join_team);
      sKeys.put("layout/if_activity_sub_group_desc_0", com.galraro.plus.login.R.layout.if_activity_sub_group_desc);
      sKeys.put("layout/if_activity_sub_group_member_0", com.galraro.plus.login.R.layout.if_activity_sub_group_member);
      sKeys.put("layout/if_activity_sub_group_settings_0", com.galraro.plus.login.R.layout.if_activity_sub_group_settings);
    }
  }
}
