/*
 * Declares the data-binding class of the face-video layout. The constructor stores the seven
 * views, and FacePickerBindingImpl supplies them from the inflated layout.
 */
package mediabinding;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the face-video screen: four face previews, the processing surface, the player and
 * the pick button. No variables.
 */
public abstract class FacePickerBinding extends ViewDataBinding {
    public final TextureView firstPreview;
    public final TextureView secondPreview;
    public final TextureView thirdPreview;
    public final TextureView fourthPreview;
    public final SurfaceView surfaceView;
    public final View pickButton;
    public final PlayerView playerView;

    /**
     * The parameters follow the order in which FacePickerBindingImpl passes its bindings array,
     * not the order of the fields.
     */
    public FacePickerBinding(Object bindingComponent, View root, TextureView firstPreview, TextureView fourthPreview,
            View pickButton, PlayerView playerView, TextureView secondPreview, SurfaceView surfaceView,
            TextureView thirdPreview) {
        // 0 tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.firstPreview = firstPreview;
        this.fourthPreview = fourthPreview;
        this.pickButton = pickButton;
        this.playerView = playerView;
        this.secondPreview = secondPreview;
        this.surfaceView = surfaceView;
        this.thirdPreview = thirdPreview;
    }
}
