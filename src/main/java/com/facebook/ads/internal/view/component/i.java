/*
 * Stacks two TextViews vertically, title over description, with sizes, colours and ellipsizing set
 * once in the constructor. a(String, String, boolean, boolean) then fills them and may tighten the
 * line limits; limits from earlier calls stay, since nothing resets them. The default description
 * limit c is reapplied on each fill unless a short description is asked for.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.a.d;
import com.facebook.ads.internal.util.y;

/**
 * An ad's title over its description, in the ad's colours (white on dark when lightText).
 */
public class i extends LinearLayout {
    private final TextView a;
    private final TextView b;
    /**
     * Description line limit from construction; 0 or less means this class never limits the
     * description.
     */
    private final int c;

    /**
     * The title wraps when multiLineTitle (the info bar's multi-line layout), else it keeps one line.
     * withCta tells whether the layout shows its call-to-action with this block (false for the
     * stacked layout, whose CTA has a row of its own); the block shows its texts either way.
     */
    public i(Context context, d colors, boolean lightText, boolean multiLineTitle, boolean withCta) {
        // Title size 18 and description size 14, with no description line limit.
        this(context, colors, lightText, 18, 14, 0);
        // Runs after the delegate constructor; a later single-line request in a(...) can still
        // force one line, but never undo it.
        a.setSingleLine(!multiLineTitle);
    }

    /** descriptionLines 0 puts no limit on the description's lines. */
    public i(Context context, d colors, boolean lightText, int titleSp, int descriptionSp, int descriptionLines) {
        super(context);
        setOrientation(VERTICAL);
        c = descriptionLines;
        a = new TextView(context);
        b = new TextView(context);
        y.a(a, true, titleSp);
        y.a(b, false, descriptionSp);
        a.setTextColor(lightText ? Color.WHITE : colors.a());
        b.setTextColor(lightText ? Color.WHITE : colors.b());
        a.setEllipsize(TextUtils.TruncateAt.END);
        b.setEllipsize(TextUtils.TruncateAt.END);
        if (descriptionLines > 0) {
            b.setMaxLines(descriptionLines);
        }
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the texts: a single-line title if asked, and at most two lines of description if asked.
     * An empty description is hidden.
     */
    public void a(String title, String description, boolean singleLineTitle, boolean shortDescription) {
        a.setText(title);
        b.setText(description);
        // Only ever turns single line on; false keeps whatever the title had.
        if (singleLineTitle) {
            a.setSingleLine(true);
        }
        // e.g. c 3: a short description gives 2 lines, otherwise 3; with c 0 and no short request,
        // an earlier limit of 2 stays.
        if (shortDescription) {
            b.setMaxLines(2);
        } else if (c > 0) {
            b.setMaxLines(c);
        }
        // A null or empty description is hidden, so it takes no space.
        b.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    public TextView getDescriptionTextView() {
        return b;
    }

    public void setAlignment(int gravity) {
        a.setGravity(gravity);
        b.setGravity(gravity);
    }
}
