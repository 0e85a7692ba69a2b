/*
 * Stand-in for codes.side.andcolorpicker.group.PickerGroup of andColorPicker (not on Maven
 * Central), under its R8 name: keeps its pickers (a) on one colour and hands every pick on to its
 * listeners (b).
 */
package q3;

import java.util.ArrayList;
import java.util.List;

import s3.e_2;

public final class a_2 implements u3.a_2.OnColorPickListener {
    public final List<u3.a_2> a = new ArrayList<>();
    public final List<u3.a_2.OnColorPickListener> b = new ArrayList<>();

    public void registerPicker(u3.a_2 picker) {
        a.add(picker);
        picker.addListener(this);
        if (a.size() > 1) {
            picker.syncPickedColor(a.get(0).getPickedColor());
        }
    }

    @Override
    public void onColorChanged(u3.a_2 picker, e_2 color, int value) {
        for (u3.a_2 other : a) {
            if (other != picker) {
                other.syncPickedColor(color);
            }
        }
        for (u3.a_2.OnColorPickListener listener : new ArrayList<>(b)) {
            listener.onColorChanged(picker, color, value);
        }
    }

    @Override
    public void onColorPicked(u3.a_2 picker, e_2 color, int value, boolean fromUser) {
        for (u3.a_2.OnColorPickListener listener : new ArrayList<>(b)) {
            listener.onColorPicked(picker, color, value, fromUser);
        }
    }
}
