/*
 * Turns this module's five layout ids and root-view tags into binding objects for the data binding
 * runtime. getDataBinder maps a layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then requires the root's tag to equal that layout's "layout/..._0" string before building the
 * matching Impl. getLayoutId reverses this from the tag, and convertBrIdToString names variable
 * ids. Layouts of other modules give null or 0 here, which lets the merged mapper go on to the
 * next mapper.
 */
package com.dralevo.finance_loan_lib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dralevo.finance_loan_lib.databinding.ActivityFlmainLayoutBindingImpl;
import com.dralevo.finance_loan_lib.databinding.ActivityFlrepayHistoryDetailLayoutBindingImpl;
import com.dralevo.finance_loan_lib.databinding.ActivityFlrepayHistoryLayoutBindingImpl;
import com.dralevo.finance_loan_lib.databinding.ActivityFltradePasswordLayoutBindingImpl;
import com.dralevo.finance_loan_lib.databinding.FragmentOverdueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. Layouts it does not know are left to the
 * mappers from collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 5; 0 is left free because SparseIntArray.get returns 0 for a
   * missing key.
   */
  private static final int LAYOUT_ACTIVITYFLMAINLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYFLREPAYHISTORYDETAILLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYFLREPAYHISTORYLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYFLTRADEPASSWORDLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTOVERDUE = 5;

  /**
   * Sized for the five layouts; a new layout needs an entry here, a case in getDataBinder and an
   * entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flmain_layout, LAYOUT_ACTIVITYFLMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flrepay_history_detail_layout, LAYOUT_ACTIVITYFLREPAYHISTORYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flrepay_history_layout, LAYOUT_ACTIVITYFLREPAYHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fltrade_password_layout, LAYOUT_ACTIVITYFLTRADEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overdue, LAYOUT_FRAGMENTOVERDUE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_overdue gives 5, the tag must then be
    // "layout/fragment_overdue_0", and a FragmentOverdueBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means another module's layout, and the null at the end lets the merged mapper try the
    // others.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the layout variant cannot be checked, so this throws rather than returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFLMAINLAYOUT: {
          // Each case has the same shape: an exact tag match builds the Impl, and any other tag
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_flmain_layout_0".equals(tag)) {
            return new ActivityFlmainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flmain_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLREPAYHISTORYDETAILLAYOUT: {
          // The detail layout has its own case and tag; its tag string differs from the history
          // list's only in the "_detail" part, and the two are not interchangeable.
          if ("layout/activity_flrepay_history_detail_layout_0".equals(tag)) {
            return new ActivityFlrepayHistoryDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flrepay_history_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLREPAYHISTORYLAYOUT: {
          if ("layout/activity_flrepay_history_layout_0".equals(tag)) {
            return new ActivityFlrepayHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flrepay_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLTRADEPASSWORDLAYOUT: {
          // A password page root carrying another layout's tag reaches this case by layout id and
          // throws here.
          if ("layout/activity_fltrade_password_layout_0".equals(tag)) {
            return new ActivityFltradePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fltrade_password_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERDUE: {
          // The fragment layout is matched the same way as the activities; only the tag and the
          // Impl differ.
          if ("layout/fragment_overdue_0".equals(tag)) {
            return new FragmentOverdueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overdue is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the five layouts has several roots, so a known id still ends in null.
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
    // Example: "layout/fragment_overdue_0" gives R.layout.fragment_overdue; a null or unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is also asked by the merged mapper, for layouts this class does not
    // know.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These keys must be the same strings that getDataBinder compares against, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_flmain_layout_0", R.layout.activity_flmain_layout);
      sKeys.put("layout/activity_flrepay_history_detail_layout_0", R.layout.activity_flrepay_history_detail_layout);
      sKeys.put("layout/activity_flrepay_history_layout_0", R.layout.activity_flrepay_history_layout);
      sKeys.put("layout/activity_fltrade_password_layout_0", R.layout.activity_fltrade_password_layout);
      sKeys.put("layout/fragment_overdue_0", R.layout.fragment_overdue);
    }
  }
}
