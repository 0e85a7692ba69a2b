package slant;

import com.ralsanor.photoeditor.features.puzzle.PuzzleLayout;

/**
 * Collage layout whose strip dividers lean, number theme for count pieces. Themes pair like the
 * grid's; a single strip has nothing to lean, so slant layouts need at least two strips.
 */
public final class PuzzleLayoutSlant extends PuzzleLayout {
    public PuzzleLayoutSlant(int count, int theme) {
        super(count, theme, theme % 2 == 0, PuzzleLayout.stripSets(count).get(theme / 2 + 1), 0.08f);
    }

    public static int themeCount(int count) {
        return (PuzzleLayout.stripSets(count).size() - 1) * 2;
    }

    @Override
    public int getType() {
        return TYPE_SLANT;
    }
}
