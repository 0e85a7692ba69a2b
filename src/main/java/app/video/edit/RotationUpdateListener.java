/*
 * Sets one frame of the quarter-turn preview. The animated fraction becomes an angle past
 * rotationAngle, and a matrix scales the video to fit the view at that angle, rotates it about the
 * centre and is applied to videoView. width and height are the view size taken at the tap.
 */
package app.video.edit;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoCropFragment fragment;

    public final  int width;

    public final  int height;

    public RotationUpdateListener(VideoCropFragment videoCropFragment, int width, int height) {
        this.fragment = videoCropFragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator it) {
        VideoCropFragment fragment = this.fragment;
        int width = this.width;
        int height = this.height;
        int scale = fragment.DEFAULT_ROTATION;
        // alpha is DEFAULT_ROTATION minus fraction times 90, so the angle is rotationAngle plus up
        // to 90, truncated to int; rotationAngle 90 at fraction 0.5 gives alpha -45 and angle 135.
        float alpha = (float) scale - (Float) it.getAnimatedValue() * 90.0F;
        scale = (int) (fragment.rotationAngle - alpha);
        Matrix matrix = new Matrix();
        //构造最原始的一个矩形，左上角是坐标原点，长宽是视图的长宽
        RectF videoRect = new RectF(0, 0, width, height);
        //构造一个旋转后的矩形，这个矩形是videoRect矩形旋转后的坐标数据
        //这里不要想当然的认为只需要将原始的矩形，换一下长宽即可，宽高的变换，只是在某个特殊角度
        //恰好是这样，但是角度再旋转一下，就不是这样了,因此这里最好的办法，就是对图片进行一
        //次变换，将变换后的坐标点，最为右侧这个rectF的长宽
        RectF rotatedRect = new RectF(0, 0, width, height);
        //保留未旋转的原始矩形
        RectF originalRect = new RectF(rotatedRect);
        //将rotatedRect对着其中心点进行旋转
        matrix.postRotate(scale, rotatedRect.centerX(), rotatedRect.centerY());
        //该操作执行后，rotatedRect就是已经经过旋转后的坐标点
        matrix.mapRect(rotatedRect);
        //把videoRect按比例居中放入rotatedRect
        matrix.setRectToRect(videoRect, rotatedRect, Matrix.ScaleToFit.CENTER);
        //videoRect变为缩放后居中的位置
        matrix.mapRect(videoRect);
        //把原始矩形按比例居中映射到videoRect
        matrix.setRectToRect(originalRect, videoRect, Matrix.ScaleToFit.CENTER);
        //将结果进行旋转
        matrix.postRotate(scale, originalRect.centerX(), originalRect.centerY());
        // E.g. a 1080x1920 view at 90 degrees: the rotated bounds are 1920x1080 and the fit scale
        // is 0.5625, so the frame shows 1080 wide by 607.5 tall and fills the width.
        fragment.videoView.setTransform(matrix);
    }
}
