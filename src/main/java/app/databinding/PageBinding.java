package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import zendelix.ZendeLixViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.lib.widget.PTImageView;

/**
 * The views come from the layout through the concrete subclass, which also implements
 * setViewModel. The shown code never assigns viewModel, so it reads null until a subclass stores
 * one.
 */
public abstract class PageBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final PTImageView actionImage;
    public final PTImageView avatarImage;
    public final ImageButton backButton;
    public final PTImageView coverImage;
    public final TextView countText;
    public final ConstraintLayout coverLayout;
    public final LottieAnimationView emptyAnimation;
    public final RecyclerView listView;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout loadingContainer;
    public final ImageButton moreButton;
    public final Button retryButton;
    public final PTImageView shareImage;
    public final TextView titleText;
    public ZendeLixViewModel viewModel;

    static {
        CLASS_INIT = 0;
    }

    public abstract void setViewModel(ZendeLixViewModel zendeLixViewModel);

    public PageBinding(Object bindingComponent, View view, FrameLayout loadingContainer, Button retryButton, LottieAnimationView loadingAnimation, TextView countText, LottieAnimationView emptyAnimation, PTImageView coverImage, PTImageView avatarImage, RecyclerView listView, ConstraintLayout coverLayout, PTImageView actionImage, TextView titleText, ImageButton backButton, ImageButton moreButton, PTImageView shareImage) {
        // 1 reserves one observed-field slot for change tracking in the subclass.
        super(bindingComponent, view, 1);
        this.loadingContainer = loadingContainer;
        this.retryButton = retryButton;
        this.loadingAnimation = loadingAnimation;
        this.countText = countText;
        this.emptyAnimation = emptyAnimation;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.listView = listView;
        this.coverLayout = coverLayout;
        this.actionImage = actionImage;
        this.titleText = titleText;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.shareImage = shareImage;
    }
}
