// Stand-in for FlycoAnimation (com.flyco.animation), written for this app.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

/** A dialog enter/exit animation: setAnimation fills animatorSet for the given view. */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);
}
