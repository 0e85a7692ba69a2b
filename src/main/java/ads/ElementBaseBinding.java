package ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the banner-ad layout: the AdMob and the Facebook banner frames.
 */
public abstract class ElementBaseBinding extends ViewDataBinding {
    public final FrameLayout admobBanner;
    public final FrameLayout fbBanner;

    public ElementBaseBinding(Object bindingComponent, View root, FrameLayout admobBanner, FrameLayout fbBanner) {
        super(bindingComponent, root, 0);
        this.admobBanner = admobBanner;
        this.fbBanner = fbBanner;
    }
}
