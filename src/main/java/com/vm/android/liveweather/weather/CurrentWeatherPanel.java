package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.symbols.SymbolIcons;
import com.vm.android.liveweather.symbols.SymbolNames;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.meteo.WindFormat;
import com.vm.h.weather.Observation;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

/**
 * Shows one observation: icon, temperature, state, feels-like and wind.
 */
public final class CurrentWeatherPanel extends a_2 implements PreferenceKeys {
	
	private org.andengine.c.f.f iconSprite;
	private b_2 temperatureText;
	private b_2 stateText;
	private b_2 feelsLikeText;
	private b_2 windText;

	public CurrentWeatherPanel(boolean animation, float side, float top, float width, float height,
			org.andengine.opengl.a.a_2 stateFont, org.andengine.opengl.a.a_2 bottomFont, org.andengine.opengl.c.d.e texture, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(side, top, width, height, vertexBufferObjectManager);
		
		v();
		{
			final org.andengine.c.f.f icon = new org.andengine.c.f.f(0, 0, texture, vertexBufferObjectManager);
			this.iconSprite = icon;
			icon.b((d() * (animation ? 0.124f : 0.186f)) - icon.d() * 0.5f);
			icon.c((e() * 0.5f) - icon.e() * 0.5f);
			icon.a(ELEMENT_COLOR);
			c(icon);
		}
		//Current temperature
		{
			// The lower three lines sit 31 apart below the state line: y 32, 63, 94 when animated
			// and 20, 51, 82 when static.
			final b_2 temp = new b_2((animation ? 137 : 240), (animation ? 44 : 38), stateFont, "temp", 6, vertexBufferObjectManager);
			temperatureText = temp;
			c(temp);
		}
		//Current state
		{
			final b_2 state = new b_2((animation ? 373 : 500), (animation ? 32 : 20), bottomFont, "state", 15, vertexBufferObjectManager);
			stateText = state;
			state.a(ELEMENT_COLOR);
			state.a(org.andengine.d.a_2.LEFT);
			c(state);
		}
		{
			final b_2 feel = new b_2((animation ? 373 : 500), (animation ? 32 : 20) + 31, bottomFont, "feels like", 16, vertexBufferObjectManager);
			feelsLikeText = feel;
			feel.a(ELEMENT_COLOR);
			feel.a(org.andengine.d.a_2.LEFT);
			c(feel);
		}
		{
			final b_2 wind = new b_2((animation ? 373 : 500), (animation ? 32 : 20) + 62, bottomFont, "wind", 14, vertexBufferObjectManager);
			windText = wind;
			wind.a(ELEMENT_COLOR);
			wind.a(org.andengine.d.a_2.LEFT);
			c(wind);
		}
	}
	
	/**
	 * The transition flag goes straight through to SymbolIcons to choose the icon region.
	 */
	public final void updateWeather(Observation weather, boolean transition, TemperatureScale tempUnit) {
		//Current weather
		b(true);
		iconSprite.a(SymbolIcons.getTextureRegion(weather.getCondition(), transition));
		temperatureText.a(tempUnit.format(weather.getTemperature()));
		
		// The state text is a localized string resource looked up from the observation's symbol.
		stateText.a(WallpaperApplication.getContext().getString(SymbolNames.getTranslatedSymbol(weather.getCondition())));
		
		feelsLikeText.a("Feels like " + tempUnit.format(weather.getApparentTemperature()));
		// Wind is always formatted in meters per second; tempUnit applies only to the temperature
		// lines.
		windText.a("Wind " + WindSpeedUnit.MetersPerSecond.format(weather.getWindSpeed()) + " " + WindFormat.formatDirection(weather.getWindDirection()));
	}
	
}
