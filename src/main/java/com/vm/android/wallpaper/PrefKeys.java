package com.vm.android.wallpaper;

public final class PrefKeys {
    /**
     * Resolved once, at class load; loading this class before WallpaperApplication.onCreate stores
     * the context fails with an exception.
     */
    public static final String primaryPrefKey = WallpaperApplication.getContext().getString(StringIds.primaryPrefKey);
    public static final String secondaryPrefKey = WallpaperApplication.getContext().getString(StringIds.secondaryPrefKey);
}
