/*
 * Shows one period of a day as a period label, a scaled condition icon, a temperature and three
 * text lines for apparent temperature, humidity and wind. The constructor places the children once
 * for portrait or landscape. updateDay rewrites their contents and re-places the temperature for
 * the new text.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.symbols.SymbolIcons;
import com.vm.meteo.WindFormat;
import com.vm.h.weather.DayPart;
import com.vm.h.weather.Observation;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

public final class DailyForecastPanel extends a_2
		implements PreferenceKeys {
	
	private b_2 timeText;
	private org.andengine.c.f.f iconSprite;
	
	private b_2 tempText;
	private b_2 feelsLikeText;
	private b_2 humidityText;
	private b_2 windText;
	
	public DailyForecastPanel(boolean portrait, float left, float top, float width, float height,
			org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 bottomFont, org.andengine.opengl.c.d.e texture, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(left, top, width, height, vertexBufferObjectManager);
		
		v();
		//Current time
		{
			// The period label sits near the top, at x 90 in portrait or 145 in landscape.
			final b_2 time = new b_2((portrait ? 90 : 145), (portrait ? 10 : 8), bottomFont, "time", 7, vertexBufferObjectManager);
			timeText = time;
			time.a(ELEMENT_COLOR);
			time.a(org.andengine.d.a_2.LEFT);
			c(time);
		}
		//Current weather
		{
			// Portrait: icon and temperature share one row, and the text lines follow at y 122,
			// 150, 178. Landscape: the text lines sit at x 160, y 54, 82, 110.
			final org.andengine.c.f.f icon = new org.andengine.c.f.f((portrait ? 197 : 56), (portrait ? 54 : 43), texture, vertexBufferObjectManager);
			iconSprite = icon;
			icon.t();
			icon.e((portrait ? 0.5f : 0.4f));
			icon.a(ELEMENT_COLOR);
			c(icon);
		}
		{
			//Current temperature
			final b_2 temp = new b_2(24, (portrait ? 54 : 84), tempFont, "temp", 6, vertexBufferObjectManager);
			tempText = temp;
			temp.a(org.andengine.d.a_2.LEFT);
			temp.t();
			temp.e((portrait ? 0.6f : 0.5f));
			c(temp);
		}
		{
			final b_2 feel = new b_2((portrait ? 24 : 160), (portrait ? 122 : 54), bottomFont, "feels like", 16, vertexBufferObjectManager);
			feelsLikeText = feel;
			feel.a(ELEMENT_COLOR);
			feel.a(org.andengine.d.a_2.LEFT);
			c(feel);
		}
		//Humidity
		{
			final b_2 humidity = new b_2((portrait ? 24 : 160), (portrait ? 122 : 54) + 28, bottomFont, "state", 15, vertexBufferObjectManager);
			humidityText = humidity;
			humidity.a(ELEMENT_COLOR);
			humidity.a(org.andengine.d.a_2.LEFT);
			c(humidity);
		}
		{
			final b_2 wind = new b_2((portrait ? 24 : 160), (portrait ? 122 : 54) + 56, bottomFont, "wind", 14, vertexBufferObjectManager);
			windText = wind;
			wind.a(ELEMENT_COLOR);
			wind.a(org.andengine.d.a_2.LEFT);
			c(wind);
		}
	}
	
	/**
	 * dayPart.name() gives the enum constant's name as written in code, not a translated label.
	 * The icon gets the daytime variant for every part except DayPart.Night.
	 */
	public final void updateDay(Observation period, DayPart dayPart, TemperatureScale tempUnit) {
		b(true);
		
		timeText.a(dayPart.name());
		iconSprite.a(SymbolIcons.getTileIndex(period.getCondition(), !DayPart.Night.equals(dayPart)));
		
		tempText.a(tempUnit.format(period.getTemperature()));
		// This runs after the text is set, so the offset from base 24 uses the d() and f() values
		// of the new string.
		tempText.b(24 - ((tempText.d() - tempText.f()) * 0.5f));
		
		feelsLikeText.a("Feels like " + tempUnit.format(period.getApparentTemperature()));
		
		// humidityText carries the humidity line in this panel.
		humidityText.a("Humidity " + period.getHumidity() + "%");
		// Wind is always in metres per second here, whatever unit a theme prefers.
		windText.a("Wind " + WindSpeedUnit.MetersPerSecond.format(period.getWindSpeed()) + " " + WindFormat.formatDirection(period.getWindDirection()));
	}
	
}
