/*
 * Shows the wallpaper's settings against the same named preference file the service reads and
 * listens to. On create it points the preference manager at that file. checkPurchase then either
 * builds the screen or shows the unlicensed dialog, and a rate prompt may follow only when the
 * screen was built. Dialog ids go to the license or rate helpers, and the View-taking click
 * methods open external pages in a browser.
 */
package com.vm.android.wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.view.View;

import com.vm.android.license.LicenseChecker;
import com.vm.android.rate.RateDialogs;
import com.vm.android.rate.RatePreferences;

public class WallpaperPreferenceActivity extends PreferenceActivity implements RatePreferences {

	/**
	 * Hands the URL to any app that handles VIEW; when none exists the failure is only logged and
	 * nothing opens.
	 */
	private void openUrl(String url) {
		Uri uriUrl = Uri.parse(url);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		try {
			startActivity(launchBrowser);
		} catch (ActivityNotFoundException e) {
			Log.w("PreferenceActivity", "Error opening web page", e);
		}
	}

	@Override
	public final SharedPreferences getPreferences() {
		return getSharedPreferences(getString(StringIds.preferencesName), Context.MODE_PRIVATE);
	}

	/**
	 * Returns whether the screen was built; false leaves the activity without a content view,
	 * showing only the unlicensed dialog.
	 */
	protected boolean checkPurchase() {
		if (!LicenseChecker.isLicensed()) {
			LicenseChecker.showUnlicensedDialog(this);
			return false;
		} else {
			setupContentView();
			return true;
		}
	}

	protected final void setupContentView() {
		setContentView(LayoutIds.layoutMain);
		addPreferencesFromResource(PreferenceXmlIds.preferencesXml);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before addPreferencesFromResource, so the inflated preferences bind to the
		// shared named file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(getString(StringIds.preferencesName));
		if (checkPurchase()) {
			RateDialogs.maybeShowRateDialog(this, this);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (LicenseChecker.isUnlicensedDialog(id)) {
			return LicenseChecker.createUnlicensedDialog(this);
		}

		if (RateDialogs.isRateDialogId(id)) {
			return RateDialogs.createRateDialog(this, getPackageName(), this);
		}

		return null;
	}

	public void onFacebookLinkClick(View view) {
		openUrl("https://www.facebook.com/ExampleStudio");
	}

	public void onGooglePlusLinkClick(View view) {
		openUrl("https://plus.google.com/u/0/communities/000000000000000000000");
	}

	public void onLikeClick(View view) {
		RateDialogs.showRateDialog(this);
	}

	public void onSiteLinkClick(View view) {
		openUrl("http://studio.example");
	}

	/**
	 * The screens share one layout; the full version has nothing to upgrade to, the lite one overrides this.
	 */
	public void onUpgradeClick(View view) {
	}

	public void onTwitterLinkClick(View view) {
		openUrl("https://twitter.com/ExampleStudio");
	}

	public void onVkLinkClick(View view) {
		openUrl("http://vk.com/examplestudio");
	}

	public void onYoutubeLinkClick(View view) {
		openUrl("http://www.youtube.com/user/ExampleStudio");
	}
}
