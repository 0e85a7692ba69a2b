/*
 * Gives every item in every feed the same two scores fixed at construction. For example, new
 * FixedScorer(3, 1) yields 3 and 1 for each item.
 */
package app.rank;

import feed.Feed;
import feed.FeedItem;

public final class FixedScorer implements Scorer {
    public final int primary;
    public final int secondary;

    public FixedScorer(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int getPrimary(Feed feed, FeedItem item) {
        return primary;
    }

    @Override
    public final int getSecondary(Feed feed, FeedItem item) {
        return secondary;
    }
}
