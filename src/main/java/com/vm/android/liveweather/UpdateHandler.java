package com.vm.android.liveweather;

import android.text.format.DateUtils;
import android.util.Log;

import com.vm.android.liveweather.weather.TimeOfDay;

import org.andengine.b.b.d;

/**
 * Per-frame handler that advances the service timers and triggers random, current-time, weather
 * and preview refreshes.
 */
final class UpdateHandler implements d {

	final WeatherWallpaperService service;
	
	UpdateHandler(WeatherWallpaperService service) {
		this.service = service;
	}
	
    @Override
    public final void a_(float pSecondsElapsed) {
        
        // if the time since the last update is too much ignore
        // the update.
        if (pSecondsElapsed > 1f) {
        	// A frame gap longer than 1 s is dropped without advancing any timer. Shorter gaps
        	// advance them in whole milliseconds, e.g. 0.0167 s becomes 16 ms.
        	return;
        }
        
        // update all timers
        this.service.advanceTimers((long) (pSecondsElapsed * 1000));
    	
    	// perform state updates
        if (this.service.randomStateMode) {
    		
    		// wait for timer
    		if (this.service.stateTimer > this.service.refreshInterval) {
        		this.service.applyRandomState();
        	}
        	
        } else if (TimeOfDay.Current.equals(this.service.timeOfDay)) {
        	
	        // The current time of day is recomputed once sinceStateCheck exceeds one minute.
	        if (this.service.sinceStateCheck > DateUtils.MINUTE_IN_MILLIS) {
	        	this.service.applyState(this.service.computeCurrentState());
	        }
	
        }
            	
        // perform time/weather updates
        if (this.service.randomWeatherMode) {
        	// check if refresh timer is past wait
        	if (this.service.weatherTimer > this.service.refreshInterval) {
        		// Random weather mode takes precedence. Weather is requested only when it is off,
        		// and then only after 1800000 ms (30 minutes).
        		this.service.applyRandomWeather();
        	}
        } else if ((this.service.weatherSelection.isAutomatic() || this.service.usesSimpleForecast()) 
        		&& this.service.sinceWeatherRequest > 1800000) {
        	// request a weather update
        	this.service.requestWeather();
        }
        
        // handle refresh for previews
        if (this.service.previewMode && this.service.sinceRefresh > this.service.refreshInterval) {
        	// In preview mode the refresh timer is reset each time it passes refreshInterval.
        	this.service.resetRefreshTimer();
        }
    }

    @Override
    public final void b_() {
    	Log.i("LiveWeather", "Reset");
    }
}
