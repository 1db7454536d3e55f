/*
 * Routes layout resource ids to the generated binding classes of this module and converts between
 * binding tags, layout ids and variable ids. getDataBinder turns a resource id into a local index
 * from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals
 * that layout's "_0" tag string and builds the matching binding. Ids not known here return null,
 * so the data-binding framework can try the mappers listed by collectDependencies. getLayoutId
 * reverses a tag into a resource id, and convertBrIdToString turns a variable id into its name.
 */
package com.if1001.shuixibao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.databinding.IfActivityLoginResetPasswordBindingImpl;
import com.if1001.shuixibao.databinding.IfActivityLoginSendCodeBindingImpl;
import com.if1001.shuixibao.databinding.IfActivityPosterContentBindingImpl;
import com.if1001.shuixibao.databinding.IfActivityPosterMaterialBindingImpl;
import com.if1001.shuixibao.databinding.IfActivityRulerDiaryBindingImpl;
import com.if1001.shuixibao.databinding.IfActivityViewDynamicRulerBindingImpl;
import com.if1001.shuixibao.databinding.IfItemPosterMaterialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module". Adding a layout needs a new index here, an entry in both
   * lookups and a switch case, all kept in step.
   */
  private static final int LAYOUT_IFACTIVITYLOGINRESETPASSWORD = 1;

  private static final int LAYOUT_IFACTIVITYLOGINSENDCODE = 2;

  private static final int LAYOUT_IFACTIVITYPOSTERCONTENT = 3;

  private static final int LAYOUT_IFACTIVITYPOSTERMATERIAL = 4;

  private static final int LAYOUT_IFACTIVITYRULERDIARY = 5;

  private static final int LAYOUT_IFACTIVITYVIEWDYNAMICRULER = 6;

  private static final int LAYOUT_IFITEMPOSTERMATERIAL = 7;

  /**
   * The initial capacity of 7 holds one entry per layout. The array is filled once in the static
   * block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_login_reset_password, LAYOUT_IFACTIVITYLOGINRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_login_send_code, LAYOUT_IFACTIVITYLOGINSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_poster_content, LAYOUT_IFACTIVITYPOSTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_poster_material, LAYOUT_IFACTIVITYPOSTERMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_ruler_diary, LAYOUT_IFACTIVITYRULERDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_activity_view_dynamic_ruler, LAYOUT_IFACTIVITYVIEWDYNAMICRULER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.if_item_poster_material, LAYOUT_IFITEMPOSTERMATERIAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.if_item_poster_material maps to 7 and reaches the last case. A layout id
    // from another module maps to 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag is required: a null tag throws instead of falling back to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IFACTIVITYLOGINRESETPASSWORD: {
          // The tag must match this exact string. Any other value, such as a different suffix,
          // throws IllegalArgumentException that names the layout and the tag received.
          if ("layout/if_activity_login_reset_password_0".equals(tag)) {
            return new IfActivityLoginResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_login_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYLOGINSENDCODE: {
          if ("layout/if_activity_login_send_code_0".equals(tag)) {
            return new IfActivityLoginSendCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_login_send_code is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYPOSTERCONTENT: {
          if ("layout/if_activity_poster_content_0".equals(tag)) {
            return new IfActivityPosterContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_poster_content is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYPOSTERMATERIAL: {
          if ("layout/if_activity_poster_material_0".equals(tag)) {
            return new IfActivityPosterMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_poster_material is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYRULERDIARY: {
          if ("layout/if_activity_ruler_diary_0".equals(tag)) {
            return new IfActivityRulerDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_ruler_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_IFACTIVITYVIEWDYNAMICRULER: {
          if ("layout/if_activity_view_dynamic_ruler_0".equals(tag)) {
            return new IfActivityViewDynamicRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_activity_view_dynamic_ruler is invalid. Received: " + tag);
        }
        case  LAYOUT_IFITEMPOSTERMATERIAL: {
          if ("layout/if_item_poster_material_0".equals(tag)) {
            return new IfItemPosterMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for if_item_poster_material is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout this overload only
    // checks that the first view carries a tag, and then returns null for every layout of this
    // module.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Both a null tag and a tag missing from the map give 0, which the caller reads as "unknown
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name comes straight from InnerBrLookup, so any id outside 0 to 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight dependency mappers added below, one per library module
    // that has its own generated mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cjt2325.cameralibrary.DataBinderMapperImpl());
    result.add(new com.czt.mp3recorder.DataBinderMapperImpl());
    result.add(new com.if1001.sdk.DataBinderMapperImpl());
    result.add(new com.galraro.plus.base.DataBinderMapperImpl());
    result.add(new com.galraro.plus.launch.DataBinderMapperImpl());
    result.add(new com.galraro.plus.login.DataBinderMapperImpl());
    result.add(new com.tortalia.chatmodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Built lazily the first time the nested class is used. It holds four entries that mirror the
     * constants in BR, so an id and its name must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "material");
      sKeys.put(3, "clickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares. Each key maps back to the
     * public resource id, not to the local index.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/if_activity_login_reset_password_0", R.layout.if_activity_login_reset_password);
      sKeys.put("layout/if_activity_login_send_code_0", R.layout.if_activity_login_send_code);
      sKeys.put("layout/if_activity_poster_content_0", R.layout.if_activity_poster_content);
      sKeys.put("layout/if_activity_poster_material_0", R.layout.if_activity_poster_material);
      sKeys.put("layout/if_activity_ruler_diary_0", R.layout.if_activity_ruler_diary);
      sKeys.put("layout/if_activity_view_dynamic_ruler_0", R.layout.if_activity_view_dynamic_ruler);
      sKeys.put("layout/if_item_poster_material_0", R.layout.if_item_poster_material);
    }
  }
}
