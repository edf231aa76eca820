package com.lanvilor.canvasflashlight;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
