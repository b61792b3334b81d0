/*
 * Base for the scene entities: each holds one a_2, a visible flag, a stopped flag and an intensity
 * starting at 100. Subclasses call setSprite in their constructors and implement update and
 * applyWeather, guarding sprite access with hasSprite; the static helpers build matching duration
 * and frame arrays for animations.
 */
package com.vm.android.liveweather.entity;

import java.util.Arrays;

import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.a_2;

public abstract class WeatherEntity {
	private a_2 sprite;
	private boolean visible = true;
	private boolean stopped = false;
	private int intensity = 100;
	
	/**
	 * Returns 2n - 2 frame indices that run forward over row's n tiles and back without repeating
	 * either end, e.g. n 4, row 1 gives 4, 5, 6, 7, 6, 5. n must be at least 2: n 1 gives an empty
	 * array and the first write throws.
	 */
	protected static int[] pingPongIndices(int numTiles, int row) {
		int[] result = new int[2 * numTiles - 2];
		for (int j = 0; j < numTiles; j++) {
			result[j] = row * numTiles + j;
		}
		for (int j = numTiles - 2, k = numTiles; j > 0; j--, k++) {
			result[k] = row * numTiles + j;
		}
		return result;
	}
	
	/**
	 * Same 2n - 2 length as pingPongIndices, so the two arrays pair one duration with each index.
	 */
	protected static long[] filledLongArray(int numTiles, long value) {
		final long[] result = new long[numTiles * 2 - 2];
		Arrays.fill(result, value);
		return result;
	}
	
	public abstract String getName();
	
	public abstract void update(float elapsedTime);
	
	public void setIntensity(int intensity) {
		this.intensity = intensity;
	}
	
	public abstract void applyWeather(WeatherState state);
	
	protected final void setSprite(a_2 sprite) {
		this.sprite = sprite;
	}
	
	/**
	 * The flag is kept even with no sprite yet; the sprite, if set, gets b(visible).
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
		
		if (this.sprite != null) {
			this.sprite.b(visible);
		}
	}
	
	public final void setStopped(boolean stopped) {
		this.stopped = stopped;
	}
	
	protected final boolean hasSprite() {
		return sprite != null;
	}
	
	public final a_2 getSprite() {
		return sprite;
	}
	
	public final boolean isVisible() {
		return visible;
	}
	
	public final boolean isStopped() {
		return stopped;
	}
	
	public final int getIntensity() {
		return intensity;
	}
}
