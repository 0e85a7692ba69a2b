/*
 * On a click, sets the drawing colour to the black colour resource, then passes the black swatch
 * ImageView to DrawingActivity.q0. The clicked view is never read; its parameter is only reused as
 * a scratch variable.
 */
package app.draw.listeners;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.lorsavo.pictool.R;
import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;
import kotlin.jvm.internal.Intrinsics;

public final class BlackColorListener implements View.OnClickListener {
    public final DrawingActivity activity;

    public BlackColorListener(DrawingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        view = (View) ((DrawView) this.activity.p0(R.id.draw_view));
        // ResourcesCompat.getColor is given a null theme, so the colour value comes from resources
        // with no theme applied.
        Resources resources = this.activity.getResources();
        ((DrawView) view).setColor(androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.color_black, (Resources.Theme) null));
        DrawingActivity drawingActivity = this.activity;
        view = (View) ((ImageView) drawingActivity.p0(R.id.image_color_black));
        // Throws with "image_color_black" in the message if the swatch lookup gave null, so q0
        // never receives null.
        Intrinsics.checkExpressionValueIsNotNull(view, "image_color_black");
        DrawingActivity.q0(drawingActivity, (ImageView) view);
    }
}
