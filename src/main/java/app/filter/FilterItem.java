package app.filter;

/**
 * One row of the video filter list.
 */
public final class FilterItem {
}
