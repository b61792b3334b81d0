/*
 * Builds and refreshes the simple popup: a date line, a condition icon, a temperature and six text
 * lines, all on one background layer. createElements creates every field, so it must run before
 * updateForecast. updateForecast uses the live observation for day 0 or the stored forecast for a
 * later selected day. When that day is missing it returns before touching any text.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.WeatherAssets;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.symbols.SymbolIcons;
import com.vm.android.liveweather.symbols.SymbolNames;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.meteo.WindFormat;
import com.vm.h.weather.LocationForecast;
import com.vm.h.weather.Observation;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.WeatherData;
import com.vm.time.CalendarFactory;
import com.vm.time.DateTime;

import org.andengine.c.g.b_2;
import org.andengine.opengl.a.a_2;

final public class SimpleForecastScene extends WeatherScene {
	
	/**
	 * Parent of every element; its d() also feeds the date, icon and temperature placement.
	 */
	private org.andengine.c.f.e rootLayer;
	
	private b_2 dateText;
	private org.andengine.c.f.f iconSprite;
	
	private b_2 temperatureText;
	private b_2 stateText;
	
	private b_2 feelsLikeText;
	private b_2 pressureText;
	
	private b_2 humidityText;
	private b_2 windText;
	
	public SimpleForecastScene(WeatherWallpaperService service) {
		super(service);
	}
	
	@Override
	public final synchronized void updateForecast(WeatherData data, boolean daytime, ThemeSettings theme) {
		Observation forecast;
		
		CalendarFactory.getInstance();
		final DateTime calendar = CalendarFactory.create(data.getSource().getTimeZoneOffset());
		
		// Day 0 takes the live observation and labels it "Today, " plus the short weekday from the
		// pattern EEE.
		if (getSelectedDay() == 0) {
			forecast = data.getCurrent();
			dateText.a("Today, " + calendar.format("EEE"));
		}
		else {
			// Moves ahead by the selected day count, so selected day 2 reads the key two days
			// after today in the source's time zone.
			calendar.addDays(getSelectedDay());
			final LocationForecast day = data.getForecast(calendar.format("yyyy-MM-dd"));
			// A missing day passes false to b and returns before the icon, the texts or the date
			// position change.
			if (day == null) {
				b(false);
				return;
			}
			else {
				forecast = day.getCurrent();
				dateText.a(calendar.format("d MMM, EEE"));
			}
		}
		// This runs after the date text is chosen, so the value uses dateText.d() for the new
		// string.
		dateText.b((rootLayer.d() - dateText.d()) * 0.5f);
		b(true);
		
		// Unlike the extended scene, the caller's daytime flag is used for every selected day.
		iconSprite.a(SymbolIcons.getTileIndex(forecast.getCondition(), daytime));
		
		//Current weather
		temperatureText.a(theme.getTemperatureScale().format(forecast.getTemperature()));
		
		stateText.a(WallpaperApplication.getContext().getString(SymbolNames.getTranslatedSymbol(forecast.getCondition())));
		
		feelsLikeText.a("Feels like " + theme.getTemperatureScale().format(forecast.getApparentTemperature()));
		
		// Both the number and the unit symbol come from the theme's pressure scale.
		final PressureScale pressureUnit = theme.getPressureScale();
		pressureText.a("Pressure " + 
				pressureUnit.format(forecast.getPressure()) + " " + pressureUnit.symbol());
		
		humidityText.a("Humidity " + forecast.getHumidity() + "%");
		
		// Wind uses the theme's speed unit here, while the extended panels always use metres per
		// second.
		windText.a("Wind " + theme.getWindSpeedUnit().format(forecast.getWindSpeed()) + " " + WindFormat.formatDirection(forecast.getWindDirection()));
	}
	
	@Override
	public final DetailLevel getSceneType() {
		return DetailLevel.Simple;
	}
	
	@Override
	public final void createElements() {
		super.createElements();
		
		final WeatherAssets resources = getService().getWeatherAssets();
		final org.andengine.opengl.d.e vertexBufferObjectManager = getService().x();
		
		//Fonts
		final a_2 accentFont = resources.getAccentFont();
		final a_2 smallFont = resources.getSmallFont();
		final a_2 captionFont = resources.getCaptionFont();
		
		rootLayer = new org.andengine.c.f.e(0, 0, resources.getSimpleForecastBackground(), vertexBufferObjectManager);
		if (isPortrait()) {
			// Only the portrait layout applies the 0.8 factor to the background.
			rootLayer.e(0.8f);
		}
		c(rootLayer);
		// Blending is applied before any children exist, so the applyBlendMode(this) at the end is
		// what reaches them.
		applyBlendMode(rootLayer);
		
		//Date
		dateText = new b_2(0, 10, smallFont, "date", 11, vertexBufferObjectManager);
		dateText.a(ELEMENT_COLOR);
		rootLayer.c(dateText);
		
		iconSprite = new org.andengine.c.f.f(0, 0, resources.getSymbolTiles(), vertexBufferObjectManager);
		iconSprite.b(rootLayer.d() * 0.4f - iconSprite.d() * 0.5f);
		iconSprite.c(55 - iconSprite.e() * 0.5f);
		iconSprite.e(0.5f);
		iconSprite.a(ELEMENT_COLOR);
		rootLayer.c(iconSprite);
		
		//Current temperature
		temperatureText = new b_2(rootLayer.d() * 0.45f, 30, accentFont, "temp", 6, vertexBufferObjectManager);
		temperatureText.a(org.andengine.d.a_2.LEFT);
		temperatureText.e(0.6f);
		rootLayer.c(temperatureText);
		
		//State
		stateText = new b_2(44, 90, captionFont, "state", 15, vertexBufferObjectManager);
		stateText.a(ELEMENT_COLOR);
		stateText.a(org.andengine.d.a_2.LEFT);
		rootLayer.c(stateText);
		
		//Feel like
		feelsLikeText = new b_2(44, 119, captionFont, "feels like", 16, vertexBufferObjectManager);
		feelsLikeText.a(ELEMENT_COLOR);
		feelsLikeText.a(org.andengine.d.a_2.LEFT);
		rootLayer.c(feelsLikeText);
		
		//Pressure
		pressureText = new b_2(225, 90, captionFont, "pressure", 19, vertexBufferObjectManager);
		pressureText.a(ELEMENT_COLOR);
		pressureText.a(org.andengine.d.a_2.LEFT);
		rootLayer.c(pressureText);
		
		//Humidity
		humidityText = new b_2(225, 119, captionFont, "humidity", 13, vertexBufferObjectManager);
		humidityText.a(ELEMENT_COLOR);
		humidityText.a(org.andengine.d.a_2.LEFT);
		rootLayer.c(humidityText);
		
		//Wind
		windText = new b_2(440, 90, captionFont, "wind", 14, vertexBufferObjectManager);
		windText.a(ELEMENT_COLOR);
		windText.a(org.andengine.d.a_2.LEFT);
		rootLayer.c(windText);
		
		//Hide
		applyBlendMode(this);
		b(false);
	}
	
}
