/*
 * Abstract base for a layout with a ScrollView and a Lottie animation view, with no observable
 * fields (count 0 passed to ViewDataBinding). Subclasses hand in both views, as SettingsBinding
 * does from its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedScrollBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AnimatedScrollBinding(Object obj, View view, LottieAnimationView lottieAnimationView, ScrollView scrollView) {
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
        this.scrollView = scrollView;
    }

    public final LottieAnimationView animationView;

    public final ScrollView scrollView;
}
