package player;

/**
 * Callback of the video-cut player.
 */
public interface PlayerCallback {
}
