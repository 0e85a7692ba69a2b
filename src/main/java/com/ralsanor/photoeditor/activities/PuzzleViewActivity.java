/*
 * Builds and edits a photo collage. onCreate decodes the photos whose paths arrive in
 * EXTRA_PHOTOS, each downsampled to at most 1024 px on its longer side. It gives PuzzleView the
 * first layout the factory offers for that photo count and fills it, then records layout, padding,
 * corner radius and ratio as the saved state. onToolSelected slides the tool list away and shows
 * the chosen tool's panel, and the layout and background tools also freeze touch and selection on
 * the collage. onBackPressed either asks before leaving or, with a tool open, restores the saved
 * state, hides the panels and turns editing back on. SaveImageTask composes two bitmaps off the
 * main thread, writes a JPEG into saveFolder and asks the media scanner to index it.
 */
package com.ralsanor.photoeditor.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.puzzle.PuzzleLayout;
import com.ralsanor.photoeditor.features.puzzle.PuzzleLayoutFactory;
import com.ralsanor.photoeditor.features.puzzle.PuzzleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.editing.EditingTool;
import app.editing.EditingToolsAdapter;
import app.editor.ui.BackClickListener;
import app.editor.ui.ExitConfirmListener;
import app.editor.ui.HideMenuClickListener;
import app.editor.ui.HidePanelsRunnable;
import app.editor.ui.NotchOffsetListener;
import app.editor.ui.SaveImageClickListener;
import app.editor.ui.ToolbarClickListener;
import app.keyboard.KeyboardHeightProvider;
import app.puzzle.ui.BackgroundAdapter;
import app.puzzle.ui.PuzzleLayoutAdapter;
import app.tools.ActivityClickListener;
import dialog.EditorDialog;
import listener.PuzzleEditorListener;

/**
 * The collage screen: the photos whose paths come in EXTRA_PHOTOS are laid out by a layout for
 * their count; the tools change layout, border, ratio, text and background, and Save writes the
 * collage to Pictures/&lt;app name&gt;.
 */
