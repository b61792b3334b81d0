/*
 * Builds and refreshes the extended popup: a row of three day summaries, a current-conditions band
 * and a two-by-two grid of period details. createElements must run before updateForecast, because
 * the panel arrays hold only nulls until it fills them. updateForecast walks three consecutive
 * dates in the source's time zone and fills every summary. It fills the band and the grid only for
 * the selected day. onSelectedDayChanged moves the selection mark when the inherited selected day
 * changes.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.WeatherAssets;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.weather.WeatherConstants;
import com.vm.h.weather.DayPart;
import com.vm.h.weather.LocationForecast;
import com.vm.h.weather.WeatherData;
import com.vm.time.CalendarFactory;
import com.vm.time.DateTime;

import org.andengine.opengl.a.a_2;

final public class ExtendedForecastScene extends WeatherScene {
	
	/**
	 * One summary for each day index 0 to 2, the same range that nextDay cycles through.
	 */
	private DaySummaryPanel[] dayPanels;
	private CurrentWeatherPanel currentPanel;
	/**
	 * Four cells, filled in the order of WeatherConstants.PERIODS.
	 */
	private DailyForecastPanel[] detailPanels;
	
	public ExtendedForecastScene(WeatherWallpaperService service) {
		super(service);
		
		dayPanels = new DaySummaryPanel[3];
		detailPanels = new DailyForecastPanel[4];
	}
	
	@Override
	public final synchronized void updateForecast(WeatherData forecast, boolean daytime, ThemeSettings theme) {
		CalendarFactory.getInstance();
		// The calendar starts at today in the source's time zone and moves one day at the end of
		// each pass, so pass i reads the key for today plus i days.
		final DateTime calendar = CalendarFactory.create(forecast.getSource().getTimeZoneOffset());
		
		//Days
		for (int i = 0; i < 3; i++) {
			// A date with no stored forecast yields null and takes the else branch.
			final LocationForecast day = forecast.getForecast(calendar.format("yyyy-MM-dd"));
			if (day != null) {
				dayPanels[i].update(calendar, day.getCurrent(), theme.getTemperatureScale());
				
				if (i == getSelectedDay()) {
					// Day 0 shows the live observation with the caller's daytime flag. Later
					// days show that day's summary and always pass true.
					if (i == 0) {
						currentPanel.updateWeather(forecast.getCurrent(), daytime, theme.getTemperatureScale());
					}
					else {
						currentPanel.updateWeather(day.getCurrent(), true, theme.getTemperatureScale());
					}
					
					// k walks detailPanels in step with WeatherConstants.PERIODS, so each period
					// lands in the next grid cell and the period count must not exceed the four
					// panels.
					int k = 0;
					for (final DayPart dayPart : WeatherConstants.PERIODS) {
						detailPanels[k].updateDay(day.findEntry(dayPart), dayPart, theme.getTemperatureScale());
						k++;
					}
				}
			} else {
				// With no entry, the summary gets false, and the band and all four cells get false
				// only when this is the selected day.
				dayPanels[i].b(false);
				if (i == getSelectedDay()) {
					currentPanel.b(false);
					
					for (final DailyForecastPanel panel : detailPanels) {
						panel.b(false);
					}
				}
			}
			
			calendar.addDays(1);
		}
	}
	
	@Override
	public final DetailLevel getSceneType() {
		return DetailLevel.Extended;
	}

	@Override
	public final void createElements() {
		super.createElements();
		
		final WeatherAssets resources = getService().getWeatherAssets();
		final org.andengine.opengl.d.e vertexBufferObjectManager = getService().x();
		
		final a_2 titleFont = resources.getTitleFont();
		final a_2 accentFont = resources.getAccentFont();
		final a_2 smallFont = resources.getSmallFont();
		
		final boolean portrait = isPortrait();
		
		// The portrait and landscape layouts use different background textures.
		final org.andengine.c.f.e screenBg = new org.andengine.c.f.e(0, 0, ((portrait) ? resources.getForecastBackground() : resources.getForecastBackgroundLandscape()), vertexBufferObjectManager);
		if (portrait) {
			screenBg.e(0.9f);
		}
		c(screenBg);
		// This blending covers only the background; the applyBlendMode(this) at the end reaches
		// the panels added after it.
		applyBlendMode(screenBg);
		
		final org.andengine.c.f.e rootLayer = screenBg;
		final org.andengine.opengl.c.d.e iconTiles = resources.getSymbolTiles();
		
		// Summaries sit side by side at x 3, width + 3 and 2 × width + 3, which is 3, 199, 395 in
		// portrait and 3, 253, 503 in landscape.
		float panelWidth;
		float panelHeight;
		if (portrait) {
			panelWidth = 196;
			panelHeight = 152;
		}
		else {
			panelWidth = 250;
			panelHeight = 131;
		}
		
		//Panel 1
		dayPanels[0] = new DaySummaryPanel(portrait, 3, panelWidth, panelHeight, 
				titleFont, accentFont, smallFont, (portrait) ? resources.getFirstDayBackground() : resources.getFirstDayBackgroundLandscape(), iconTiles, vertexBufferObjectManager);
		rootLayer.c(dayPanels[0]);
		
		//Panel 2
		dayPanels[1] = new DaySummaryPanel(portrait, panelWidth + 3, panelWidth, panelHeight, 
				titleFont, accentFont, smallFont, (portrait) ? resources.getSecondDayBackground() : resources.getSecondDayBackgroundLandscape(), iconTiles, vertexBufferObjectManager);
		rootLayer.c(dayPanels[1]);
		
		//Panel 3
		dayPanels[2] = new DaySummaryPanel(portrait, panelWidth + panelWidth + 3, panelWidth, panelHeight, 
				titleFont, accentFont, smallFont, (portrait) ? resources.getThirdDayBackground() : resources.getThirdDayBackgroundLandscape(), iconTiles, vertexBufferObjectManager);
		rootLayer.c(dayPanels[2]);
		
		//Select first
		dayPanels[0].setSelected(true);
		
		//Current weather
		if (portrait) {
			this.currentPanel = new CurrentWeatherPanel(true, 3, 156, 588, 136, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		} else {
			this.currentPanel = new CurrentWeatherPanel(false, 2, 133, 748, 119, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		}
		rootLayer.c(currentPanel);
		
		//Day details
		final float detailTop;
		final float detailWidth;
		final float detailHeight;
		
		// Grid cells sit at x 3 and detailWidth + 3, and at y detailTop and detailTop + detailHeight.
		// The portrait grid spans y 294 to 730; the landscape one spans 252 to 542.
		if (portrait) {
			detailTop = 294;
			detailWidth = 294;
			detailHeight = 218;
		}
		else {
			detailTop = 252;
			detailWidth = 374;
			detailHeight = 145;
		}
		
		detailPanels[0] = new DailyForecastPanel(portrait, 3, detailTop, detailWidth, detailHeight, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		rootLayer.c(detailPanels[0]);
		
		detailPanels[1] = new DailyForecastPanel(portrait, detailWidth + 3, detailTop, detailWidth, detailHeight, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		rootLayer.c(detailPanels[1]);
		
		detailPanels[2] = new DailyForecastPanel(portrait, 3, detailTop + detailHeight, detailWidth, detailHeight, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		rootLayer.c(detailPanels[2]);
		
		detailPanels[3] = new DailyForecastPanel(portrait, detailWidth + 3, detailTop + detailHeight, detailWidth, detailHeight, accentFont, smallFont, iconTiles, vertexBufferObjectManager);
		rootLayer.c(detailPanels[3]);
		
		// Blending is applied again to the whole scene so the panels added after the background
		// get it too.
		applyBlendMode(this);
		b(false);
	}
	
	@Override
	protected final void onSelectedDayChanged() {
		super.onSelectedDayChanged();
		
		// Only the summary whose index equals the new selected day is marked; the other two get
		// false.
		for (int i = 0; i < 3; i++) {
			dayPanels[i].setSelected(i == getSelectedDay());
		}
	}
	
}
