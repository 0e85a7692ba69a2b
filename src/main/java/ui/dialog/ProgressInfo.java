/*
 * Describes a progress dialog by state, style, progress, maximum, title and cancelability. The
 * four-argument constructor applies defaults chosen by bits of mask, and the shorter constructors
 * pass fixed masks.
 */
package ui.dialog;

import android.content.Context;

import com.lorsavo.pictool.R;

import appcontext.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressInfo {

    public int state;
    public int style;
    public int progress;
    public int max;
    public String title;
    public boolean cancelable;

    // Set bits in mask pick the default for the matching argument.
    public ProgressInfo(int state, int style, String title, int mask) {
        // Bit 1 sets state to 1, bit 2 sets style to 1, and bit 0x10 takes the title from
        // R.string.loading.
        if ((mask & 1) != 0) {
            state = 1;
        }
        if ((mask & 2) != 0) {
            style = 1;
        }
        if ((mask & 0x10) != 0) {
            Context context = AppContextHolder.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            title = context.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(title, "DevLib.context.getString(R.string.loading)");
        }
        // After defaults, state and style must be nonzero and title must be non-null; a zero is
        // passed as null, so checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(state != 0 ? state : null, "state");
        Intrinsics.checkNotNullParameter(style != 0 ? style : null, "style");
        Intrinsics.checkNotNullParameter(title, "title");
        // Bit 8 gives a maximum of 100, otherwise 0, and bit 0x20 makes the dialog cancelable.
        // Progress always starts at 0.
        int max = (mask & 8) != 0 ? 100 : 0;
        boolean cancelable = (mask & 0x20) != 0;
        this.state = state;
        this.style = style;
        this.progress = 0;
        this.max = max;
        this.title = title;
        this.cancelable = cancelable;
    }

    public ProgressInfo(int state) {
        // 62 sets bits 2, 4, 8, 0x10 and 0x20, giving style 1, maximum 100, the loading title and
        // cancelable, with state taken as given.
        this(state, 0, null, 62);
    }

    public ProgressInfo(int state, int style) {
        // 60 is 62 without bit 2, so style is also taken as given.
        this(state, style, null, 60);
    }

    public ProgressInfo() {
        // 63 sets every bit, giving state 1, style 1, maximum 100, the loading title and
        // cancelable.
        this(0, 0, null, 63);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(state) * 31;
        result = (((Integer.hashCode(style) + result) * 31 + progress) * 31 + max) * 31;
        result = (result + title.hashCode()) * 31;
        return result + (cancelable ? 1 : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressInfo)) return false;

        ProgressInfo that = (ProgressInfo) o;

        if (state != that.state) return false;
        if (style != that.style) return false;
        if (progress != that.progress) return false;
        if (max != that.max) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;

        return cancelable == that.cancelable;
    }

    @Override
    public final String toString() {
        return "ProgressInfo(" +
                "state=" + state +
                ", style=" + style +
                ", progress=" + progress +
                ", max=" + max +
                ", title=" + title +
                ", cancelable=" + cancelable +
                ')';
    }
}
