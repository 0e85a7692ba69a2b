/*
 * Stand-in for VideoCutViewBar of CainCamera's video module (com.cgfay.video, not published): a strip
 * of frames of the video with a window of the cut length that is dragged along it. Members keep the
 * names the app uses: b_2 = its listener (a = error, b = start and length chosen, c = start while
 * dragging), c_2 = the thread that loads the frames, f = the frames, j = state, g = the stopped state,
 * v = the frame retriever.
 */
package com.cgfay.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VideoCutViewBar extends View {
    public interface b_2 {
        void a(String message);

        void b(long startTimeMs, long lengthMs);

        void c(long currTimeMs);
    }

    public static final int FRAME_COUNT = 10;
    public static final long CUT_LENGTH_MS = 5000;

    public final int g = 2;
    public int j;
    public final List<Bitmap> f = new ArrayList<>();
    public FrameRetriever v = new FrameRetriever();

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2 listener;
    private long durationMs;
    private long startMs;
    private float downX;
    private long downStart;

    /** The frame retriever; release() gives up its resources without a checked exception. */
    public static final class FrameRetriever extends MediaMetadataRetriever {
        /**
         * Unlike the platform MediaMetadataRetriever, whose release() declares a checked
         * IOException, this override catches and drops that exception, so callers need no try
         * block and a failed release goes unreported.
         */
        @Override
        public void release() {
            try {
                super.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public VideoCutViewBar(Context context) {
        this(context, null);
    }

    public VideoCutViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public void setOnVideoCropViewBarListener(b_2 listener) {
        this.listener = listener;
    }

    public void setVideoPath(String path) {
        try {
            v.setDataSource(path);
            String duration = v.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.a(String.valueOf(e.getMessage()));
            }
            return;
        }
        j = 1;
        new c_2().start();
        if (listener != null) {
            listener.b(startMs, cutLength());
        }
    }

    private long cutLength() {
        return durationMs <= 0 ? CUT_LENGTH_MS : Math.min(CUT_LENGTH_MS, durationMs);
    }

    /** Loads the frames of the strip until the bar is stopped (j == g). */
    public final class c_2 extends Thread {
        @Override
        public void run() {
            MediaMetadataRetriever retriever = v;
            for (int i = 0; i < FRAME_COUNT && j != g && retriever != null && durationMs > 0; i++) {
                Bitmap frame;
                try {
                    frame = retriever.getFrameAtTime(durationMs * 1000L * i / FRAME_COUNT);
                } catch (RuntimeException e) {
                    break;
                }
                if (frame == null) {
                    continue;
                }
                synchronized (f) {
                    if (j == g) {
                        break;
                    }
                    f.add(frame);
                }
                postInvalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (durationMs <= 0 || getWidth() == 0) {
            return false;
        }
        long maxStart = Math.max(0, durationMs - cutLength());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downStart = startMs;
                return true;
            case MotionEvent.ACTION_MOVE:
                startMs = Math.max(0, Math.min(maxStart, downStart + (long) ((event.getX() - downX) * durationMs / getWidth())));
                invalidate();
                if (listener != null) {
                    listener.c(startMs);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.b(startMs, cutLength());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        synchronized (f) {
            for (int i = 0; i < f.size(); i++) {
                Bitmap frame = f.get(i);
                if (!frame.isRecycled()) {
                    canvas.drawBitmap(frame, null, new android.graphics.Rect(w * i / FRAME_COUNT, 0, w * (i + 1) / FRAME_COUNT, h), null);
                }
            }
        }
        if (durationMs > 0) {
            float left = (float) w * startMs / durationMs;
            float right = (float) w * (startMs + cutLength()) / durationMs;
            canvas.drawRect(left, 0, right, h, framePaint);
        }
    }
}
