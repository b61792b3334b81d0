package com.vm.android.wallpaper;

import org.andengine.c.c.a_2;
import org.andengine.b.b.d;

/**
 * Base class for wallpaper scenes.
 */
public abstract class WallpaperScene extends org.andengine.c.d.e {
	/**
	 * Stays null until setLandscape is first called.
	 */
	private Boolean landscape = null;
	private Gles2WallpaperService service;
	
	public WallpaperScene(Gles2WallpaperService service) {
		super();
		this.service = service;
	}

	public abstract void onLoad();
	
	public final void setLandscape(boolean landscape){
		if(this.landscape != null){
			this.landscape.equals(landscape);
		}
		this.landscape = landscape;
	}
	
	public final void registerUpdateHandlers(d... handlers){
		// Registration is deferred to an EntityAttachRunnable passed to service.v().a rather than
		// done in this call.
		service.v().a(new EntityAttachRunnable(this, handlers));
	}

	public final Gles2WallpaperService getService() {
		return service;
	}

	public final void initCamera(){
		// Covers the same 1152x960 virtual area the service sizes scenes against; called once the
		// license check completes.
		final a_2 camera  = new a_2(0, 0, 1152f,
				960f, service.x());
		camera.a(org.andengine.d.d.a.c);
		camera.c(1000);
		c(camera);
	}

}
