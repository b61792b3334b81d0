/*
 * Names the string resources of the wallpaper settings: the preferences file name, the keys and
 * texts of the scroll and performance options, and the wallpaper's name, taken from app_name.
 */
package com.vm.android.wallpaper;

/**
 * String resource ids.
 */
public final class StringIds {
	public static final int preferencesName = R.string.preferences_name;
	public static final int scrollKey = R.string.scroll_key;
	public static final int scrollText = R.string.scroll_text;
	public static final int performanceKey = R.string.performance_key;
	public static final int performanceTitle = R.string.performance_title;
	public static final int performanceSummary = R.string.performance_summary;
	public static final int wallpaperName = R.string.app_name;
}
