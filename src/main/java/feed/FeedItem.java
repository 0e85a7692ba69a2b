package feed;

/**
 * One item of a Feed.
 */
public interface FeedItem {
}
