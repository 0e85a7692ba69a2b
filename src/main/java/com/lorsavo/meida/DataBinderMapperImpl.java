/*
 * Resolves data binding classes for this module by mapping a layout resource id to a local index
 * and checking the view's tag before building FacePickerBindingImpl for activity_face_picker.
 * Layouts this module does not know yield null or 0. collectDependencies gives the data binding
 * runtime two more mappers to search. The two static tables must agree, since getLayoutId goes
 * from tag to layout and getDataBinder goes from layout to local index.
 */
package com.lorsavo.meida;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mediabinding.FacePickerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.lorsavo.devlib.DataBinderMapperImpl());
        return dependencies;
    }

    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        static {
            tagToLayoutId.put("layout/activity_face_picker_0", Integer.valueOf(R.layout.activity_face_picker));
        }
    }

    /**
     * Maps a layout resource id to a positive local index. SparseIntArray.get returns 0 for absent
     * keys, and getDataBinder treats 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_face_picker, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                // Only the exact tag "layout/activity_face_picker_0" passes. Any other non-null
                // tag on this layout throws IllegalArgumentException before a binding is created.
                if (!"layout/activity_face_picker_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_face_picker is invalid. Received: " + tag);
                }
                return new FacePickerBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Throws only when there is at least one view, the layout is known and the first view has
        // no tag. Every other case returns null, because no multi-view layout is mapped here.
        if (!(views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or one missing from the map such as "layout/other_0", yields 0 instead of
        // throwing.
        if (tag == null || (layoutId = LayoutTagMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return com.lorsavo.pictool.BR.nameOf(localId);
    }
}
