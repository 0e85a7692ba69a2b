package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.workshop.editor.ProjectEditorViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.model.Sticker;

/**
 * Base of the sticker-layer card (view model), the thumb sticker (item) and the empty-search
 * animation layout (animationView). No observable fields.
 */
public abstract class AnimationBaseBinding extends ViewDataBinding {
    public ProjectEditorViewModel mViewModel;
    public Sticker mItem;
    public final LottieAnimationView animationView;

    public AnimationBaseBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, null);
    }

    public AnimationBaseBinding(Object bindingComponent, View root, LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
