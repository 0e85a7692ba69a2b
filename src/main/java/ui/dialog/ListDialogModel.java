package ui.dialog;

import java.util.List;

import g8.g_2;

import model.ListItem;

import mp.p_2;

import xp.l_2;

public final class ListDialogModel extends DialogModel {

    public List<ListItem> items = p_2.a;

    /**
     * By default, picking an item does nothing.
     */
    public l_2<? super ListItem, lp.p_2> onItemSelected = it -> {
        g_2.j(it, "it");
        return lp.p_2.a;
    };
}
