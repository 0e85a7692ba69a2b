package ui.dialog;

import java.util.ArrayList;
import java.util.List;

import xp.l_2;

import yp.j_2;

public final class ChoiceDialogModel extends DialogModel {

    // items
    public List<String> choices = new ArrayList<>();
    /**
     * -1 means nothing is selected; a real selection is an index from 0 to choices.size() - 1.
     */
    public int selectedIndex = -1; // 默认无选中

    // 回调函数
    public l_2<? super Integer, lp.p_2> onSelectionChanged = DefaultSelectionAction.INSTANCE;

    /**
     * The default callback ignores the index. Unboxing it means a null index throws.
     */
    private static final class DefaultSelectionAction extends j_2 implements l_2<Integer, lp.p_2> {
        public static final DefaultSelectionAction INSTANCE = new DefaultSelectionAction();

        public DefaultSelectionAction() {
            super(1);
        }

        @Override
        public final lp.p_2 invoke(Integer index) {
            index.intValue();
            return lp.p_2.a;
        }
    }

}
