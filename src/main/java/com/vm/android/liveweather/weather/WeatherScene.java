/*
 * Base for the forecast popups: it holds the selected day, the orientation read at layout time and
 * the service, and it fades the popup out. show resets the fade clock and restores full alpha. The
 * override a(pSecondsElapsed) advances the clock while m() is true, lowers alpha between 4.5 and 6
 * seconds and passes false to b from 6 seconds on. Subclasses lay out in createElements and fill
 * content in updateForecast.
 */
package com.vm.android.liveweather.weather;

import javax.microedition.khronos.opengles.GL10;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.h.weather.WeatherData;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;

abstract public class WeatherScene extends a_2 implements PreferenceKeys {
	
	private int selectedDay;
	
	private boolean portrait;
	private float fadeTime;
	
	private WeatherWallpaperService service;
	
	public WeatherScene(WeatherWallpaperService service) {
		super();
		
		this.portrait = true;
		this.fadeTime = 0;
		this.selectedDay = 0;
		this.service = service;
		F();
	}
	
	/**
	 * Alpha goes to every descendant that is an org.andengine.c.e.d but not an
	 * org.andengine.c.c.a_2, such as the panels. The recursion still enters those skipped entries,
	 * so their children get the alpha.
	 */
	private final void applyAlpha(c_2 element, float alpha) {
		if (element instanceof org.andengine.c.e.d) {
			if (!(element instanceof org.andengine.c.c.a_2)) {
				element.f(alpha);
			}
		}
		
		for (int i = 0, size = element.w(); i < size; i++) {
			final c_2 child = element.d(i);
			applyAlpha(child, alpha);
		}
	}
	
	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		// A step longer than half a second neither advances the fade nor changes alpha.
		if (pSecondsElapsed > 0.5f) {
			return; //Ignore long pauses between updates
		}
		
		if (m()) {
			//Fade out some time after being shown
			fadeTime += pSecondsElapsed;
			if (fadeTime >= 6) {
				b(false);
			}
			else if (fadeTime >= 4.5) {
				// At fadeTime 5.25, alpha is 1 − 0.75 / 1.5 = 0.5.
				final float alpha = 1 - ((fadeTime - 4.5f) / 1.5f); //Fade out over 1.5 seconds
				applyAlpha(this, Math.max(0, alpha));
			}
		}
	}
	
	public final void setSelectedDay(final int selectedDay) {
		// Only a real change calls onSelectedDayChanged, so setting the same day twice does not
		// rerun subclass updates.
		if (this.selectedDay != selectedDay) {
			this.selectedDay = selectedDay;
			onSelectedDayChanged();
		}
	}
	
	public abstract void updateForecast(WeatherData forecast, boolean daytime, ThemeSettings theme);
	
	protected final void applyBlendMode(final c_2 element) {
		// Every matching descendant gets the standard source-alpha, one-minus-source-alpha blend.
		if (element instanceof org.andengine.c.e.d) {
			((org.andengine.c.e.d) element).a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		
		for (int i = 0, size = element.w(); i < size; i++) {
			final c_2 child = element.d(i);
			applyBlendMode(child);
		}
	}
	
	public abstract DetailLevel getSceneType();
	
	/**
	 * Subclasses call this first so isPortrait reflects the service's portrait orientation
	 * before they lay out.
	 */
	public void createElements() {
		portrait = service.isPortrait();
	}
	
	protected void onSelectedDayChanged() {
		// Nothing to add
	}
	
	protected final WeatherWallpaperService getService() {
		return service;
	}
	
	protected final int getSelectedDay() {
		return selectedDay;
	}
	
	/**
	 * Every popup pages through the days nextDay cycles, so a further double change may move on.
	 */
	public final boolean hasMultipleDays() {
		return true;
	}
	
	public final void nextDay() {
		// Cycles 0, 1, 2, then back to 0, matching the three day slots of the scenes.
		setSelectedDay((selectedDay + 1) % 3);
	}
	
	public final synchronized void show() {
		// Resetting fadeTime restarts the 6-second timer, and alpha 1 undoes any partial fade left
		// from an earlier showing.
		fadeTime = 0;
		applyAlpha(this, 1);
		b(true);
	}
	
	public final synchronized void hide() {
		b(false);
	}
	
	public final boolean isPortrait() {
		return portrait;
	}
	
}
