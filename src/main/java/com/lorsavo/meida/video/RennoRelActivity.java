/*
 * Plays a local video named by the "path" route argument while a RenderController feeds four
 * TextureView previews and a SurfaceView. onCreate starts the controller's EGL thread and waits
 * for it, attaches the ExoPlayer to the controller's surface and listener, registers the previews,
 * a frame processor and a lifecycle observer, and then prepares the player paused. onDestroy
 * releases the player, and the observer separately signals the render thread.
 */
package com.lorsavo.meida.video;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.viewmodel.BaseActivity;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Assertions;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Collections;

import mediabinding.FacePickerBinding;

import app.rennorel.PickerClickListener;
import app.rennorel.VideoSizeListener;

import app.zalletix.FrameProcessor;
import app.zalletix.PreviewTarget;
import app.zalletix.RenderController;

@Route(path = "/video/face_picker")
public final class RennoRelActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public FacePickerBinding mBinding;
    public ExoPlayer player;
    /**
     * Must be non-null by the time onCreate builds the File, since new File(null) throws
     * NullPointerException.
     */
    @Autowired(name = "path", required = true)
    public String videoPath;
    
    public final FacePickerBinding getBinding() {
        return this.mBinding;
    }
    
    public final ExoPlayer getPlayer() {
        return this.player;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        // The whole setup sits in a try so the checked InterruptedException from lock.wait can be
        // rethrown without a throws clause.
        try {
            super.onCreate(bundle);
            final ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_face_picker);
            this.mBinding = (FacePickerBinding) viewDataBinding;
            final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            final ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory);
            final boolean sameLooper = true;
            this.player = builder.build();
            final RenderController renderController = new RenderController();
            // EGL setup runs on its own thread. The wait loop re-checks eglReady after every
            // wakeup, so eglSetup must set the flag and notify while holding the same lock.
            new Thread(renderController.eglSetup).start();
            // Block until the render thread reports that it is ready.
            synchronized (renderController.lock) {
                while (!renderController.eglReady) {
                    renderController.lock.wait();
                }
            }
            final ExoPlayer newPlayer = this.getPlayer();
            // Player wiring must run on the main thread, and any player already attached must use
            // the main looper; otherwise the Assertions calls throw.
            Assertions.checkState(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()));
            final Player currentPlayer = renderController.player;
            Assertions.checkArgument(currentPlayer != null && !Intrinsics.areEqual(currentPlayer.getApplicationLooper(), Looper.getMainLooper()) ? false : sameLooper);
            // Before the swap, the previous player is detached from the output surface so it stops
            // rendering into it.
            if (renderController.outputSurface != null) {
                final Player oldPlayer = renderController.player;
                if (oldPlayer != null) {
                    oldPlayer.clearVideoSurface(renderController.getOutputSurface().surface);
                }
            }
            renderController.player = newPlayer;
            // Removing the listener first keeps it from being registered twice when the same
            // player is attached again.
            newPlayer.removeListener(renderController.playerListener);
            final Player attachedPlayer = renderController.player;
            if (attachedPlayer != null) {
                attachedPlayer.addListener(renderController.playerListener);
            }
            // The new player renders into the controller's surface only if that surface already
            // exists.
            if (renderController.outputSurface != null) {
                final Player surfacePlayer = renderController.player;
                if (surfacePlayer != null) {
                    surfacePlayer.setVideoSurface(renderController.getOutputSurface().surface);
                }
            }
            // Only firstPreview gets a VideoSizeListener. The other three previews use plain
            // PreviewTarget instances.
            final PreviewTarget videoSizeListener = new VideoSizeListener(this);
            videoSizeListener.textureView = this.getBinding().firstPreview;
            renderController.addPreviewTarget(videoSizeListener);
            final PreviewTarget previewTarget = new PreviewTarget();
            previewTarget.textureView = this.getBinding().secondPreview;
            renderController.addPreviewTarget(previewTarget);
            final PreviewTarget previewTarget2 = new PreviewTarget();
            previewTarget2.textureView = this.getBinding().thirdPreview;
            renderController.addPreviewTarget(previewTarget2);
            final PreviewTarget previewTarget3 = new PreviewTarget();
            previewTarget3.textureView = this.getBinding().fourthPreview;
            renderController.addPreviewTarget(previewTarget3);
            this.getLifecycle().addObserver(new RennoRelActivity$setupDispatcher$1(renderController));
            final FrameProcessor frameProcessor = new FrameProcessor(this);
            frameProcessor.surfaceView = this.getBinding().surfaceView;
            // The frame processor draws into the SurfaceView and goes into the controller's
            // renderers list, separate from the preview targets.
            renderController.renderers.add(frameProcessor);
            this.getBinding().pickButton.setOnClickListener(new PickerClickListener(this));
            final Uri fromFile = Uri.fromFile(new File(this.videoPath));
            final MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(fromFile);
            final MediaItem mediaItem = itemBuilder.build();
            this.getBinding().playerView.setPlayer(this.getPlayer());
            this.getPlayer().setMediaItems(Collections.singletonList(mediaItem));
            // Preparing with playWhenReady false loads the item without starting playback.
            this.getPlayer().setPlayWhenReady(false);
            final ExoPlayer preparedPlayer = this.getPlayer();
            preparedPlayer.prepare();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Playback stops when the activity leaves the foreground, and onResume does not restart
        // it.
        this.getPlayer().setPlayWhenReady(false);

    }
    
    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate failure that happened before the player was built.
        if (this.player != null) {
            this.player.release();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op, so the original throwable propagates unchanged.
        // The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
