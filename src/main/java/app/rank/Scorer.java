/*
 * Defines how a primary and a secondary integer score are computed for an item within its feed.
 */
package app.rank;

import feed.Feed;
import feed.FeedItem;

public interface Scorer {
    public int getPrimary(Feed feed, FeedItem item);

    public int getSecondary(Feed feed, FeedItem item);
}
