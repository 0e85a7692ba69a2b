/*
 * Stand-in for codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar of andColorPicker (not on Maven
 * Central), under its R8 name: a seek bar that picks one HSL component (attribute app:hslMode: hue,
 * saturation or lightness) of its picked colour, drawn over a gradient of that component.
 */
package u3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;

import s3.e_2;

public class a_2 extends AppCompatSeekBar {
    public static final int MODE_HUE = 0;
    public static final int MODE_SATURATION = 1;
    public static final int MODE_LIGHTNESS = 2;

    /** Told of each change of the picked colour; fromUser is true when the user moved the thumb. */
    public interface OnColorPickListener {
        void onColorChanged(a_2 picker, e_2 color, int value);

        void onColorPicked(a_2 picker, e_2 color, int value, boolean fromUser);
    }

    private final e_2 pickedColor = new e_2();
    private final List<OnColorPickListener> listeners = new ArrayList<>();
    private final GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0, 0});
    private int mode;
    private boolean updating;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mode = attrs == null ? MODE_HUE
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "hslMode", MODE_HUE);
        pickedColor.setIntS(100);
        pickedColor.setIntL(50);
        track.setCornerRadius(8f);
        setProgressDrawable(track);
        setMax(mode == MODE_HUE ? 360 : 100);
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (updating) {
                    return;
                }
                setComponent(progress);
                notifyListeners(fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        refresh();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        setMax(mode == MODE_HUE ? 360 : 100);
        refresh();
    }

    public e_2 getPickedColor() {
        e_2 copy = new e_2();
        copy.setFrom(pickedColor);
        return copy;
    }

    /** Sets the colour without a user pick; listeners hear of it with fromUser false. */
    public void setPickedColor(e_2 color) {
        pickedColor.setFrom(color);
        refresh();
        notifyListeners(false);
    }

    /** Takes another picker's colour without telling the listeners (group synchronisation). */
    public void syncPickedColor(e_2 color) {
        pickedColor.setFrom(color);
        refresh();
    }

    public void addListener(OnColorPickListener listener) {
        listeners.add(listener);
    }

    private void setComponent(int value) {
        if (mode == MODE_HUE) {
            pickedColor.setIntH(value);
        } else if (mode == MODE_SATURATION) {
            pickedColor.setIntS(value);
        } else {
            pickedColor.setIntL(value);
        }
        refresh();
    }

    private int component() {
        return mode == MODE_HUE ? pickedColor.getIntH()
                : mode == MODE_SATURATION ? pickedColor.getIntS() : pickedColor.getIntL();
    }

    private void refresh() {
        int steps = mode == MODE_HUE ? 7 : 3;
        int[] colors = new int[steps];
        for (int i = 0; i < steps; i++) {
            e_2 stop = getPickedColor();
            int value = i * (mode == MODE_HUE ? 360 : 100) / (steps - 1);
            if (mode == MODE_HUE) {
                stop.setIntH(value);
            } else if (mode == MODE_SATURATION) {
                stop.setIntS(value);
            } else {
                stop.setIntL(value);
            }
            colors[i] = stop.toColorInt();
        }
        track.setColors(colors);
        updating = true;
        setProgress(component());
        updating = false;
        invalidate();
    }

    private void notifyListeners(boolean fromUser) {
        int value = component();
        for (OnColorPickListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(this, getPickedColor(), value);
            listener.onColorPicked(this, getPickedColor(), value, fromUser);
        }
    }
}
