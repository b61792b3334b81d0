/*
 * Click listener that passes every click, with the clicked view, to the lite settings activity's
 * onUpgradeClick handler.
 */
package com.vm.android.liveweather;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {
	    
	final WeatherWallpaperSettingsActivityLite activity;
	    
    UpgradeClickListener(WeatherWallpaperSettingsActivityLite activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      this.activity.onUpgradeClick(v);
    }
}
