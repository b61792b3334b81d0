package com.vm.android.liveweather;

import android.util.Log;

import com.vm.android.liveweather.entity.AirshipDecor;
import com.vm.android.liveweather.entity.AirshipEntity;
import com.vm.android.liveweather.entity.BirdEntity;
import com.vm.android.liveweather.entity.CloudEntity;
import com.vm.android.liveweather.entity.LightningEntity;
import com.vm.android.liveweather.entity.MeteoriteEntity;
import com.vm.android.liveweather.entity.RainEntity;
import com.vm.android.liveweather.entity.SleetEntity;
import com.vm.android.liveweather.entity.SmokeEntity;
import com.vm.android.liveweather.entity.SnowEntity;
import com.vm.android.liveweather.entity.WeatherEntity;
import com.vm.android.liveweather.preference.LayerPreference;
import com.vm.android.liveweather.preference.WallpaperSettings;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.android.liveweather.weather.WeatherBackground;
import com.vm.android.liveweather.weather.WeatherState;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.WallpaperScene;
import com.vm.h.weather.SkyCondition;

import org.andengine.c.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the weather entities on load, updates them every frame, and pushes condition changes to
 * them and to the background.
 */
public class WeatherScene extends WallpaperScene {

	/**
	 * This one instance is passed to every entity constructor and is later changed in place by
	 * updateCondition, not replaced.
	 */
	private WeatherState condition = new WeatherState(SkyCondition.Cloudy, TimeOfDay.Day);
	/**
	 * Holds only WeatherEntity instances and is null until onLoad, so every method that iterates
	 * it throws if called earlier.
	 */
	private List objects;
	WeatherBackground background;
	
    /**
     * Visibility given to an airship model swapped in by replaceObject; applyPreferences and
     * randomizeMovers keep it in step with the airship entity.
     */
    private boolean airshipEnabled = true;
    private AirshipEntity airship;
    private AirshipDecor airshipDecor;
    /**
     * Stops updateCondition from calling applyCondition before onLoad has created background and
     * objects.
     */
    private boolean initialized = false;
    
    public WeatherScene(Gles2WallpaperService service) {
        super(service);
    }
    
    private WeatherWallpaperService getWallpaperService() {
        return (WeatherWallpaperService) getService();
    }

    /**
     * Replaces one object with another
     */
    private void replaceObject(WeatherEntity newObject, WeatherEntity oldObject) {
        // only do something if the object is different
        if (!objects.contains(newObject)) {
            
            // remove the old object and add the replacement
            objects.remove(oldObject);
            objects.add(newObject);
            
            a(new org.andengine.c.c_2[]{oldObject.getSprite()});
            c(newObject.getSprite());
            // The incoming layer takes the last tracked airship visibility, not a value of its
            // own.
            newObject.setVisible(airshipEnabled);

            x();
        }
    }
    
    /**
     * Applies the weather state to all weather entities.
     */
    private void applyCondition() {
    	// The background is refreshed before the entities get the new condition.
    	Log.i("LiveWeather", "Pass condition to objects");
    	background.refreshBackground(condition, getWallpaperService(), this);
    	for (WeatherEntity entity : (List<WeatherEntity>) objects) {
    		entity.applyWeather(condition);
    	}
    }

	@Override
	public final void onLoad() {
    	// background must exist before the applyCondition call at the end of onLoad. Entities are
    	// updated and handed to the scene in the order they are added here.
    	background = new WeatherBackground();

        objects = new ArrayList();
        objects.add(new MeteoriteEntity(condition, getWallpaperService()));
        objects.add(new CloudEntity(1, 100, 50, condition, getWallpaperService()));
        objects.add(new CloudEntity(1, 600, 70, condition, getWallpaperService()));
        objects.add(new CloudEntity(2, 150, 210, condition, getWallpaperService()));
        objects.add(new CloudEntity(2, 450, 260, condition, getWallpaperService()));
        objects.add(new CloudEntity(2, 800, 240, condition, getWallpaperService()));

        // Hook that adds lightning entities after the base clouds; subclasses may override it to
        // add nothing.
        addLightning();
        objects.add(new SmokeEntity(getWallpaperService()));

        airship = new AirshipEntity(condition, getWallpaperService());
        // Only one of the two layers is in objects at a time: setting 1 selects airship, anything
        // else airshipDecor. switchAirshipModel swaps them later.
        airshipDecor = createAirshipDecor(condition, getWallpaperService());
            
        objects.add(getWallpaperService().getAirshipSetting() == 1 ? airship : airshipDecor);

        // add moving stuff to objects list
        objects.add(new BirdEntity(1, condition, getWallpaperService()));
        objects.add(new BirdEntity(2, condition, getWallpaperService()));
        objects.add(new BirdEntity(3, condition, getWallpaperService()));
        
        // calls the default addWeatherEffects function
        addWeatherEffects();
        
        Log.i("LiveWeather", "Set initial condition: " + condition);
        
        // add all objects to scene
        for (WeatherEntity entity : (List<WeatherEntity>) objects) {
            c(entity.getSprite());
        }
        x();
        
        // Set before applyCondition so that updateCondition applies changes immediately from here
        // on.
        this.initialized = true;
        applyCondition();
	}
	
	protected AirshipDecor createAirshipDecor(WeatherState condition, 
			WeatherWallpaperService service) {
		return new AirshipDecor(condition, service);
	}
	
