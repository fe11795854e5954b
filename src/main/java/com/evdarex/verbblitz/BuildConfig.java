package com.evdarex.verbblitz;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evdarex.verbblitzirish";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "irish";
    public static final int VERSION_CODE = 6;
    public static final String VERSION_NAME = "1.5.8";
}
