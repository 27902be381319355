package com.elrilin.ekranates;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
