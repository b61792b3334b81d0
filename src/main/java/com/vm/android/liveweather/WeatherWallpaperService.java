package com.vm.android.liveweather;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.sunrise.calculator.SunTimeCalculator;
import com.sunrise.calculator.geo.Coordinates;
import com.vm.android.AndroidLogSink;
import com.vm.android.liveweather.preference.AirshipSetting;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.preference.WallpaperSettings;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.liveweather.weather.ExtendedForecastScene;
import com.vm.android.liveweather.weather.SimpleForecastScene;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.WallpaperScene;
import com.vm.json.JsonParserFactory;
import com.vm.location.GeoPoint;
import com.vm.location.LocationListener;
import com.vm.location.LocationProvider;
import com.vm.log.Logger;
import com.vm.network.DefaultFetcherProvider;
import com.vm.time.CalendarDateTime;
import com.vm.time.CalendarFactory;
import com.vm.time.DateTime;
import com.vm.time.TimeZoneHolder;
import com.vm.weather.WeatherCallback;
import com.vm.weather.WeatherProvider2;
import com.vm.weather.WeatherService;
import com.vm.h.weather.Condition;
import com.vm.h.weather.ForecastRequest;
import com.vm.h.weather.Observation;
import com.vm.h.weather.SkyCondition;
import com.vm.h.weather.WeatherData;

import java.util.TimeZone;

/**
 * Live wallpaper that combines location, sun times and fetched weather into a scene. The timer
 * fields count milliseconds and are advanced together.
 */
