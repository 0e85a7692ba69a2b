/*
 * Fragment that inflates the fragment_multi_video layout and keeps the inflated view in rootView.
 */
package app.video.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavo.pictool.R;

public class MultiVideoFragment extends Fragment {

    public View rootView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @NonNull Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_multi_video, container, false);
        return rootView;
    }
}
