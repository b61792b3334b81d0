// Stand-in for the obfuscated AndEngine extension class (no rendering): wallpaper engine. Surface created/changed
// go to the renderer listener as a GL surface would (no GL: the GL state is null), surface changed also to the service's
// onSurfaceChanged(int, int); visibility resumes (b) or pauses (a) the service. After d() (GL context released) the
// next resume creates the GL surface again.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class d extends WallpaperService.Engine {
	private final BaseLiveWallpaperService service;
	private final org.andengine.opengl.view.h renderer;
	private boolean surface, released;
	private int width, height;

	public d(BaseLiveWallpaperService pService, org.andengine.opengl.view.h pRendererListener) {
		pService.super();
		service = pService;
		renderer = pRendererListener;
	}

	/** Without a wallpaper host (none under Robolectric) the engine is not a preview. */
	@Override
	public boolean isPreview() {
		try {
			return super.isPreview();
		} catch (NullPointerException e) {
			return false;
		}
	}

	@Override
	public void onSurfaceCreated(SurfaceHolder pHolder) {
		super.onSurfaceCreated(pHolder);
		surface = true;
		released = false;
		renderer.a(null);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
		super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
		width = pWidth;
		height = pHeight;
		renderer.a(null, pWidth, pHeight);
		service.onSurfaceChanged(pWidth, pHeight);
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder pHolder) {
		super.onSurfaceDestroyed(pHolder);
		surface = false;
	}

	@Override
	public void onVisibilityChanged(boolean pVisible) {
		super.onVisibilityChanged(pVisible);
		if (pVisible) {
			b();
		} else {
			a();
		}
	}

	@Override
	public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {
		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		service.a(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
	}

	/** Pause. */
	public void a() {
		service.visible(false);
	}

	/** Resume. */
	public void b() {
		service.visible(true);
		if (released && surface) {
			released = false;
			renderer.a(null);
			renderer.a(null, width, height);
		}
	}

	/** Releases the GL context (resources). */
	public void d() {
		released = true;
	}
}
