/*
 * Tests f as a RelativeLayout-like container whose content view is supplied by getAdContentsView.
 * It lays out children by RelativeLayout rules while the "safedk.disabled" property is unset. It
 * measures to zero, along with its child, when that property names the package. Both tests measure
 * with an exact 100×50 spec.
 */
package com.facebook.ads.internal.p;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    private final View child = new View(RuntimeEnvironment.getApplication());
    /**
     * The anonymous subclass supplies the child as the content view; the test expects that view to
     * be measured to 0 when disabled.
     */
    private final f layout = new f(RuntimeEnvironment.getApplication()) {
        @Override
        protected View getAdContentsView() {
            return child;
        }
    };

    @After
    public void openGate() {
        // Clearing the property after each test keeps the disabled state from leaking into other
        // tests in the same JVM.
        System.clearProperty("safedk.disabled");
    }

    private void measure() {
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
    }

    @Test
    public void measuresLikeARelativeLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 20);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(child, params);
        measure();
        layout.layout(0, 0, 100, 50);
        assertEquals(100, layout.getMeasuredWidth());
        assertEquals(50, layout.getMeasuredHeight());
        // With ALIGN_PARENT_RIGHT, the 40-pixel child ends at the parent's right edge: 100 − 40 =
        // 60.
        assertEquals(60, child.getLeft());
    }

    @Test
    public void disabledSdkTakesNoSpace() {
        layout.addView(child);
        // The property is set after addView but before measure, so the check takes effect at
        // measure time.
        System.setProperty("safedk.disabled", "com.facebook.ads");
        measure();
        assertEquals(0, layout.getMeasuredWidth());
        assertEquals(0, child.getMeasuredWidth());
    }
}
