/*
 * Finishes scene population on the service's handler. It starts the sources, seeds and applies the
 * stored switches, and starts a license check when the service asks for one. Only then does it
 * report back to the engine through the populate callback.
 */
package com.vm.android.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.vm.android.license.LicenseChecker;

final class ServiceStartRunnable implements Runnable {
	final Gles2WallpaperService service;
	final org.andengine.ui.d listener;

	ServiceStartRunnable(Gles2WallpaperService service, org.andengine.ui.d listener) {
		this.service = service;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The sources are started before preferences are applied, because the manual change call
		// below can move the camera.
		this.service.startSources();
		final SharedPreferences settings = this.service.getSharedPreferences(this.service.getString(StringIds.preferencesName), Context.MODE_PRIVATE);
		this.service.initPreferences(settings);
		settings.registerOnSharedPreferenceChangeListener(this.service);
		// A null key makes onSharedPreferenceChanged apply both the scroll and the performance
		// switch in one call.
		this.service.onSharedPreferenceChanged(settings, null);
		if(this.service.shouldLoadManager()) {
			this.service.manager = new LicenseChecker(this.service, "", this.service);
			this.service.manager.checkLicense();
		}
		this.listener.a();
	}
}
