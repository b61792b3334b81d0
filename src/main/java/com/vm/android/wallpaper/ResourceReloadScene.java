package com.vm.android.wallpaper;

import com.vm.android.fps.DynamicFpsLimitEngine;

/**
 * Engine that reloads resources only when resources are released on pause,
 * or when a reload is pending and the surface is ready.
 */
public final class ResourceReloadScene extends DynamicFpsLimitEngine {
	final Gles2WallpaperService service;

	public ResourceReloadScene(Gles2WallpaperService service, org.andengine.b.c.b pEngineOptions) {
		super(pEngineOptions);
		this.service = service;
	}

	@Override
	public final void a() {
		// super.a() runs only when pauses release resources, or when a reload is pending and the
		// surface has arrived.
		if(service.releaseResources || (service.needsReload && !service.waitingForSurface)) {
			super.a();
			org.andengine.d.e.a.b(getClass().getSimpleName()
					+ ".onReloadResources[marked_not_loaded]" + " @(Thread: '" + Thread.currentThread().getName() + "')");
			// Clearing the flag makes a repeated call do nothing unless releaseResources is set.
			service.needsReload = false;
		}
	}
}
