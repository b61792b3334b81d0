// Stand-in for the obfuscated AndEngine class (no rendering): engine. Holds the scene and the texture, font and
// vertex buffer managers; start() posts its update loop on the main Looper (android.os.Handler) every FRAME_MS, so the
// Looper's clock (Robolectric's) drives frames. Each frame runs the runOnUpdateThread queue, then the scene's update pass.
package org.andengine.b;

import android.location.Location;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements LocationListener {
	/** About 30 frames a second. */
	public static final long FRAME_MS = 34;

	public final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	public final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();
	public final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final List<Runnable> queue = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.andengine.c.d.e scene;
	private boolean running;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final long elapsed = now - lastFrame;
			lastFrame = now;
			try {
				a(elapsed * 1000000L);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			if (running) {
				handler.postDelayed(this, FRAME_MS);
			}
		}
	};

	public a_2(org.andengine.b.c.b pEngineOptions) {
	}

	/** Reloads resources after the GL context was lost: without GL there is nothing to upload again. */
	public void a() {
	}

	/** One frame. */
	public void a(long pNanosecondsElapsed) throws InterruptedException {
		final List<Runnable> runnables;
		synchronized (queue) {
			runnables = new ArrayList<>(queue);
			queue.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (scene != null) {
			scene.a_(pNanosecondsElapsed / 1e9f);
		}
	}

	/** Runs the runnable at the start of the next frame. */
	public void a(Runnable pRunnable) {
		synchronized (queue) {
			queue.add(pRunnable);
		}
	}

	public void setScene(org.andengine.c.d.e pScene) {
		scene = pScene;
	}

	public org.andengine.c.d.e getScene() {
		return scene;
	}

	public synchronized void start() {
		if (!running) {
			running = true;
			lastFrame = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MS);
		}
	}

	public synchronized void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	public void onLocationChanged(Location pLocation) {
	}
}
