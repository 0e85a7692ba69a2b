/*
 * Part of the PersistentSearchView stand-in (not served): a suggestion, a = its type (for example
 * "recent_search_suggestion"), b = its text.
 */
package uk;

public final class a_2 {
    public String a;
    public String b;
}
