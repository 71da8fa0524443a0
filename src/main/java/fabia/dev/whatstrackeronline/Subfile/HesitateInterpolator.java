/*
 * Maps animation progress through two square-root curves, fast near 0 and 1 and slowest at the
 * midpoint: 0.125 gives 0.25, 0.5 gives 0.5, 1 gives 1.
 */
package fabia.dev.whatstrackeronline.Subfile;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    private static double POW = 0.5;

    public HesitateInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return input < 0.5F?(float)Math.pow(input * 2.0F, POW) * 0.5F:(float)Math.pow((1.0F - input) * 2.0F, POW) * -0.5F + 1.0F;
    }
}
