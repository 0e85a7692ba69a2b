/*
 * Builds the grid in code: a RecyclerView with a GridLayoutManager of the requested column count,
 * filled from a MediaStore query that returns image ids sorted by date added. The ids become
 * content URIs that are handed to the nested adapter. The adapter keeps its own list, sizes each
 * cell from the parent's width, loads thumbnails with Glide and forwards taps to pickListener,
 * which a caller sets on photoAdapter.
 */
package gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the in-app photo picker: every image of the MediaStore, newest first, in "column"
 * columns. A tap hands the photo to the adapter's pickListener.
 */
public final class PhotoPickerFragment extends Fragment {
    public final PhotoGridAdapter photoAdapter = new PhotoGridAdapter();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Falls back to 3 columns both when there are no arguments and when the bundle lacks the
        // key.
        int column = getArguments() == null ? 3 : getArguments().getInt("column", 3);
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), column));
        recyclerView.setAdapter(photoAdapter);
        // The query runs on the calling thread each time the view is created.
        photoAdapter.setPhotos(queryPhotos());
        return recyclerView;
    }

    public final List<Uri> queryPhotos() {
        List<Uri> photos = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is read, and each id is appended to the collection URI to form a
        // loadable content URI. try-with-resources closes the cursor, and a null cursor gives an
        // empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(images,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(ContentUris.withAppendedId(images, cursor.getLong(0)));
            }
        }
        return photos;
    }

    public interface OnItemCheckListener {
        boolean onItemCheck(int position, Uri photo, int selectedCount);
    }

    public static final class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Uri> photos = new ArrayList<>();
        public OnItemCheckListener pickListener;

        /**
         * Copies into the adapter's own list, so later changes to the argument do not reach the
         * adapter.
         */
        public final void setPhotos(List<Uri> list) {
            photos.clear();
            photos.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // The height is the parent width divided by the span count, so a match-parent cell
            // inside one span is square. For example, 1080 px / 3 = 360 px. Before the parent is
            // laid out its width is 0, and 240 px is used instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount() : 240;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Uri photo = photos.get(position);
            Glide.with(holder.itemView).load(photo).into((ImageView) holder.itemView);
            // The position is read at click time because the bound position can go stale. The
            // selected count passed is always 1, and the listener's boolean result is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (pickListener != null) {
                    pickListener.onItemCheck(holder.getAdapterPosition(), photo, 1);
                }
            });
        }

        @Override
        public final int getItemCount() {
            return photos.size();
        }
    }
}
