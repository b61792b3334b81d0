/*
 * Holds the user's weather choice: either automatic, with a null type, or one fixed SkyCondition.
 * fromName maps display names, read once from string resources when the class is first loaded, to
 * selections. Any name that matches none of them, null included, falls back to automatic. Because
 * of the static fields, WallpaperApplication.getContext() must give a usable context before this
 * class is first touched.
 */
package com.vm.android.liveweather;

import com.vm.android.liveweather.ids.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.h.weather.SkyCondition;

/**
 * Holds a Weather Selection value. Can be automatic or a specific weather type.
 */
public final class WeatherSelection {

    private static final String defaultName = WallpaperApplication.getContext().getString(StringIds.weather_default);
    private static final String clearName = WallpaperApplication.getContext().getString(StringIds.weather_clear);
    private static final String cloudyName = WallpaperApplication.getContext().getString(StringIds.weather_cloudy);
    private static final String overcastName = WallpaperApplication.getContext().getString(StringIds.weather_overcast);
    private static final String rainName = WallpaperApplication.getContext().getString(StringIds.weather_rain);
    private static final String stormName = WallpaperApplication.getContext().getString(StringIds.weather_storm);
    private static final String snowName = WallpaperApplication.getContext().getString(StringIds.weather_snow);
    private static final String sleetName = WallpaperApplication.getContext().getString(StringIds.weather_sleet);    
    
    /**
     * UpdateHandler checks isAutomatic before it requests weather.
     */
    private boolean automatic = true;
    private SkyCondition type;
    
    public WeatherSelection() {
        this.automatic = true;
        this.type = null;
    }
    
    /**
     * Passing a null type here gives a selection that is neither automatic nor typed, and fromName
     * never produces one.
     */
    public WeatherSelection(SkyCondition type) {
        this.automatic = false;
        this.type = type;
    }
    
    /**
     * Names are compared in this order, so if two resource strings were equal, the earlier branch
     * would win.
     */
    public static WeatherSelection fromName(String name) {
        if (defaultName.equals(name)) {
            return new WeatherSelection();
        } else if (clearName.equals(name)) {
            return new WeatherSelection(SkyCondition.Clear);
        } else if (cloudyName.equals(name)) {
            return new WeatherSelection(SkyCondition.Cloudy);
        } else if (overcastName.equals(name)) {
            return new WeatherSelection(SkyCondition.Overcast);
        } else if (rainName.equals(name)) {
            return new WeatherSelection(SkyCondition.Rain);
        } else if (stormName.equals(name)) {
            return new WeatherSelection(SkyCondition.Storm);
        } else if (snowName.equals(name)) {
            return new WeatherSelection(SkyCondition.Snow);
        } else if (sleetName.equals(name)) {
            return new WeatherSelection(SkyCondition.Sleet);
        } else {
            return new WeatherSelection();
        }
    }
    
    public static String getDefaultName() {
        return defaultName;
    }
    
    public static SkyCondition randomType() {
    	SkyCondition[] values = SkyCondition.values();
    	// Math.random returns values in [0,1), so index stays between 0 and length-1. With 7
    	// values, 0.99 gives index 6.
    	int index = (int) (Math.random() * values.length);
    	if (index == values.length) {
    		index = values.length - 1;
    	}
    	return values[index];    	
    }

    /**
     * @return the automatic
     */
    public final boolean isAutomatic() {
        return automatic;
    }

    /**
     * @return the type
     */
    public final SkyCondition getType() {
        return type;
    }
}
