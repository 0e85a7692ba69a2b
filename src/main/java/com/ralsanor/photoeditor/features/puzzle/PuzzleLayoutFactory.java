package com.ralsanor.photoeditor.features.puzzle;

import java.util.ArrayList;
import java.util.List;

import grid.PuzzleLayoutGrid;
import slant.PuzzleLayoutSlant;

public final class PuzzleLayoutFactory {
    private PuzzleLayoutFactory() {
    }

    /** A new layout equal to the one the info was taken from. */
    public static PuzzleLayout fromInfo(PuzzleLayout.Info info) {
        PuzzleLayout layout = info.type == PuzzleLayout.TYPE_SLANT
                ? new PuzzleLayoutSlant(info.count, info.theme)
                : new PuzzleLayoutGrid(info.count, info.theme);
        layout.setPadding(info.padding);
        layout.setRadian(info.radian);
        if (info.dividers != null) {
            layout.dividers = info.dividers.clone();
        }
        return layout;
    }

    /** Every layout for count pieces: the grid themes first, then the slant ones. */
    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        List<int[]> sets = PuzzleLayout.stripSets(count);
        for (int theme = 0; theme < PuzzleLayoutGrid.themeCount(count); theme++) {
            int strips = sets.get(theme / 2).length;
            // Strips of one piece each cut the same areas as one strip of them all across the
            // other axis; one strip of one piece is the same cut both ways.
            if (strips < count || strips == 1 && theme == 0) {
                layouts.add(new PuzzleLayoutGrid(count, theme));
            }
        }
        for (int theme = 0; theme < PuzzleLayoutSlant.themeCount(count); theme++) {
            layouts.add(new PuzzleLayoutSlant(count, theme));
        }
        return layouts;
    }
}
