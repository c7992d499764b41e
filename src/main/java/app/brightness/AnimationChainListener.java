/*
 * Chains two animations: attached to one animator, it waits for that animator's end callback and
 * then swaps which views are visible before starting the stored follow-up animator.
 */
package app.brightness;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

// Hides the first two views, shows the third one and starts the next animation.
public final class AnimationChainListener
        extends AnimatorListenerAdapter {
    /**
     * These become GONE rather than INVISIBLE, so they also give up their layout space.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ObjectAnimator animator;

    public AnimationChainListener(
            RelativeLayout firstView,
            RelativeLayout secondView,
            RelativeLayout thirdView,
            ObjectAnimator animator) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
        thirdView.setVisibility(View.VISIBLE);
        // The parameter shadows this field, so the this qualifier is what starts the follow-up
        // animator instead of the one that just ended.
        this.animator.start();
    }
}
