/*
 * Abstract binding base with no observable fields; its Object-typed animationView can hold any
 * value, and AdTemplateBinding stores its AdData there.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CardBindingBase extends ViewDataBinding {

    public CardBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public CardBindingBase(Object obj, View view, LottieAnimationView lottieAnimationView) {
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
    }

    public Object animationView;

    protected String title;
}
