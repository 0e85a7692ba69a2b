/*
 * Reacts to the text editor's boolean save signal; false does nothing. On true, it renders the
 * edit text into a .png-named file in the cache's workshop folder. It copies text, style and
 * colour from TextEditorViewModel onto its selected element and points the element's URI at the
 * file. It then finishes the activity with a result of status -1 carrying the element.
 */
package app.workshop.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.sticker.touch.StickerBitmapUtils;
import app.viewmodel.BaseActivity;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.TextStyle;
import com.lorsavo.pictool.workshop.TextEditorFragment;

import appcontext.AppContextHolder;

import androidx.core.view.ViewKt;

import java.io.File;
import java.util.Objects;

public final class TextEditorSaveObserver implements Observer {
    public final TextEditorFragment fragment;

    public TextEditorSaveObserver(TextEditorFragment textEditorFragment) {
        this.fragment = textEditorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TextEditorFragment textEditorFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            String sb = new StringBuilder("workshop/text_").append(System.currentTimeMillis()).append(".png").toString();
            Context context = AppContextHolder.context;
            File file = new File(context.getCacheDir(), sb);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                File parentFile2 = file.getParentFile();
                if (parentFile2 != null) {
                    parentFile2.mkdirs();
                }
            }
            // Hide the cursor so it is not captured in the bitmap
            textEditorFragment.mBinding.editText.setCursorVisible(false);
            AppCompatEditText appCompatEditText = textEditorFragment.mBinding.editText;
            Bitmap bitmap = ViewKt.drawToBitmap(appCompatEditText, Bitmap.Config.ARGB_8888);
            textEditorFragment.mBinding.editText.setCursorVisible(true);
            StickerBitmapUtils.saveCompressed(bitmap, file, null, 0, 14);
            TextEditorViewModel textEditorViewModel = textEditorFragment.viewModel;
            // Each copy runs only when an element is selected. With none selected, the copies are
            // skipped, but requireNonNull below throws after the image file is already written.
            Element element = textEditorViewModel.selectedElement;
            if (element != null) {
                element.setText(textEditorViewModel.text.d());
            }
            Element element2 = textEditorViewModel.selectedElement;
            if (element2 != null) {
                element2.setTextStyle(textEditorViewModel.textStyle.d());
            }
            Element element3 = textEditorViewModel.selectedElement;
            // If the textStyle live data still holds its initial null, the element's style becomes
            // null and the colour is not applied.
            TextStyle textStyle = element3 != null ? element3.getTextStyle() : null;
            if (textStyle != null) {
                // The colour is unboxed here; TextEditorViewModel starts it at -256.
                textStyle.setColor(textEditorViewModel.textColor.d().intValue());
            }
            Element element4 = textEditorViewModel.selectedElement;
            Objects.requireNonNull(element4);
            String uri = Uri.fromFile(file).toString();
            element4.setUri(uri);
            BaseActivity baseActivity = (BaseActivity) textEditorFragment.requireActivity();
            // -1 equals Activity.RESULT_OK.
            baseActivity.setResultData(new BaseResult<>(-1, element4));
            baseActivity.finish();
        }
    }
}
