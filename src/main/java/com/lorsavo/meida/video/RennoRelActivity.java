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

import ed.m;
import ed.o1_2;
import ed.u_2;
import ed.x1_2;
import ed.y0_2;

import g8.g_2;

import java.io.File;
import java.util.Collections;

import mediabinding.FacePickerBinding;

import app.rennorel.PickerClickListener;
import app.rennorel.VideoSizeListener;

import app.zalletix.FrameProcessor;
import app.zalletix.PreviewTarget;
import app.zalletix.RenderController;

/**
 * Reached by route; the "path" extra is injected into videoPath and must name a local video file.
 */
@Route(path = "/video/face_picker")
public final class RennoRelActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public FacePickerBinding mBinding;
    public x1_2 player;
    @Autowired(name = "path", required = true)
    public String videoPath;
    
    public final FacePickerBinding getBinding() {
        return this.mBinding;
    }
    
    public final x1_2 getPlayer() {
        return this.player;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        try {
            super.onCreate(bundle);
            final ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_face_picker);
            this.mBinding = (FacePickerBinding) viewDataBinding;
            final m renderersFactory = new m(this);
            final u_2 builder = new u_2(this, renderersFactory);
            // The flag is read before it is set to true, so the check below sees its value from
            // before this build.
            final boolean built = builder.r;
            final boolean sameLooper = true;
            d.a_2.e(!built);
            builder.r = true;
            this.player = new x1_2(builder);
            final RenderController renderController = new RenderController();
            // The render thread is started before any controller field is touched; the waiting
            // loop below depends on it setting eglReady.
            new Thread(renderController.eglSetup).start();
            // Block until the render thread reports that it is ready.
            synchronized (renderController.lock) {
                // Re-checks the flag after every wake-up, so a spurious wake-up cannot let setup
                // continue early. wait() throws the checked InterruptedException, which the catch
                // passes on through rethrow.
                while (!renderController.eglReady) {
                    renderController.lock.wait();
                }
            }
            final x1_2 newPlayer = this.getPlayer();
            d.a_2.e(g_2.e(Looper.myLooper(), Looper.getMainLooper()));
            final o1_2 currentPlayer = renderController.player;
            d.a_2.a(currentPlayer != null && !g_2.e(currentPlayer.O(), Looper.getMainLooper()) ? false : sameLooper);
            // With an output surface present, the old player gets one surface call before the
            // swap, and the new player another after it.
            if (renderController.outputSurface != null) {
                final o1_2 oldPlayer = renderController.player;
                if (oldPlayer != null) {
                    oldPlayer.k(renderController.getOutputSurface().surface);
                }
            }
            renderController.player = newPlayer;
            newPlayer.n(renderController.playerListener);
            // attachedPlayer is newPlayer at this point, so both listener calls go to the same
            // player.
            final o1_2 attachedPlayer = renderController.player;
            if (attachedPlayer != null) {
                attachedPlayer.A(renderController.playerListener);
            }
            if (renderController.outputSurface != null) {
                final o1_2 surfacePlayer = renderController.player;
                if (surfacePlayer != null) {
                    surfacePlayer.e(renderController.getOutputSurface().surface);
                }
            }
            // Four previews are registered in this order; only the first is a VideoSizeListener.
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
            // The controller's render handler gets its destroy message through this observer when
            // the activity is destroyed.
            this.getLifecycle().addObserver(new RennoRelActivity$setupDispatcher$1(renderController));
            final FrameProcessor frameProcessor = new FrameProcessor(this);
            frameProcessor.surfaceView = this.getBinding().surfaceView;
            renderController.renderers.add(frameProcessor);
            this.getBinding().pickButton.setOnClickListener(new PickerClickListener(this));
            // new File(null) throws NullPointerException, so a missing "path" extra fails here.
            final Uri fromFile = Uri.fromFile(new File(this.videoPath));
            final y0_2.b_2 itemBuilder = new y0_2.b_2();
            itemBuilder.b = fromFile;
            final y0_2 mediaItem = itemBuilder.a();
            // The view is attached before the media list is set and the player prepared.
            this.getBinding().playerView.setPlayer(this.getPlayer());
            this.getPlayer().d0(Collections.singletonList(mediaItem));
            this.getPlayer().w(false);
            final x1_2 preparedPlayer = this.getPlayer();
            preparedPlayer.c0();
            preparedPlayer.b.a();
        } catch (Throwable throwable) {
            // Passes the original throwable on unchanged, checked or not.
            throw rethrow(throwable);
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        // Same call as before preparation in onCreate, repeated on every pause.
        this.getPlayer().w(false);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    public final void onStop() {
        super.onStop();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
