package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.symbols.SymbolIcons;
import com.vm.android.liveweather.symbols.SymbolNames;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.h.weather.Observation;
import com.vm.h.weather.TemperatureScale;
import com.vm.time.DateTime;

import org.andengine.c.c.a_2;
import org.andengine.c.g.b_2;

/**
 * One day in the extended scene's top row: date, icon, temperature and state. The panel's own
 * region is its highlight, shown only while its day is selected.
 */
public final class DaySummaryPanel extends a_2 implements PreferenceKeys {
	
	private org.andengine.c.f.e highlightSprite;
	private b_2 dateText;
	private org.andengine.c.f.f iconSprite;
	private b_2 tempText;
	private b_2 stateText;
	
	public DaySummaryPanel(boolean portrait, float left, float width, float height,
			org.andengine.opengl.a.a_2 tempFont, org.andengine.opengl.a.a_2 dateFont, org.andengine.opengl.a.a_2 stateFont,
			org.andengine.opengl.c.d.d region, org.andengine.opengl.c.d.e texture, org.andengine.opengl.d.e vertexBufferObjectManager) {
		// The row sits just above the current-weather panel: it ends at y 155 portrait, 133 landscape.
		super(left, (portrait ? 3 : 2), width, height, vertexBufferObjectManager);
		
		v();
		//Highlight
		{
			final org.andengine.c.f.e highlight = new org.andengine.c.f.e(0, 0, region, vertexBufferObjectManager);
			highlightSprite = highlight;
			highlight.b(false);
			c(highlight);
		}
		//Date
		{
			final b_2 date = new b_2(12, (portrait ? 10 : 8), dateFont, "date", 11, vertexBufferObjectManager);
			dateText = date;
			date.a(ELEMENT_COLOR);
			date.a(org.andengine.d.a_2.LEFT);
			c(date);
		}
		//Weather
		{
			final org.andengine.c.f.f icon = new org.andengine.c.f.f(12, (portrait ? 40 : 34), texture, vertexBufferObjectManager);
			iconSprite = icon;
			icon.t();
			icon.e((portrait ? 0.5f : 0.4f));
			icon.a(ELEMENT_COLOR);
			c(icon);
		}
		//Temperature
		{
			final b_2 temp = new b_2(width * 0.5f, (portrait ? 48 : 40), tempFont, "temp", 6, vertexBufferObjectManager);
			tempText = temp;
			temp.a(org.andengine.d.a_2.LEFT);
			temp.t();
			temp.e((portrait ? 0.6f : 0.5f));
			c(temp);
		}
		//State
		{
			final b_2 state = new b_2(12, height - (portrait ? 34 : 28), stateFont, "state", 15, vertexBufferObjectManager);
			stateText = state;
			state.a(ELEMENT_COLOR);
			state.a(org.andengine.d.a_2.LEFT);
			c(state);
		}
	}
	
	/**
	 * Shows the day's summary; its icon is always the day icon.
	 */
	public final void update(DateTime day, Observation summary, TemperatureScale tempUnit) {
		// Made visible again because a missing day hides the panel.
		b(true);
		
		dateText.a(day.format("d MMM, EEE"));
		iconSprite.a(SymbolIcons.getTileIndex(summary.getCondition(), true));
		tempText.a(tempUnit.format(summary.getTemperature()));
		stateText.a(WallpaperApplication.getContext().getString(SymbolNames.getTranslatedSymbol(summary.getCondition())));
	}
	
	public final void setSelected(boolean selected) {
		highlightSprite.b(selected);
	}
	
}
