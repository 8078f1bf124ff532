/*
 * Why a video started; AUTO_STARTED becomes the autoplay flag in start reports.
 */
package com.facebook.ads.internal.view.video.config;

/**
 * Why a video started: by itself, or because the user asked.
 */
public enum a {
    AUTO_STARTED,
    USER_STARTED
}
