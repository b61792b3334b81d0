/*
 * Reads both preference keys from string resources at class load, so WallpaperApplication.onCreate
 * must run first.
 */
package com.vm.android.wallpaper;

public final class PrefKeys {
    public static final String scrollKey = WallpaperApplication.getContext().getString(StringIds.scrollKey);
    public static final String performanceKey = WallpaperApplication.getContext().getString(StringIds.performanceKey);
}
