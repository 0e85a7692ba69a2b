/*
 * Supplies a guide page whose view is inflated from the edit-element guide layout with no parent.
 * The two void methods do nothing, and the other two methods return fixed integers.
 */
package app.workshop.editor;

import android.view.LayoutInflater;
import android.view.View;

import com.lorsavo.pictool.R;
import com.binioter.guideview.c_2;

public final class EditElementGuidePage implements c_2 {
    @Override
    public final int a() {
        return 4;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final View d(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.guide_project_edit_element, null, false);
        return inflate;
    }

    @Override
    public final int e() {
        return 32;
    }
}
