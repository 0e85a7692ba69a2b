/*
 * Runs the photo editor. onCreate loads the image named by the "imageUri" extra into
 * PhotoEditorView as a mutable bitmap and wires the tool list, brush controls and each panel's
 * close and save buttons. Choosing a tool either opens a dialog fragment that receives the current
 * bitmap and reports back, for crop-like tools, through onCropped, or shows one bottom panel in
 * place of the tool list. currentTool records which tool is open. closeTool hides every panel and
 * resets currentTool, and onBackPressed relies on this. Save writes the rendered image as a PNG in
 * the cache and returns its file URI in a BaseResult.
 */
package com.ralsanor.photoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.base.BaseResult;
import com.ralsanor.photoeditor.features.mosaic.MosaicFragment;
import com.ralsanor.photoeditor.features.sticker.adapter.RecyclerTabLayout;
import com.ralsanor.photoeditor.features.sticker.adapter.StickerTabAdapter;
import com.ralsanor.photoeditor.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.addtext.ui.AddTextFragment;
import app.editing.EditingTool;
import app.editing.EditingToolsAdapter;
import app.editor.ui.AddTextCallback;
import app.editor.ui.IntensitySeekListener;
import app.editor.ui.IntensitySeekListenerAlt;
import app.editor.ui.StickerEventListener;
import app.editor.ui.StickerPagerAdapter;
import app.sticker.StickerDialogFragment;
import app.sticker.adapter.StickerAdapter;
import app.stickerview.Sticker;
import app.ui.binding.EditorLayoutBinding;
import app.viewmodel.BaseActivity;
import brush.ColorBrushAdapter;
import brush.ColorSplashListener;
import bridavex.CropFragment;
import bridavex.ManualFragment;
import matting.MattingFragment;
import ui.splash.ColorSplashDialogFragment;

/**
 * The photo editor: opens the image of the "imageUri" extra, lets the tools change it and returns
 * the saved file's uri as a BaseResult with status OK.
 */
