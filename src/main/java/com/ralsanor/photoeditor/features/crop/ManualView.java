/*
 * An image view for manually selecting a region of a picture by tracing its outline. While a
 * finger is down, a dashed path follows it, smoothed with quadratic segments, and on Android Q and
 * later a magnifier follows the touch point. When the finger lifts, the path is pushed onto
 * strokes and undoStack, and the view switches to mode 2. In mode 2, onDraw skips the image and
 * fills each stored path with the source bitmap through a scaled shader. getResultBitmap renders
 * the current mode into a new bitmap, so in mode 2 it yields only the traced regions.
 */
package com.ralsanor.photoeditor.features.crop;

import util.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Magnifier;

import androidx.appcompat.widget.AppCompatImageView;

import drawing.MosaicStrokes;

import com.lorsavo.pictool.R;
import com.facebook.appevents.g_2;

import java.util.Stack;

public class ManualView extends AppCompatImageView {
  /**
   * A value below 0 ignores touches, 1 means tracing, and 0 is set on multi-touch. Any value other
   * than 2 draws the image with dashed outlines, while 2 draws only the filled regions.
   */
  public int mode = 0;
  public Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Stack<MosaicStrokes.MosaicStroke> strokes = new Stack();
  public Stack<MosaicStrokes.MosaicStroke> undoStack = new Stack();
  /**
   * Each new touch-down clears this stack.
   */
  public Stack<MosaicStrokes.MosaicStroke> redoStack = new Stack();
  public Bitmap sourceBitmap; // Ảnh gốc
  public BitmapShader shader;
  public float lastX;
  public float lastY;
  public Paint dashedPaint;
  public Paint guidePaint;
  public android.graphics.Path currentPath;
  public g_2 onStrokeListener;
  public Magnifier magnifier;

  public ManualView(Context context, AttributeSet attrs) {
    super(context, attrs);
    new RectF();

    dashedPaint = new Paint();
    dashedPaint.setAntiAlias(true);
    dashedPaint.setDither(true);
    dashedPaint.setColor(getContext().getResources().getColor(R.color.colorAccentDark));
    dashedPaint.setStrokeWidth(Utils.dpToPx(2, getContext()));
    // Dashes of 10 px alternate with gaps of 10 px.
    dashedPaint.setPathEffect(new DashPathEffect(new float[] {10f, 10f}, 0f));

    guidePaint = new Paint();
    guidePaint.setAntiAlias(true);
    guidePaint.setDither(true);
    guidePaint.setColor(getContext().getResources().getColor(R.color.colorAccent));
    guidePaint.setStrokeWidth(Utils.dpToPx(2, getContext()));
    guidePaint.setStyle(Paint.Style.STROKE);

    currentPath = new android.graphics.Path();
    resetStroke();
  }

  public final void resetStroke() {
    currentPath = new android.graphics.Path();
    dashedPaint.setAntiAlias(true);
    dashedPaint.setDither(true);
    dashedPaint.setStyle(Paint.Style.STROKE);
    invalidate();
  }

  @SuppressLint("WrongCall")
  public Bitmap getResultBitmap() {
    // The bitmap takes the view's current size, so the view must already be laid out, because
    // createBitmap throws for a width or height of zero.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    onDraw(canvas); // Gọi lại onDraw để vẽ vào bitmap mới
    return bitmap;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (mode != 2) {
      super.onDraw(canvas); // Vẽ lại ảnh gốc
      for (MosaicStrokes.MosaicStroke stroke : strokes) {
        canvas.drawPath(stroke.path, stroke.paint);
      }
      // Vẽ nét đứt
      canvas.drawPath(currentPath, dashedPaint);

    } else {
      // Vẽ lại các nét trên strokes
      for (MosaicStrokes.MosaicStroke stroke : strokes) {
        // Each stored path is drawn with brushPaint instead of its own dashed paint, so it is
        // filled with the source image and blurred if a mask filter is set.
        canvas.drawPath(stroke.path, brushPaint);
      }
    }
  }
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (mode < 0) return false;
    int actionMasked = event.getActionMasked();
    final float x = event.getX();
    final float y = event.getY();

    switch (actionMasked) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        MosaicStrokes.MosaicStroke dashedStroke = new MosaicStrokes.MosaicStroke(currentPath, dashedPaint);
        // sourceBitmap and shader must be set through setImageBitmap or setBitmap before the first
        // lift, otherwise this throws. The shader is scaled by view width over bitmap width on
        // both axes; for example, a 2000 px bitmap in a 1000 px view gives 0.5.
        float scale = (float) getWidth() / sourceBitmap.getWidth();
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        shader.setLocalMatrix(m);
        brushPaint.setShader(shader);
        brushPaint.setStyle(Paint.Style.FILL);

        strokes.push(dashedStroke);
        undoStack.push(dashedStroke);
        // A fresh path is needed because the stored stroke keeps the old object, and the reset on
        // the next touch-down would otherwise erase it.
        currentPath = new android.graphics.Path();
        setCurrentMode(2);
        invalidate();
        if (onStrokeListener != null) {
          onStrokeListener.run();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (magnifier != null) {
            magnifier.dismiss();
          }
          magnifier = null;
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_POINTER_UP:
        // A second pointer only changes the draw mode. Later move events still extend the current
        // path.
        mode = 0;
        break;
      case MotionEvent.ACTION_DOWN:
        mode = 1;
        lastX = x;
        lastY = y;
        redoStack.clear();
        currentPath.reset();
        currentPath.moveTo(x, y);
        invalidate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          int size = getContext().getResources().getDimensionPixelSize(R.dimen.matting_magnifier_size);
          // On Q and later, the magnifier is built on touch-down, shown on each move, and
          // dismissed and dropped on lift.
          Magnifier.Builder builder = new Magnifier.Builder(this)
              .setInitialZoom(1.5f)
              .setSize(size, size);
          magnifier = builder.build();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        synchronized (this) {
          // The previous point becomes the control point and the midpoint becomes the end point.
          // From (10,10) to (20,30), the curve ends at (15,20), which rounds corners between
          // samples.
          currentPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
          lastX = x;
          lastY = y;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (magnifier != null) {
            // The sampled area follows the finger, while the magnifier window stays centred at
            // view coordinates (200, -200).
            magnifier.show(x, y, 200, -200);
          }
        }
        invalidate();
        break;
    }
    return true;
  }

  public void setBitmap(Bitmap sourceBitmap) {
    // Lưu ảnh gốc để sử dụng cho việc vẽ lại
    this.sourceBitmap = sourceBitmap;
    shader = new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
  }

  public void setBrushBitmapSize(int size) {
    if (size <= 0) {
      // A size of zero or less removes the blur. A positive size blurs the edges of the filled
      // regions by that radius.
      brushPaint.setMaskFilter(null);
    } else {
      BlurMaskFilter mBlur = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
      brushPaint.setMaskFilter(mBlur);
    }
    this.postInvalidate();
  }

  public void setCurrentMode(int mode) {
    this.mode = mode;
    invalidate();
  }
  @Override
  public void setImageBitmap(Bitmap bitmap) {
    super.setImageBitmap(bitmap);
    // Keeping the displayed image and the shader source in step ensures that the filled regions
    // sample the same picture.
    setBitmap(bitmap);
  }
}
