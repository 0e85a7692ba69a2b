package com.torvefen.persistentsearchview;

/**
 * Colours of the suggestion rows.
 */
public final class SuggestionItemResources {
    public int textColor;
    public int selectedTextColor;
    public int recentSearchIconColor;
    public int searchSuggestionIconColor;
}
