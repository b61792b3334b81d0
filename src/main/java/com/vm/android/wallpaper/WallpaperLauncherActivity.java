/*
 * Tells the user which wallpaper to pick, opens the system live-wallpaper chooser and finishes at
 * once, so the activity shows nothing of its own.
 */
package com.vm.android.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class WallpaperLauncherActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "Please choose " + getString(StringIds.wallpaperName) + " from the list", Toast.LENGTH_LONG).show();
		startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		finish();
	}
}
