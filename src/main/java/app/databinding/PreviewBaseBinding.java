/*
 * Abstract binding base with no observable fields that holds a ZendeLixViewModel in its public ad
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.meme.ZendeLixViewModel;

public abstract class PreviewBaseBinding extends ViewDataBinding {

    public PreviewBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public ZendeLixViewModel ad;
}
