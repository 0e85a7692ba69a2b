/*
 * Keeps a PuzzleLayout, a list of pieces (each a drawable plus an area index) and a list of text
 * stickers. onDraw maps each area's unit-coordinate outline into bounds(), then draws the pieces,
 * then optional divider and outer lines, and finally the stickers on top. On touch-down, one
 * target is picked in priority order: a sticker under the finger, else a divider near it, else the
 * piece under it. Moves and the final up then act on whichever of handlingSticker, selectedLine or
 * selectedPiece was set. setPuzzleLayout resets everything, while updateLayout carries the current
 * photos, stickers and border over to a new layout.
 */
package com.ralsanor.photoeditor.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.model.PuzzlePiece;

/**
 * Draws photos into the areas of a PuzzleLayout, with text stickers on top. A tap selects a piece,
 * dragging a piece onto another swaps their photos, dragging a divider resizes the strips.
 */
public class PuzzleView extends View {
    /** A line of text placed over the collage. */
    public static final class TextSticker {
        public String text;
        public int color;
        /**
         * Left end of the text's baseline in view pixels; drawText and textBounds both read x and
         * y this way, and a drag shifts them by the finger's movement.
         */
        public float x;
        public float y;

        public TextSticker(String text, int color, float x, float y) {
            this.text = text;
            this.color = color;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Set on touch-down only when no sticker or divider was hit; it is outlined in edit mode, and
     * after a swap it moves along with its photo.
     */
    public PuzzlePiece selectedPiece;
    /**
     * The selection that was current before the last touch-down that went past stickers and
     * dividers.
     */
    public PuzzlePiece previousPiece;
    /**
     * The divider being dragged; it is set on touch-down and cleared on touch-up.
     */
    public PuzzleLayout.Line selectedLine;
    /**
     * The piece under the finger while another piece is dragged; null while the finger is over the
     * dragged piece or over an area with no piece.
     */
    public PuzzlePiece swapPiece;
    /**
     * Refilled with every piece on each divider move, since moving one divider can resize any
     * area.
     */
    public final List<PuzzlePiece> changedPieces = new ArrayList<>();

    /**
     * Each piece is given the list size at the time it is added as its area, so areas fill in
     * order 0, 1, 2, and the count never exceeds the layout's area count.
     */
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final List<TextSticker> stickers = new ArrayList<>();
    /**
     * The sticker drawn with a selection frame and moved by drags.
     */
    private TextSticker handlingSticker;
    private PuzzleLayout puzzleLayout;
    /**
     * Padding and radian are stored here as well as in the layout, so updateLayout can push them
     * into the next layout.
     */
    private float piecePadding;
    private float pieceRadian;
    private float aspectRatio;
    private int backgroundResourceMode;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;
    private boolean editMode = true;
    /**
     * The previous touch point, used to move a sticker by the difference between events.
     */
    private float lastX;
    private float lastY;
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.parseColor("#FF4081"));
        selectPaint.setStrokeWidth(6);
        textPaint.setTextSize(64);
    }

    /**
     * The border is read from the new layout here, the reverse of updateLayout, which writes the
     * view's border into the layout first.
     */
    public void setPuzzleLayout(PuzzleLayout layout) {
        pieces.clear();
        stickers.clear();
        selectedPiece = null;
        previousPiece = null;
        swapPiece = null;
        selectedLine = null;
        changedPieces.clear();
        puzzleLayout = layout;
        piecePadding = layout.getPadding();
        pieceRadian = layout.getRadian();
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /**
     * Takes a new layout with the current border and lays the current photos into it, repeating
     * them when it has more areas.
     */
    public void updateLayout(PuzzleLayout layout) {
        // The photos are collected first because setPuzzleLayout empties the pieces list. With 3
        // photos and 5 areas, areas 0 to 4 get photos 0, 1, 2, 0, 1; with more photos than areas
        // the extra ones are dropped; with none, no piece is added.
        List<Drawable> drawables = new ArrayList<>();
        for (PuzzlePiece piece : pieces) {
            drawables.add(piece.drawable);
        }
        // Copied because setPuzzleLayout clears the sticker list.
        List<TextSticker> kept = new ArrayList<>(stickers);
        layout.setPadding(piecePadding);
        layout.setRadian(pieceRadian);
        setPuzzleLayout(layout);
        stickers.addAll(kept);
        for (int i = 0; i < layout.getAreaCount() && !drawables.isEmpty(); i++) {
            addPiece(drawables.get(i % drawables.size()));
        }
    }

    public void addPiece(Bitmap bitmap) {
        addPiece(new BitmapDrawable(getResources(), bitmap));
    }

    public void addPiece(Drawable drawable) {
        // Extra photos are ignored without notice once every area has a piece, or while there is
        // no layout.
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        pieces.add(new PuzzlePiece(drawable, pieces.size()));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            addPiece(bitmap);
        }
    }

