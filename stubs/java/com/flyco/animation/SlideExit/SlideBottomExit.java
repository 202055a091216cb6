// Stand-in for FlycoAnimation (com.flyco.animation), written for this app.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Slides the view out downwards. */
public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", 0, h));
    }
}
