/*
 * Preference dialog that stores nothing: loadValue and getValue are empty, and a positive close
 * opens a market details page instead.
 */
package com.vm.android.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

public class UpgradeDialog extends SettingsDialog {

    public UpgradeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(StringIds.positiveButtonText);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.upgradeLayout;
    }

    @Override
    protected final void loadValue(String value) {
    }

    @Override
    protected final String getValue() {
        return null;
    }

    private void onUpgradeClick() {
        String packageName = getContext().getPackageName();
        // Market page of this package name without its last segment
        packageName = packageName.substring(0, packageName.lastIndexOf("."));
        Uri dataUri = Uri.parse("market://details?id=" + packageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, dataUri);
        try {
            getContext().startActivity(marketIntent);
        } catch (Exception ex) {
            Log.e("UpgradeDialog", "no market", ex);
        }
    }

    /**
     * Does not call SettingsDialog.onDialogClosed, so no value is ever written to preferences.
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            onUpgradeClick();
        }
    }
}
