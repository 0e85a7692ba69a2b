/*
 * Saves the project from the workshop screen. It renders the decoration container, scales it to
 * 512x512 and writes it to a .webp file under the app's files directory. It stores that file's URI
 * as the project's local URI, puts the project into the project box and finishes the editor with a
 * success result carrying the project.
 */
package app.workshop.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.sticker.touch.StickerBitmapUtils;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.workshop.ProjectFragment;
import com.google.android.play.core.assetpacks.k2_2;
import com.whensunset.sticker.DecorationElementContainerView;

import appcontext.AppContextHolder;

import app.databinding.StickerLayoutBaseBinding;

import app.storage.BoxStores;

import androidx.core.view.ViewKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerSaveTask extends Lambda implements Function0 {
    public final ProjectFragment fragment;

    public StickerSaveTask(ProjectFragment projectFragment) {
        super(0);
        this.fragment = projectFragment;
    }

    @Override
    public final Object invoke() {
        // The name joins the current millis and the value of k2_2.c, which is incremented here, so
        // two saves in one millisecond get different names, e.g. sticker/img_<millis>_3.webp.
        String sb = new StringBuilder("sticker/img_").append(System.currentTimeMillis()).append('_')
                .append(k2_2.c++).append('.').append("webp").toString();
        Context context = AppContextHolder.context;
        File file = new File(context.getFilesDir(), sb);
        File parentFile = file.getParentFile();
        // Creates the sticker directory under the files directory when it is missing.
        if (parentFile != null && !parentFile.exists()) {
            File parentFile2 = file.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
        }
        StickerLayoutBaseBinding binding = this.fragment.fragmentWorkshopBinding;
        DecorationElementContainerView decorationElementContainerView = binding.decorationContainer;
        // drawToBitmap needs the view to be laid out. The fixed 512x512 target ignores aspect
        // ratio, so a 1080x1920 container is squeezed into a square.
        Bitmap bitmap = Bitmap.createScaledBitmap(ViewKt.drawToBitmap(decorationElementContainerView, Bitmap.Config.ARGB_8888), 512, 512, true);
        StickerBitmapUtils.saveCompressed(bitmap, file, null, 0, 14);
        ProjectFragment projectFragment = this.fragment;
        ProjectEditorViewModel projectEditorViewModel = projectFragment.viewModel;
        Context fragmentContext = projectFragment.requireContext();
        String uri = Uri.fromFile(file).toString();
        Project project = projectEditorViewModel.project.d();
        if (project != null) {
            project.setLocalUri(uri);
        }
        // The project is stored before finishing, so the saved copy already carries the new local
        // URI.
        BoxStores.INSTANCE.getProjectBox().put(projectEditorViewModel.project.d());
        // A non-null result makes the view model's finishWithResult skip the give-up dialog and go
        // straight to the base finish.
        projectEditorViewModel.finishWithResult(fragmentContext, BaseResult.Companion.success(projectEditorViewModel.project.d()));
        return Unit.INSTANCE;
    }
}