@Route(path = "/ralsanor/edit")
public final class EditImageActivity extends BaseActivity implements EditingToolsAdapter.OnToolSelectedListener,
        MosaicFragment.MosaicHost, CropFragment.CropListener, ColorSplashListener,
        StickerAdapter.OnClickStickerListener {
    public EditorLayoutBinding binding;
    public PhotoEditorView photoEditorView;
    public SeekBar intensitySeekBar;
    public SeekBar adjustSeekBar;
    public AddTextFragment addTextDialog;
    public AddTextFragment.AddTextListener addTextListener;
    /**
     * NONE means no panel or dialog is open; for any other value onBackPressed closes the tool
     * instead of leaving.
     */
    public EditingTool currentTool = EditingTool.NONE;
    public RecyclerView toolList;
    public View adjustLayout;
    public View brushLayout;
    public View textControl;
    public View stickerLayout;
    public View loadingView;
    /**
     * The stickers present when the sticker panel was last opened; cancelling the panel keeps only
     * these.
     */
    private final List<Object> stickersAtOpen = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_image);
        photoEditorView = findViewById(R.id.photoEditorView);
        photoEditorView.setStickerViewListener(new StickerEventListener(this));
        intensitySeekBar = findViewById(R.id.stickerAlpha);
        intensitySeekBar.setOnSeekBarChangeListener(new IntensitySeekListenerAlt(this));
        // The sticker opacity bar starts hidden.
        intensitySeekBar.setVisibility(View.GONE);
        adjustSeekBar = findViewById(R.id.adjustLevel);
        adjustSeekBar.setOnSeekBarChangeListener(new IntensitySeekListener(this));
        adjustLayout = findViewById(R.id.adjustLayout);
        brushLayout = findViewById(R.id.brushLayout);
        textControl = findViewById(R.id.textControl);
        stickerLayout = findViewById(R.id.stickerLayout);
        loadingView = findViewById(R.id.loadingView);
        toolList = findViewById(R.id.rvConstraintTools);
        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolList.setAdapter(new EditingToolsAdapter(this));
        RecyclerView colors = findViewById(R.id.rvColorBush);
        colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorBrushAdapter(this, this));
        SeekBar brushSize = findViewById(R.id.brushSize);
        // This is the inverse of the +5 offset in the listener: a brushSize of 20 shows as
        // progress 15.
        brushSize.setProgress((int) photoEditorView.brushSize - 5);
        brushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Never thinner than 5 px: progress 0 gives 5, progress 40 gives 45.
                photoEditorView.brushSize = progress + 5;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.draw).setOnClickListener(v -> photoEditorView.eraseMode = false);
        findViewById(R.id.erase).setOnClickListener(v -> photoEditorView.eraseMode = true);
        findViewById(R.id.undo).setOnClickListener(v -> photoEditorView.undo());
        findViewById(R.id.redo).setOnClickListener(v -> photoEditorView.redo());
        findViewById(R.id.exitEditMode).setOnClickListener(v -> finish());
        findViewById(R.id.save).setOnClickListener(v -> saveImage());
        // Cancelling leaves the adjustment unapplied and resets the slider to 50, so the next
        // opening starts there.
        findViewById(R.id.imgCloseAdjust).setOnClickListener(v -> {
            adjustSeekBar.setProgress(50);
            closeTool();
        });
        findViewById(R.id.imgSaveAdjust).setOnClickListener(v -> {
            // The adjustment is committed through applyEdits before the slider is reset.
            photoEditorView.applyEdits();
            adjustSeekBar.setProgress(50);
            closeTool();
        });
        findViewById(R.id.imgCloseBrush).setOnClickListener(v -> {
            // Cancelling the brush discards every stroke drawn since the panel opened and redraws
            // without them.
            photoEditorView.strokes.clear();
            photoEditorView.invalidate();
            closeTool();
        });
        findViewById(R.id.imgSaveBrush).setOnClickListener(v -> {
            photoEditorView.applyEdits();
            closeTool();
        });
        findViewById(R.id.imgCloseText).setOnClickListener(v -> closeTool());
        findViewById(R.id.imgSaveText).setOnClickListener(v -> closeTool());
        findViewById(R.id.addNewText).setOnClickListener(v -> openTextDialog());
        findViewById(R.id.imgCloseSticker).setOnClickListener(v -> {
            // Stickers added while the panel was open are dropped by keeping only those in the
            // snapshot, and the selection is cleared.
            photoEditorView.getStickers().retainAll(stickersAtOpen);
            photoEditorView.setHandlingSticker(null);
            photoEditorView.invalidate();
            closeTool();
        });
        findViewById(R.id.imgSaveSticker).setOnClickListener(v -> closeTool());
        // A null bitmap, from a missing extra or an unreadable image, is still set; onToolSelected
        // and saveImage check getCurrentBitmap for null.
        photoEditorView.setImageSource(loadImage(getIntent().getStringExtra("imageUri")));
    }

    /**
     * Reading through the ContentResolver accepts both content: and file: URIs; any decode or I/O
     * failure is logged and gives null.
     */
    public Bitmap loadImage(String uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // BitmapFactory returns an immutable bitmap, so it is copied into a mutable ARGB_8888
            // one that the editor can draw on.
            return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            Log.e("EditImageActivity", "cannot open " + uri, e);
            return null;
        }
    }

    @Override
    public void onToolSelected(EditingTool tool) {
        // Without a bitmap no tool opens and currentTool keeps its value.
        Bitmap bitmap = photoEditorView.getCurrentBitmap();
        if (bitmap == null) {
            return;
        }
        currentTool = tool;
        switch (tool) {
            case CROP:
                // Crop, manual and matting dialogs all take this activity as cropListener, so each
                // result comes back through onCropped.
                CropFragment crop = new CropFragment();
                crop.bitmap = bitmap;
                crop.cropListener = this;
                crop.show(getSupportFragmentManager(), "CropFragment");
                break;
            case MANUAL:
                ManualFragment manual = new ManualFragment();
                manual.bitmap = bitmap;
                manual.cropListener = this;
                manual.show(getSupportFragmentManager(), "ManualFragment");
                break;
            case MATTING:
                MattingFragment matting = new MattingFragment();
                matting.bitmap = bitmap;
                matting.cropListener = this;
                matting.show(getSupportFragmentManager(), "MattingFragment");
                break;
            case MOSAIC:
                MosaicFragment mosaic = new MosaicFragment();
                // Mosaic works on its own mutable copy, so the shown bitmap is untouched until the
                // mosaic reports back through MosaicHost.
                mosaic.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                mosaic.host = this;
                mosaic.show(getSupportFragmentManager(), "MosaicFragment");
                break;
            case ADJUST:
                photoEditorView.setHandlingSticker(null);
                showPanel(adjustLayout);
                break;
            case BRUSH:
                photoEditorView.setBrushEnabled(true);
                showPanel(brushLayout);
                break;
            case TEXT:
                openTextDialog();
                break;
            case STICKER:
                ViewPager stickerPager = findViewById(R.id.sticker_viewpaper);
                // The pager and tab adapters are created only the first time the panel opens and
                // are reused afterwards.
                if (stickerPager.getAdapter() == null) {
                    stickerPager.setAdapter(new StickerPagerAdapter(this));
                    RecyclerTabLayout stickerTabs = findViewById(R.id.recycler_tab_layout);
                    stickerTabs.setUpWithAdapter(new StickerTabAdapter(stickerPager, StickerDialogFragment.stickerPackages));
                }
                // The snapshot is taken again at each opening, so a later cancel keeps the
                // stickers confirmed earlier.
                stickersAtOpen.clear();
                stickersAtOpen.addAll(photoEditorView.getStickers());
                showPanel(stickerLayout);
                break;
            case SPLASH:
                ColorSplashDialogFragment splash = new ColorSplashDialogFragment();
                splash.imgaeOriginal = bitmap;
                splash.show(getSupportFragmentManager(), "ColorSplashDialogFragment");
                break;
            default:
                // Any other tool resets to NONE, so back does not try to close a panel that was
                // never shown.
                currentTool = EditingTool.NONE;
                break;
        }
    }

    /**
     * Reached both from the TEXT tool and from the addNewText button; it shows the text panel and
     * creates the add-text fragment with AddTextCallback as its listener.
     */
    public void openTextDialog() {
        currentTool = EditingTool.TEXT;
        showPanel(textControl);
        addTextDialog = AddTextFragment.newInstance(this, null);
        addTextListener = new AddTextCallback(this);
        addTextDialog.listener = addTextListener;
    }

    /** A sticker picked in the sticker panel is placed on the photo as a movable sticker. */
    @Override
    public void onStickerClick(Bitmap bitmap, Uri uri) {
        // Each sticker sizes itself from its bitmap and draws with an alpha taken from its
        // progress (0 to 100): progress 50 gives 50 * 255 / 100 = 127 after integer division.
        photoEditorView.addSticker(new Sticker() {
            @Override
            public int getWidth() {
                return bitmap.getWidth();
            }

            @Override
            public int getHeight() {
                return bitmap.getHeight();
            }

            @Override
            public void draw(Canvas canvas) {
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                paint.setAlpha(progress * 255 / 100);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
        });
    }

    /**
     * The tool list is hidden while a panel shows; closeTool brings it back.
     */
    public void showPanel(View panel) {
        toolList.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four panels whatever is open, so callers need not know which one it is, and turns
     * the brush off so touches stop drawing.
     */
    public void closeTool() {
        adjustLayout.setVisibility(View.GONE);
        brushLayout.setVisibility(View.GONE);
        textControl.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        photoEditorView.setBrushEnabled(false);
        toolList.setVisibility(View.VISIBLE);
        currentTool = EditingTool.NONE;
    }

    /**
     * This is the common result path for crop, manual and matting: the returned bitmap replaces
     * the image and no tool stays open.
     */
    @Override
    public void onCropped(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);
        currentTool = EditingTool.NONE;
    }

    @Override
    public void onColorSelected(String color) {
        // Picking a colour switches erase mode back to drawing; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        photoEditorView.eraseMode = false;
        photoEditorView.brushColor = Color.parseColor(color);
    }

    /**
     * Writes the edited image as a PNG under the cache and returns its file uri to the caller.
     */
    public void saveImage() {
        // With no image there is nothing to write, so the activity closes without setting a
        // result.
        if (photoEditorView.getCurrentBitmap() == null) {
            finish();
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // Each save gets a new timestamped file under cache/edit; mkdirs creates the folder on the
        // first save.
        File file = new File(getCacheDir(), "edit/edit_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            photoEditorView.createBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // On failure the loading view is hidden again and the activity stays open with no
            // result.
            Log.e("EditImageActivity", "cannot save " + file, e);
            loadingView.setVisibility(View.GONE);
            return;
        }
        // The result carries the saved file's file: URI as a string.
        setResultData(new BaseResult<>(BaseResult.OK, Uri.fromFile(file).toString()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open tool; only with no tool open does it leave the screen.
        if (currentTool != EditingTool.NONE) {
            closeTool();
        } else {
            super.onBackPressed();
        }
    }
}
