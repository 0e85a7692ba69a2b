/*
 * Supplies the pages of a sticker ViewPager, one page per entry in the static
 * StickerDialogFragment.stickerPackages list. Each page is inflated from sticker_items, and its
 * RecyclerView gets a four-column grid and a StickerAdapter over that package's stickers. The
 * inflated root view itself is the page key. isViewFromObject matches a page by equality, and
 * destroyItem removes that same view from the container.
 */
package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.sticker.adapter.StickerPackage;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.sticker.adapter.StickerAdapter;

public final class StickerPagerAdapter extends PagerAdapter {

		public final StickerDialogFragment host;

		public StickerPagerAdapter( StickerDialogFragment host) {
			this.host = host;
		}

		@Override
		public final int getCount() {
			// The count is read live from the static list on each call, not cached.
			return StickerDialogFragment.stickerPackages.size();
		}

		@Override
		public final Object instantiateItem(ViewGroup viewGroup, int i) {
			Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
			// Inflated with no parent and without attaching; the page is added to the container
			// explicitly further down.
			View inflate = LayoutInflater.from(host.requireContext()).inflate(R.layout.sticker_items, null, false);
			View findViewById = inflate.findViewById(R.id.rv);
			Intrinsics.checkNotNullExpressionValue(findViewById, "inflate.findViewById(R.id.rv)");
			RecyclerView recyclerView = (RecyclerView) findViewById;
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new GridLayoutManager(host.requireContext(), 4));
			// The position indexes the package list directly; for example, page 2 shows the
			// stickers of the third package.
			recyclerView.setAdapter(new StickerAdapter(host.requireContext(), ((StickerPackage) StickerDialogFragment.stickerPackages.get(i)).getStickers(), host.activityHelper));
			viewGroup.addView(inflate);
			// Returning the view makes it the key object that the pager later passes to
			// isViewFromObject and destroyItem.
			return inflate;
		}

		@Override
		public final boolean isViewFromObject( View view,  Object obj) {
			Intrinsics.checkNotNullParameter(view, "view");
			Intrinsics.checkNotNullParameter(obj, "obj");
			return Intrinsics.areEqual(view, obj);
		}

		@Override
		public final void destroyItem(ViewGroup viewGroup, int i,  Object obj) {
			Intrinsics.checkNotNullParameter(viewGroup, "container");
			Intrinsics.checkNotNullParameter(obj, "object");
			// The cast relies on the key being the view returned by instantiateItem.
			viewGroup.removeView((View) obj);
		}
	}
