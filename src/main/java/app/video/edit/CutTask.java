package app.video.edit;

import videotrim.VideoTrimmer;

import java.io.File;

/**
 * Trim listener state that the progress, result and error runnables read through its fragment.
 */
public final class CutTask implements VideoTrimmer.Listener {

    public final VideoCropFragment fragment;

    public final String label;

    public final File file;


    public CutTask(final VideoCropFragment fragment, final String str, final File file) {
        super();
        this.fragment = fragment;
        this.label = str;
        this.file = file;
    }
}
