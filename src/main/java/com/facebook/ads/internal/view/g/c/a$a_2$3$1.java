package com.facebook.ads.internal.view.g.c;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapse step for the badge. It animates the container width from val$a to val$b and shrinks the
 * label to match.
 */
class a$a_2$3$1 implements Runnable {

    final a$a_2$3 this$1;

    a$a_2$3$1(a$a_2$3 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        // This does nothing if the badge is already collapsed, so a repeated run is harmless.
        if(a.a_2.access$6900(this$1.this$0)) {
            // The flag is cleared first, so the next tap expands again instead of opening the
            // link.
            a.a_2.access$7000(this$1.this$0, false);

            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    int newVal = (int)(this$1.val$a + (this$1.val$b - this$1.val$a) * interpolatedTime);
                    this$1.this$0.getLayoutParams().width = newVal;
                    this$1.this$0.requestLayout();

                    // At the end of the animation, newVal equals val$b, so the label width reaches
                    // 0 and the text is hidden again.
                    int labelNewVal = newVal - this$1.val$b;
                    a.a_2.access$7400(this$1.this$0).getLayoutParams().width = labelNewVal;
                    a.a_2.access$7400(this$1.this$0).requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            animation.setDuration(300);
            animation.setFillAfter(true);

            this$1.this$0.startAnimation(animation);
        }
    }
}
