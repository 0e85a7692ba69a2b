/*
 * Routes Android data-binding lookups for this module's four layouts to their generated binding
 * classes. A layout resource id is first mapped to a small index 1 to 4, then the view's root tag
 * is checked against the expected "layout/<name>_0" string before the matching binding is built.
 * Unknown layouts yield null so other mappers returned by collectDependencies can handle them,
 * while getLayoutId performs the reverse lookup from tag to resource id.
 */
package com.lorsavo.devlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import databinding.DialogCommonBinding;
import databinding.DialogInputBinding;
import databinding.DialogLoadingBinding;
import databinding.MockBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding index used in getDataBinder.
  public static final SparseIntArray layoutIds;

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for absent keys, which getDataBinder
    // treats as "not ours".
    layoutIds = new SparseIntArray(4);
    layoutIds.put(R.layout.dialog_common, 1);
    layoutIds.put(R.layout.dialog_input, 2);
    layoutIds.put(R.layout.dialog_loading, 3);
    layoutIds.put(R.layout.mock, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts this one does not know.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
    // For example, R.layout.dialog_input maps to 2, so case 2 runs; any other resource id gives 0
    // and falls through to return null.
    final int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A known layout without a tag throws immediately, before the switch.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      switch (localizedLayoutId) {
        case 1: {
          // A tag mismatch throws rather than returning null, since the layout id was recognised.
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for dialog_common is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for dialog_input is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for dialog_loading is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/mock_0".equals(tag)) {
            return new MockBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for mock is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-view layouts only the first view's tag is validated; none of the four layouts has
    // a multi-view binding here, so the result is null.
    if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    int tmpVal = 0;
    // A null or unrecognised tag yields 0, the conventional "no layout" value.
    final Integer tmp = ((tag == null) ? null : LayoutNameLookup.layoutNames.get(tag));
    if (tmp != null) {
      tmpVal = tmp.intValue();
    }
    return tmpVal;
  }

  /**
   * Kept in a nested class so the map is built only on the first getLayoutId call.
   */
  public static final class LayoutNameLookup {
    public static final HashMap<String, Integer> layoutNames;

    static {
      layoutNames = new HashMap<String, Integer>(4);
      layoutNames.put("layout/dialog_common_0", R.layout.dialog_common);
      layoutNames.put("layout/dialog_input_0", R.layout.dialog_input);
      layoutNames.put("layout/dialog_loading_0", R.layout.dialog_loading);
      layoutNames.put("layout/mock_0", R.layout.mock);
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Delegates binding-variable id names to the generated BR class of the app module.
    return com.lorsavo.pictool.BR.nameOf(localId);
  }
}
