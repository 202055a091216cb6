// Stand-in for FlycoAnimation (com.flyco.animation), written for this app.
package com.flyco.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** Drops the view in from above with a small bounce. */
public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", -h, 30, -10, 0));
    }
}
