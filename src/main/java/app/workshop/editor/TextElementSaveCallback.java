/*
 * Handles the text editor dialog's result. It renders the given view to a bitmap, trims
 * transparent edges, saves the bitmap to a .png-named cache file and points the element's URI at
 * it. With a null element, it builds a new text element, sizes it from the saved image's bounds so
 * the longer side is 1, gives it scale 0.6 and appends it to the project. An existing element is
 * instead invalidated in place. Either way, the project live data is refreshed and a history
 * snapshot is pushed; onCancel does nothing.
 */
package app.workshop.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import dialogs.TextEditorDialogFragment;
import app.sticker.touch.StickerBitmapUtils;

import com.lorsavo.pictool.model.EPointF;
import com.lorsavo.pictool.model.ERect;
import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.TextStyle;
import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

import appcontext.AppContextHolder;

import androidx.core.view.ViewKt;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class TextElementSaveCallback implements TextEditorDialogFragment.Listener {
    public final Element element;
    public final ProjectEditorViewModel viewModel;
    public final Context context;

    public TextElementSaveCallback(Element element, ProjectEditorViewModel projectEditorViewModel, Context context) {
        this.element = element;
        this.viewModel = projectEditorViewModel;
        this.context = context;
    }

    @Override
    public final void onDone(AddTextProperties addTextProperties, View view) {
        try {
            Element element = this.element;
            // element is null when openTextEditor had no element. A fresh TYPE_TEXT element is
            // built with a new TextStyle and zero size, and its size is filled in below.
            if (element == null) {
                int type = Element.TYPE_TEXT;
                TextStyle style = new TextStyle();
                element = new Element(0L, type, "", null, 0.0f, 0.0f, 0.0f, 0.0f, new ERect(), 1.0f, 1.0f, 0.0f, -1, new EPointF(0.0f, 0.0f), false,
                        style, null);
            }
            element.setTextProperties(addTextProperties);
            String str = "workshop/text_" + System.currentTimeMillis() + ".png";
            Context appContext = AppContextHolder.context;
            File file = new File(appContext.getCacheDir(), str);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
            }
            // A null view throws here, before any file is written.
            Objects.requireNonNull(view);
            // Trimming transparent edges first means the bounds measured later match the drawn
            // text, not the whole view.
            StickerBitmapUtils.saveCompressed(StickerBitmapUtils.cropTransparentEdges(ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888)), file, null, 0, 14);
            String uri = Uri.fromFile(file).toString();
            element.setUri(uri);
            ProjectEditorViewModel projectEditorViewModel = this.viewModel;
            // Whenever the field is non-null, element is that same object, so Objects.equals is
            // true. It is false only for the element built above.
            if (!Objects.equals(element, this.element)) {
                // A new text element: size it from the saved image bounds
                Context context2 = this.context;
                String uri2 = element.getUri();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = StringsKt.startsWith(uri2, "file:///android_asset/", false)
                        ? context2.getAssets().open(StringsKt.removePrefix(uri2, "file:///android_asset/"))
                        : context2.getContentResolver().openInputStream(Uri.parse(uri2))) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                int i = options.outHeight;
                int i2 = options.outWidth;
                Size size = new Size(i2, i);
                // E.g. a 400x100 crop gives origin width 1.0 and origin height 0.25.
                float max = Math.max(size.getWidth(), size.getHeight());
                float width = size.getWidth() / max;
                float height = size.getHeight() / max;
                element.setScale(0.6f);
                element.setOriginWidth(width);
                element.setOriginHeight(height);
                Project d2 = projectEditorViewModel.project.d();
                if (d2 != null) {
                    List<Element> elements = d2.getElements();
                    if (elements != null) {
                        elements.add(element);
                    }
                }
                projectEditorViewModel.project.refresh();
            } else {
                element.invalidate();
                projectEditorViewModel.project.refresh();
            }
            // Runs for both branches after the element change, so undo history includes the text
            // edit.
            projectEditorViewModel.pushHistory();
        } catch (Throwable th) {
            // Checked IO exceptions from the stream are rethrown unchanged even though onDone
            // declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Throws the Throwable as it is; the erased cast lets checked exceptions escape undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
