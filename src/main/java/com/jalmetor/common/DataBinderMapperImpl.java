/*
 * Turns layout resource ids into generated binding objects for three layouts, and turns view tags
 * back into layout ids. getDataBinder first maps the framework layout id to a local code. It then
 * checks that the root view carries the tag written for that layout before building the matching
 * binding class. collectDependencies chains the base adapters mapper, so ids this mapper does not
 * know can still be resolved there.
 */
package com.jalmetor.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jalmetor.common.databinding.CommonActivityBaseBindingImpl;
import com.jalmetor.common.databinding.CommonIncludeToolbarLayoutBindingImpl;
import com.jalmetor.common.databinding.CommonPermissionDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONACTIVITYBASE = 1;

  private static final int LAYOUT_COMMONINCLUDETOOLBARLAYOUT = 2;

  private static final int LAYOUT_COMMONPERMISSIONDIALOG = 3;

  /**
   * The local codes start at 1, so the 0 that SparseIntArray.get returns for a missing key means
   * the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_base, LAYOUT_COMMONACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_include_toolbar_layout, LAYOUT_COMMONINCLUDETOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_permission_dialog, LAYOUT_COMMONPERMISSIONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout falls through to null rather than throwing, so another mapper can handle
    // it.
    if(localizedLayoutId > 0) {
      // A missing tag is treated as a broken view and throws. A tag for the wrong layout throws
      // IllegalArgumentException inside the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYBASE: {
          // Example: inflating common_activity_base gives local code 1. Its root must be tagged
          // "layout/common_activity_base_0", or the call throws.
          if ("layout/common_activity_base_0".equals(tag)) {
            return new CommonActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINCLUDETOOLBARLAYOUT: {
          if ("layout/common_include_toolbar_layout_0".equals(tag)) {
            return new CommonIncludeToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_include_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPERMISSIONDIALOG: {
          if ("layout/common_permission_dialog_0".equals(tag)) {
            return new CommonPermissionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_permission_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup happens.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so even a known layout reaches the null return after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup, e.g. "layout/common_permission_dialog_0" gives
    // R.layout.common_permission_dialog. A null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 yields a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is searched for layouts that this module's table does not contain.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_activity_base_0", R.layout.common_activity_base);
      sKeys.put("layout/common_include_toolbar_layout_0", R.layout.common_include_toolbar_layout);
      sKeys.put("layout/common_permission_dialog_0", R.layout.common_permission_dialog);
    }
  }
}
