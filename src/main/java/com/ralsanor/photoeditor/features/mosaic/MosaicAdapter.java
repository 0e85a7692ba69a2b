/*
 * Shows six mosaic styles as rounded thumbnails in a RecyclerView and highlights the chosen one
 * with an accent border. A tap records the position and casts the listener to MosaicFragment, so
 * any other listener type fails at that cast. Type 1 rebuilds the fragment's mosaic background
 * with MosaicBitmaps.createMosaic, and type 2 builds a block mosaic inline. Type 3 leaves the
 * background unchanged. Every tap then passes the item to the fragment's mosaic view and rebinds
 * all rows so the border moves.
 */
package com.ralsanor.photoeditor.features.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.core.content.ContextCompat;
import imaging.MosaicBitmaps;
import util.Utils;

import java.util.ArrayList;
import java.util.Objects;

public final class MosaicAdapter extends RecyclerView.Adapter {

    public Context context;

    public interface MosaicListener {

    }

    public MosaicListener listener;
    public ArrayList items = new ArrayList();
    public int borderWidth ;
    public int selectedPosition;

    public MosaicAdapter(Context context, MosaicListener mosaicListener) {
        super();
        this.context = context;
        listener = mosaicListener;
        borderWidth = Utils.dpToPx(5, context);
        items.add(new MosaicItem(R.drawable.blue_mosoic,0,1));
        items.add(new MosaicItem(R.drawable.mosaic_2,0,2));
        // Only these type 3 entries carry a second drawable; types 1 and 2 pass 0.
        items.add(new MosaicItem(R.drawable.mosaic_3,R.drawable.mosaic_33,3));
        items.add(new MosaicItem(R.drawable.mosaic_4,R.drawable.mosaic_44,3));
        items.add(new MosaicItem(R.drawable.mosaic_5,R.drawable.mosaic_55,3));
        items.add(new MosaicItem(R.drawable.mosaic_6,R.drawable.mosaic_66,3));
    }

    public static final class MosaicItem{
        public int iconResId;
        public int previewResId;
        public int type;

        /**
         * The first argument is stored as iconResId, the drawable loaded into the thumbnail, and
         * the second goes to previewResId.
         */
        public MosaicItem(int resId, int iconId, int type){
            this.iconResId = resId;
            this.type = type;
            this.previewResId = iconId;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.splash_view, parent,false);
        return new MosaicViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MosaicViewHolder item = (MosaicViewHolder) holder;
        Glide.with(this.context).load(((MosaicItem)this.items.get(i)).iconResId).into(item.imageView);
        if (selectedPosition == i) {
            item.imageView.setBorderColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            item.imageView.setBorderWidth(this.borderWidth);
        } else {
            // Unselected rows keep the same border width in transparent colour, so all thumbnails
            // stay the same size.
            item.imageView.setBorderColor(0);
            item.imageView.setBorderWidth(this.borderWidth);
        }
    }

    public final class MosaicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundedImageView imageView;


        public MosaicViewHolder(View itemView) {
            super(itemView);

            this.imageView = (RoundedImageView) itemView.findViewById(R.id.splash);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row is being removed or rebound, so the tap is
            // ignored then.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MosaicAdapter.this.selectedPosition = position;
            if (MosaicAdapter.this.selectedPosition < MosaicAdapter.this.items.size()) {
                MosaicListener li = MosaicAdapter.this.listener;
                MosaicItem item = (MosaicItem) MosaicAdapter.this.items.get(MosaicAdapter.this.selectedPosition);

                MosaicFragment f = (MosaicFragment)li;

                Objects.requireNonNull(f);

                if (item.type == 1) {
                    f.mosaicBitmap = MosaicBitmaps.createMosaic(f.originalBitmap);
                    f.backgroundImageView.setImageBitmap(f.mosaicBitmap);
                } else {
                    Bitmap sourceBitmap = f.originalBitmap;
                    // Block mosaic with 50 px square tiles; edge tiles are clipped. For a width of
                    // 1030, cols = ceil(20.6) = 21, and the last column runs from 1000 to 1030.
                    if (item.type == 2) {
                        int width = sourceBitmap.getWidth();
                        int height = sourceBitmap.getHeight();
                        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(resultBitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);

                        int tileSize = 50; // Size of each mosaic tile
                        int cols = (int) Math.ceil(width / (float) tileSize);
                        int rows = (int) Math.ceil(height / (float) tileSize);

                        for (int y = 0; y < rows; y++) {
                            for (int x = 0; x < cols; x++) {
                                int left = x * tileSize;
                                int top = y * tileSize;
                                int right = Math.min(left + tileSize, width);
                                int bottom = Math.min(top + tileSize, height);

                                // Use the top-left pixel color for the whole tile
                                int color = sourceBitmap.getPixel(left, top);

                                Rect tile = new Rect(left, top, right, bottom);
                                paint.setColor(color);
                                canvas.drawRect(tile, paint);
                            }
                        }

                        canvas.save();
                        f.mosaicBitmap = resultBitmap;
                        f.backgroundImageView.setImageBitmap(f.mosaicBitmap);
                    }
                }

                // Runs for every type, so type 3 styles change only what the mosaic view paints,
                // not the background.
                f.mosaicView.setMosaicItem(item);
            }

            // Rebinds every row so the old selection loses its border and the new one gains it.
            MosaicAdapter.this.notifyDataSetChanged();
        }
    }
}
