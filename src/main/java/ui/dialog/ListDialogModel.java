package ui.dialog;

import java.util.List;

import g8.g_2;

import com.afollestad.materialdialogs.bottomsheets.GridItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class ListDialogModel extends DialogModel {

    public List<GridItem> items = CollectionsKt.emptyList();

    /**
     * By default, picking an item does nothing.
     */
    public Function1<? super GridItem, kotlin.Unit> onItemSelected = it -> {
        g_2.j(it, "it");
        return kotlin.Unit.INSTANCE;
    };
}
