/*
 * Runnable that WeatherScene.removeEntity queues through the service instead of running directly;
 * when it runs it hands the entity to the scene, checks it, then rebuilds the scene background.
 */
package com.vm.android.liveweather;

import org.andengine.c.f.e;

final class RemoveEntityTask implements Runnable {
	final WeatherScene scene;
	final e entity;
	
	RemoveEntityTask(WeatherScene scene, e entity) {
		this.scene = scene;
		this.entity = entity;
	}
	
	@Override
	public final void run() {
        scene.d(this.entity);
        
        if (!this.entity.l()) {
        	this.entity.D();
        }
        
        // recreate the background
        scene.background.createBackground((WeatherWallpaperService) scene.getService(), scene);
	}
}
