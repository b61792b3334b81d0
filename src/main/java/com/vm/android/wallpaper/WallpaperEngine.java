/*
 * Drives the service's shared reload flags through pause, resume and surface events. A pause drops
 * GL resources through d() when releaseResources is set, and records whether it did. A resume may
 * drop them then and mark the service as waiting for a surface. Surface creation sets needsReload,
 * so ResourceReloadScene reloads once the service's GL-state callback clears waitingForSurface.
 */
package com.vm.android.wallpaper;

import android.view.SurfaceHolder;

/**
 * Wallpaper engine that logs its lifecycle calls and releases
 * resources on pause when configured to.
 */
public final class WallpaperEngine extends org.andengine.extension.ui.livewallpaper.d {
	final Gles2WallpaperService service;
	/**
	 * Whether the last pause released resources; starting true keeps the first resume from
	 * releasing them.
	 */
	private boolean resourcesReleased = true;
	
	public WallpaperEngine(Gles2WallpaperService pLiveWallpaperService,
			org.andengine.opengl.view.h pRendererListener) {
		super(pLiveWallpaperService, pRendererListener);
		this.service = pLiveWallpaperService;
	}

	@Override
	public final void a() {
		org.andengine.d.e.a.b(getClass().getSimpleName()
				+ ".onPause" + " @(Thread: '" + Thread.currentThread().getName() + "')");
		super.a();
		if (service.releaseResources) {
			org.andengine.d.e.a.b(getClass().getSimpleName()
					+ ".onPause[release_resources]" + " @(Thread: '" + Thread.currentThread().getName() + "')");
			d();
		}
		resourcesReleased = service.releaseResources;
	}

	@Override
	public final void b() {
		org.andengine.d.e.a.b(getClass().getSimpleName()
				+ ".onResume" + " @(Thread: '" + Thread.currentThread().getName() + "')");
		final boolean previewChanged = service.lastPreview != null
				&& !service.lastPreview.equals(isPreview());
		final boolean isPreview = isPreview();
		service.lastPreview = isPreview;
		// E.g. preview was true at the last resume and is false now, with releaseResources and
		// needsReload both false: resources drop so the new mode reloads them. With
		// releaseResources on but resources kept at the last pause, they drop here too.
		if ((previewChanged && !service.releaseResources && !service.needsReload)
				|| (service.releaseResources && !resourcesReleased)) {
			org.andengine.d.e.a.b(getClass().getSimpleName()
					+ ".onResume[release_resources]" + " @(Thread: '" + Thread.currentThread().getName() + "')");
			d();
			// Blocks ResourceReloadScene's reload and the service's resume refresh until the
			// service's GL-state callback clears this flag.
			service.waitingForSurface = true;
		}
		resourcesReleased = true;
		super.b();
	}

	@Override
	public final void onCreate(SurfaceHolder pSurfaceHolder) {
        org.andengine.d.e.a.b(getClass().getSimpleName()
                + ".onCreate" + " @(Thread: '" + Thread.currentThread().getName() + "')");
        service.lastPreview = isPreview();
        super.onCreate(pSurfaceHolder);
	}

	@Override
	public final void onSurfaceCreated(SurfaceHolder pSurfaceHolder) {
        org.andengine.d.e.a.b(getClass().getSimpleName()
                + ".onSurfaceCreated" + " @(Thread: '" + Thread.currentThread().getName() + "')");
		service.needsReload = true;
		super.onSurfaceCreated(pSurfaceHolder);
	}

	@Override
	public final void onSurfaceDestroyed(SurfaceHolder pSurfaceHolder) {
		org.andengine.d.e.a.b(getClass().getSimpleName()
				+ ".onSurfaceDestroyed" + " @(Thread: '" + Thread.currentThread().getName() + "')");
		super.onSurfaceDestroyed(pSurfaceHolder);
	}
}
