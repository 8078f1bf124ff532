/*
 * Builds a full-screen ad's toolbar as a RelativeLayout of three children: a close image on the
 * right, a page header filling the rest, and a thin progress bar along the header's lower edge.
 * The close image stays GONE until a(boolean) gets true, which also fills the bar; a(i, String,
 * int) does that at once when the countdown is 0 or less. A close click calls the toolbar listener
 * first, then sends the dismissed action to the window listener; either may be null.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.adapters.a.i;
import com.facebook.ads.internal.util.y;
import com.facebook.ads.internal.view.tile.PageHeaderView;

/**
 * The toolbar of a full-screen ad: the advertiser's page, the countdown's progress and, once the
 * countdown is over, a close control that tells the toolbar listener and the window listener.
 */
public class f_2 extends RelativeLayout {
    /** The toolbar's layouts: a the countdown toolbar. */
    public enum a {
        a
    }

    /** Hears the close control. */
    public interface b {
        void a();
    }

    private final PageHeaderView a;
    private final ProgressBar b;
    private final ImageView c;
    private b d;
    /**
     * Whether the header shows; a(i, String, int) reads it again, so page details set later keep
     * this choice.
     */
    private boolean e = true;

    public f_2(Context context, final a_2.a windowListener, a mode) {
        super(context);
        // One size serves as the close control's width and height, the header's height and right
        // margin, and the toolbar's minimum height.
        int size = (int) (48 * y.b);
        c = new ImageView(context);
        c.setImageBitmap(com.facebook.ads.internal.s.b.c.a(com.facebook.ads.internal.s.b.b.g));
        c.setVisibility(GONE);
        c.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d != null) {
                    d.a();
                }
                if (windowListener != null) {
                    windowListener.a("com.facebook.ads.interstitial.dismissed");
                }
            }
        });
        LayoutParams closeParams = new LayoutParams(size, size);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        closeParams.addRule(CENTER_VERTICAL);
        addView(c, closeParams);

        a = new PageHeaderView(context);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        // The right margin of size keeps the header clear of the close control, even while the
        // control is GONE.
        headerParams.setMargins((int) (16 * y.b), 0, size, 0);
        addView(a, headerParams);

        b = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // setProgress rounds a percent into this 0 to 100 range; e.g. 33.6 shows 34, and
        // ProgressBar clamps values outside it.
        b.setMax(100);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * y.b));
        // At the header's foot: a bottom-aligned child would stretch the wrap-height toolbar.
        progressParams.topMargin = size - progressParams.height;
        addView(b, progressParams);
        setMinimumHeight(size);
    }

    /** The ad's colours: its background (opaque if asked), and its text colour for texts and close. */
    public void a(d colors, boolean opaque) {
        y.a((View) this, colors.d(opaque));
        a.setTextColors(colors.a(), colors.b());
        c.setColorFilter(colors.a());
    }

    public void setShowPageDetails(boolean show) {
        e = show;
        // INVISIBLE rather than GONE keeps the header's space, so the layout does not shift.
        a.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /** The advertiser's page, and the countdown: with none, the close control shows at once. */
    public void a(i page, String clientToken, int countdownSeconds) {
        a.setPageDetails(page);
        // Reapplies the choice stored by setShowPageDetails.
        a.setVisibility(e ? VISIBLE : INVISIBLE);
        if (countdownSeconds <= 0) {
            a(true);
        }
    }

    public void setToolbarListener(b listener) {
        d = listener;
    }

    /** Whether the countdown is over: then the close control shows and the progress is full. */
    public void a(boolean over) {
        // False hides the close control again but leaves the progress where it is.
        c.setVisibility(over ? VISIBLE : GONE);
        if (over) {
            b.setProgress(100);
        }
    }

    public void setProgress(float percent) {
        b.setProgress(Math.round(percent));
    }
}
