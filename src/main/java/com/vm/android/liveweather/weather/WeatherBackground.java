/*
 * Tracks the file name of the backdrop in use and reacts only when WeatherState reports a
 * different name. On a change it stores the new name, then either hands the existing sprite to the
 * scene's removeEntity or builds the first sprite from the named texture.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.wallpaper.WallpaperScene;
import com.vm.android.liveweather.WeatherWallpaperService;

final public class WeatherBackground {
	
	private String backgroundName;
	private org.andengine.c.f.e backgroundSprite;
	
	public WeatherBackground() {
		// A null start means the first refreshBackground call always sees a change, since
		// getBackgroundFileName never returns null.
		backgroundName = null;
	}
	
	public final void createBackground(WeatherWallpaperService service, WallpaperScene scene) {
		// The texture is looked up by the stored name, so backgroundName must be set before this
		// call; refreshBackground sets it first.
		backgroundSprite = new org.andengine.c.f.e(0, 0, service.getWeatherAssets().getTexture(backgroundName), service.x());
		backgroundSprite.c(-1);
		
		scene.c(backgroundSprite);
		scene.x();
	}

	public final void refreshBackground(WeatherState weather, WeatherWallpaperService service, com.vm.android.liveweather.WeatherScene scene) {
		final String newBackgroundName = weather.getBackgroundFileName();
		if (!newBackgroundName.equals(backgroundName)) {
			backgroundName = newBackgroundName;
			
			//Load new background
			if (backgroundSprite != null) {
				scene.removeEntity(backgroundSprite);
			} else {
				createBackground(service, scene);
			}
		}
	}
	
}
