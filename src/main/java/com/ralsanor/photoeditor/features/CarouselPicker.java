/*
 * A horizontal pager that lays out its pages overlapping so several items show side by side, each
 * one either an image or a solid colour swatch. CarouselPagerAdapter inflates one view per item
 * from CarouselItem objects, and setAdapter gives it a back-reference to the picker so that
 * tapping an item selects its page. onMeasure makes the picker as tall as its tallest page. It
 * then sets a negative page margin so each page starts only a short, configurable distance after
 * the previous one.
 */
package com.ralsanor.photoeditor.features;

import util.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorsavo.pictool.R;

import java.util.List;

public class CarouselPicker extends ViewPager {


  /**
   * Holds the one styleable attribute read in the constructor. Its value becomes pageMarginDp, the
   * distance between the starts of neighbouring pages.
   */
  public static final int[] ITEM_WIDTH_ATTR = {
      R.attr.item_width
  };

  public Context context;
  public int pageMarginDp;

  public CarouselPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    // Pages that sit outside the current page's bounds must still be drawn, or only the selected
    // item would be visible.
    setClipChildren(false);
    setFadingEdgeLength(0);

    TypedArray a = this.context.obtainStyledAttributes(attrs, ITEM_WIDTH_ATTR, 0, 0);
    // Index 0 is the only attribute requested; when the layout omits it, the value falls back to
    // 34.
    this.pageMarginDp = a.getInt(0, 34);
    a.recycle();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Each child is measured with an unspecified height to find the tallest one, and the picker's
    // height is then fixed to exactly that value.
    int maxChildHeight = 0;
    for (int i = 0; i < getChildCount(); i += 1) {
      View child = getChildAt(i);
      child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      final int childHeight = child.getMeasuredHeight();
      if (childHeight > maxChildHeight) {
        maxChildHeight = childHeight;
      }
    }

    // Measure picker
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The margin is minus the full width plus the item width, so consecutive pages start one item
    // width apart. For example, with a width of 1080 px and Utils.dpToPx returning 102, the margin
    // is -978 and page starts fall 102 px apart.
    setPageMargin(-getMeasuredWidth() + Utils.dpToPx(pageMarginDp, context));
  }

  public void setAdapter(CarouselPagerAdapter adapter) {
    super.setAdapter(adapter);
    // Every page is kept instantiated, because neighbouring pages stay visible instead of
    // scrolling out of view.
    setOffscreenPageLimit(adapter.getCount());
    // The click listeners created in instantiateItem call picker.setCurrentItem, so picker stays
    // null until this runs.
    adapter.picker = this;
  }

  public static final class CarouselPagerAdapter extends PagerAdapter {

    public Context context;
    public int layoutRes;
    public List<CarouselItem> items;
    public CarouselPicker picker;

    public CarouselPagerAdapter(Context context, List items) {
      this.context = context;
      this.items = items;
      this.layoutRes = R.layout.carousel_picker;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so identity comparison is enough.
      return (view == object);
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
      // The view is inflated without a parent and added to the container manually below, and
      // destroyItem removes it again.
      View view = LayoutInflater.from(context).inflate(layoutRes, null);
      ImageView icon = view.findViewById(com.inmobi.ads.R.id.icon);
      View colorView = view.findViewById(R.id.color);
      view.findViewById(R.id.carousel);
      CarouselItem item = items.get(position);
      icon.setVisibility(View.VISIBLE);

      // Image items show the icon and hide the swatch. Colour items do the reverse. A non-image
      // item with a null colour keeps the icon visible but empty.
      if (item.isImage()) {
        icon.setVisibility(View.VISIBLE);
        colorView.setVisibility(View.GONE);
        icon.setImageDrawable(item.getDrawable());
      } else {
        if (item.getColor() != null) {
          icon.setVisibility(View.GONE);
          colorView.setVisibility(View.VISIBLE);
          // Color.parseColor throws IllegalArgumentException if the stored string is not a colour
          // it can parse.
          colorView.setBackgroundColor(Color.parseColor(item.getColor()));
        }
      }

      view.setTag(position);
      container.addView(view);
      // Tapping either the swatch or the icon scrolls the picker to this item's page.
      colorView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          picker.setCurrentItem(position);
        }
      });
      icon.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          picker.setCurrentItem(position);
        }
      });

      return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View)object);
    }
  }

  /**
   * Supplies what the adapter needs to render one entry. isImage decides whether getDrawable or
   * getColor is used.
   */
  public interface CarouselItem {
    boolean isImage();
    Bitmap getBitmap2();
    Drawable getDrawable();
    String getColor();
  }

  public final static class DrawableItem implements CarouselItem {

    public Drawable drawable;
    public Bitmap bitmap;

    public DrawableItem(Drawable drawable) {
      this.drawable = drawable;
      // The drawable must be a BitmapDrawable, otherwise this cast throws ClassCastException.
      this.bitmap = ((BitmapDrawable)drawable).getBitmap();
    }

    @Override
    public boolean isImage() {
      return true;
    }

    @Override
    public Bitmap getBitmap2() {
      return bitmap;
    }

    @Override
    public Drawable getDrawable() {
      return drawable;
    }

    @Override
    public String getColor() {
      return null;
    }
  }

  public final static class ColorItem implements CarouselItem {

    public String colorHex;

    public ColorItem(String colorHex) {
      this.colorHex = colorHex;
    }

    public static ColorItem ofColor(int color) {
      // Masking drops the alpha byte, so 0x80FF8800 becomes "#FF8800", which Color.parseColor then
      // treats as fully opaque.
      int colorInt = color & 0xFFFFFF;
      String colorHex = String.format("#%06X", colorInt);
      return new ColorItem(colorHex);
    }

    @Override
    public boolean isImage() {
      return false;
    }

    @Override
    public Bitmap getBitmap2() {
      return null;
    }

    @Override
    public Drawable getDrawable() {
      return null;
    }

    @Override
    public String getColor() {
      return colorHex;
    }
  }

}
