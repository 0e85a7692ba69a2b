/*
 * Drives the sticker project editor through ProjectActivity and its ProjectFragment: building a
 * sticker from an image, text and a decoration, undo and redo, reopening a saved project by id,
 * and returning a saved sticker to the pack screen that opened it. Helpers write solid PNGs into
 * the cache folder, open the editor with a given intent, send single-pointer touches and add text
 * through the text dialog. Checks compare the view model's project elements with the decoration
 * container's list, then read the saved Project back from the activity result, the project box or
 * the pack's meme.
 */
package app.workshop.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.meme.ZendeLixViewModel;

import app.databinding.StickerLayoutBaseBinding;
import app.storage.BoxStores;
import app.viewmodel.BaseActivity;

import cn.g_2;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Element;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.workshop.ProjectActivity;
import com.lorsavo.pictool.workshop.ProjectFragment;
import com.whensunset.sticker.DecorationElement;

import dialogs.TextEditorDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectEditorTest {

    /**
     * Moves the main looper's clock 1 s in 200 ms steps without real sleeping, so only main-looper
     * work runs.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Writes a solid red bitmap of the given size as a PNG into the cache folder and returns its
     * file URI; the same name overwrites the earlier file.
     */
    private static Uri png(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static ProjectFragment open(Intent intent) {
        // setClass changes the caller's intent as well, so a copy must be passed when the original
        // is still needed.
        intent.setClass(RuntimeEnvironment.getApplication(), ProjectActivity.class);
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Casts whatever fragment sits in the container, so any other fragment there throws
        // ClassCastException.
        return (ProjectFragment) fragment;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal and one pointer is sent; the event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int elementCount(ProjectEditorViewModel viewModel) {
        return viewModel.project.d().getElements().size();
    }

    private static void addText(ProjectFragment fragment, String text) {
        fragment.viewModel.openTextEditor(fragment.requireContext(), null);
        // Each idle lets the dialog show, the text change take effect and the done click finish
        // before the next step; the dialog is found by its tag.
        idle();
        TextEditorDialogFragment dialog = (TextEditorDialogFragment) fragment.requireActivity()
                .getSupportFragmentManager().findFragmentByTag("TextEditorDialogFragment");
        dialog.editText.setText(text);
        idle();
        dialog.requireView().findViewById(R.id.add_text_done).performClick();
        idle();
    }

    @Test
    public void makeStickerFromImageTextAndDecorationThenSave() throws Exception {
        ProjectFragment fragment = open(new Intent().putExtra("uriStr", png("picked.png", 200, 100).toString()));
        ProjectEditorViewModel viewModel = fragment.viewModel;
        StickerLayoutBaseBinding binding = fragment.fragmentWorkshopBinding;

        // the picked image is the first element, sized by its longer side
        assertEquals(1, elementCount(viewModel));
        Element image = viewModel.project.d().getElements().get(0);
        assertEquals(Element.TYPE_IMAGE, image.getType());
        // 200 × 100 scales to 1 wide and 100 / 200 = 0.5 high.
        assertEquals(0.5f, image.getOriginHeight(), 0.001f);
        assertEquals(1, binding.decorationContainer.getElementList().size());

        addText(fragment, "Hello");
        assertEquals(2, elementCount(viewModel));
        Element text = viewModel.project.d().getElements().get(1);
        assertEquals(Element.TYPE_TEXT, text.getType());
        assertEquals("Hello", text.getTextProperties().getText());
        // The text element points at a file that must exist on disk.
        assertTrue(new File(Uri.parse(text.getUri()).getPath()).exists());

        // a decoration from the sticker panel goes through the panel's callback
        new ImageLoadCallback(viewModel, fragment.requireContext()).invoke(null, png("decoration.png", 64, 64));
        idle();
        // Model and container grow together, to three each.
        assertEquals(3, elementCount(viewModel));
        assertEquals(3, binding.decorationContainer.getElementList().size());

        // dragging an element records its new place
        g_2 dragged = binding.decorationContainer.getElementList().get(0);
        Element draggedElement = ((DecorationElement) dragged).mElement;
        // The X is read from the element's model, so the drag must reach the project data, not
        // only the view.
        float startX = draggedElement.getMoveX();
        float x = dragged.getCenterX();
        float y = dragged.getCenterY();
        // Starts on the element's centre, then moves 40 px right in two steps; the delete step
        // below works on the element the container holds as selected.
        touch(binding.decorationContainer, MotionEvent.ACTION_DOWN, x, y);
        touch(binding.decorationContainer, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(binding.decorationContainer, MotionEvent.ACTION_MOVE, x + 40, y);
        touch(binding.decorationContainer, MotionEvent.ACTION_UP, x + 40, y);
        idle();
        assertTrue(draggedElement.getMoveX() != startX);

        // the delete corner of the selected element removes it from the project
        DecorationElement selected = (DecorationElement) binding.decorationContainer.i;
        assertNotNull(selected);
        PointF corner = selected.getCorner(DecorationElement.CORNER_DELETE);
        touch(binding.decorationContainer, MotionEvent.ACTION_DOWN, corner.x, corner.y);
        touch(binding.decorationContainer, MotionEvent.ACTION_UP, corner.x, corner.y);
        idle();
        // One of the three elements is gone, leaving two.
        assertEquals(2, elementCount(viewModel));

        // save: the canvas becomes the sticker image and the project is the activity's result
        binding.toolbar.label.performClick();
        idle();
        BaseActivity activity = (BaseActivity) fragment.requireActivity();
        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        String key = shadowOf(activity).getResultIntent().getStringExtra(BaseActivity.RESULT_DATA_KEY);
        BaseResult<?> result = BaseActivity.serializer.parseObject(key, BaseResult.class);
        Project saved = (Project) result.getData();
        // The saved project's local URI must point at a file that exists.
        assertTrue(new File(Uri.parse(saved.getLocalUri()).getPath()).exists());
        assertEquals(2, saved.getElements().size());
    }

    @Test
    public void undoAndRedoStepThroughHistoryAndStopAtItsEnds() throws Exception {
        ProjectFragment fragment = open(new Intent().putExtra("uriStr", png("base.png", 100, 100).toString()));
        ProjectEditorViewModel viewModel = fragment.viewModel;
        StickerLayoutBaseBinding binding = fragment.fragmentWorkshopBinding;
        // the undo action sits on redoButton and the redo action on undoButton (mCallback2 / mCallback3)
        View undo = binding.toolbar.redoButton;
        View redo = binding.toolbar.undoButton;

        // Undo at the start of history changes nothing: the index stays at 0 and the image is
        // kept.
        undo.performClick();
        assertEquals(0, viewModel.historyIndex);
        assertEquals(1, elementCount(viewModel));

        addText(fragment, "One");
        assertEquals(2, elementCount(viewModel));
        assertTrue(viewModel.canUndo.d());

        undo.performClick();
        idle();
        assertEquals(1, elementCount(viewModel));
        assertFalse(viewModel.canUndo.d());
        assertTrue(viewModel.canRedo.d());
        assertEquals(1, binding.decorationContainer.getElementList().size());

        redo.performClick();
        idle();
        assertEquals(2, elementCount(viewModel));
        assertFalse(viewModel.canRedo.d());
        // A second redo at the end of history leaves the index at 1 and the elements as they were.
        redo.performClick();
        assertEquals(1, viewModel.historyIndex);
        assertEquals(2, elementCount(viewModel));

        // an edit made after an undo keeps the state it was made on: one undo goes back to it
        undo.performClick();
        idle();
        addText(fragment, "Two");
        assertTrue(viewModel.canUndo.d());
        undo.performClick();
        idle();
        assertEquals(1, elementCount(viewModel));
    }

    @Test
    public void reopeningASavedStickerRestoresItsElements() throws Exception {
        ProjectFragment fragment = open(new Intent().putExtra("uriStr", png("first.png", 80, 40).toString()));
        addText(fragment, "Again");
        fragment.fragmentWorkshopBinding.toolbar.label.performClick();
        idle();
        Project saved = fragment.viewModel.project.d();
        // A positive id shows the save stored the project in the box.
        assertTrue(saved.getPId() > 0);

        // Opening by pId alone must rebuild both elements from the stored project.
        ProjectFragment reopened = open(new Intent().putExtra("pId", saved.getPId()));
        assertEquals(2, elementCount(reopened.viewModel));
        assertEquals(2, reopened.fragmentWorkshopBinding.decorationContainer.getElementList().size());
        assertEquals(saved.getLocalUri(), BoxStores.INSTANCE.getProjectBox().get(saved.getPId()).getLocalUri());
    }

    /** A plain screen that opens the editor, as the pack detail screen does. */
    public static final class PackHost extends BaseActivity {
    }

    @Test
    public void savedStickerReachesThePackThatOpenedTheEditor() throws Exception {
        // PackHost gives the pack view model an activity to be scoped to and to receive the
        // editor's result.
        PackHost host = Robolectric.buildActivity(PackHost.class).setup().get();
        ZendeLixViewModel pack = new ViewModelProvider(host).get(ZendeLixViewModel.class);
        pack.meme.j(new Meme());
        pack.onLocalClick(host);
        // onLocalClick starts the editor for a result, with selectImage set so an image is picked
        // first.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertTrue(started.getBooleanExtra("selectImage", false));

        // A copy, because open() rewrites its component and receiveResult below needs the
        // request's own intent.
        ProjectFragment fragment = open(new Intent(started));
        // the picker hands its choice to ImagePickCallback
        new ImagePickCallback(fragment.viewModel, fragment.requireContext())
                .a(Collections.singletonList(png("pack.png", 120, 120)));
        idle();
        fragment.fragmentWorkshopBinding.toolbar.label.performClick();
        idle();
        BaseActivity editor = (BaseActivity) fragment.requireActivity();
        Project saved = fragment.viewModel.project.d();

        // Delivering the editor's result to the host is what adds the sticker to the pack's meme.
        shadowOf(host).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
        Meme meme = pack.meme.d();
        assertEquals(1, meme.getStickers().size());
        // The pack's sticker points at the same local file as the saved project.
        assertEquals(saved.getLocalUri(), meme.getStickers().get(0).getLocalUri());
    }
}
