/*
 * Runs a video trimming screen. The video plays through a CainMediaPlayer onto a TextureView, the
 * cut bar writes cutStartMs and cutEndMs, the speed bar writes speedLevel, and the rotate button
 * animates the preview in quarter turns via rotationAngle and rotating. On confirm, these fields
 * configure a VideoCutter that runs on a single-thread executor and writes a .webp under the cache
 * directory. Order matters: onAttach caches activity, onStart creates the player,
 * onActivityCreated wires the views, and the player is set up only when the first SurfaceTexture
 * arrives. onDestroyView frees the cut bar, and onDestroy frees the player, surface and texture.
 */
package app.video.edit;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.l_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import appcontext.AppContextHolder;

import app.zalletix.FaceBoxCallback;
import app.zalletix.MultiFaceLogger;

import com.lorsavo.pictool.R;
import com.cgfay.media.CainMediaEditor;
import com.cgfay.media.CainMediaPlayer;
import com.cgfay.video.widget.CircleProgressView;
import com.cgfay.video.widget.VideoCutViewBar;
import com.cgfay.video.widget.VideoSpeedLevelBar;
import com.cgfay.video.widget.VideoTextureView;

import cutter.CutRunnable;
import cutter.VideoCutter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

import outline.RoundOutlineProvider;

import screen.ScreenUtils;

import speed.SpeedLevel;

public class VideoCropFragment extends Fragment implements View.OnClickListener {

    /**
     * Base angle that RotationUpdateListener subtracts from; with 0 the animated angle is simply
     * rotationAngle plus the turned fraction.
     */
    public static final int DEFAULT_ROTATION = 0;
    public VideoTextureView videoView;

    public CainMediaPlayer mediaPlayer;

    public Surface surface;
    public CainMediaEditor mediaEditor;
    public CircleProgressView progressView;
    public TextView progressText;
    public LinearLayout progressLayout;
    public VideoCutViewBar cutBar;
    public VideoSpeedLevelBar speedBar;
    public TextView selectedTimeText;
    public AudioManager audioManager;
    /**
     * Replaced by the speed bar listener and read only on confirm, so changing it does not alter
     * the preview.
     */
    public SpeedLevel speedLevel = SpeedLevel.SPEED_L2;

    public SurfaceTexture surfaceTexture;

    /**
     * Until the cut bar reports, export uses start 0 and end value 5000; c moves only the start,
     * while b sets both.
     */
    public long cutStartMs = 0;
    public long cutEndMs = 5000;

    public boolean ready = false;

    /**
     * Must be set before onActivityCreated: the cut bar receives it there only when non-null, and
     * the first surface callback hands it to the player without a check.
     */
    public String videoPath;

    /**
     * 视频旋转角度
     */
    public float rotationAngle;

    /**
     * True from animation start to end; onClick ignores rotate taps meanwhile, so only one
     * animation updates rotationAngle at a time.
     */
    public boolean rotating;

    public View rootView;

    /**
     * Set in onAttach and cleared in onDetach; the click handlers, the cut listener and the view
     * setup dereference it, so they assume the fragment is attached.
     */
    public FragmentActivity activity;

