package app.workshop.editor;

import android.content.Context;
import android.net.Uri;

import com.lorsavo.pictool.model.Project;

import java.util.List;

/**
 * Shared two-value callback: handles picked images.
 */
public final class ImagePickCallback implements so.b_2 {
    /**
     * a() expects the view model and a Context.
     */
    public final Object first;
    public final Object second;

    public ImagePickCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void a(Object obj) {
        boolean z;
        ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) this.first;
        Context context = (Context) this.second;
        List list = (List) obj;
        Uri uri = (Uri) kotlin.collections.CollectionsKt.firstOrNull(list);
        // A null Uri adds nothing.
        if (uri != null) {
            Project d2 = projectEditorViewModel.project.d();
            // True only when a project is loaded and its element list exists and is empty. A
            // missing project or list counts as not empty.
            if (d2 == null || d2.getElements() == null || d2.getElements().size() != 0) {
                z = false;
            } else {
                z = true;
            }
            // The first image of an empty project fills the canvas
            projectEditorViewModel.loadImage(context, uri, true, z ? 1.0f : 0.6f);
        }
    }
}