public class WeatherWallpaperService extends Gles2WallpaperService
    implements TimeChangeListener, LocationListener, WeatherCallback
{
    /**
     * A value of -1 means "never". Resetting a timer to 0 starts a new measurement.
     */
    long lastStateCheck = -1L;
    /**
     * Stays negative until the first weather request. onResume uses that to decide whether to
     * request.
     */
    long lastWeatherRequest = -1L;
    boolean randomStateMode = false;
    boolean randomTimeMode = false;
    long sinceRefresh = 0L;
    long stateTimer = 0L;
    long timeTimer = 0L;
    WeatherSelection conditions = new WeatherSelection();
    private WeatherData currentWeather;
    private GeoPoint location;
    private LocationProvider locator;
    private int pendingRequests = 0;
    private long pauseTime = 0L;
    boolean previewMode = false;
    /**
     * Milliseconds, so 600000 is 10 minutes. The same default is used when the preference is
     * absent.
     */
    int refreshInterval = 600000;
    private ThemeSettings themeSettings = new ThemeSettings();
    private TimeChangeReceiver timeChangeReceiver;
    private SunTimeCalculator sunCalculator;
    private org.andengine.b.b.d surfaceListener = new UpdateHandler(this);
    TimeOfDay weatherState = TimeOfDay.Current;
    private WeatherService weatherRequester;
    private WallpaperSettings wallpaperSettings;
    private com.vm.android.liveweather.weather.WeatherScene renderer;
    private WeatherAssets updater;
    private WeatherScene wallpaperRenderer;
    private long lastSurfaceChange = 0L;

    public WeatherWallpaperService()
    {
        Logger.setSink(new AndroidLogSink());
        this.updater = new WeatherAssets(this);
        // Runs from the constructor, so an override must not depend on its own subclass fields,
        // which are not yet initialized.
        this.wallpaperRenderer = applyOffset();
        setScrollEnabled(true);
    }

    /**
     * Replaces any existing renderer with one that matches the current detail level. The old
     * renderer is hidden first.
     */
    private void updateRenderer()
    {
        if (this.renderer != null)
            this.renderer.hide();
        this.renderer = DetailLevel.Simple.equals(this.themeSettings.getDetailLevel())
                ? new SimpleForecastScene(this) : new ExtendedForecastScene(this);
        this.renderer.setCamera(getCamera());
        this.renderer.createElements();
        this.wallpaperRenderer.setChildScene(this.renderer);
    }

    /**
     * Live weather drives the scene only for automatic conditions and when random time mode is
     * off.
     */
    private boolean isRefreshable()
    {
        return this.conditions.isAutomatic() && !this.randomTimeMode;
    }

    final void resetRefreshTimer()
    {
        this.sinceRefresh = 0L;
        this.wallpaperRenderer.randomizeMovers();
    }

    final void applyRandomState()
    {
        this.stateTimer = 0L;
        // Each state gets roughly a third: below 0.33 gives Night, below 0.66 gives Sunset, and
        // the remaining 0.34 gives Day.
        double random = Math.random();
        applyState(random < 0.33 ? TimeOfDay.Night
                : random < 0.66 ? TimeOfDay.Sunset : TimeOfDay.Day);
    }

    final void applyRandomTime()
    {
        this.timeTimer = 0L;
        this.wallpaperRenderer.updateWeatherType(WeatherSelection.randomType());
    }

    private GeoPoint resolveLocation()
    {
        if (this.location == null)
            this.location = this.locator.getLocation(false);
        Log.d("LiveWeather", "location: " + this.location);
        return this.location;
    }

    /**
     * Works in minutes of the day. It also resets lastStateCheck as a side effect.
     */
    final TimeOfDay computeCurrentState()
    {
        this.lastStateCheck = 0L;
        DateTime localDateTime = new CalendarDateTime();
        float dayMinutes = localDateTime.timeOfDay();
        Log.i("LiveWeather", "Check time. Day minutes = ".concat(String.valueOf(dayMinutes)));
        // The calculator is created once, when a location first becomes known. It keeps the
        // default time zone current at that moment.
        if (this.sunCalculator == null)
        {
            GeoPoint localGeoPoint = resolveLocation();
            if (localGeoPoint != null)
                this.sunCalculator = new SunTimeCalculator(new Coordinates(localGeoPoint.getLatitude(), localGeoPoint.getLongitude()),
                        new TimeZoneHolder(TimeZone.getDefault()));
        }
        String str = PreferenceKeys.prefsName;
        boolean calculated = false;
        SharedPreferences localSharedPreferences = getSharedPreferences(str, 0);
        // defaults in minutes of the day: sunrise at 8:00, sunset at 20:00
        float sunrise = 480.0F;
        float sunset = 1200.0F;
        // If one lookup fails, the fallback lookup is tried. If both fail, the default value
        // stays.
        if (this.sunCalculator != null)
        {
            DateTime localSunrise = this.sunCalculator.getSunrise(localDateTime);
            if (localSunrise == null)
                localSunrise = this.sunCalculator.getSunriseFallback(localDateTime);
            if (localSunrise != null)
            {
                sunrise = localSunrise.timeOfDay();
                // Only a sunrise result counts as calculated. If sunset fails on that pass, the
                // 1200 default is stored with it.
                calculated = true;
            }
            DateTime localSunset = this.sunCalculator.getSunset(localDateTime);
            if (localSunset == null)
                localSunset = this.sunCalculator.getSunsetFallback(localDateTime);
            if (localSunset != null)
                sunset = localSunset.timeOfDay();
        }
        StringBuilder localStringBuilder;
        if (calculated)
        {
            SharedPreferences.Editor localEditor = localSharedPreferences.edit();
            localEditor.putFloat("sunrise_minutes_f", sunrise);
            localEditor.putFloat("sunset_minutes_f", sunset);
            localEditor.commit();
            localStringBuilder = new StringBuilder("Calculated sunrise: ");
        }
        else
        {
            // fall back to the last calculated values
            sunrise = localSharedPreferences.getFloat("sunrise_minutes_f", sunrise);
            sunset = localSharedPreferences.getFloat("sunset_minutes_f", sunset);
            localStringBuilder = new StringBuilder("Accepted sunrise: ");
        }
        Log.i("LiveWeather", localStringBuilder.append(sunrise).append(", sunset: ").append(sunset).toString());
        // Both bounds are inclusive. With sunset at 1200, minutes 1141 to 1200 give Sunset, 480 to
        // 1140 give Day, and anything outside gives Night.
        if (!(dayMinutes < sunrise) && !(dayMinutes > sunset))
        {
            // the last hour before sunset counts as sunset
            if (dayMinutes > sunset - 60.0F)
                return TimeOfDay.Sunset;
            return TimeOfDay.Day;
        }
        return TimeOfDay.Night;
    }

    private boolean hasPendingRequests()
    {
        return this.pendingRequests > 0;
    }

    /**
     * Does nothing until a location is known. The request time uses the location's own time-zone
     * offset.
     */
    final void requestWeather()
    {
        if (this.location != null)
        {
            // A non-negative value marks that a request has been made.
            this.lastWeatherRequest = 0L;
            CalendarFactory.getInstance();
            DateTime localDateTime = CalendarFactory.create(this.location.getTimeZoneOffset());
            this.weatherRequester.request(ForecastRequest.create(this.location, localDateTime));
        }
    }

    /**
     * Returns to the first day and redraws two seconds later.
     */
    private void scheduleDelayedUpdate()
    {
        if (this.renderer != null)
            this.renderer.setSelectedDay(0);
        getHandler().postDelayed(new RefreshTask(this), 2000L);
    }

    /**
     * Redraws the forecast only when details are enabled and both weather and a renderer exist.
     */
    final void updateWeatherView()
    {
        if (!DetailLevel.None.equals(this.themeSettings.getDetailLevel()) && this.currentWeather != null && this.renderer != null)
        {
            // A mismatch between orientation and the renderer's animation flag forces a rebuild.
            if (isPortrait() != this.renderer.isAnimationEnabled())
                updateRenderer();
            // Both Day and Sunset count as daylight in this check.
            this.renderer.updateForecast(this.currentWeather, !TimeOfDay.Night.equals(computeCurrentState()), this.themeSettings);
            this.renderer.show();
        }
    }

    void advanceTimers(long paramLong)
    {
        this.lastStateCheck += paramLong;
        this.lastWeatherRequest += paramLong;
        this.sinceRefresh += paramLong;
        this.stateTimer += paramLong;
        this.timeTimer += paramLong;
    }

    void applyState(TimeOfDay paramTimeOfDay)
    {
        // While live weather is pending in refreshable mode, the time of day is left unchanged.
        if (!isRefreshable() || !hasPendingRequests())
            this.wallpaperRenderer.updateTimeOfDay(paramTimeOfDay);
    }

    @Override
    protected final void onSurfaceChanged(int paramInt1, int paramInt2)
    {
        super.onSurfaceChanged(paramInt1, paramInt2);
        long l = System.currentTimeMillis();
        // a second call within 200 ms switches the forecast day
        if (l - this.lastSurfaceChange < 200L)
        {
            if (this.renderer != null)
            {
                if (this.renderer.hasMultipleDays() && usesLocation())
                    this.renderer.nextDay();
                else
                    this.renderer.setSelectedDay(0);
                updateWeatherView();
            }
            // Resetting to 0 stops a third quick change from also counting as a double change.
            this.lastSurfaceChange = 0L;
            return;
        }
        this.lastSurfaceChange = l;
    }

    @Override
    protected void initPreferences(SharedPreferences paramSharedPreferences)
    {
        super.initPreferences(paramSharedPreferences);
        // Defaults are written only for missing keys, so existing user choices survive.
        if (!paramSharedPreferences.contains(PreferenceKeys.stateKey))
            paramSharedPreferences.edit().putString(PreferenceKeys.stateKey, TimeOfDay.Current.toString()).commit();
        if (!paramSharedPreferences.contains(PreferenceKeys.conditionKey))
            paramSharedPreferences.edit().putString(PreferenceKeys.conditionKey, WeatherSelection.getDefaultName()).commit();
        if (!paramSharedPreferences.contains(PreferenceKeys.themeKey))
            paramSharedPreferences.edit().putString(PreferenceKeys.themeKey, this.themeSettings.serialize()).commit();
    }

    /**
     * Resolves Current to a computed time of day, then applies only the parts that no random mode
     * controls.
     */
    public final void setWeatherState(TimeOfDay paramTimeOfDay, WeatherSelection paramWeatherSelection)
    {
        this.weatherState = paramTimeOfDay;
        this.conditions = paramWeatherSelection;
        // In random state mode, Current is not resolved here, because the random timer supplies
        // the state.
        if (!this.randomStateMode && TimeOfDay.Current.equals(this.weatherState))
            paramTimeOfDay = computeCurrentState();
        if (isRefreshable())
        {
            requestWeather();
            if (!this.randomStateMode)
            {
                applyState(paramTimeOfDay);
                return;
            }
        }
        else
        {
            // Without live weather there is nothing to wait for, so pending requests are cleared.
            this.pendingRequests = 0;
            if (!this.randomStateMode && !this.randomTimeMode)
            {
                this.wallpaperRenderer.updateCondition(paramTimeOfDay, paramWeatherSelection.getType(), 0);
                return;
            }
            // Only random time mode is on here: the state is applied and the weather type is left
            // to the timer.
            if (!this.randomStateMode)
            {
                this.wallpaperRenderer.updateTimeOfDay(paramTimeOfDay);
                return;
            }
            // When both random modes are on, nothing is applied.
            if (!this.randomTimeMode)
                this.wallpaperRenderer.updateWeatherType(paramWeatherSelection.getType());
        }
    }

    /**
     * A detail level of None keeps the existing renderer. Otherwise the renderer is rebuilt only
     * when its scene type differs.
     */
    protected final void applyThemeSettings(ThemeSettings paramThemeSettings)
    {
        this.themeSettings = paramThemeSettings;
        if (!DetailLevel.None.equals(this.themeSettings.getDetailLevel())
                && (this.renderer == null || !this.renderer.getSceneType().equals(this.themeSettings.getDetailLevel())))
            updateRenderer();
    }

    @Override
    public final void onLocation(GeoPoint paramGeoPoint)
    {
        this.location = paramGeoPoint;
        Log.i("LiveWeather", "location retrieved: ".concat(String.valueOf(paramGeoPoint)));
        requestWeather();
        if (TimeOfDay.Current.equals(this.weatherState))
            applyState(computeCurrentState());
    }

    /**
     * A null result clears the stored weather and changes nothing else on screen.
     */
    @Override
    public final void onWeather(WeatherData paramWeatherData)
    {
        this.currentWeather = paramWeatherData;
        if (this.currentWeather != null)
        {
            TimeOfDay localTimeOfDay = this.weatherState;
            if (TimeOfDay.Current.equals(this.weatherState))
                localTimeOfDay = computeCurrentState();
            Observation localObservation = this.currentWeather.getCurrent();
            WeatherScene localWeatherScene = this.wallpaperRenderer;
            Condition localCondition = localObservation.getSource();
            SkyCondition localSkyCondition;
            // The first matching check wins, so the order matters. PartlyCloudy is drawn as Clear,
            // and anything unmatched is drawn as Cloudy.
            if (localCondition == Condition.Clear || localCondition == Condition.PartlyCloudy)
                localSkyCondition = SkyCondition.Clear;
            else if (localCondition == Condition.Cloudy)
                localSkyCondition = SkyCondition.Cloudy;
            else if (localCondition == Condition.Overcast)
                localSkyCondition = SkyCondition.Overcast;
            else if (localCondition.isRain())
                localSkyCondition = SkyCondition.Rain;
            else if (localCondition.isSleet())
                localSkyCondition = SkyCondition.Sleet;
            else if (localCondition.isSnow())
                localSkyCondition = SkyCondition.Snow;
            else if (localCondition.isStorm())
                localSkyCondition = SkyCondition.Storm;
            else
                localSkyCondition = SkyCondition.Cloudy;
            localWeatherScene.updateCondition(localTimeOfDay, localSkyCondition, localObservation.getApparentTemperature());
            scheduleDelayedUpdate();
        }
    }

    /**
     * Factory for the scene. It is called from the constructor.
     */
    protected WeatherScene applyOffset()
    {
        return new WeatherScene(this);
    }

    @Override
    protected final void createResources()
    {
        this.updater.loadAssets();
    }

    @Override
    public final void onTimeChanged()
    {
        Log.i("LiveWeather", "System time changed");
        if (TimeOfDay.Current.equals(this.weatherState))
            applyState(computeCurrentState());
    }

    @Override
    protected final WallpaperScene getWallpaperScene()
    {
        return this.wallpaperRenderer;
    }

    @Override
    protected final void onSceneCreated()
    {
        super.onSceneCreated();
        this.wallpaperRenderer.registerUpdateHandlers(this.surfaceListener);
    }

    /**
     * Starts the location, weather and time-change sources. onDestroy releases them.
     */
    @Override
    protected final void createScene()
    {
        this.locator = new com.vm.android.location.LocationProvider(getBaseContext());
        this.locator.setListener(this);
        this.locator.requestLocation();
        this.weatherRequester = new WeatherProvider2(JsonParserFactory.getInstance(), DefaultFetcherProvider.getInstance());
        this.weatherRequester.setCallback(this);
        this.timeChangeReceiver = new TimeChangeReceiver(this);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.TIME_SET");
        localIntentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        registerReceiver(this.timeChangeReceiver, localIntentFilter);
    }

    @Override
    protected final void onSceneUpdated()
    {
        super.onSceneUpdated();
        if (this.renderer != null)
            this.renderer.hide();
    }

    public final WeatherAssets getWeatherAssets()
    {
        return this.updater;
    }

    /**
     * Catches the timers up by the time spent paused. The elapsed time is clamped at 0 if the
     * clock moved backward.
     */
    @Override
    public final synchronized void onResume()
    {
        super.onResume();
        if (this.pauseTime > 0L)
        {
            advanceTimers(Math.max(0L, System.currentTimeMillis() - this.pauseTime));
            this.pauseTime = 0L;
        }
        if (TimeOfDay.Current.equals(this.weatherState))
            applyState(computeCurrentState());
        if (this.weatherRequester != null)
            this.weatherRequester.checkFaults();
        // Pending requests are cleared before deciding whether to redraw or request.
        this.pendingRequests = 0;
        if (isRefreshable() || usesSimpleRenderer())
        {
            if (this.currentWeather != null)
            {
                scheduleDelayedUpdate();
                return;
            }
            // Requests only if no request has ever been made. Otherwise the timers drive
            // refreshes.
            if (this.lastWeatherRequest < 0L)
                requestWeather();
        }
    }

    /**
     * Records when the pause started, for onResume.
     */
    @Override
    public final void onPause()
    {
        this.pauseTime = System.currentTimeMillis();
        super.onPause();
    }

    protected boolean usesSimpleRenderer()
    {
        return false;
    }

    protected boolean usesLocation()
    {
        return true;
    }

    /**
     * Returns 1 until the settings preference has been parsed.
     */
    public final int getAirshipSetting()
    {
        if (this.wallpaperSettings != null)
            return ((AirshipSetting)this.wallpaperSettings.getSetting("airship")).getValue();
        return 1;
    }

    /**
     * Each source is released only if it was created.
     */
    @Override
    public void onDestroy()
    {
        if (this.locator != null)
        {
            this.locator.clear();
            this.locator = null;
        }
        if (this.weatherRequester != null)
        {
            this.weatherRequester.detach();
            this.weatherRequester = null;
        }
        if (this.timeChangeReceiver != null)
            unregisterReceiver(this.timeChangeReceiver);
        super.onDestroy();
    }

    /**
     * A null key means all preferences are reapplied.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString)
    {
        super.onSharedPreferenceChanged(paramSharedPreferences, paramString);
        Log.i("LiveWeather", "Preference changed: ".concat(String.valueOf(paramString)));
        // Time-of-day and condition are read together, because setWeatherState needs both.
        if ((paramString == null) || (paramString.equals(PreferenceKeys.stateKey)) || (paramString.equals(PreferenceKeys.conditionKey)))
        {
            String str1 = paramSharedPreferences.getString(PreferenceKeys.stateKey, TimeOfDay.Current.toString());
            TimeOfDay localTimeOfDay = TimeOfDay.fromLabel(str1);
            String str2 = paramSharedPreferences.getString(PreferenceKeys.conditionKey, WeatherSelection.getDefaultName());
            WeatherSelection localWeatherSelection = WeatherSelection.fromName(str2);
            setWeatherState(localTimeOfDay, localWeatherSelection);
        }
        if ((paramString == null) || (paramString.startsWith(PreferenceKeys.settingsKey)))
        {
            WallpaperSettings localWallpaperSettings = this.wallpaperSettings = WallpaperSettings.parse(paramSharedPreferences);
            this.wallpaperRenderer.applyPreferences(localWallpaperSettings, !this.previewMode);
            int i = ((AirshipSetting)this.wallpaperSettings.getSetting("airship")).getValue();
            this.wallpaperRenderer.switchSkyLayer(i);
        }
        if ((paramString == null) || (paramString.equals(PreferenceKeys.previewKey)))
        {
            boolean bool = paramSharedPreferences.getBoolean(PreferenceKeys.previewKey, false);
            // Acts only on a real change. Leaving preview reapplies the stored settings with the
            // flag set to true.
            if (this.previewMode != bool)
            {
                this.previewMode = bool;
                if (this.previewMode)
                    resetRefreshTimer();
                else if (this.wallpaperSettings != null)
                    this.wallpaperRenderer.applyPreferences(this.wallpaperSettings, true);
            }
        }
        if ((paramString == null) || (paramString.equals(PreferenceKeys.randomStateKey)))
        {
            boolean bool = paramSharedPreferences.getBoolean(PreferenceKeys.randomStateKey, false);
            // Turning random mode off restores the chosen state and condition.
            if (this.randomStateMode != bool)
            {
                this.randomStateMode = bool;
                if (this.randomStateMode)
                    applyRandomState();
                else
                    setWeatherState(this.weatherState, this.conditions);
            }
        }
        if ((paramString == null) || (paramString.equals(PreferenceKeys.randomTimeKey)))
        {
            boolean bool = paramSharedPreferences.getBoolean(PreferenceKeys.randomTimeKey, false);
            if (this.randomTimeMode != bool)
            {
                this.randomTimeMode = bool;
                if (this.randomTimeMode)
                    applyRandomTime();
                else
                    setWeatherState(this.weatherState, this.conditions);
            }
        }
        if ((paramString == null) || (paramString.equals(PreferenceKeys.refreshIntervalKey)))
            this.refreshInterval = paramSharedPreferences.getInt(PreferenceKeys.refreshIntervalKey, 600000);
        if ((paramString == null) || (paramString.equals(PreferenceKeys.themeKey)))
            applyThemeSettings(new ThemeSettings(paramSharedPreferences.getString(PreferenceKeys.themeKey, null)));
    }
}
