package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.meme.MemeRouter;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;

/**
 * Base binding for a meme row: thumbnail, title, subtitle and tag. Meme and router are plain
 * fields with no setters here.
 */
public abstract class MemeItemBinding2 extends ViewDataBinding {
    public Meme mMeme;
    public MemeRouter mMemeViewModel;
    public final TextView title;
    public final TextView subtitle;
    public final TextView tag;
    public final PTImageView thumb;

    public MemeItemBinding2(Object bindingComponent, View root, TextView title, TextView subtitle, TextView tag, PTImageView thumb) {
        // Nothing is observed.
        super(bindingComponent, root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.thumb = thumb;
    }
}