public class PuzzleViewActivity extends AppCompatActivity
        implements EditingToolsAdapter.OnToolSelectedListener, PuzzleLayoutAdapter.OnLayoutSelectListener,
        BackgroundAdapter.BackgroundSelectListener {
    public static final String EXTRA_PHOTOS = "photos";
    /**
     * Width-to-height values paired by index with RATIO_NAMES, for example 4f / 5f = 0.8 for
     * "4:5"; 0 is paired with "Free".
     */
    private static final float[] RATIOS = {0f, 1f, 4f / 5f, 3f / 4f, 9f / 16f, 16f / 9f};
    private static final String[] RATIO_NAMES = {"Free", "1:1", "4:5", "3:4", "9:16", "16:9"};

    public PuzzleView puzzleView;
    /**
     * The same view as puzzleView; onCreate assigns both.
     */
    public PuzzleView stickerView;
    public EditingTool activeEditingTool = EditingTool.NONE;
    public EditorDialog addTextFragment;
    public EditorDialog editorDialog;
    public PuzzleEditorListener editorListener;
    /** The last saved layout state, put back when a tool is closed without saving. */
    public PuzzleLayout puzzleLayout;
    /**
     * Together with piecePadding, aspectRatio and puzzleLayout, this holds the saved state that
     * onBackPressed restores after layout, border or ratio changes.
     */
    public float pieceRadian;
    public float piecePadding;
    public float aspectRatio;
    /**
     * The saved background, white by default; onBackPressed restores it when the background tool
     * is closed.
     */
    public BackgroundAdapter.BackgroundItem backgroundItem = new BackgroundAdapter.BackgroundItem(Color.WHITE, "", true);

    public View toolPanel;
    public View layoutPanel;
    public View backgroundPanel;
    public View stickerPanel;
    public View stickerOptionsPanel;
    public View textPanel;
    public View filterPanel;
    public View extraPanel;
    public View stickerBar;
    public View menuLayout;
    public View textLayout;
    public RecyclerView backgroundList;
    public RecyclerView radianList;
    public TextView blurTab;
    public TextView radianTab;
    public TextView borderTab;
    public View colorTab;
    /**
     * The decoded photos in intent order, with unreadable ones left out; the layout adapter reads
     * the same list.
     */
    public final List<Bitmap> bitmaps = new ArrayList<>();

    private RecyclerView puzzleList;
    private View borderOptions;
    private View ratioOptions;
    private TextView layoutTab;
    private TextView borderSizeTab;
    private TextView ratioTab;
    private PuzzleLayoutAdapter puzzleLayoutAdapter;
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_view);
        puzzleView = findViewById(R.id.puzzle_view);
        stickerView = puzzleView;
        toolPanel = findViewById(R.id.rvConstraintTools);
        layoutPanel = findViewById(R.id.layoutPanel);
        backgroundPanel = findViewById(R.id.backgroundPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        stickerOptionsPanel = findViewById(R.id.stickerOptionsPanel);
        textPanel = findViewById(R.id.textPanel);
        filterPanel = findViewById(R.id.filterPanel);
        extraPanel = findViewById(R.id.extraPanel);
        stickerBar = findViewById(R.id.stickerAlpha);
        menuLayout = findViewById(R.id.menuLayout);
        textLayout = findViewById(R.id.textHint);
        backgroundList = findViewById(R.id.backgroundList);
        radianList = findViewById(R.id.radianList);
        borderTab = findViewById(R.id.tv_color);
        radianTab = findViewById(R.id.tv_radian);
        blurTab = findViewById(R.id.tv_blur);
        colorTab = findViewById(R.id.colorIndicator);
        puzzleList = findViewById(R.id.puzzleList);
        borderOptions = findViewById(R.id.borderOptions);
        ratioOptions = findViewById(R.id.ratioOptions);
        layoutTab = findViewById(R.id.tv_change_layout);
        borderSizeTab = findViewById(R.id.tv_change_border);
        ratioTab = findViewById(R.id.tv_change_ratio);

        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (paths != null) {
            for (String path : paths) {
                // An unreadable path gives null and is skipped, so list positions can differ from
                // the paths' positions.
                Bitmap bitmap = decode(path, 1024);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        // With no usable photo the failure toast is shown and the screen closes before any view
        // setup.
        if (bitmaps.isEmpty()) {
            Toast.makeText(this, R.string.collage_save_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The first entry is taken without a check, so the factory must return at least one layout
        // for this count.
        List<PuzzleLayout> layouts = PuzzleLayoutFactory.getLayouts(bitmaps.size());
        puzzleView.setPuzzleLayout(PuzzleLayoutFactory.fromInfo(layouts.get(0).getInfo()));
        puzzleView.addPieces(bitmaps);
        // Padding is set before the snapshot below, so a restore brings back 8 rather than the
        // view's initial value.
        puzzleView.setPiecePadding(8);
        puzzleLayout = puzzleView.getPuzzleLayout();
        piecePadding = puzzleView.getPiecePadding();
        pieceRadian = puzzleView.getPieceRadian();
        aspectRatio = puzzleView.getAspectRatio();

        RecyclerView tools = (RecyclerView) toolPanel;
        tools.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tools.setAdapter(new EditingToolsAdapter(this, true));

        puzzleLayoutAdapter = new PuzzleLayoutAdapter();
        puzzleLayoutAdapter.layouts = layouts;
        puzzleLayoutAdapter.bitmaps = bitmaps;
        puzzleLayoutAdapter.listener = this;
        puzzleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        puzzleList.setAdapter(puzzleLayoutAdapter);
        backgroundList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        radianList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        radianList.setAdapter(new BackgroundAdapter(getApplicationContext(), this, true));

        ((SeekBar) findViewById(R.id.seekbarPadding)).setOnSeekBarChangeListener(new BorderSeekListener(true));
        ((SeekBar) findViewById(R.id.seekbarRadian)).setOnSeekBarChangeListener(new BorderSeekListener(false));
        LinearLayout ratioList = findViewById(R.id.ratioList);
        // One clickable label per ratio; each listener captures its own copy of value.
        for (int i = 0; i < RATIOS.length; i++) {
            TextView ratio = new TextView(this);
            ratio.setText(RATIO_NAMES[i]);
            ratio.setTextColor(Color.WHITE);
            ratio.setPadding(32, 0, 32, 0);
            ratio.setGravity(Gravity.CENTER);
            float value = RATIOS[i];
            // The ratio applies at once; backing out of the tool restores aspectRatio.
            ratio.setOnClickListener(v -> puzzleView.setAspectRatio(value));
            ratioList.addView(ratio, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        ToolbarClickListener toolbarListener = new ToolbarClickListener(this);
        // A single ToolbarClickListener instance serves all sixteen of these close, save and tab
        // views.
        int[] toolbarIds = {R.id.imgCloseBackground, R.id.imgCloseFilter, R.id.imgCloseLayout, R.id.imgCloseSticker,
                R.id.imgCloseText, R.id.imgSaveBackground, R.id.imgSaveFilter, R.id.imgSaveLayout, R.id.imgSaveSticker,
                R.id.imgSaveText, R.id.tv_blur, R.id.tv_change_border, R.id.tv_change_layout, R.id.tv_change_ratio,
                R.id.tv_color, R.id.tv_radian};
        for (int id : toolbarIds) {
            findViewById(id).setOnClickListener(toolbarListener);
        }
        findViewById(R.id.puzzleBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.puzzleSave).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.hideMenu).setOnClickListener(new HideMenuClickListener(this));
        findViewById(R.id.addNewText).setOnClickListener(new ActivityClickListener(this, 1));

        keyboardHeightProvider = new KeyboardHeightProvider(this);
        keyboardHeightProvider.setKeyboardHeightListener(new NotchOffsetListener(this));
        // Started through post, so it begins only after the view has been attached and laid out.
        puzzleView.post(() -> keyboardHeightProvider.start());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The provider is null when onCreate finished early for lack of photos.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }

    /** Decodes an image file, halving it until its longer side is at most maxSize. */
    private static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Integer division example: a 4000x3000 image with maxSize 1024 gives 4000 > 1024, 2000 >
        // 1024, then 1000, so the sample is 4. If the bounds cannot be read, the sizes are -1, the
        // loop is skipped and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onToolSelected(EditingTool tool) {
        activeEditingTool = tool;
        switch (tool) {
            // Layout, border and ratio share layoutPanel and differ only in which options tab is
            // shown.
            case LAYOUT:
            case BORDER:
            case RATIO:
                enterToolMode();
                slideDown(toolPanel);
                slideUp(layoutPanel);
                if (tool == EditingTool.LAYOUT) {
                    showLayoutOptions();
                } else if (tool == EditingTool.BORDER) {
                    showBorderOptions();
                } else {
                    showRatioOptions();
                }
                break;
            case BACKGROUND:
                enterToolMode();
                slideDown(toolPanel);
                slideUp(backgroundPanel);
                showColorOptions();
                break;
            // Sticker and text do not call enterToolMode, so the collage stays touchable while
            // they are open.
            case STICKER:
                slideDown(toolPanel);
                slideUp(stickerOptionsPanel);
                stickerBar.setVisibility(View.VISIBLE);
                break;
            case TEXT:
                slideDown(toolPanel);
                slideUp(textPanel);
                // This does the same as tapping the addNewText button.
                new ActivityClickListener(this, 1).onClick(null);
                break;
            default:
                break;
        }
    }

    /** While a layout or background tool is open the collage only shows, without selection or touch. */
    private void enterToolMode() {
        puzzleView.setHandlingSticker(null);
        puzzleView.setEditMode(false);
        puzzleView.setTouchEnable(false);
    }

    /** Leaves tool mode: no sticker stays selected. */
    public void exitToolMode() {
        puzzleView.setHandlingSticker(null);
        menuLayout.setVisibility(View.GONE);
    }

    /** Lays the pieces out again with the view's current padding and corner radius. */
    public void applyPuzzleChanges() {
        // Copies the view's current padding and radius into its layout and redraws with them.
        PuzzleLayout layout = puzzleView.getPuzzleLayout();
        layout.setPadding(puzzleView.getPiecePadding());
        layout.setRadian(puzzleView.getPieceRadian());
        puzzleView.invalidate();
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        // The panel starts one full height lower and rises in 200 ms; a view not yet laid out has
        // height 0 and simply appears.
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(200).start();
    }

    public void slideDown(View view) {
        // The panel becomes GONE only when the animation ends, so it visibly slides out first.
        view.animate().translationY(view.getHeight()).setDuration(200)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    private void selectTab(TextView selected, TextView... others) {
        // The selected tab gets the bottom border and white text; every other tab passed in is
        // cleared to the unselected colour.
        selected.setBackgroundResource(R.drawable.border_bottom);
        selected.setTextColor(ContextCompat.getColor(this, R.color.white));
        for (TextView other : others) {
            other.setBackgroundResource(0);
            other.setTextColor(ContextCompat.getColor(this, R.color.unselected_color));
        }
    }

    public void showLayoutOptions() {
        puzzleList.setVisibility(View.VISIBLE);
        borderOptions.setVisibility(View.GONE);
        ratioOptions.setVisibility(View.GONE);
        selectTab(layoutTab, borderSizeTab, ratioTab);
    }

    public void showBorderOptions() {
        puzzleList.setVisibility(View.GONE);
        borderOptions.setVisibility(View.VISIBLE);
        ratioOptions.setVisibility(View.GONE);
        ((SeekBar) findViewById(R.id.seekbarPadding)).setProgress((int) puzzleView.getPiecePadding());
        ((SeekBar) findViewById(R.id.seekbarRadian)).setProgress((int) puzzleView.getPieceRadian());
        selectTab(borderSizeTab, layoutTab, ratioTab);
    }

    public void showRatioOptions() {
        puzzleList.setVisibility(View.GONE);
        borderOptions.setVisibility(View.GONE);
        ratioOptions.setVisibility(View.VISIBLE);
        selectTab(ratioTab, layoutTab, borderSizeTab);
    }

    public void showColorOptions() {
        // A fresh adapter on each opening, starting with no item selected (-1).
        BackgroundAdapter adapter = new BackgroundAdapter(getApplicationContext(), this);
        adapter.selectedIndex = -1;
        backgroundList.setAdapter(adapter);
        backgroundList.setVisibility(View.VISIBLE);
        radianList.setVisibility(View.GONE);
        colorTab.setVisibility(View.VISIBLE);
        selectTab(borderTab, radianTab, blurTab);
    }

    @Override
    public void onBackPressed() {
        // A null tool is treated the same as NONE: leaving the screen needs confirmation.
        if (activeEditingTool == EditingTool.NONE || activeEditingTool == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.collage_exit)
                    .setPositiveButton(R.string.collage_exit_yes, new ExitConfirmListener(this))
                    .setNegativeButton(R.string.collage_exit_no, null)
                    .show();
            return;
        }
        // Closing a tool without saving puts back the state its save would have kept.
        if (activeEditingTool == EditingTool.LAYOUT || activeEditingTool == EditingTool.BORDER
                || activeEditingTool == EditingTool.RATIO) {
            // Padding, radius, a layout rebuilt from the saved one's info and the ratio all go
            // back to the saved state.
            puzzleView.setPiecePadding(piecePadding);
            puzzleView.setPieceRadian(pieceRadian);
            puzzleView.updateLayout(PuzzleLayoutFactory.fromInfo(puzzleLayout.getInfo()));
            puzzleView.setAspectRatio(aspectRatio);
        } else if (activeEditingTool == EditingTool.BACKGROUND) {
            // A colour item restores its colour with mode 0; otherwise its drawable is restored
            // with mode 2 for a drawable item and 1 for any other.
            if (backgroundItem.isColor) {
                puzzleView.setBackgroundColor(backgroundItem.value);
                puzzleView.setBackgroundResourceMode(0);
            } else {
                puzzleView.setBackground(backgroundItem.drawable);
                puzzleView.setBackgroundResourceMode(backgroundItem.isDrawable ? 2 : 1);
            }
        }
        new HidePanelsRunnable(this).run();
        slideDown(stickerOptionsPanel);
        slideUp(toolPanel);
        // Editing and touch, switched off by enterToolMode, are turned back on whichever tool was
        // open.
        puzzleView.setEditMode(true);
        puzzleView.setTouchEnable(true);
        activeEditingTool = EditingTool.NONE;
    }

    /**
     * One class serves both sliders: the padding flag chooses between piece padding and corner
     * radius. Values apply live and are undone by onBackPressed.
     */
    private final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean padding;

        BorderSeekListener(boolean padding) {
            this.padding = padding;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (padding) {
                puzzleView.setPiecePadding(progress);
            } else {
                puzzleView.setPieceRadian(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** The folder collages are saved in: Pictures/&lt;app name&gt; on shared storage. */
    public static File saveFolder(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    /**
     * Saves the collage: the second bitmap (the view as shown) is drawn over the first (the export
     * size) and written as a JPEG, which the media scanner is then told about.
     */
    public final class SaveImageTask extends AsyncTask<Bitmap, Void, File> {
        @Override
        protected File doInBackground(Bitmap... bitmaps) {
            // The first bitmap sets the output size. Both bitmaps are scaled to the full rectangle
            // with the second drawn on top, so a 540x540 view over a 1080x1080 export is doubled
            // in size.
            Bitmap export = bitmaps[0];
            Bitmap result = Bitmap.createBitmap(export.getWidth(), export.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            RectF full = new RectF(0, 0, result.getWidth(), result.getHeight());
            canvas.drawBitmap(export, null, full, null);
            canvas.drawBitmap(bitmaps[1], null, full, null);
            File folder = saveFolder(PuzzleViewActivity.this);
            // If the folder is missing and cannot be created, null is returned and onPostExecute
            // shows the failure toast.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return null;
            }
            // Each save gets a new file named from the current time, so earlier collages are kept.
            File file = new File(folder, "Collage_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                return null;
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            // Null stands for either a folder or a write failure; both show the same toast.
            if (file == null) {
                Toast.makeText(PuzzleViewActivity.this, R.string.collage_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The media scanner is told about the new file so it becomes visible to media queries.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[] {file.getAbsolutePath()}, null,
                    new MediaScanListener());
            Toast.makeText(PuzzleViewActivity.this, getString(R.string.collage_saved, file.getAbsolutePath()),
                    Toast.LENGTH_LONG).show();
        }
    }
}