    /**
     * Keeps the first SurfaceTexture for the fragment's whole life: later TextureViews get it
     * reattached instead of a new player setup.
     */
    public TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Only the first texture triggers setup, so recreating the view does not configure or
            // start the player again.
            if (surfaceTexture == null) {
                surfaceTexture = surface;
                rootView.setKeepScreenOn(true);

                mediaPlayer.b = new MultiFaceLogger(VideoCropFragment.this);
                mediaPlayer.e = new FaceBoxCallback(VideoCropFragment.this);
                mediaPlayer.c = FloatPairFactory.instance;
                mediaPlayer.f = BundleRestorer.FIRST_KIND;

                mediaPlayer.d = new ActionCallback(VideoCropFragment.this,0);
                mediaPlayer.g = new DispatchingCallback(VideoCropFragment.this,0);
                try {
                    mediaPlayer.j(videoPath);
                    if (surfaceTexture != null) {
                        // Any earlier Surface is released before a new one wraps the texture, so
                        // at most one Surface stays open.
                        if (VideoCropFragment.this.surface != null) {
                            VideoCropFragment.this.surface.release();
                        }
                        VideoCropFragment.this.surface = new Surface(surfaceTexture);
                        mediaPlayer.n(VideoCropFragment.this.surface);
                    }
                    mediaPlayer.k();
                    mediaPlayer.e();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.p();
            } else {
                // A rebuilt TextureView is given the retained texture, so the Surface already
                // wrapping it is shown in the new view.
                videoView.setSurfaceTexture(surfaceTexture);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false while a texture is held tells TextureView not to release it;
            // onDestroy releases it instead.
            return surfaceTexture == null;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Handles cut bar events: a logs an error message, b stores a new range and c a new start, and
     * each of the last two passes the start to the player's h when a player exists.
     */
    public VideoCutViewBar.b_2 cutListener = new VideoCutViewBar.b_2() {
        @Override
        public void a(String s) {
            Log.d("VideoCutFragment", "onError: " + s);
        }

        @Override
        public void b(long startTimeMs, long endTimeMs) {
            cutStartMs = startTimeMs;
            cutEndMs = endTimeMs;
            if (selectedTimeText != null) {
                // The label shows endTimeMs in whole seconds, truncated: 4999 ms shows 4.
                selectedTimeText.setText(activity.getString(R.string.video_crop_selected_time, (int) (endTimeMs / 1000)));
            }
            if (mediaPlayer != null) {
                mediaPlayer.h(cutStartMs);
            }
        }

        @Override
        public void c(long currTimeMs) {
            cutStartMs = currTimeMs;
            if (mediaPlayer != null) {
                mediaPlayer.h(cutStartMs);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached after super.onAttach, when getActivity already returns the host.
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        Log.d("VideoCutFragment", "onStart: ");
        super.onStart();
        if (mediaPlayer == null) {
            // Created once per instance and kept across stop and start; only onDestroy nulls it,
            // so a later onStart builds a new one.
            mediaPlayer = new CainMediaPlayer();
        }
    }

    @Override
    public void onResume() {
        Log.d("VideoCutFragment", "onResume: ");
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.g();
        }
    }

    @Override
    public void onPause() {
        Log.d("VideoCutFragment", "onPause: ");
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.d();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            // Gives up the focus requested in onActivityCreated, matching its null listener.
            audioManager.abandonAudioFocus(null);
            audioManager = null;
        }
        if (mediaPlayer != null) {
            // Nulling after f lets the null checks in onResume, onPause and the cut listener skip
            // it, and lets onStart create a new player.
            mediaPlayer.f();
            mediaPlayer = null;
        }

        // The Surface is released before the texture it wraps; this is the only place the texture
        // is freed, because onSurfaceTextureDestroyed retains it.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (cutBar != null) {
            // 释放裁剪条占用的资源
            cutBar.j = cutBar.g;
            synchronized (cutBar.f) {
                cutBar.f.clear();
            }
            cutBar.new c_2().start();
            cutBar.v.release();
            cutBar.v = null;
            cutBar = null;
        }
        // Dropping the view here lets it be collected while the fragment stays alive; onCreateView
        // sets it again.
        rootView = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_crop, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check means focus is requested once per instance; audioManager stays set until
        // onDestroy abandons it.
        if (audioManager == null) {
            audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // A null listener means focus changes are not reported back to this fragment.
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
        rootView.findViewById(R.id.video_crop_back).setOnClickListener(this);
        rootView.findViewById(R.id.video_crop_ok).setOnClickListener(this);

        videoView = rootView.findViewById(R.id.video_player_view);
        videoView.setSurfaceTextureListener(surfaceListener);
        View playerLayout = rootView.findViewById(R.id.layout_video);
        ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams) playerLayout.getLayoutParams();
        // In full-screen mode the player box is lifted by the layout_edit_bottom_height dimension;
        // otherwise its bottom margin is 0.
        if (ScreenUtils.isFullScreen(activity)) {
            videoLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.layout_edit_bottom_height);
        } else {
            videoLayoutParams.bottomMargin = 0;
        }
        playerLayout.setLayoutParams(videoLayoutParams);
        // Clips the player box to the outline from RoundOutlineProvider, built from l_2.y applied
        // to 7.5.
        playerLayout.setOutlineProvider(new RoundOutlineProvider(l_2.y(activity, 7.5F)));
        playerLayout.setClipToOutline(true);

        speedBar = rootView.findViewById(R.id.video_crop_speed_bar);
        // The lambda only stores the level; it takes effect when confirm reads speedLevel.
        speedBar.setOnSpeedChangedListener(level -> speedLevel = level);

        selectedTimeText = rootView.findViewById(R.id.tv_video_cut_selected);
        rootView.findViewById(R.id.tv_video_cut_speed_bar_visible).setOnClickListener(this);
        rootView.findViewById(R.id.tv_video_cut_rotation).setOnClickListener(this);

        // 设置底部间距
        View bottomLayout = rootView.findViewById(R.id.layout_speed);
        ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams) bottomLayout.getLayoutParams();
        if (ScreenUtils.isFullScreen(activity)) {
            bottomLayoutParams.bottomMargin = l_2.y(requireContext(), 20);
        } else {
            bottomLayoutParams.bottomMargin = l_2.y(requireContext(), 100);
        }
        bottomLayout.setLayoutParams(bottomLayoutParams);

