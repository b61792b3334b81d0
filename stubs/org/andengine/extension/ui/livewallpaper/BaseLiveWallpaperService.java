// Stand-in for the obfuscated AndEngine extension class (no rendering): live wallpaper service.
// On create: engine options (p()) and engine (a(options)). The first GL surface runs create resources, create scene (the
// scene is set on the engine) and populate scene; once populated the game counts as created. Later surfaces reload
// resources. onResume/onPause (from the wallpaper engine's visibility, held back until the game is created) start/stop
// the engine's update loop.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

public abstract class BaseLiveWallpaperService extends WallpaperService implements org.andengine.opengl.view.h {
	private org.andengine.b.a_2 engine;
	private boolean createCalled, created, reloadScheduled, resumed, paused = true;

	@Override
	public void onCreate() {
		super.onCreate();
		engine = a(p());
	}

	public abstract org.andengine.b.c.b p();

	public org.andengine.b.a_2 a(org.andengine.b.c.b pEngineOptions) {
		return new org.andengine.b.a_2(pEngineOptions);
	}

	public abstract void a(org.andengine.ui.b pCallback);

	public abstract void a(org.andengine.ui.c pCallback);

	public abstract void a(org.andengine.ui.d pCallback);

	@Override
	public synchronized void a(org.andengine.opengl.util.e pGLState) {
		if (created) {
			i();
		} else if (createCalled) {
			reloadScheduled = true;
		} else {
			createCalled = true;
			a((org.andengine.ui.b) () -> a((org.andengine.ui.c) scene -> {
				engine.setScene(scene);
				a((org.andengine.ui.d) this::onGameCreated);
			}));
		}
	}

	@Override
	public void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight) {
	}

	/** The wallpaper's surface changed size. */
	protected void onSurfaceChanged(int pWidth, int pHeight) {
	}

	protected void a(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
	}

	private synchronized void onGameCreated() {
		created = true;
		if (reloadScheduled) {
			reloadScheduled = false;
			i();
		}
		if (resumed) {
			onResume();
		}
	}

	/** The wallpaper engine's visibility: resumes or pauses the game, or, before it is created, once it is. */
	synchronized void visible(boolean pVisible) {
		resumed = pVisible;
		if (created && pVisible) {
			onResume();
		} else if (created) {
			onPause();
		}
	}

	/** Reloads resources. */
	public synchronized void i() {
		engine.a();
	}

	protected synchronized void onResume() {
		resumed = true;
		if (created && paused) {
			s();
		}
	}

	/** Resumes the game: starts the update loop. */
	protected synchronized void s() {
		paused = false;
		engine.start();
	}

	protected synchronized void onPause() {
		resumed = false;
		paused = true;
		engine.stop();
	}

	/** Whether the game is created. */
	protected boolean w() {
		return created;
	}

	public org.andengine.b.a_2 v() {
		return engine;
	}

	public org.andengine.opengl.d.e x() {
		return engine.vertexBufferObjectManager;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return x();
	}

	public org.andengine.opengl.c.e y() {
		return engine.textureManager;
	}

	public org.andengine.opengl.a.c z() {
		return engine.fontManager;
	}

	@Override
	public void onDestroy() {
		engine.stop();
		super.onDestroy();
	}
}