	@Override
	protected final void a(float secondsElapsed) {
	    // make sure anything else that is set up isn't skipped.
	    super.a(secondsElapsed);
        for (WeatherEntity entity : (List<WeatherEntity>) objects) {
            if (!entity.isStopped()) {
                entity.update(secondsElapsed);
            }
        }
	}
	
	/**
	 * Model 1 shows airship, any other value shows airshipDecor. Nothing happens if the requested
	 * layer is already in the list.
	 */
	public final void switchAirshipModel(int model) {
        WeatherEntity replacement;
        WeatherEntity original;
        if (model == 1) {
        	replacement = airship;
        	original = airshipDecor;
        } else {
        	replacement = airshipDecor;
        	original = airship;
        }
        replaceObject(replacement, original);
	}
	
    /**
     * With update false, only intensity is applied and current visibility is left as it is.
     */
    public final void applyPreferences(WallpaperSettings settings, boolean update) {
        // configure visibility
        for (WeatherEntity entity : (List<WeatherEntity>) objects) {
            
            LayerPreference pref = settings.getLayer(entity.getName());
            if (update) {
                entity.setVisible(pref.isVisible());
                
                // track visibility of airship
                if ("airship".equals(entity.getName())) {
                    airshipEnabled = pref.isVisible();
                }
            }
            
            // set entity intensity
            entity.setIntensity(pref.getIntensity());
        }
    }
    
    /**
     * Removes an entity from the scene.
     */
    public final void removeEntity(e entity) {
        // remove entity safely
    	getWallpaperService().v().a(new RemoveEntityTask(this, entity));
    }

    /**
     * Updates the weather conditions.
     *   
     * @param timeOfDay
     *            The new time of day.
     * @param weatherType
     *            The new weather type.
     * @param temperature
     *            The new temperature.
     * @return true, if the condition changed
     */
    public final boolean updateCondition(TimeOfDay timeOfDay, SkyCondition weatherType, int temperature) {
    	
    	// do mapping first
    	TimeOfDay mappedTime = mapTimeOfDay(timeOfDay);
    	SkyCondition mappedWeather = mapWeatherType(weatherType);
    	int mappedTemperature = mapTemperature(temperature);
    	
        // A null mapped time or weather never counts as a change, but it is still written into the
        // condition below. Temperature is compared after mapping.
        boolean stateChanged = false;
        
        // check time of day
        if (mappedTime != null && !mappedTime.equals(this.condition.getTime())) {
            stateChanged = true;
        }
        
        // check weather
        if (mappedWeather != null && !mappedWeather.equals(this.condition.getWeather())) {
            stateChanged = true;
        }
        
        if (mappedTemperature != condition.getTemperature()) {
        	stateChanged = true;
        }
        
        // update new conditions
        this.condition.setTime(mappedTime);
        this.condition.setWeather(mappedWeather);
        this.condition.setTemperature(mappedTemperature);
        
        if (stateChanged) {
        	Log.i("LiveWeather", "Condition changed: " + condition);
        }
        
        // do the work per scene
        if (stateChanged && initialized) {
        	applyCondition();
        }
        
        return stateChanged;
    }
	
    /**
     * Updates the time of day portion of the condition
     * 
     * @param timeOfDay
     * 
     * @return true, if the condition has changed
     */
    public final boolean updateTimeOfDay(TimeOfDay timeOfDay) {
        // The current weather and temperature are passed back through the mapping hooks as well.
        return updateCondition(timeOfDay, this.condition.getWeather(), this.condition.getTemperature());
    }

    /**
     * Updates the weather type portion of the condition.
     * 
     * @param weatherType
     */
    public final boolean updateWeatherType(SkyCondition weatherType) {
        // Temperature is reset to 0 here, so this reports a change whenever the mapped current
        // temperature is not 0.
        return updateCondition(this.condition.getTime(), weatherType, 0);
    }
    
    public final void randomizeMovers() {
    	for (WeatherEntity entity : (List<WeatherEntity>) objects) {
    		// get the entity name
    		String name = entity.getName();
    		
    		// randomize visibility of moving entities
    		if ("airship".equals(name) || "boat".equals(name) || "bird".equals(name)) {
    			
    			// Each moving entity is shown with about even odds.
    			boolean visible = Math.random() > 0.5;
    	
    			// set visibility
    			entity.setVisible(visible);
    			
    			// save airship state
    			if ("airship".equals(name)) {
    				// Only the airship's state is recorded, for use by replaceObject.
    				airshipEnabled = entity.isVisible();
    			}
    		}
    	}    	
    }
    
    /**
     * Hook; ClearScene overrides it to add no weather effects.
     */
    protected void addWeatherEffects() {

    	WeatherWallpaperService service = (WeatherWallpaperService) getService();
    	
    	objects.add(new SnowEntity(condition, service));
    	objects.add(new RainEntity(condition, service));
    	objects.add(new SleetEntity(condition, service));
    	
    }
    
	protected void addLightning() {
		WeatherWallpaperService service = (WeatherWallpaperService) getService();
    	// two lightning flashes
        objects.add(new LightningEntity(1, condition, service));
        objects.add(new LightningEntity(2, condition, service));
	}    
    
	/**
	 * The default mappings return their input; subclasses override them to pin values.
	 */
	protected SkyCondition mapWeatherType(SkyCondition weatherType) {
		return weatherType;
	}
	
	protected TimeOfDay mapTimeOfDay(TimeOfDay timeOfDay) {
		return timeOfDay;
	}
	
	protected int mapTemperature(int temperature) {
		return temperature;
	}
}
