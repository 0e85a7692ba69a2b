package layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBindings {

    private LayoutBindings() {
    }

    /**
     * Gives a view inside a ConstraintLayout the aspect ratio given in ConstraintLayout's form
     * ("w:h", optionally led by "W," or "H,").
     */
    public static void setDimensionRatio(View view, String ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).dimensionRatio = ratio;
            view.setLayoutParams(params);
        }
    }
}
