package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meme.MemeRouter;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;

/**
 * Base binding for a meme row: thumbnail, title, subtitle and caption. Meme and router are plain
 * fields with no setters here.
 */
public abstract class MemeItemBinding extends ViewDataBinding {
    public Meme meme;
    public MemeRouter router;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final PTImageView thumbnailView;

    public MemeItemBinding(Object bindingComponent, View root, TextView captionText, TextView subtitleText, TextView titleText, PTImageView thumbnailView) {
        // Nothing is observed.
        super(bindingComponent, root, 0);
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
    }
}
