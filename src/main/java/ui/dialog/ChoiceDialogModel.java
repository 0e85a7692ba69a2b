/*
 * Dialog model for picking one of several strings, tracking the chosen index and a callback for
 * selection changes.
 */
package ui.dialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChoiceDialogModel extends DialogModel {

    // items
    public List<String> choices = new ArrayList<>();
    /**
     * -1 means nothing is selected; otherwise the value is an index into choices.
     */
    public int selectedIndex = -1; // 默认无选中

    // 回调函数
    public Function1<? super Integer, kotlin.Unit> onSelectionChanged = DefaultSelectionAction.INSTANCE;

    private static final class DefaultSelectionAction extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
        public static final DefaultSelectionAction INSTANCE = new DefaultSelectionAction();

        public DefaultSelectionAction() {
            super(1);
        }

        @Override
        public final kotlin.Unit invoke(Integer index) {
            // The default callback only unboxes the index, so a null index throws; otherwise it
            // does nothing.
            index.intValue();
            return kotlin.Unit.INSTANCE;
        }
    }

}
