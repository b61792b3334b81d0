package com.vm.android.wallpaper;

import org.andengine.b.b.d;

final class EntityAttachRunnable implements Runnable {
	final WallpaperScene scene;
	final d[] handlers;

	EntityAttachRunnable(WallpaperScene scene, d[] handlers) {
		this.scene = scene;
		this.handlers = handlers;
	}

	@Override
	public final void run() {
		// Registers the update handlers in array order; an empty array does nothing.
		for (d handler : handlers){
			scene.d(handler);
		}
	}
}
