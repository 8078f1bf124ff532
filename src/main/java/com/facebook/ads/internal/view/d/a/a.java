/*
 * Watches scrolling of a RecyclerView and chooses at most one on-screen item to call h() on. It
 * also dims or restores items by how much of each is on screen, and reports a settled position to
 * an optional listener. onScrolled runs the per-frame work, and reaching the idle scroll state
 * runs the selection pass g(). Positions stored in set d are skipped by selection. The callback
 * objects m, n and o are handed out through c(), d() and e() and write the same state this class
 * reads: d, the flag j and m's stored value.
 */
package com.facebook.ads.internal.view.d.a;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager a_3;
    /**
     * One scroller is reused for every b(int) call; only its target position changes each time.
     */
    private final RecyclerView.SmoothScroller c;

    /**
     * Positions are added by n's callback and removed when an item for which f() is true falls
     * under 15% visibility, which makes it eligible again.
     */
    private final Set<Integer> d = new HashSet<>();
    private final int b;

    /**
     * One-shot flag consumed by a(itemView), so m's value is set only from the first item found
     * whose f() returns true.
     */
    private boolean g = true;
    /**
     * Cleared by the first onScrolled call, which runs the selection pass once without waiting for
     * the idle state.
     */
    private boolean i = true;

    /**
     * Reset to false on every onScrolled call and set to true when scrolling goes idle; while it
     * is true, o's callbacks can change j.
     */
    private boolean k;
    /**
     * Gate for g(): while false, the idle pass selects nothing.
     */
    private boolean j = true;

    /**
     * Position found by a(), or -1 when none was found; b() acts on it.
     */
    private int l = -1;

    private List<b> e;

    private final com.facebook.ads.internal.t.a f;

    @Nullable
    private d.a h;

    private final com.facebook.ads.internal.view.component.a.a.b.e m = new com.facebook.ads.internal.view.component.a.a.b.e() {

        private float b = 0f;

        @Override
        public void a(float value) {
            this.b = value;
        }

        @Override
        public float a() {
            return this.b;
        }
    };

    /**
     * Marks the position in d, then either smooth-scrolls one item past the first fully visible
     * one (orientation 1) or calls h() on the next qualifying item after the position.
     */
    private final com.facebook.ads.internal.view.component.a.a.b.c n = new com.facebook.ads.internal.view.component.a.a.b.c() {
        @Override
        public void a(int position) {
            a.this.a(position, true);
            if (a.this.h()) {
                a.this.f();
            } else {
                a.this.a(position);
            }
        }
    };

    /**
     * The first callback calls j() on the view, reopens the selection gate while k is set, and
     * calls f.a() when f.b() holds and the view's position tag is 0.
     */
    private final com.facebook.ads.internal.view.component.a.a.b.d o = new com.facebook.ads.internal.view.component.a.a.b.d() {
        @Override
        public void a(View view) {
            com.facebook.ads.internal.view.component.a.a.b itemView = (com.facebook.ads.internal.view.component.a.a.b) view;
            itemView.j();
            if (a.this.k) a.this.j = true;
            if (a.this.f.b() && (int) itemView.getTag(-1593835536) == 0) {
                a.this.f.a();
            }
        }

        @Override
        public void b(View view) {
            if (a.this.k) a.this.j = false;
        }
    };

    a(c recyclerView, int orientation, List<b> items, com.facebook.ads.internal.t.a viewabilityChecker) {
        this.a_3 = recyclerView.getLayoutManager_2();
        this.b = orientation;

        this.e = items;
        this.f = viewabilityChecker;

        c = new LinearSmoothScroller(recyclerView.getContext());
        recyclerView.addOnScrollListener(this);
    }

    @Nullable
    private com.facebook.ads.internal.view.component.a.a.b a(int fromPosition, int lastPosition) {

        return a(fromPosition, lastPosition, true);
    }

    @Nullable
    private com.facebook.ads.internal.view.component.a.a.b a(int fromPosition, int lastPosition, boolean checkBound) {

        com.facebook.ads.internal.view.component.a.a.b itemView = null;
        for (int i = fromPosition; i <= lastPosition; i++) {
            com.facebook.ads.internal.view.component.a.a.b item = (com.facebook.ads.internal.view.component.a.a.b) a_3.findViewByPosition(i);

            // An item with g() true anywhere in the range cancels the result, even if a candidate
            // was already found earlier.
            if (item.g()) {
                itemView = null;
                break;
            }

            boolean mostlyVisible = a((View) item);

            if (itemView == null && item.f() && mostlyVisible && !d.contains(i)) {
                if (!checkBound || b(item)) {
                    itemView = item;
                }
            }

            if (item.f() && !mostlyVisible) {
                a(i, false);
            }
        }

        return itemView;
    }

    /**
     * Searches from the item after position to the last visible one, without the bound check, then
     * calls h() on the match and smooth-scrolls to its tagged position.
     */
    private void a(int position) {
        int lastVisible = a_3.findLastVisibleItemPosition();

        com.facebook.ads.internal.view.component.a.a.b itemView = a(position + 1, lastVisible, false);
        if (itemView != null) {
            itemView.h();
            // View tag key holding the item's adapter position
            int itemPosition = (Integer) itemView.getTag(-1593835536);
            b(itemPosition);
        }
    }

    public void a() {
        l = -1;

        int from = a_3.findFirstVisibleItemPosition();
        int last = a_3.findLastVisibleItemPosition();

        // i >= 0 stops the loop when findFirstVisibleItemPosition returns NO_POSITION (-1), as it
        // does for an empty list.
        for (int i = from; i <= last && i >= 0; i++) {
            com.facebook.ads.internal.view.component.a.a.b itemView = (com.facebook.ads.internal.view.component.a.a.b) a_3.findViewByPosition(i);
            if (itemView != null && itemView.g()) {
                this.l = i;
                itemView.i();
                break;
            }
        }
    }

    void a(@Nullable d.a listener) {
        h = listener;
    }

    /**
     * Reports only for orientation 1 and when a listener is set. With no fully visible item, dx =
     * -5, first 3 and last 4, it reports 3; with dx = 0 it reports 4.
     */
    private void a(int firstIndex, int lastIndex, int dx) {
        if (h() && h != null) {
            int firstPosition = a_3.findFirstCompletelyVisibleItemPosition();
            if (firstPosition != RecyclerView.NO_POSITION) {
                h.a(firstPosition);
            } else {
                h.a(dx >= 0 ? lastIndex : firstIndex);
            }
        }
    }

    private void a(int position, boolean mark) {
        if (mark) {
            d.add(position);
        } else {
            d.remove(position);
        }
    }

    public void b() {
        com.facebook.ads.internal.view.component.a.a.b itemView = (com.facebook.ads.internal.view.component.a.a.b) a_3.findViewByPosition(l);
        // The l >= 0 check means h() is never called when a() found nothing.
        if (l >= 0 && itemView != null) itemView.h();
    }

    public com.facebook.ads.internal.view.component.a.a.b.e c() {
        return m;
    }

    public com.facebook.ads.internal.view.component.a.a.b.c d() {
        return n;
    }

    public com.facebook.ads.internal.view.component.a.a.b.d e() {
        return o;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The idle state enables o's updates to j and then runs the selection pass.
            k = true;
            g();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        k = false;

        if (i) {
            k = true;
            g();
            i = false;
        }

        int firstVisiblePosition = a_3.findFirstVisibleItemPosition();
        int lastVisiblePosition = a_3.findLastVisibleItemPosition();

        // Edge items under 15% visibility are deactivated first; then every visible item of at
        // least 15% is reactivated, and the listener is told last.
        c(firstVisiblePosition, lastVisiblePosition);
        b(firstVisiblePosition, lastVisiblePosition);
        a(firstVisiblePosition, lastVisiblePosition, dx);
    }

    private void b(int firstPosition, int lastPosition) {
        for (int i = firstPosition; i <= lastPosition; i++) {
            c(i);
        }
    }

    // True when the item's right edge lies within 1.3 item widths of the list start
    private static boolean b(com.facebook.ads.internal.view.component.a.a.b itemView) {
        // Width 100 at x = 20 gives a right edge of 120, which is within 130, so it passes; at x =
        // 40 it gives 140, which fails.
        return (int) (itemView.getX() + itemView.getWidth()) <= (int) (1.3f * itemView.getWidth());
    }

    private void c(int position) {
        com.facebook.ads.internal.view.component.a.a.b itemView = (com.facebook.ads.internal.view.component.a.a.b) a_3.findViewByPosition(position);
        if (a((View) itemView)) {
            a(itemView, true);
        }

        // Uses the item's tag to index e, then sets m to 1 or 0 from item.c().c().f() of that
        // entry.
        if (a(itemView)) {
            int currentPosition = (Integer) itemView.getTag(-1593835536);
            b item = e.get(currentPosition);
            boolean audioEnabled = item.c().c().f();
            m.a(audioEnabled ? 1f : 0f);
        }
    }

    private void c(int firstPosition, int lastPosition) {
        d(firstPosition);
        d(lastPosition);
    }

    private void d(int position) {
        com.facebook.ads.internal.view.component.a.a.b itemView = (com.facebook.ads.internal.view.component.a.a.b) a_3.findViewByPosition(position);
        if (!a((View) itemView)) {
            a(itemView, false);
        }
    }

    private boolean a(com.facebook.ads.internal.view.component.a.a.b itemView) {
        if (g && itemView.f()) {
            g = false;
            return true;
        }
        return false;
    }

    // True when at least 15% of the view's width is on screen
    private static boolean a(View itemView) {
        Rect r = new Rect();
        itemView.getGlobalVisibleRect(r);
        // Width 200 with 30 pixels showing gives 0.15 and passes; with 29 it fails. If both widths
        // are 0, the ratio is NaN and the check fails.
        return (float) r.width() / itemView.getWidth() >= 0.15f;
    }

    private void f() {
        int firstCompletelyVisibleItem = a_3.findFirstCompletelyVisibleItemPosition();
        // No-op when no item is fully visible or when it is the last one: with 5 items, position 4
        // fails 4 < 4.
        if (firstCompletelyVisibleItem != RecyclerView.NO_POSITION && firstCompletelyVisibleItem < e.size() - 1) {
            b(firstCompletelyVisibleItem + 1);
        }
    }

    private void b(int position) {
        c.setTargetPosition(position);
        a_3.startSmoothScroll(c);
    }

    private static void a(View itemView, boolean active) {
        itemView.setAlpha(active ? 1f : 0.5f);
    }

    /**
     * Opacity changes only for orientation 1, but deactivation calls i() on items with g() true in
     * either orientation.
     */
    private void a(com.facebook.ads.internal.view.component.a.a.b itemView, boolean active) {
        if (h()) {
            a((View) itemView, active);
        }
        if (!active && itemView.g()) {
            itemView.i();
        }
    }

    private void g() {
        if (j) {
            int firstVisiblePosition = a_3.findFirstVisibleItemPosition();
            int lastVisiblePosition = a_3.findLastVisibleItemPosition();

            com.facebook.ads.internal.view.component.a.a.b itemView = a(firstVisiblePosition, lastVisiblePosition);
            if (itemView != null) {
                itemView.h();
            }
        }
    }

    /**
     * The constructor's orientation argument decides between scroll-to-next and next-item
     * selection, and whether dimming and listener reports happen.
     */
    private boolean h() {
        return this.b == 1;
    }
}
