/*
 * Names layout resources; layoutMain becomes the preference screens' content view.
 */
package com.vm.android.wallpaper;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
	public static final int performanceLayout = R.layout.alog_banner;
	public static final int layoutMain = R.layout.alog_main_hd;
}
