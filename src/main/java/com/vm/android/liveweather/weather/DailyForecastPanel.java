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

/**
 * One part of the day in the extended scene's two-by-two grid.
 */
public final class DailyForecastPanel extends a_2
		implements PreferenceKeys {
	
	private b_2 timeText;
	private org.andengine.c.f.f iconSprite;
	
	private b_2 tempText;
	private b_2 feelsLikeText;
	private b_2 stateText;
	private b_2 windText;
	
	public DailyForecastPanel(boolean animation, float side, float top, float width, float height,
			org.andengine.opengl.a.a_2 stateFont, org.andengine.opengl.a.a_2 bottomFont, org.andengine.opengl.c.d.e texture, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(side, top, width, height, vertexBufferObjectManager);
		
		v();
		//Current time
		{
			final b_2 timeTele = new b_2((animation ? 90 : 145), (animation ? 10 : 8), bottomFont, "time", 7, vertexBufferObjectManager);
			timeText = timeTele;
			timeTele.a(ELEMENT_COLOR);
			timeTele.a(org.andengine.d.a_2.LEFT);
			c(timeTele);
		}
		//Current weather
		{
			// Animated: icon and temperature share one row, and the text lines follow at y 122,
			// 150, 178. Static: the text lines sit at x 160, y 54, 82, 110.
			final org.andengine.c.f.f icon = new org.andengine.c.f.f((animation ? 197 : 56), (animation ? 54 : 43), texture, vertexBufferObjectManager);
			iconSprite = icon;
			icon.t();
			icon.e((animation ? 0.5f : 0.4f));
			icon.a(ELEMENT_COLOR);
			c(icon);
		}
		{
			//Current temperature
			final b_2 temp = new b_2(24, (animation ? 54 : 84), stateFont, "temp", 6, vertexBufferObjectManager);
			tempText = temp;
			temp.a(org.andengine.d.a_2.LEFT);
			temp.t();
			temp.e((animation ? 0.6f : 0.5f));
			c(temp);
		}
		{
			final b_2 air = new b_2((animation ? 24 : 160), (animation ? 122 : 54), bottomFont, "feels like", 16, vertexBufferObjectManager);
			feelsLikeText = air;
			air.a(ELEMENT_COLOR);
			air.a(org.andengine.d.a_2.LEFT);
			c(air);
		}
		//Current state
		{
			final b_2 state = new b_2((animation ? 24 : 160), (animation ? 122 : 54) + 28, bottomFont, "state", 15, vertexBufferObjectManager);
			stateText = state;
			state.a(ELEMENT_COLOR);
			state.a(org.andengine.d.a_2.LEFT);
			c(state);
		}
		{
			final b_2 water = new b_2((animation ? 24 : 160), (animation ? 122 : 54) + 56, bottomFont, "wind", 14, vertexBufferObjectManager);
			windText = water;
			water.a(ELEMENT_COLOR);
			water.a(org.andengine.d.a_2.LEFT);
			c(water);
		}
	}
	
	public final void updateDay(Observation period, DayPart dayPart, TemperatureScale tempUnit) {
		// Made visible again because a missing selected day hides every detail panel.
		b(true);
		
		// Shows the raw enum name, not a localized label.
		timeText.a(dayPart.name());
		// Passes false only for DayPart.Night.
		iconSprite.a(SymbolIcons.getTextureRegion(period.getCondition(), !DayPart.Night.equals(dayPart)));
		
		tempText.a(tempUnit.format(period.getTemperature()));
		// Recomputed from the fixed 24 on every update using the current d() and f(); for example,
		// 80 and 40 give 4.
		tempText.b(24 - ((tempText.d() - tempText.f()) * 0.5f));
		
		feelsLikeText.a("Feels like " + tempUnit.format(period.getApparentTemperature()));
		
		// stateText carries the humidity line in this panel.
		stateText.a("Humidity " + period.getHumidity() + "%");
		windText.a("Wind " + WindSpeedUnit.MetersPerSecond.format(period.getWindSpeed()) + " " + WindFormat.formatDirection(period.getWindDirection()));
	}
	
}
