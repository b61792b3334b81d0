/*
 * Lite wallpaper variant: it always uses a Cloudy selection, builds a ClearScene, forces the
 * simple forecast, turns off location-based day switching and returns false from
 * shouldLoadManager. Its preference handler does not call the base handler, so only the state and
 * theme keys take effect here.
 */
package com.vm.android.liveweather;

import android.content.SharedPreferences;

import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.h.weather.SkyCondition;

public class WeatherWallpaperServiceLite extends WeatherWallpaperService
{
    @Override
    protected final void initPreferences(SharedPreferences settings)
    {
        super.initPreferences(settings);
        // Overrides whatever condition the base defaults stored, starting in Current time mode
        // with Cloudy.
        setWeatherState(TimeOfDay.Current, new WeatherSelection(SkyCondition.Cloudy));
        setScrollEnabled(true);
    }

    @Override
    protected final WeatherScene createWallpaperScene()
    {
        return new ClearScene(this);
    }

    @Override
    protected final boolean usesSimpleForecast()
    {
        return true;
    }

    @Override
    protected final boolean usesLocation()
    {
        return false;
    }

    @Override
    protected final boolean shouldLoadManager()
    {
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if ((key == null) || (PreferenceKeys.stateKey.equals(key)))
            setWeatherState(TimeOfDay.fromLabel(sharedPreferences.getString(PreferenceKeys.stateKey,
                    TimeOfDay.Current.toString())), new WeatherSelection(SkyCondition.Cloudy));
        if ((key == null) || (key.equals(PreferenceKeys.themeKey)))
        {
            ThemeSettings themeSettings = new ThemeSettings(sharedPreferences.getString(PreferenceKeys.themeKey, null));
            // Forcing Simple means applyThemeSettings never sees None, so a simple forecast scene
            // is always present.
            themeSettings.setDetailLevel(DetailLevel.Simple);
            applyThemeSettings(themeSettings);
        }
    }
}
