/*
 * ViewPager adapter that gives each entry of the shared static stickerPackages list its own page.
 * Each page is inflated from the sticker_items layout. Its RecyclerView shows that package's
 * stickers in a four-column grid through a StickerAdapter bound to the editing activity. The page
 * view itself is the key object the pager tracks, so isViewFromObject compares the view with
 * equals and destroyItem removes the object as a View.
 */
package app.editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.activities.EditImageActivity;
import com.ralsanor.photoeditor.features.sticker.adapter.StickerPackage;

import app.sticker.StickerDialogFragment;
import app.sticker.adapter.StickerAdapter;

public final class StickerPagerAdapter extends PagerAdapter {
    public final EditImageActivity activity;

    public StickerPagerAdapter(EditImageActivity activity) {
        this.activity = activity;
    }

    /**
     * One page per sticker package, as the tab row shows them.
     */
    public int getCount() {
        // The list is read on every call, so it must be filled before the pager asks for its
        // count. Following the PagerAdapter rule, it must not change without notifyDataSetChanged.
        return StickerDialogFragment.stickerPackages.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent and not attached, because instantiateItem must add the page to
        // the container itself, which happens below.
        View inflate = LayoutInflater.from(this.activity.getBaseContext()).inflate(R.layout.sticker_items, null, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity.getApplicationContext(), 4));
        recyclerView.setAdapter(new StickerAdapter(this.activity.getApplicationContext(), ((StickerPackage) StickerDialogFragment.stickerPackages.get(i)).getStickers(), this.activity));
        viewGroup.addView(inflate);
        return inflate;
    }

    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView((View) obj);
    }
}
