/*
 * Builds one bird of type 1 to 5: the type selects a path and, through index type - 1, a tile
 * region, a frame count and a frame duration. The weather's animation type becomes offset, the row
 * passed to pingPongIndices, so the frames played depend on the weather. update moves the sprite
 * along the path scaled by intensity, and applyWeather reads the animation type again and rebuilds
 * the animation.
 */
package com.vm.android.liveweather.entity;

import android.graphics.PointF;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.path.PathCurve;
import com.vm.android.liveweather.weather.WeatherState;

import org.andengine.c.f.a_2;

public final class BirdEntity extends WeatherEntity {
	/**
	 * The three tables are read at type - 1, so only types 1 to 5 work; any other type leaves path
	 * null, and path.positionAt(0) in the constructor throws a NullPointerException.
	 */
	private static final int[] TILE_REGIONS = new int[] { 2, 2, 3, 3, 3 };
	private static final int[] FRAME_COUNTS = new int[] { 23, 23, 15, 4, 3 };

	/**
	 * Per-type frame duration; for example type 4 plays 4 frames at 240 each, giving arrays of 2 *
	 * 4 - 2 = 6 entries.
	 */
	private static final int[] FRAME_DURATIONS = new int[] { 20, 20, 30, 240,
			450 };

	private int type = 0;
	private int offset = 0;
	private PathCurve path = null;

	public BirdEntity(int type, WeatherState weather,
			WeatherWallpaperService service) {
		this.type = type;

		switch (type) {
		case 1:
			path = PathCurve.createParabolaPath();
			break;
		case 2:
			path = PathCurve.createSweepPath();
			break;
		case 3:
			path = PathCurve.createLinePath();
			break;
		case 4:
			path = PathCurve.createArcPath();
			break;
		case 5:
			path = PathCurve.createDriftPath();
			break;
		}

		PointF start = path.positionAt(0);
		a_2 birdSprite = new a_2(start.x, start.y,
				service
						.getWeatherAssets().getTiles(TILE_REGIONS[type - 1],
								FRAME_COUNTS[type - 1]),
				service.getVertexBufferObjectManager());

		// Set the offset and animation
		offset = weather.getAnimationType();

		configureAnimation(birdSprite);
		birdSprite.c(10);
		setSprite(birdSprite);
	}

	private void configureAnimation(a_2 sprite) {
		sprite.i();
		// For type 3 with offset 1 this builds 28 durations of 30 and indices 15 to 29 followed by
		// 28 down to 16, a ping-pong over row 1 of 15 frames.
		sprite.b(filledLongArray(
				FRAME_COUNTS[type - 1],
				FRAME_DURATIONS[type - 1]),
				pingPongIndices(
						FRAME_COUNTS[type - 1],
						offset));
	}

	@Override
	public final String getName() {
		return "bird";
	}

	@Override
	public final void update(float elapsedTime) {
		PointF position = path.positionAt((double) elapsedTime * 1000.0
				* (getIntensity() / 100.0f));
		getSprite().a_(position.x, position.y);
	}

	@Override
	public final void applyWeather(WeatherState state) {
		// The offset is refreshed before configureAnimation, which reads it to pick the row.
		offset = state.getAnimationType();

		if (hasSprite()) {
			configureAnimation((a_2) getSprite());
		}
	}
}
