/*
 * Exposes the Application as a static Context, set in onCreate and null before it.
 */
package com.vm.android.wallpaper;

import android.app.Application;
import android.content.Context;

public class WallpaperApplication extends Application {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}
}
