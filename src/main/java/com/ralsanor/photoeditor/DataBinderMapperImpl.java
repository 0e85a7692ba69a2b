/*
 * Resolves the app's data-binding layouts in both directions: getLayoutId turns a root view's tag
 * string into a layout resource id, and getDataBinder turns a layout id into a code through
 * layoutCodes, checks the view's tag and builds the matching generated binding class. The two
 * tables list the same six layouts, so adding or removing a layout means editing both tables, the
 * tag strings and the switch together. Layouts not listed here give 0 or null. collectDependencies
 * supplies two further mappers, and convertBrIdToString hands binding ids to the app's BR names.
 */
package com.ralsanor.photoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.EditorLayoutBinding;
import app.ui.binding.StickerPanelBinding;
import app.ui.binding.MattingBinding;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.ManualMattingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout ids to codes 1 to 6; the switch in getDataBinder depends on these codes, so both must change
     * together.
     */
    public static final SparseIntArray layoutCodes;

    /**
     * Keys are the tag strings that the generated layouts put on their root views, each one the
     * layout path followed by the suffix _0.
     */
    public static final class LayoutTagHolder {
        /**
         * Held in a nested class so the map is built on the first call to getLayoutId, not when the mapper
         * loads.
         */
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(6);
            layoutTags = hashMap;
            hashMap.put("layout/activity_edit_image_0", Integer.valueOf(R.layout.activity_edit_image));
            hashMap.put("layout/dialog_stickers_0", Integer.valueOf(R.layout.dialog_stickers));
            hashMap.put("layout/guide_matting_add_delete_0", Integer.valueOf(R.layout.guide_matting_add_delete));
            hashMap.put("layout/manual_layout_0", Integer.valueOf(R.layout.manual_layout));
            hashMap.put("layout/matting_layout_0", Integer.valueOf(R.layout.matting_layout));
            hashMap.put("layout/row_editing_tools_0", Integer.valueOf(R.layout.row_editing_tools));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutCodes = sparseIntArray;
        // A layout missing here reads as 0 from get, which both getDataBinder methods treat as not handled.
        sparseIntArray.put(R.layout.activity_edit_image, 1);
        sparseIntArray.put(R.layout.dialog_stickers, 2);
        sparseIntArray.put(R.layout.guide_matting_add_delete, 3);
        sparseIntArray.put(R.layout.manual_layout, 4);
        sparseIntArray.put(R.layout.matting_layout, 5);
        sparseIntArray.put(R.layout.row_editing_tools, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Mappers of the androidx base adapters and com.lorsavo.devlib, listed alongside this one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.lorsavo.devlib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutCode = layoutCodes.get(layoutId);
        if (layoutCode > 0) {
            // The tag is the only check that the inflated view belongs to this layout, so a null
            // tag throws before the switch runs.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.matting_layout gives code 5, the tag must equal
            // "layout/matting_layout_0", and a MattingBinding is returned; any other tag,
            // including a non-String object, fails equals and throws IllegalArgumentException
            // naming the layout.
            switch (layoutCode) {
                case 1:
                    if ("layout/activity_edit_image_0".equals(tag)) {
                        return new EditorLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_stickers_0".equals(tag)) {
                        return new StickerPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_stickers is invalid. Received: " + tag);
                case 3:
                    if ("layout/guide_matting_add_delete_0".equals(tag)) {
                        return new SingleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guide_matting_add_delete is invalid. Received: " + tag);
                case 4:
                    if ("layout/manual_layout_0".equals(tag)) {
                        return new ManualMattingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for manual_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/matting_layout_0".equals(tag)) {
                        return new MattingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for matting_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/row_editing_tools_0".equals(tag)) {
                        return new ThumbnailItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_editing_tools is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null without any checks, and for a listed layout only the first
        // view's tag is checked for null. No binding is built here, so the result is null whenever
        // no exception is thrown.
        if (views.length != 0) {
            if (layoutCodes.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag or a tag missing from layoutTags gives 0; the first call here loads
        // LayoutTagHolder and builds its map.
        if (tag == null || (num = LayoutTagHolder.layoutTags.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Delegates to the app's generated BR table in the pictool package, not to a table of this
        // mapper's own package.
        return com.lorsavo.pictool.BR.nameOf(localId);
    }
}
