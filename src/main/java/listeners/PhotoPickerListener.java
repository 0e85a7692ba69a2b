package listeners;

import android.net.Uri;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.ralsanor.photoeditor.features.picker.PhotoPickerActivity;

import gallery.PhotoPickerFragment;

/**
 * A tapped photo ends the picker: its uri goes back to the caller as a successful result.
 */
public final class PhotoPickerListener implements PhotoPickerFragment.OnItemCheckListener {
    public final PhotoPickerActivity activity;

    public PhotoPickerListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemCheck(int position, Uri photo, int selectedCount) {
        activity.setResultData(BaseResult.Companion.success(photo.toString()));
        activity.finish();
        return true;
    }
}
