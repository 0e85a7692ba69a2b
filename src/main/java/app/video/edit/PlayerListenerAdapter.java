package app.video.edit;

import player.PlayerListener;

/**
 * Stores only the CutController it is given at construction.
 */
public final class PlayerListenerAdapter implements PlayerListener {
    public final CutController cutController;
    public PlayerListenerAdapter(CutController c) { this.cutController = c; }

}
