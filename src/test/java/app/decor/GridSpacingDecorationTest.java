/*
 * Checks how GridSpacingDecoration divides a spacing of 30 among the cells of a three-column grid.
 * A 1000 by 1000 RecyclerView gets six items 100 high and is measured and laid out once. The
 * insets the decoration gave each child are then read back through the layout manager. Outer edges
 * must get no inset, and each gap between neighbours, across or down, must add up to the spacing.
 */
package app.decor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridSpacingDecorationTest {

    @Test
    public void gapsBetweenColumnsAndRowsAddUpToTheSpacing() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        GridLayoutManager layout = new GridLayoutManager(context, 3);
        parent.setLayoutManager(layout);
        // The decoration is given 3 columns, the same span count as the layout manager; the
        // per-row checks assume both agree.
        parent.addItemDecoration(new GridSpacingDecoration(30, 3));
        parent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
                View item = new View(group.getContext());
                // With items 100 high, two rows of three fit well inside 1000, so all six children
                // are laid out.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);

        assertEquals(6, parent.getChildCount());
        // Child 0 sits in the first row and gets no top inset; child 3 opens the second row and
        // carries the full 30 above it.
        assertEquals(0, layout.getTopDecorationHeight(parent.getChildAt(0)));
        assertEquals(30, layout.getTopDecorationHeight(parent.getChildAt(3)));
        for (int row = 0; row < 2; row++) {
            View first = parent.getChildAt(row * 3), middle = parent.getChildAt(row * 3 + 1), last = parent.getChildAt(row * 3 + 2);
            assertEquals(0, layout.getLeftDecorationWidth(first));
            assertEquals(0, layout.getRightDecorationWidth(last));
            // Only the sum across each gap is checked, so the decoration may split 30 unevenly
            // between the two neighbours, for example 20 on one side and 10 on the other.
            assertEquals(30, layout.getRightDecorationWidth(first) + layout.getLeftDecorationWidth(middle));
            assertEquals(30, layout.getRightDecorationWidth(middle) + layout.getLeftDecorationWidth(last));
        }
    }
}
