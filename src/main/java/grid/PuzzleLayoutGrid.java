package grid;

import com.ralsanor.photoeditor.features.puzzle.PuzzleLayout;

import java.util.List;

/**
 * Straight collage layout number theme for count pieces. Themes come in pairs: the even one cuts
 * the strips as columns, the odd one as rows.
 */
public final class PuzzleLayoutGrid extends PuzzleLayout {
    public PuzzleLayoutGrid(int count, int theme) {
        super(count, theme, theme % 2 == 0, PuzzleLayout.stripSets(count).get(theme / 2), 0f);
    }

    public static int themeCount(int count) {
        List<int[]> sets = PuzzleLayout.stripSets(count);
        return sets.size() * 2;
    }

    @Override
    public int getType() {
        return TYPE_GRID;
    }
}
