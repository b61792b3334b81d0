/*
 * A variant screen that skips the license check and always builds the settings. Its upgrade button
 * opens the market page of the package whose name drops the last dotted segment.
 */
package com.vm.android.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WallpaperPreferenceActivityLite extends WallpaperPreferenceActivity {
    @Override
    protected final boolean checkPurchase() {
        setupContentView();
    	return true;
    }

    public void onUpgradeClick(View view) {
        String packageName = getPackageName();
        // E.g. a.b.c.lite becomes a.b.c.
        packageName = packageName.substring(0, packageName.lastIndexOf("."));
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (Exception e){
            org.andengine.d.e.a.b("no market", e);
        }
    }
}
