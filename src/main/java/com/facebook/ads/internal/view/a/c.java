/*
 * Extends the options callback interface with two node-taking callbacks, so one listener serves
 * both the card and its option lists.
 */
package com.facebook.ads.internal.view.a;

/**
 * Hears the report flow: besides the card's close and learn-more, a(node) goes back from an option
 * list, b(node) chooses an option.
 */
public interface c extends com.facebook.ads.internal.view.options.c {
    void a(com.facebook.ads.internal.c.c node);

    void b(com.facebook.ads.internal.c.c node);
}
