/*
 * Runs the live weather wallpaper. startSources wires up a location provider, a weather provider
 * and a time-change receiver, and their callbacks become updates of the wallpaper scene and an
 * optional forecast overlay. A location fix triggers a weather request. onWeather reduces the
 * result to a sky condition and temperature for the scene, then posts a forecast refresh two
 * seconds later. Preference changes choose between live weather, a fixed selection and random
 * state or weather modes through setWeatherState. The since- and timer counters grow in
 * advanceTimers, and onResume adds the time spent paused.
 */
package com.vm.android.liveweather;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.sunrise.calculator.SunTimeCalculator;
import com.sunrise.calculator.geo.Coordinates;
import com.vm.android.AndroidLogSink;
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

public class WeatherWallpaperService extends Gles2WallpaperService
    implements TimeChangeListener, LocationListener, WeatherCallback
{
    /**
     * Reset to 0 by every computeCurrentState call and grown by advanceTimers.
     */
    long sinceStateCheck = -1L;
    /**
     * Starts at -1, and requestWeather sets it to 0 when it sends a request. onResume asks for
     * weather only while this is still negative.
     */
    long sinceWeatherRequest = -1L;
    boolean randomStateMode = false;
    boolean randomWeatherMode = false;
    /**
     * Cleared by resetRefreshTimer when preview mode starts.
     */
    long sinceRefresh = 0L;
    /**
     * Cleared on each random time-of-day pick.
     */
    long stateTimer = 0L;
    /**
     * Cleared on each random weather pick.
     */
    long weatherTimer = 0L;
    /**
     * Replaced on every setWeatherState call, and passed back in when a random mode is switched
     * off.
     */
    WeatherSelection weatherSelection = new WeatherSelection();
    private WeatherData currentWeather;
    private GeoPoint location;
    private LocationProvider locator;
    /**
     * Set to 0 by setWeatherState and onResume. While it is above 0 and live weather drives the
     * scene, applyState leaves the time of day alone.
     */
    private int pendingRequests = 0;
    /**
     * Set by onPause; 0 means there is no pause to account for.
     */
    private long pauseTime = 0L;
    boolean previewMode = false;
    /**
     * Matches the default used in onSharedPreferenceChanged when the preference is missing; keep
     * the two equal.
     */
    int refreshInterval = 600000;
    private ThemeSettings themeSettings = new ThemeSettings();
    private TimeChangeReceiver timeChangeReceiver;
    private SunTimeCalculator sunCalculator;
    /**
     * Registered with the wallpaper scene in onSceneCreated, once the scene exists.
     */
    private org.andengine.b.b.d updateHandler = new UpdateHandler(this);
    /**
     * Current means follow the real clock, and other values are fixed choices. It stays Current
     * even after setWeatherState resolves it, so later time checks still recompute.
     */
    TimeOfDay timeOfDay = TimeOfDay.Current;
    private WeatherService weatherRequester;
    private WallpaperSettings wallpaperSettings;
    /**
     * Null until applyThemeSettings or updateWeatherView creates one; it can stay null while the
     * detail level is None.
     */
    private com.vm.android.liveweather.weather.WeatherScene forecastScene;
    private WeatherAssets weatherAssets;
    private WeatherScene wallpaperScene;
    /**
     * Time of the last unpaired surface change, or 0 after a pair has switched the forecast day.
     */
    private long lastSurfaceChange = 0L;

    /**
     * The log sink is set first so the rest of setup can log. createWallpaperScene is overridable
     * and runs here, before any subclass fields are initialized, so an override must not rely on
     * them.
     */
    public WeatherWallpaperService()
    {
        Logger.setSink(new AndroidLogSink());
        this.weatherAssets = new WeatherAssets(this);
        this.wallpaperScene = createWallpaperScene();
        setScrollEnabled(true);
    }

    /**
     * Replaces any existing forecast scene with one that matches the current detail level. The old
     * forecast scene is hidden first.
     */
    private void recreateForecastScene()
    {
        if (this.forecastScene != null)
            this.forecastScene.hide();
        // Any level other than Simple gets the extended scene. Both callers skip this when the
        // level is None.
        this.forecastScene = DetailLevel.Simple.equals(this.themeSettings.getDetailLevel())
                ? new SimpleForecastScene(this) : new ExtendedForecastScene(this);
        this.forecastScene.setCamera(getCamera());
        this.forecastScene.createElements();
        this.wallpaperScene.setChildScene(this.forecastScene);
    }

    /**
     * Live weather drives the scene only for automatic conditions and when random weather mode
     * is off.
     */
    private boolean isRefreshable()
    {
        return this.weatherSelection.isAutomatic() && !this.randomWeatherMode;
    }

    /**
     * Runs when preview mode starts: it clears the refresh counter and reshuffles the scene's
     * movers.
     */
    final void resetRefreshTimer()
    {
        this.sinceRefresh = 0L;
        this.wallpaperScene.randomizeMovers();
    }

    final void applyRandomState()
    {
        this.stateTimer = 0L;
        // Example: 0.10 gives Night, 0.50 gives Sunset and 0.90 gives Day, so each is picked about
        // a third of the time, with Day slightly more often. The pick still goes through
        // applyState, so it can be dropped while live weather requests are pending.
        double random = Math.random();
        applyState(random < 0.33 ? TimeOfDay.Night
                : random < 0.66 ? TimeOfDay.Sunset : TimeOfDay.Day);
    }

    final void applyRandomWeather()
    {
        this.weatherTimer = 0L;
        // Unlike the time-of-day pick, this updates the scene directly with no pending-request
        // check.
        this.wallpaperScene.updateWeatherType(WeatherSelection.randomType());
    }

    /**
     * Caches the first location obtained, and onLocation overwrites it. When no location is cached
     * yet, locator must already exist, so startSources has to have run.
     */
    private GeoPoint resolveLocation()
    {
        if (this.location == null)
            this.location = this.locator.getLocation(false);
        Log.d("LiveWeather", "location: " + this.location);
        return this.location;
    }

    /**
     * Works in minutes of the day. It also resets sinceStateCheck as a side effect.
     */
    final TimeOfDay computeCurrentState()
    {
        this.sinceStateCheck = 0L;
        DateTime now = new CalendarDateTime();
        float dayMinutes = now.timeOfDay();
        Log.i("LiveWeather", "Check time. Day minutes = ".concat(String.valueOf(dayMinutes)));
        // The calculator is built only while it is null, from the first available location and the
        // default time zone, so later location fixes do not rebuild it.
        if (this.sunCalculator == null)
        {
            GeoPoint point = resolveLocation();
            if (point != null)
                this.sunCalculator = new SunTimeCalculator(new Coordinates(point.getLatitude(), point.getLongitude()),
                        new TimeZoneHolder(TimeZone.getDefault()));
        }
        // Only a found sunrise marks the values as calculated. If sunset is missing it keeps the
        // 1200 default, and that default is stored as well.
        boolean calculated = false;
        SharedPreferences prefs = getSharedPreferences(PreferenceKeys.prefsName, Context.MODE_PRIVATE);
        // defaults in minutes of the day: sunrise at 8:00, sunset at 20:00
        float sunrise = 480.0F;
        float sunset = 1200.0F;
        if (this.sunCalculator != null)
        {
            DateTime sunriseTime = this.sunCalculator.getSunrise(now);
            if (sunriseTime == null)
                sunriseTime = this.sunCalculator.getSunriseFallback(now);
            if (sunriseTime != null)
            {
                sunrise = sunriseTime.timeOfDay();
                calculated = true;
            }
            DateTime sunsetTime = this.sunCalculator.getSunset(now);
            if (sunsetTime == null)
                sunsetTime = this.sunCalculator.getSunsetFallback(now);
            if (sunsetTime != null)
                sunset = sunsetTime.timeOfDay();
        }
        StringBuilder message;
        if (calculated)
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putFloat("sunrise_minutes_f", sunrise);
            editor.putFloat("sunset_minutes_f", sunset);
            // Stored calculated times let later calls without a location reuse them.
            editor.commit();
            message = new StringBuilder("Calculated sunrise: ");
        }
        else
        {
            // fall back to the last calculated values
            sunrise = prefs.getFloat("sunrise_minutes_f", sunrise);
            sunset = prefs.getFloat("sunset_minutes_f", sunset);
            message = new StringBuilder("Accepted sunrise: ");
        }
        Log.i("LiveWeather", message.append(sunrise).append(", sunset: ").append(sunset).toString());
        // Example with sunrise 390 and sunset 1170: minute 600 is Day, 1130 is past 1110 so it is
        // Sunset, 1170 itself is still Sunset, and 1171 and 389 are Night. Both bounds count as
        // daylight.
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

    final void requestWeather()
    {
        // Without a location nothing is sent and the counter is not reset.
        if (this.location != null)
        {
            this.sinceWeatherRequest = 0L;
            CalendarFactory.getInstance();
            // The request carries a calendar built from the location's own time zone offset rather
            // than the device zone.
            this.weatherRequester.request(ForecastRequest.create(this.location, CalendarFactory.create(this.location.getTimeZoneOffset())));
        }
    }

    private void scheduleDelayedUpdate()
    {
        // The selected day goes back to the first one before the refresh task is posted 2000 ms
        // later.
        if (this.forecastScene != null)
            this.forecastScene.setSelectedDay(0);
        getHandler().postDelayed(new RefreshTask(this), 2000L);
    }

    /**
     * Redraws the forecast only when details are enabled and both weather and a forecast scene
     * exist.
     */
    final void updateWeatherView()
    {
        if (!DetailLevel.None.equals(this.themeSettings.getDetailLevel()) && this.currentWeather != null && this.forecastScene != null)
        {
            // A mismatch between orientation and the forecast scene's portrait flag forces a rebuild.
            if (isPortrait() != this.forecastScene.isPortrait())
                recreateForecastScene();
            // Only Night turns the daylight flag off; Day and Sunset both pass true. This call
            // also resets sinceStateCheck.
            this.forecastScene.updateForecast(this.currentWeather, !TimeOfDay.Night.equals(computeCurrentState()), this.themeSettings);
            this.forecastScene.show();
        }
    }

    /**
     * Adds the same span to all five counters; onResume uses it for the time spent paused.
     */
    void advanceTimers(long elapsed)
    {
        this.sinceStateCheck += elapsed;
        this.sinceWeatherRequest += elapsed;
        this.sinceRefresh += elapsed;
        this.stateTimer += elapsed;
        this.weatherTimer += elapsed;
    }

    /**
     * Skipped only when live weather drives the scene and requests are pending. With random
     * weather or a fixed condition, the state is always applied.
     */
    void applyState(TimeOfDay state)
    {
        if (!isRefreshable() || !hasPendingRequests())
            this.wallpaperScene.updateTimeOfDay(state);
    }

    @Override
    protected final void onSurfaceChanged(int width, int height)
    {
        super.onSurfaceChanged(width, height);
        long now = System.currentTimeMillis();
        // a second call within 200 ms switches the forecast day
        if (now - this.lastSurfaceChange < 200L)
        {
            // With more than one day and location use enabled, the pair moves to the next day;
            // otherwise it returns to the first day. The Lite variant disables location use, so it
            // always shows day 0.
            if (this.forecastScene != null)
            {
                if (this.forecastScene.hasMultipleDays() && usesLocation())
                    this.forecastScene.nextDay();
                else
                    this.forecastScene.setSelectedDay(0);
                updateWeatherView();
            }
            // Clearing the stamp makes a third quick call start a new pair instead of switching
            // again. Example: calls at 1000, 1100 and 1150 ms switch once, then 1150 is stored.
            this.lastSurfaceChange = 0L;
            return;
        }
        this.lastSurfaceChange = now;
    }

    @Override
    protected void initPreferences(SharedPreferences settings)
    {
        super.initPreferences(settings);
        // Defaults are written only for missing keys, so existing user choices survive
        // reinitialization.
        if (!settings.contains(PreferenceKeys.stateKey))
            settings.edit().putString(PreferenceKeys.stateKey, TimeOfDay.Current.toString()).commit();
        if (!settings.contains(PreferenceKeys.conditionKey))
            settings.edit().putString(PreferenceKeys.conditionKey, WeatherSelection.getDefaultName()).commit();
        if (!settings.contains(PreferenceKeys.themeKey))
            settings.edit().putString(PreferenceKeys.themeKey, this.themeSettings.serialize()).commit();
    }

    public final void setWeatherState(TimeOfDay state, WeatherSelection selection)
    {
        this.timeOfDay = state;
        this.weatherSelection = selection;
        // In random state mode, Current is left unresolved because the random timer supplies the
        // state.
        if (!this.randomStateMode && TimeOfDay.Current.equals(this.timeOfDay))
            state = computeCurrentState();
        // With live weather on, data is requested and, unless random state mode is on, the state
        // is applied. Otherwise pending requests are dropped. The scene then gets one of four
        // updates: a full fixed condition with temperature 0, only the state, only the weather
        // type (random state on), or nothing when both random modes are on.
        if (isRefreshable())
        {
            requestWeather();
            if (!this.randomStateMode)
            {
                applyState(state);
                return;
            }
        }
        else
        {
            this.pendingRequests = 0;
            if (!this.randomStateMode && !this.randomWeatherMode)
            {
                this.wallpaperScene.updateCondition(state, selection.getType(), 0);
                return;
            }
            // Only random weather mode is on here: the state is applied and the weather type is
            // left to the timer.
            if (!this.randomStateMode)
            {
                this.wallpaperScene.updateTimeOfDay(state);
                return;
            }
            if (!this.randomWeatherMode)
                this.wallpaperScene.updateWeatherType(selection.getType());
        }
    }

    /**
     * A detail level of None keeps the existing forecast scene. Otherwise the forecast scene is
     * rebuilt only when its scene type differs.
     */
    protected final void applyThemeSettings(ThemeSettings themeSettings)
    {
        this.themeSettings = themeSettings;
        if (!DetailLevel.None.equals(this.themeSettings.getDetailLevel())
                && (this.forecastScene == null || !this.forecastScene.getSceneType().equals(this.themeSettings.getDetailLevel())))
            recreateForecastScene();
    }

    @Override
    public final void onLocation(GeoPoint location)
    {
        // Storing the fix first lets requestWeather, which needs a location, send its request.
        this.location = location;
        Log.i("LiveWeather", "location retrieved: ".concat(String.valueOf(location)));
        requestWeather();
        if (TimeOfDay.Current.equals(this.timeOfDay))
            applyState(computeCurrentState());
    }

    @Override
    public final void onWeather(WeatherData weather)
    {
        this.currentWeather = weather;
        // A null result clears the stored weather and leaves the scene unchanged;
        // updateWeatherView then skips drawing.
        if (this.currentWeather != null)
        {
            TimeOfDay state = this.timeOfDay;
            if (TimeOfDay.Current.equals(this.timeOfDay))
                state = computeCurrentState();
            Observation observation = this.currentWeather.getCurrent();
            Condition condition = observation.getCondition();
            SkyCondition skyCondition;
            // Order matters here. The explicit conditions are tested before the rain, sleet, snow
            // and storm checks, so a condition matching several categories takes the first match.
            // PartlyCloudy shows as Clear, and anything unmatched falls back to Cloudy.
            if (condition == Condition.Clear || condition == Condition.PartlyCloudy)
                skyCondition = SkyCondition.Clear;
            else if (condition == Condition.Cloudy)
                skyCondition = SkyCondition.Cloudy;
            else if (condition == Condition.Overcast)
                skyCondition = SkyCondition.Overcast;
            else if (condition.isRain())
                skyCondition = SkyCondition.Rain;
            else if (condition.isSleet())
                skyCondition = SkyCondition.Sleet;
            else if (condition.isSnow())
                skyCondition = SkyCondition.Snow;
            else if (condition.isStorm())
                skyCondition = SkyCondition.Storm;
            else
                skyCondition = SkyCondition.Cloudy;
            // Unlike applyState, this update is not held back by pending requests.
            this.wallpaperScene.updateCondition(state, skyCondition, observation.getTemperature());
            scheduleDelayedUpdate();
        }
    }

    protected WeatherScene createWallpaperScene()
    {
        // Overridden by the Lite variant; it runs from the constructor.
        return new WeatherScene(this);
    }

    @Override
    protected final void createResources()
    {
        this.weatherAssets.loadAssets();
    }

    @Override
    public final void onTimeChanged()
    {
        Log.i("LiveWeather", "System time changed");
        // Only Current follows the clock, so fixed choices ignore time and time zone changes.
        if (TimeOfDay.Current.equals(this.timeOfDay))
            applyState(computeCurrentState());
    }

    @Override
    protected final WallpaperScene getWallpaperScene()
    {
        return this.wallpaperScene;
    }

    @Override
    protected final void onSceneCreated()
    {
        super.onSceneCreated();
        // Handler registration waits until the base class has finished creating the scene.
        this.wallpaperScene.registerUpdateHandlers(this.updateHandler);
    }

    @Override
    protected final void startSources()
    {
        // The listener is attached before requestLocation, so a result has somewhere to go.
        this.locator = new com.vm.android.location.LocationProvider(getBaseContext());
        this.locator.setListener(this);
        this.locator.requestLocation();
        this.weatherRequester = new WeatherProvider2(JsonParserFactory.getInstance(), DefaultFetcherProvider.getInstance());
        this.weatherRequester.setCallback(this);
        this.timeChangeReceiver = new TimeChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only manual time sets and time zone changes are delivered; onDestroy unregisters this
        // receiver.
        filter.addAction("android.intent.action.TIME_SET");
        filter.addAction("android.intent.action.TIMEZONE_CHANGED");
        registerReceiver(this.timeChangeReceiver, filter);
    }

    @Override
    protected final void onSceneUpdated()
    {
        super.onSceneUpdated();
        // Scene updates hide the forecast until updateWeatherView shows it again.
        if (this.forecastScene != null)
            this.forecastScene.hide();
    }

    public final WeatherAssets getWeatherAssets()
    {
        return this.weatherAssets;
    }

    @Override
    public final synchronized void onResume()
    {
        super.onResume();
        if (this.pauseTime > 0L)
        {
            // Example: paused at 10,000 ms and resumed at 70,000 ms adds 60,000 to every counter.
            // A clock set backwards adds 0 instead of a negative span.
            advanceTimers(Math.max(0L, System.currentTimeMillis() - this.pauseTime));
            this.pauseTime = 0L;
        }
        if (TimeOfDay.Current.equals(this.timeOfDay))
            applyState(computeCurrentState());
        if (this.weatherRequester != null)
            this.weatherRequester.checkFaults();
        // Requests started before the pause no longer count, so applyState is not held back by
        // them.
        this.pendingRequests = 0;
        // The Lite variant always enters here through usesSimpleForecast. Existing weather is
        // redrawn after the delay; otherwise a request is sent only while sinceWeatherRequest is
        // still negative.
        if (isRefreshable() || usesSimpleForecast())
        {
            if (this.currentWeather != null)
            {
                scheduleDelayedUpdate();
                return;
            }
            if (this.sinceWeatherRequest < 0L)
                requestWeather();
        }
    }

    @Override
    public final void onPause()
    {
        // Recorded before the base pause so onResume can measure the span.
        this.pauseTime = System.currentTimeMillis();
        super.onPause();
    }

    /**
     * Lets onResume redraw or request weather even when live weather is off; the Lite variant
     * returns true.
     */
    protected boolean usesSimpleForecast()
    {
        return false;
    }

    /**
     * Gates forecast day switching in onSurfaceChanged; the Lite variant returns false.
     */
    protected boolean usesLocation()
    {
        return true;
    }

    public final int getAirshipSetting()
    {
        // Returns 1 until preference parsing has produced wallpaperSettings.
        if (this.wallpaperSettings != null)
            return this.wallpaperSettings.getSetting("airship").getValue();
        return 1;
    }

    @Override
    public void onDestroy()
    {
        // Each source is released only if startSources created it.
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

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        Log.i("LiveWeather", "Preference changed: ".concat(String.valueOf(key)));
        // A null key means reload everything: every block below then runs in order, with state and
        // condition first and the theme last.
        if ((key == null) || (key.equals(PreferenceKeys.stateKey)) || (key.equals(PreferenceKeys.conditionKey)))
        {
            TimeOfDay state = TimeOfDay.fromLabel(sharedPreferences.getString(PreferenceKeys.stateKey, TimeOfDay.Current.toString()));
            WeatherSelection selection = WeatherSelection.fromName(sharedPreferences.getString(PreferenceKeys.conditionKey, WeatherSelection.getDefaultName()));
            setWeatherState(state, selection);
        }
        // Any key beginning with the settings prefix rebuilds all wallpaper settings.
        // applyPreferences gets false while preview mode is on.
        if ((key == null) || (key.startsWith(PreferenceKeys.settingsKey)))
        {
            this.wallpaperSettings = WallpaperSettings.parse(sharedPreferences);
            this.wallpaperScene.applyPreferences(this.wallpaperSettings, !this.previewMode);
            this.wallpaperScene.switchAirshipModel(this.wallpaperSettings.getSetting("airship").getValue());
        }
        if ((key == null) || (key.equals(PreferenceKeys.previewKey)))
        {
            boolean preview = sharedPreferences.getBoolean(PreferenceKeys.previewKey, false);
            // Acts only on a real change. Entering preview resets the refresh timer, and leaving
            // it reapplies the parsed settings with true.
            if (this.previewMode != preview)
            {
                this.previewMode = preview;
                if (this.previewMode)
                    resetRefreshTimer();
                else if (this.wallpaperSettings != null)
                    this.wallpaperScene.applyPreferences(this.wallpaperSettings, true);
            }
        }
        if ((key == null) || (key.equals(PreferenceKeys.randomStateKey)))
        {
            boolean randomState = sharedPreferences.getBoolean(PreferenceKeys.randomStateKey, false);
            // Switching random state off restores the stored time and selection through
            // setWeatherState; switching it on picks a state immediately.
            if (this.randomStateMode != randomState)
            {
                this.randomStateMode = randomState;
                if (this.randomStateMode)
                    applyRandomState();
                else
                    setWeatherState(this.timeOfDay, this.weatherSelection);
            }
        }
        if ((key == null) || (key.equals(PreferenceKeys.randomTimeKey)))
        {
            boolean randomWeather = sharedPreferences.getBoolean(PreferenceKeys.randomTimeKey, false);
            // Same pattern for random weather, which also changes what isRefreshable returns.
            if (this.randomWeatherMode != randomWeather)
            {
                this.randomWeatherMode = randomWeather;
                if (this.randomWeatherMode)
                    applyRandomWeather();
                else
                    setWeatherState(this.timeOfDay, this.weatherSelection);
            }
        }
        if ((key == null) || (key.equals(PreferenceKeys.refreshIntervalKey)))
            this.refreshInterval = sharedPreferences.getInt(PreferenceKeys.refreshIntervalKey, 600000);
        if ((key == null) || (key.equals(PreferenceKeys.themeKey)))
            applyThemeSettings(new ThemeSettings(sharedPreferences.getString(PreferenceKeys.themeKey, null)));
    }
}
