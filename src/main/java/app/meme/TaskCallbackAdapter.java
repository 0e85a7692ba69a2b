/*
 * One adapter object serves three unrelated callback interfaces; target holds a different object
 * for each, and each method casts it to the type it expects. onMenuItemClick handles the meme
 * detail overflow menu for a ZendeLixFragment, a casts its argument to a sticker item and calls k
 * on it, and then returns the target wrapped in a completed task. Calling a method whose cast does
 * not fit the target throws ClassCastException.
 */
package app.meme;

import android.content.Context;
import android.view.MenuItem;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;
import com.ralsanor.photoeditor.features.puzzle.PuzzleView;

import java.util.Arrays;

import app.dialog.DialogFactory;
import kotlin.Unit;
import ui.dialog.ChoiceDialogModel;

public final class TaskCallbackAdapter implements
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
    SuccessContinuation, com.whensunset.sticker.d_2.a_2 {
    /**
     * Untyped so the same class can wrap a fragment, a sticker owner or a fetch handler; the
     * constructor cannot check which.
     */
    public final Object target;

    public TaskCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        com.whensunset.sticker.d_2 stickerOwner = (com.whensunset.sticker.d_2) this.target;
        com.whensunset.sticker.d_2.b_2 item = (com.whensunset.sticker.d_2.b_2) value;
        cn.g_2 holder = stickerOwner.i;
        item.k();
    }

    /**
     * Overflow menu of the detail page: report asks for a reason, delete removes the own pack and
     * closes the page.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only a ZendeLixFragment target fits here, as set up by ZendeLixMenuObserver.
        ZendeLixFragment fragment = (ZendeLixFragment) this.target;
        Context context = fragment.requireContext();
        Meme meme = fragment.viewModel.meme.getValue();
        // Without a loaded meme neither action can run, so the click is reported as unhandled.
        if (meme == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_report) {
            ChoiceDialogModel dialog = new ChoiceDialogModel();
            dialog.title = context.getString(R.string.report);
            dialog.choices = Arrays.asList(context.getResources().getStringArray(R.array.report_reasons));
            dialog.onSelectionChanged = new ReportReasonSelectAction(fragment, dialog);
            DialogFactory.createDialog(context, dialog);
            return true;
        }
        if (item.getItemId() == R.id.menu_delete) {
            MemeViewModel memeViewModel = fragment.memeViewModel;
            // Closing the activity happens only inside the callback given to confirmDelete, so the
            // page stays open until that callback is invoked.
            memeViewModel.confirmDelete(context, meme, () -> {
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
            });
            return true;
        }
        // Any other item id is reported as not handled.
        return false;
    }

    @Override
    public final Task then(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        tj.e_2 settings = (tj.e_2) value;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.k;
        // The continuation resolves to an already completed task that holds the target itself.
        return Tasks.forResult(fetchHandler);
    }
}
