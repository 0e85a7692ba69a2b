/* Stand-in for VideoSpeedLevelBar of CainCamera's video module (com.cgfay.video, not published): a row of speed levels; tapping one selects it and tells the listener. */
package com.cgfay.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import speed.SpeedLevel;

public class VideoSpeedLevelBar extends LinearLayout {
    public interface OnSpeedChangedListener {
        void a(SpeedLevel level);
    }

    private static final String[] LABELS = {"0.33x", "0.5x", "1x", "2x", "3x"};
    private OnSpeedChangedListener listener;
    private SpeedLevel selected = SpeedLevel.SPEED_L2;

    public VideoSpeedLevelBar(Context context) {
        this(context, null);
    }

    public VideoSpeedLevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        SpeedLevel[] levels = SpeedLevel.values();
        for (int i = 0; i < levels.length; i++) {
            final SpeedLevel level = levels[i];
            TextView item = new TextView(context);
            item.setText(i < LABELS.length ? LABELS[i] : level.name());
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> select(level));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refresh();
    }

    public void setOnSpeedChangedListener(OnSpeedChangedListener listener) {
        this.listener = listener;
    }

    public SpeedLevel getSpeedLevel() {
        return selected;
    }

    public void select(SpeedLevel level) {
        selected = level;
        refresh();
        if (listener != null) {
            listener.a(level);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean on = i == selected.ordinal();
            item.setBackgroundColor(on ? Color.WHITE : Color.TRANSPARENT);
            item.setTextColor(on ? Color.BLACK : Color.WHITE);
        }
    }
}
