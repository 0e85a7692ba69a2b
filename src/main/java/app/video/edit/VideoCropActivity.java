package app.video.edit;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.viewmodel.BaseActivity;

/**
 * Host of the video-cut screen, reached by route; the "path" extra names the local video to cut.
 * The cut finishes it with a VideoInfo result (see CutResultNotifier).
 */
@Route(path = "/video/crop")
public final class VideoCropActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.video_crop_container);
        setContentView(container);
        // A fragment restored after recreation is found again and gets the path back.
        VideoCropFragment fragment = (VideoCropFragment) getSupportFragmentManager().findFragmentById(R.id.video_crop_container);
        if (fragment == null) {
            fragment = new VideoCropFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.video_crop_container, fragment).commit();
        }
        fragment.videoPath = getIntent().getStringExtra("path");
    }
}
