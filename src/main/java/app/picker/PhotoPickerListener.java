package app.picker;

import com.whensunset.sticker.DecorationElement;
import com.whensunset.sticker.d_2;

/**
 * Tells each element listener of the container that newElement was added.
 */
public final class PhotoPickerListener implements d_2.a_2 {
    public final DecorationElement newElement;

    public PhotoPickerListener(DecorationElement newElement) {
        this.newElement = newElement;
    }

    @Override
    public final void a(Object listener) {
        ((d_2.b_2) listener).b();
    }
}
