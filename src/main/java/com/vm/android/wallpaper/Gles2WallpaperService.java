package com.vm.android.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import org.andengine.b.a.a_2;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

import com.vm.android.license.LicenseChecker;
import com.vm.android.license.LicenseListener;
import com.vm.android.settings.SwitchSettings;

/**
 * Scenes are laid out in a virtual area 1152 wide and 960 high; computeSceneSize scales the
 * surface to fit it and prepareCamera centres the result.
 */
public abstract class Gles2WallpaperService extends BaseLiveWallpaperService implements
                                                                    	SharedPreferences.OnSharedPreferenceChangeListener,
                                                                    	LicenseListener {
	WallpaperEngine engine ;
	private a_2 camera ; 
	LicenseChecker manager;
	private float scale = 1;
	private boolean scrollEnabled = false;
	/**
	 * Used by applyOffset only while scrollEnabled is on; 0.5 puts the scene at 576, the same point
	 * used when scrollEnabled is off.
	 */
	private float offsetRatio = 0.5f;
	boolean releaseResources = false;
	boolean needsReload = false;
	Boolean lastPreview = null;
	boolean waitingForSurface = true; //executing the first time the surface will be created

	/**
	 * Created during construction, so posted runnables run on the looper of the thread that built
	 * the service.
	 */
	private Handler handler = new Handler();
	
	@Override
	public final org.andengine.b.a_2 a(org.andengine.b.c.b pEngineOptions) {
		return new ResourceReloadScene(this, pEngineOptions);
	}
	
	@Override
	public final void onLicenseChecked() {
		getWallpaperScene().initCamera();
	}

	@Override
	protected final void a(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep,
			final int pXPixelOffset, final int pYPixelOffset) {
        super.a(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
        // Launcher offsets move the scene only with scrolling on and only once the camera exists.
        if (this.scrollEnabled && camera != null) {
            this.offsetRatio = pXOffset;
            applyOffset();
        }
    }
	
	/**
	 * Writes defaults only for missing keys, so earlier user choices survive: scroll defaults to
	 * off, performance to on.
	 */
	protected void initPreferences(SharedPreferences settings) {
		if(!settings.contains(PrefKeys.scrollKey)){
			settings.edit().putString(PrefKeys.scrollKey, SwitchSettings.serializeOff()).commit();
		}
		if(!settings.contains(PrefKeys.performanceKey)){
			settings.edit().putString(PrefKeys.performanceKey, SwitchSettings.serializeOn()).commit();
		}
	}
	
	@Override
	public final synchronized void a(org.andengine.opengl.util.e pGLState) {
		// Both flags are set before super.a so ResourceReloadScene sees a pending reload with the
		// surface present.
		needsReload = true;
		waitingForSurface = false;
		super.a(pGLState);
	}
	
	@Override
	public final void a(org.andengine.opengl.util.e pGLState, final int width, final int height) {
		super.a(pGLState, width, height);
		prepareCamera(computeSceneSize(width, height));
	}
	
	private a_2 prepareCamera(float[] sceneSize) {
		final boolean landscape = sceneSize[0] > sceneSize[1];
		final float offsetX;
		final float offsetY;
		if(sceneSize[0] < sceneSize[1]){
			// Centres the scene in the virtual area, e.g. 540x960 gives offsetX (1152 - 540) / 2 =
			// 306; 1152x648 gives offsetY (960 - 648) / 2 = 156.
			offsetX = (1152f - sceneSize[0]) / 2f;
			offsetY = 0;
		}else{
			offsetX = 0;
			offsetY = (960f - sceneSize[1]) / 2f;
		}
		
		final WallpaperScene wallpaperScene = getWallpaperScene();
		if(wallpaperScene != null){
			wallpaperScene.setLandscape(landscape);
		}
		
		// The first call creates the camera; later calls resize it in place and then call
		// onSceneUpdated.
		if(camera == null) {
			camera = new a_2(offsetX, offsetY, sceneSize[0], sceneSize[1]);
		} else {
			camera.a(offsetX, offsetY, offsetX + sceneSize[0], offsetY + sceneSize[1]);
			onSceneUpdated();
		}
		updateCamera();
		return camera;
	}
	
	/**
	 * Also stores scale. A 1080x1920 surface gives scale 0.5 and 540x960; 1920x1080 gives scale
	 * 0.6 and 1152x648. A 0x0 size gives an infinite scale and a NaN height.
	 */
	private float[] computeSceneSize(final float width, final float height) {
		if(width < height){
			scale = 960f / height;
			return new float[]{width * scale, 960f};
		}else {
			scale = 1152f / width;
			return new float[]{1152f, height * scale};
		}
	}
	
	private void applyOffset(){
		// E.g. camera.f() 540 with ratio 0.5 gives 306 + 270 = 576; ratio 0 gives 270 and ratio 1
		// gives 882.
		final float offset = (1152f - camera.f()) * offsetRatio;
		camera.a(offset + camera.f() / 2, camera.i());
	}
	
	private void updateCamera(){
		if(camera != null){
			if(scrollEnabled) {
				applyOffset();
			}else{
				// 576 is half of 1152.
				camera.a(576f, camera.i());
			}
		}
	}
	
	@Override
	public final org.andengine.b.c.b p() {
		final float[] size;
		// Reuses the current camera size when there is one; otherwise measures the default display.
		if(camera != null){
			size = new float[]{camera.f(), camera.g()};
		} else {
			final Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			size = computeSceneSize(display.getWidth(), display.getHeight());
		}
		return new org.andengine.b.c.b(new org.andengine.b.c.a.b(), prepareCamera(size));
	}
	
	@Override
	public final void a(org.andengine.ui.b pOnCreateResourcesCallback) {
		createResources();
		// Cleared only after createResources returns, so a failure there leaves the reload
		// pending.
		needsReload = false;
		pOnCreateResourcesCallback.a();
	}
	
	@Override
	public final void a(org.andengine.ui.c pOnCreateSceneCallback) {
		final WallpaperScene wallpaperScene = getWallpaperScene();
		wallpaperScene.onLoad();
		onSceneCreated();
		pOnCreateSceneCallback.a(wallpaperScene);
	}
	
	@Override
	public final void a(org.andengine.ui.d pOnPopulateSceneCallback) {
		// Posted rather than run inline; ServiceStartRunnable invokes the callback once
		// preferences and licensing are set up.
		handler.post(new ServiceStartRunnable(this, pOnPopulateSceneCallback));
	}
	
	protected final void setScrollEnabled(boolean enabled){
		scrollEnabled = enabled;
		updateCamera();
	}

	protected abstract void createResources();
	protected abstract WallpaperScene getWallpaperScene();
	protected void onSceneCreated(){}
	protected abstract void startSources();
	protected void onSceneUpdated(){};

	@Override
	public synchronized void i() {
		super.i();
		// Puts the camera position back after super.i().
		updateCamera();
	}
	
	protected boolean shouldLoadManager(){
		return true;
	}
	
	protected final Handler getHandler(){
		return handler;
	}
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Every new engine starts with a reload pending and no surface yet.
		needsReload = true;
		waitingForSurface = true;
		engine = new WallpaperEngine(this, this);
		return engine;
	}

	@Override
	public void onDestroy() {
		// manager is set only when shouldLoadManager returned true during start-up.
		if(manager != null){
			manager.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// A null key, as passed at start-up, refreshes both settings at once.
		if(key == null || PrefKeys.scrollKey.equals(key)) {
			setScrollEnabled(SwitchSettings.isSwitchedOn(sharedPreferences.getString(PrefKeys.scrollKey, null)));
		}
		
		if(key == null || PrefKeys.performanceKey.equals(key)) {
			// Turning the performance switch off makes pauses release resources.
			releaseResources = !SwitchSettings.isSwitchedOn(sharedPreferences.getString(PrefKeys.performanceKey, null));
		}
	}

	protected final a_2 getCamera(){
		return camera;
	}
	
	/**
	 * Returns true before a camera exists; a square camera also counts as portrait.
	 */
	public final boolean isPortrait(){
		if(camera != null){
			return camera.f() <= camera.g();
		} else {
			return true;
		}
	}
	


	@Override
	protected final void s() {
		super.s();
		if(!releaseResources){
			if(w()){
				org.andengine.d.e.a.b(getClass().getSimpleName() + ".onResume[needReload=" + needsReload + ", waitingForSurface=" + 
						waitingForSurface + "]" + " @(Thread: '" + Thread.currentThread().getName() + "')");
				// Calls i() only when resources are kept, no reload is pending and the surface
				// already exists.
				if(!needsReload && !waitingForSurface){
					i();
				}
			}
		}
	}
}
