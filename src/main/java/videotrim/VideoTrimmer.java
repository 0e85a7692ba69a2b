package videotrim;

/**
 * Callbacks of a video cut; they are called on the cutter's own thread.
 */
public final class VideoTrimmer {

    private VideoTrimmer() {
    }

    public interface Listener {
        /** progress is the done fraction of the cut range, 0 to 1. */
        void onProgress(double progress);

        /** The cut is written to path; duration is the cut length in milliseconds. */
        void onCompleted(String path, int duration);

        void onFailed(Exception e);
    }
}
