/*
 * Adapts a list of ad items to carousel cards for a RecyclerView. onCreateViewHolder picks the
 * card type from the orientation fixed at construction and gives it a config without an ad
 * response; onBindViewHolder sizes and tags the card, fills it from the item's ad, and chooses
 * image or video media, preferring a cached copy of the video. All cards share the event manager,
 * t.a, touch recorder, listener, colours and placement id.
 */
package com.facebook.ads.internal.view.d.a;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.ads.internal.adapters.a.h;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.component.cta.AdLayoutConfig;

import java.util.HashMap;
import java.util.List;

/**
 * Builds one carousel card per ad: the stacked card in portrait, the overlay card in landscape,
 * each as wide as given and tagged with its position. The first card's media starts the
 * viewability check once it has loaded.
 */
public class d extends RecyclerView.Adapter<d.b_2> {
    /** Hears which page the carousel shows. */
    public interface a {
        void a(int position);
    }

    /**
     * Keeps the card typed, so binding needs no cast of itemView.
     */
    static class b_2 extends RecyclerView.ViewHolder {
        final com.facebook.ads.internal.view.component.a.a.b a;

        b_2(com.facebook.ads.internal.view.component.a.a.b card) {
            super(card);
            this.a = card;
        }
    }

    private final List<b> a;
    private final com.facebook.ads.internal.o.c b;
    private final com.facebook.ads.internal.f.b c;
    private final com.facebook.ads.internal.t.a d;
    private final w e;
    private final com.facebook.ads.internal.view.a_2.a f;
    private final com.facebook.ads.internal.adapters.a.d g;
    private final String h;
    private final int i;
    private final int j;
    /**
     * Any value other than Configuration.ORIENTATION_PORTRAIT gets the landscape card.
     */
    private final int k;
    private final int l;
    private final com.facebook.ads.internal.view.d.a.a m;

    public d(List<b> items, com.facebook.ads.internal.o.c eventManager, com.facebook.ads.internal.f.b cache,
            com.facebook.ads.internal.t.a viewabilityChecker, w touchRecorder,
            com.facebook.ads.internal.view.a_2.a listener, com.facebook.ads.internal.adapters.a.d colors,
            String placementId, int cardWidth, int itemMargin, int edgeMargin, int orientation,
            com.facebook.ads.internal.view.d.a.a pager) {
        this.a = items;
        this.b = eventManager;
        this.c = cache;
        this.d = viewabilityChecker;
        this.e = touchRecorder;
        this.f = listener;
        this.g = colors;
        this.h = placementId;
        this.i = cardWidth;
        this.j = itemMargin;
        this.k = edgeMargin;
        this.l = orientation;
        this.m = pager;
    }

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // No ad response, icon offset or views here: every card receives its ad later, in binding.
        AdLayoutConfig config = new AdLayoutConfig(parent.getContext(), l, null, 0, b, f, d, e, null, null, null);
        return new b_2(l == Configuration.ORIENTATION_PORTRAIT
                ? new com.facebook.ads.internal.view.component.a.a.d(config, g, h, m)
                : new com.facebook.ads.internal.view.component.a.a.a(config, g, h, m));
    }

    @Override
    public void onBindViewHolder(b_2 holder, final int position) {
        com.facebook.ads.internal.view.component.a.a.b card = holder.a;
        // Every card has the fixed width i; its height wraps the content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(i, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Edge cards get k on their outer side; e.g. 3 items, k 32, j 8: item 0 gets 32 left and 8
        // right, item 1 gets 8 and 8, item 2 gets 8 and 32. A single item gets k on both sides.
        params.setMargins(position == 0 ? k : j, 0, position == a.size() - 1 ? k : j, 0);
        card.setLayoutParams(params);
        // Stores the position on the view under a fixed key so it can be read back from the card.
        card.setTag(-1593835536, position);
        h ad = a.get(position).c();
        card.a(ad.a().a(), ad.a().b());
        card.a(ad.b(), new HashMap<String, String>());
        // Cards are recycled, so the listener is replaced on every bind and its captured position
        // always matches the current item; only the card at position 0 can reach d.a().
        card.setOnAssetsLoadedListener(new com.facebook.ads.internal.view.component.a.a.b.a() {
            @Override
            public void a() {
                if (position == 0 && d.b()) {
                    d.a();
                }
            }
        });
        String video = ad.c().b();
        // A non-empty video URL decides video over image; null counts as empty.
        card.setIsVideo(!TextUtils.isEmpty(video));
        if (TextUtils.isEmpty(video)) {
            card.setImageUrl(ad.c().a());
        } else {
            // Without a cache, or with no cached copy, the remote video URL is used.
            String cached = c == null ? null : c.b(video);
            card.setVideoPlaceholderUrl(ad.c().c());
            card.setVideoUrl(cached != null ? cached : video);
        }
        // Ends the card's previous logging session and, for a video, tracks the new one.
        card.a(new HashMap<String, String>());
    }

    @Override
    public int getItemCount() {
        return a.size();
    }
}
