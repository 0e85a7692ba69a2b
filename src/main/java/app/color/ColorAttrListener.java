package app.color;

import android.view.ViewGroup;

import androidx.databinding.InverseBindingListener;

import com.lorsavo.pictool.R;

import s3.e_2;

/**
 * Inverse binding of the colour pickers of a container: a colour the user picks is kept in the
 * container's picked_color tag and handed to the binding.
 */
public final class ColorAttrListener implements u3.a_2.OnColorPickListener {

    private final ViewGroup colorContainer;

    private final InverseBindingListener attrChange;

    public ColorAttrListener(ViewGroup colorContainer, InverseBindingListener attrChange) {
        this.colorContainer = colorContainer;
        this.attrChange = attrChange;
    }

    @Override
    public void onColorChanged(u3.a_2 picker, e_2 color, int value) {
    }

    @Override
    public void onColorPicked(u3.a_2 picker, e_2 color, int value, boolean fromUser) {
        if (fromUser) {
            colorContainer.setTag(R.id.picked_color, color.toColorInt());
            attrChange.onChange();
        }
    }
}
