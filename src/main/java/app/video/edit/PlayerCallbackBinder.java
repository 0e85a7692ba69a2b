/*
 * Keeps a VideoCropFragment reference for a PlayerCallback implementation that adds no method
 * bodies here.
 */
package app.video.edit;

import player.PlayerCallback;

public final class PlayerCallbackBinder implements PlayerCallback {
    public final VideoCropFragment cutController;
    public PlayerCallbackBinder(VideoCropFragment c) { this.cutController = c; }


}
