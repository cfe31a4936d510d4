package com.Cyrinix.CLanguage;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
