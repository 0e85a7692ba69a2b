/*
 * Keeps a VideoCropFragment reference for a PlayerListener implementation that adds no method
 * bodies here.
 */
package app.video.edit;

import player.PlayerListener;

public final class PlayerListenerAdapter implements PlayerListener {
    public final VideoCropFragment cutController;
    public PlayerListenerAdapter(VideoCropFragment c) { this.cutController = c; }

}