    /**
     * The live list, so changes made by callers show on the next draw.
     */
    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops the selection, and it is not restored on return.
        if (!editMode) {
            selectedPiece = null;
        }
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    /**
     * Pushed into the layout as well, because getAreaPath insets each outline by the layout's own
     * padding.
     */
    public void setPiecePadding(float padding) {
        piecePadding = padding;
        if (puzzleLayout != null) {
            puzzleLayout.setPadding(padding);
        }
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        if (puzzleLayout != null) {
            puzzleLayout.setRadian(radian);
        }
        invalidate();
    }

    /** Width over height; 0 fills the space the parent gives. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** 0 = a colour, 1 = a drawable resource, 2 = a photo drawable. */
    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    public void addSticker(TextSticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public List<TextSticker> getStickers() {
        return stickers;
    }

    public void setHandlingSticker(TextSticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    /** The collage as shown, without any selection drawn. */
    public Bitmap createBitmap() {
        // Selection state is cleared so that no frame or outline is drawn into the result; it is
        // not restored afterwards.
        handlingSticker = null;
        selectedPiece = null;
        selectedLine = null;
        // Bitmap.createBitmap rejects a zero width or height, which is what an unlaid-out view
        // reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Shrinks one side to match the ratio. For 1000x1000 with ratio 0.5, 1000/0.5 = 2000 >
            // 1000, so width becomes 500; with ratio 2, 500 < 1000, so height becomes 500.
            if (width / aspectRatio > height) {
                width = (int) (height * aspectRatio);
            } else {
                height = (int) (width / aspectRatio);
            }
            setMeasuredDimension(width, height);
        }
    }

    private RectF bounds() {
        // The layout's unit coordinates 0..1 map onto this rectangle inside the view's padding.
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        RectF bounds = bounds();
        // Rounds each filled outline's corners with a radius of pieceRadian pixels; a value of 0
        // or less leaves sharp corners.
        piecePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (PuzzlePiece piece : pieces) {
            Path path = puzzleLayout.getAreaPath(piece.area, bounds);
            drawPiece(canvas, piece, path);
            if (piece == selectedPiece && editMode) {
                canvas.drawPath(path, selectPaint);
            }
        }
        // Outlines every area, including areas that have no piece yet.
        if (needDrawLine) {
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                canvas.drawPath(puzzleLayout.getAreaPath(i, bounds), linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(bounds, linePaint);
        }
        // Stickers are drawn last, so they sit above the pieces and lines.
        for (TextSticker sticker : stickers) {
            textPaint.setColor(sticker.color);
            canvas.drawText(sticker.text, sticker.x, sticker.y, textPaint);
            if (sticker == handlingSticker) {
                canvas.drawRect(textBounds(sticker), selectPaint);
            }
        }
    }

    /** Draws the photo centre-cropped over the area, clipped to its (rounded) outline. */
    private void drawPiece(Canvas canvas, PuzzlePiece piece, Path path) {
        // Covers the area's bounding box, center-cropped. For a 300x200 area and a 600x600 photo,
        // scale = max(0.5, 0.333) = 0.5, so the photo is 300x300 and 50 px are cut off at the top
        // and bottom. It is rendered into an area-sized bitmap, then filled through the path by a
        // shader translated to the area's top-left.
        RectF area = new RectF();
        path.computeBounds(area, true);
        Drawable drawable = piece.drawable;
        // Drawables with no intrinsic size report -1, and clamping to 1 keeps the scale finite and
        // positive.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        float scale = Math.max(area.width() / w, area.height() / h);
        float left = area.centerX() - w * scale / 2;
        float top = area.centerY() - h * scale / 2;
        Bitmap image = Bitmap.createBitmap(Math.max(1, (int) area.width()), Math.max(1, (int) area.height()), Bitmap.Config.ARGB_8888);
        Canvas imageCanvas = new Canvas(image);
        drawable.setBounds((int) (left - area.left), (int) (top - area.top),
                (int) (left - area.left + w * scale), (int) (top - area.top + h * scale));
        drawable.draw(imageCanvas);
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(area.left, area.top);
        shader.setLocalMatrix(matrix);
        piecePaint.setShader(shader);
        canvas.drawPath(path, piecePaint);
        // Cleared so the paint does not keep a reference to this piece's bitmap.
        piecePaint.setShader(null);
    }

    private RectF textBounds(TextSticker sticker) {
        float width = textPaint.measureText(sticker.text);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so the box reaches above the baseline; it uses textPaint's current
        // size.
        return new RectF(sticker.x, sticker.y + metrics.ascent, sticker.x + width, sticker.y + metrics.descent);
    }

    private PuzzlePiece pieceAt(float x, float y) {
        RectF bounds = bounds();
        // Converts pixels to unit coordinates; returns null when the point is outside every area
        // (-1) or when its area has no piece.
        int area = puzzleLayout.findArea((x - bounds.left) / bounds.width(), (y - bounds.top) / bounds.height());
        for (PuzzlePiece piece : pieces) {
            if (piece.area == area) {
                return piece;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so no further events of the gesture arrive.
        if (!touchEnable || puzzleLayout == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF bounds = bounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                handlingSticker = null;
                swapPiece = null;
                // Searches from the last added sticker down, so the one drawn on top wins when
                // boxes overlap.
                for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                    if (textBounds(stickers.get(i)).contains(x, y)) {
                        handlingSticker = stickers.get(i);
                    }
                }
                if (handlingSticker == null) {
                    // The slop of 0.03 is in unit coordinates along the strip axis; for bounds
                    // 1000 px wide that is 30 px.
                    selectedLine = puzzleLayout.findLine((x - bounds.left) / bounds.width(),
                            (y - bounds.top) / bounds.height(), 0.03f);
                    if (selectedLine == null) {
                        previousPiece = selectedPiece;
                        selectedPiece = pieceAt(x, y);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    handlingSticker.x += x - lastX;
                    handlingSticker.y += y - lastY;
                } else if (selectedLine != null) {
                    // Passes the finger's unit position across the strips; moveLine keeps each
                    // strip at least 0.1 wide.
                    puzzleLayout.moveLine(selectedLine, puzzleLayout.vertical
                            ? (x - bounds.left) / bounds.width() : (y - bounds.top) / bounds.height());
                    changedPieces.clear();
                    changedPieces.addAll(pieces);
                } else if (selectedPiece != null) {
                    PuzzlePiece under = pieceAt(x, y);
                    // Recomputed on every move, so only the piece under the finger at the time of
                    // the up counts.
                    swapPiece = under == selectedPiece ? null : under;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Swaps the photos, not the areas, and moves the selection to the area the dragged
                // photo now fills.
                if (swapPiece != null && selectedPiece != null) {
                    Drawable drawable = swapPiece.drawable;
                    swapPiece.drawable = selectedPiece.drawable;
                    selectedPiece.drawable = drawable;
                    selectedPiece = swapPiece;
                }
                // handlingSticker is not cleared, so the sticker stays framed after it is dropped.
                swapPiece = null;
                selectedLine = null;
                invalidate();
                return true;
            // Other actions are consumed without any change to the selection or drag state.
            default:
                return true;
        }
    }
}
