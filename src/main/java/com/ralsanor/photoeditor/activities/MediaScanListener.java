/*
 * Implements the media scanner's completion callback with an empty body, so finished scans trigger
 * nothing.
 */
package com.ralsanor.photoeditor.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
