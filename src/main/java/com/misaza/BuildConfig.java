package com.misaza;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
