/*
 * A switch dialog bound to the scroll preference key.
 */
package com.vm.android.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.wallpaper.StringIds;

public class ScrollSettingsDialog extends SwitchDialog {

	public ScrollSettingsDialog(Context context, AttributeSet attrs) {
		super(context, attrs);

		setKey(context.getString(StringIds.scrollKey));
	}

	/**
	 * Replaces the base reading of the attribute set, so any XML text is ignored and the scroll
	 * text resource is shown instead.
	 */
	@Override
	protected final String readTextAttribute(AttributeSet attrs) {
		return getContext().getString(StringIds.scrollText);
	}

}
