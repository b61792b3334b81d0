package com.vm.android.wallpaper;

import org.andengine.c.c_2;

final class EntityAttachRunnable implements Runnable {
	final WallpaperScene scene;
	final c_2[] entities;

	EntityAttachRunnable(WallpaperScene scene, c_2[] entities) {
		this.scene = scene;
		this.entities = entities;
	}

	@Override
	public final void run() {
		// Attaches in array order; an empty array does nothing.
		for (c_2 item : entities){
			scene.d(item);
		}
	}
}