        cutBar = rootView.findViewById(R.id.video_crop_view_bar);
        // With no path the bar gets none, but its listener is still attached below.
        if (videoPath != null) {
            cutBar.setVideoPath(videoPath);
        }
        cutBar.setOnVideoCropViewBarListener(cutListener);

        ConstraintLayout.LayoutParams cutBarLayoutParams = (ConstraintLayout.LayoutParams) cutBar.getLayoutParams();
        if (ScreenUtils.isFullScreen(activity)) {
            cutBarLayoutParams.bottomMargin = l_2.y(requireContext(), 70);
        } else {
            cutBarLayoutParams.bottomMargin = l_2.y(requireContext(), 20);
        }
        cutBar.setLayoutParams(cutBarLayoutParams);

        progressLayout = rootView.findViewById(R.id.layout_progress);
        progressLayout.setVisibility(View.GONE);
        progressView = progressLayout.findViewById(R.id.cv_crop_progress);
        progressText = progressLayout.findViewById(R.id.tv_crop_progress);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_crop_back) {
            activity.onBackPressed();
        } else if (id == R.id.video_crop_ok) {
            progressLayout.setVisibility(View.VISIBLE);
            // 暂停视频播放
            if (mediaPlayer != null) {
                mediaPlayer.d();
            }
            if (mediaEditor == null) {
                mediaEditor = new CainMediaEditor();
            }
            float speed = speedLevel.speed;
            // Names look like test/w_<millis>.webp inside the cache directory; two confirms in the
            // same millisecond get the same name.
            String output = "test/w_" + System.currentTimeMillis() + ".webp";
            // 输出文件放在缓存目录下
            File file = new File(AppContextHolder.context.getCacheDir(), output);
            File parentFile = file.getParentFile();
            // Creates the test folder on first use so the cutter can write into it.
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            VideoCutter cutter = new VideoCutter(videoPath, absolutePath);
            cutter.startTimeMs = cutStartMs;
            // The end passed on is cutEndMs plus cutStartMs: start 2000 and cutEndMs 5000 give
            // 7000.
            cutter.endTimeMs = cutEndMs + cutStartMs;
            cutter.speed = speed;
            // Set before the task is queued on the executor.
            cutter.listener = new CutTask(VideoCropFragment.this, absolutePath, file);
            // The task is queued only when runningTask is null; the executor is created lazily as
            // a single thread, so queued cuts run one at a time.
            if (cutter.runningTask == null) {
                if (cutter.executor == null) {
                    cutter.executor = Executors.newSingleThreadExecutor();
                }
                cutter.executor.execute(new CutRunnable(cutter));
            }
        } else if (id == R.id.tv_video_cut_speed_bar_visible) {
            if (speedBar.getVisibility() == View.VISIBLE) {
                speedBar.setVisibility(View.GONE);
            } else {
                speedBar.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_video_cut_rotation) {
            // A tap during a running rotation is dropped, since rotationAngle only advances at
            // animation end.
            if (rotating) {
                return;
            }
            // The size is read once at the tap; every frame of this animation uses these values
            // even if the view resizes.
            int surfaceWidth = videoView.getWidth();
            int surfaceHeight = videoView.getHeight();
            AnimatorSet rotateAnimator = new AnimatorSet();
            // Fraction 0 to 1 over 400 ms; RotationUpdateListener turns it into 0 to 90 degrees
            // past rotationAngle.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(400);
            animator.addUpdateListener(new RotationUpdateListener(this, surfaceWidth, surfaceHeight));
            animator.addListener(new RotationAnimatorListener(this));
            rotateAnimator.playSequentially(animator);
            rotateAnimator.start();
        }
    }
}
