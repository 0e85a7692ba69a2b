package player;

/**
 * Listener of the video-cut player.
 */
public interface PlayerListener {
}
