/*
 * Shows the items as square tiles a quarter of the screen wide and loads each one with Glide. Each
 * item becomes a URI through its string form, so any object whose toString is a URI works. Each
 * tap starts a second Glide load, this time as a bitmap, and calls the listener once it is ready.
 * If that load fails, the listener is not called.
 */
package app.sticker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * One page of the sticker panel: a grid of sticker images. A tap loads the sticker and hands the
 * bitmap and its URI to the listener.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public interface OnClickStickerListener {
        void onStickerClick(Bitmap bitmap, Uri uri);
    }

    public final Context context;
    public final List<?> stickers;
    public final OnClickStickerListener listener;

    public StickerAdapter(Context context, List<?> stickers, OnClickStickerListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // Padding is an eighth of the tile. On a 1080-pixel-wide screen the tile is 270 pixels,
        // with 33 pixels of padding on each side.
        image.setPadding(size / 8, size / 8, size / 8, size / 8);
        return new StickerHolder(image);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        Uri uri = Uri.parse(String.valueOf(stickers.get(position)));
        ImageView image = (ImageView) holder.itemView;
        // This load only fills the tile. The bitmap for the listener comes from the separate load
        // started on click.
        Glide.with(context).load(uri).into(image);
        // Each tap makes a new target that is not tied to the tile view. Repeated taps therefore
        // start repeated loads, and each load can call the listener.
        image.setOnClickListener(v -> Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onStickerClick(resource, uri);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static final class StickerHolder extends RecyclerView.ViewHolder {
        public StickerHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
