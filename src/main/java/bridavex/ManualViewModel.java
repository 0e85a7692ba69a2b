package bridavex;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the manual matting screen's observable state, shared between ManualFragment's binding and
 * its observers. The defaults are not busy, DRAW mode, not finished, not enabled, and no bitmap.
 */
public final class ManualViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<ManualViewModel.EditMode> editMode;
    public final MutableLiveData<Boolean> isFinished;
    public final MutableLiveData<Boolean> isEnabled;
    public final MutableLiveData<Bitmap> sourceBitmap;

    public ManualViewModel() {
        this.isBusy = new MutableLiveData(Boolean.FALSE);
        // Observed by ModeObserver, which acts only on DRAW. ResetAction writes DRAW here.
        this.editMode = new MutableLiveData(ManualViewModel.EditMode.DRAW);
        // Observed by ResultObserver, and only a change to true delivers a result.
        this.isFinished = new MutableLiveData(Boolean.FALSE);
        this.isEnabled = new MutableLiveData(Boolean.FALSE);
        this.sourceBitmap = new MutableLiveData(null);
    }

    /**
     * ModeObserver reacts only to DRAW, so switching to ADAPTER leaves the view's strokes
     * untouched.
     */
    public static enum EditMode {
        DRAW,
        ADAPTER,
    }
}
