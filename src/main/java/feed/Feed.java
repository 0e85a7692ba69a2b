package feed;

/**
 * A feed whose items a Scorer ranks.
 */
public interface Feed {
}
