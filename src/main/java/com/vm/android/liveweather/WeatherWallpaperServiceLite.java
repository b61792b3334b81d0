package com.vm.android.liveweather;

import android.content.SharedPreferences;

import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.h.weather.SkyCondition;

/**
 * Simple-renderer variant: it has no location-based day switching, and the condition is always
 * Cloudy.
 */
public class WeatherWallpaperServiceLite extends WeatherWallpaperService
{
    @Override
    protected final void initPreferences(SharedPreferences paramSharedPreferences)
    {
        super.initPreferences(paramSharedPreferences);
        // Condition is forced to Cloudy regardless of any stored preference.
        setWeatherState(TimeOfDay.Current, new WeatherSelection(SkyCondition.Cloudy));
        setScrollEnabled(true);
    }

    @Override
    protected final WeatherScene applyOffset()
    {
        return new ClearScene(this);
    }

    @Override
    protected final boolean usesSimpleRenderer()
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

    /**
     * Does not call super, so only the state and theme keys have any effect.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString)
    {
        if ((paramString == null) || (PreferenceKeys.stateKey.equals(paramString)))
            setWeatherState(TimeOfDay.fromLabel(paramSharedPreferences.getString(PreferenceKeys.stateKey,
                    TimeOfDay.Current.toString())), new WeatherSelection(SkyCondition.Cloudy));
        if ((paramString == null) || (paramString.equals(PreferenceKeys.themeKey)))
        {
            ThemeSettings localThemeSettings = new ThemeSettings(paramSharedPreferences.getString(PreferenceKeys.themeKey, null));
            // Detail level is always forced to Simple, whatever the stored theme says.
            localThemeSettings.setDetailLevel(DetailLevel.Simple);
            applyThemeSettings(localThemeSettings);
        }
    }
}
