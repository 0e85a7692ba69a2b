/*
 * Sets VideoCropFragment.rotating while a quarter-turn animation runs, so rotate taps are ignored;
 * on end it clears the flag and adds 90 to rotationAngle.
 */
package app.video.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

public final class RotationAnimatorListener extends AnimatorListenerAdapter {
    public final VideoCropFragment fragment;

    public RotationAnimatorListener(VideoCropFragment videoCropFragment) {
        this.fragment = videoCropFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        VideoCropFragment fragment = this.fragment;
        fragment.rotating = false;
        // Committing the turn here makes the next animation start where this one ended, e.g. 90
        // becomes 180.
        fragment.rotationAngle = fragment.rotationAngle + 90.0F;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator, boolean isReverse) {
        fragment.rotating = true;
    }
}
