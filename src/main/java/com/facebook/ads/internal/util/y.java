/*
 * Static wrappers around View, TextView and transition calls, so ad views share one way of setting
 * ids, backgrounds, text style and animations. The metrics come from the system resources, not
 * from an app context.
 */
package com.facebook.ads.internal.util;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers. a and b are the screen's metrics and density, set when the class loads.
 */
public class y {
    public static final DisplayMetrics a = Resources.getSystem().getDisplayMetrics();
    public static final float b = a.density;

    /** Gives the view a generated id. */
    public static void a(View view) {
        // generateViewId gives ids that don't clash with the app's resource ids, so views built in
        // code can refer to each other.
        view.setId(View.generateViewId());
    }

    public static void a(View view, int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }

    public static void a(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Text size in sp and a bold or normal typeface; the colour is left as it is. */
    public static void a(TextView textView, boolean bold, int sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // defaultFromStyle returns the default family, so a custom font set earlier is replaced.
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /** Animates the next layout change of the group. */
    public static void a(ViewGroup group) {
        // Affects only the layout changes made after this call.
        TransitionManager.beginDelayedTransition(group);
    }

    public static void a(ViewGroup group, int durationMs) {
        // The duration is in milliseconds; the other overloads use the transition's default timing
        // or the one given.
        TransitionManager.beginDelayedTransition(group, new AutoTransition().setDuration(durationMs));
    }

    public static void a(ViewGroup group, Transition transition) {
        TransitionManager.beginDelayedTransition(group, transition);
    }

    /** Removes the view from its parent, if it has one. */
    public static void b(View view) {
        // A null view, a view with no parent, or one whose parent is not a ViewGroup is left
        // alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Ends the group's running transitions. */
    public static void c(ViewGroup group) {
        TransitionManager.endTransitions(group);
    }

    public static int dpToPx(int dp) {
        // Truncates rather than rounds. Example: at density 1.5, 1 dp gives 1 px and 3 dp gives 4
        // px (4.5 truncated).
        return (int) (dp * b);
    }

    public static void setLayerType(View view, int layerType) {
        // Passes no paint, so the layer is drawn with its default paint.
        view.setLayerType(layerType, null);
    }
}
