package cutter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.lorsavo.meida.webp.WebpEncoder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import videotrim.VideoTrimmer;

/**
 * Cuts the range startTimeMs to endTimeMs of a video into an animated WebP sticker, played at
 * speed: a frame is taken every FRAME_INTERVAL_MS * speed of the video and shown for
 * FRAME_INTERVAL_MS, scaled so that its longer side is at most MAX_SIDE.
 */
public final class VideoCutter {
    public static final long FRAME_INTERVAL_MS = 100;
    public static final int MAX_SIDE = 512;
    public static final int QUALITY = 55;

    public final String srcPath;
    public final String destPath;
    public long startTimeMs;
    public long endTimeMs;
    public float speed = 1f;
    public VideoTrimmer.Listener listener;
    /** The cut in progress, or null. */
    public CutRunnable runningTask;
    public ExecutorService executor;

    public VideoCutter(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * Writes the cut to destPath and returns the sticker's length in milliseconds. The range is
     * clipped to the video's duration.
     */
    int cut() throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long end = duration == null ? endTimeMs : Math.min(endTimeMs, Long.parseLong(duration));
            long start = Math.max(0, startTimeMs);
            long step = Math.max(1, (long) (FRAME_INTERVAL_MS * speed));
            if (end <= start || speed <= 0) {
                throw new IOException("nothing to cut in " + start + ".." + end + " at speed " + speed);
            }
            WebpEncoder encoder = new WebpEncoder();
            if (encoder.open(destPath, QUALITY, (int) FRAME_INTERVAL_MS) < 0) {
                throw new IOException("cannot write " + destPath);
            }
            int frames = 0;
            try {
                for (long t = start; t < end; t += step) {
                    Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (frame != null) {
                        encoder.addFrame(scale(frame), (int) FRAME_INTERVAL_MS);
                        frames++;
                    }
                    if (listener != null) {
                        listener.onProgress(Math.min(1.0, (double) (t + step - start) / (end - start)));
                    }
                }
            } finally {
                encoder.finish();
            }
            if (frames == 0) {
                throw new IOException("no frame in " + srcPath);
            }
            return (int) (frames * FRAME_INTERVAL_MS);
        } finally {
            retriever.release();
        }
    }

    private static Bitmap scale(Bitmap frame) {
        int side = Math.max(frame.getWidth(), frame.getHeight());
        if (side <= MAX_SIDE) {
            return frame;
        }
        return Bitmap.createScaledBitmap(frame, Math.max(1, frame.getWidth() * MAX_SIDE / side),
                Math.max(1, frame.getHeight() * MAX_SIDE / side), true);
    }
}
