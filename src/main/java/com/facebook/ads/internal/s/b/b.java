/*
 * Each constant's name forms the file name that s.b.c loads, so renaming a constant loses its
 * image.
 */
package com.facebook.ads.internal.s.b;

/**
 * The built-in icons: e AdChoices, f about, g close, h sound on, i muted, k hide, l report, n back,
 * o info, q check.
 */
public enum b {
    e,
    f,
    g,
    h,
    i,
    k,
    l,
    n,
    o,
    q
}
