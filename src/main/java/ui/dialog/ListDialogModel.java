/*
 * Dialog model that lists grid items, with a callback for the chosen one.
 */
package ui.dialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.bottomsheets.GridItem;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class ListDialogModel extends DialogModel {

    /**
     * Starts as Kotlin's read-only empty list, so assign a new list rather than adding to it.
     */
    public List<GridItem> items = CollectionsKt.emptyList();

    public Function1<? super GridItem, kotlin.Unit> onItemSelected = it -> {
        Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.Unit.INSTANCE;
    };
}
