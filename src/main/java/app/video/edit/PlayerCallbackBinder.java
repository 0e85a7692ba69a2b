package app.video.edit;

import player.PlayerCallback;

/**
 * Stores only the CutController it is given at construction.
 */
public final class PlayerCallbackBinder implements PlayerCallback {
    public final CutController cutController;
    public PlayerCallbackBinder(CutController c) { this.cutController = c; }


}
