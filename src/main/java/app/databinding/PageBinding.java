/*
 * Abstract binding for a page layout that exposes fourteen views, including image views, buttons,
 * text views, two Lottie animations, a RecyclerView and a loading frame. It also holds a
 * ZendeLixViewModel, which subclasses must accept through setViewModel. It passes a local field
 * count of 1 to ViewDataBinding, which reserves one observable slot for a subclass to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.meme.ZendeLixViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.lib.widget.PTImageView;

public abstract class PageBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public final PTImageView trayImage;
    public final PTImageView editNameIcon;
    public final ImageButton uploadButton;
    public final PTImageView editAuthorIcon;
    public final TextView authorText;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView collectAnimation;
    public final RecyclerView recyclerView;
    public final LottieAnimationView progressContainer;
    public final FrameLayout loadingContainer;
    public final ImageButton moreButton;
    public final Button addSticker;
    public final PTImageView shareButton;
    public final TextView nameText;
    /**
     * Holds the current view model, and nothing in this class assigns it.
     */
    public ZendeLixViewModel viewModel;

    static {
        CLASS_INIT = 0;
    }

    public abstract void setViewModel(ZendeLixViewModel zendeLixViewModel);

    /**
     * Each view argument is stored by its position into the field on its matching assignment line,
     * not by its parameter name. For example, the second view argument becomes addSticker and the
     * ninth becomes rootLayout, so callers must keep this order.
     */
    public PageBinding(Object bindingComponent, View view, FrameLayout loadingContainer, Button retryButton, LottieAnimationView loadingAnimation, TextView countText, LottieAnimationView emptyAnimation, PTImageView coverImage, PTImageView avatarImage, RecyclerView listView, ConstraintLayout coverLayout, PTImageView actionImage, TextView titleText, ImageButton backButton, ImageButton moreButton, PTImageView shareImage) {
        super(bindingComponent, view, 1);
        this.loadingContainer = loadingContainer;
        this.addSticker = retryButton;
        this.progressContainer = loadingAnimation;
        this.authorText = countText;
        this.collectAnimation = emptyAnimation;
        this.editAuthorIcon = coverImage;
        this.editNameIcon = avatarImage;
        this.recyclerView = listView;
        this.rootLayout = coverLayout;
        this.trayImage = actionImage;
        this.nameText = titleText;
        this.uploadButton = backButton;
        this.moreButton = moreButton;
        this.shareButton = shareImage;
    }
}
