/*
 * Kotlin two-argument function that ignores its bitmap argument. It adds the URI as a new image
 * element through the view model, without opening the image editor.
 */
package app.workshop.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadCallback extends Lambda implements Function2 {
    public final ProjectEditorViewModel viewModel;
    public final Context context;

    public ImageLoadCallback(ProjectEditorViewModel projectEditorViewModel, Context context) {
        super(2);
        this.viewModel = projectEditorViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bitmap bitmap = (Bitmap) obj;
        Uri uri = (Uri) obj2;
        // false skips editImage. 0.5f goes to loadImage's float parameter, which loadImage passes
        // into the new Element's constructor.
        this.viewModel.loadImage(this.context, uri, false, 0.5f);
        return Unit.INSTANCE;
    }
}
