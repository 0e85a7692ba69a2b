/*
 * Indexes country rows for fast scrolling. sections holds the section names and sectionPositions
 * maps each name to its first row, so both must be filled together before the index is used.
 */
package auth.phone;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.lorsavo.pictool.R;
import com.firebase.ui.auth.data.model.CountryInfo;

import java.util.LinkedHashMap;

/**
 * Adapter for a list of country info objects.
 */
public final class CountryCodeAdapter extends ArrayAdapter<CountryInfo> implements SectionIndexer {

    // Section names
    public String[] sections;

    // Section name -> position of its first row
    public final LinkedHashMap<String, Integer> sectionPositions = new LinkedHashMap<>();

    // Rows by position; its size is the item count
    public final LinkedHashMap<Integer, CountryInfo> countryRows = new LinkedHashMap<>();

    public CountryCodeAdapter(Context context) {
        super(context, R.layout.fui_dgts_country_row, android.R.id.text1);
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        if (sections == null) {
            return 0;
        }

        // Index zero or below maps to row 0 without reading the map.
        if (sectionIndex <= 0) {
            return 0;
        }

        // Clamps to the last section: with sections starting at rows 0, 5 and 9, index 7 returns
        // 9.
        if (sectionIndex >= sections.length) {
            sectionIndex = sections.length - 1;
        }

        return sectionPositions.get(sections[sectionIndex]);
    }

    @Override
    public final int getSectionForPosition(int position) {
        if (sections == null) {
            return 0;
        }

        // Returns the section before the first one that starts past position; for rows 0, 5 and 9,
        // position 6 gives 1.
        for (int i = 0; i < sections.length; i++) {
            if (getPositionForSection(i) > position) {
                return i - 1;
            }
        }

        // Positions from the last section's start onward belong to it, and an empty array gives 0.
        return Math.max(0, sections.length - 1);
    }

    @Override
    public final int getCount() {
        // The count comes from countryRows, not from ArrayAdapter's own list, so rows must be put
        // there to be counted.
        return countryRows.size();
    }

    @Override
    public final Object[] getSections() {
        return sections;
    }
}
