package com.calbefen.spacerpg2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
