/*
 * Plain Fragment subclass that adds no behaviour of its own.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

public class SimpleFragment extends Fragment {
}
