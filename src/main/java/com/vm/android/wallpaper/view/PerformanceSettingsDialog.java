/*
 * Sets the dialog's preference key and title from string resources when it is built. It also hands
 * the base dialog its own layout id.
 */
package com.vm.android.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.wallpaper.LayoutIds;
import com.vm.android.wallpaper.StringIds;

/**
 * Switch dialog for the performance setting, drawn with the performanceLayout layout.
 */
public class PerformanceSettingsDialog extends SwitchDialog {

	public PerformanceSettingsDialog(Context context, AttributeSet attrs) {
		super(context, attrs);

		setKey(context.getString(StringIds.performanceKey));
		setTitle(StringIds.performanceTitle);

		// The built-in summary is only a fallback. A summary declared as android:summary in the
		// XML attributes is left in place.
		if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "summary") == null) {
			setSummary(StringIds.performanceSummary);
		}
	}

	@Override
	protected final int getLayoutResId() {
		return LayoutIds.performanceLayout;
	}
}
