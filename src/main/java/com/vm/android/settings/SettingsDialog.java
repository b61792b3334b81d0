/*
 * Base for preference dialogs whose value is stored as a string in a private named preferences
 * file, under the preference key. The framework first calls onCreateDialogView, which inflates the
 * subclass layout, keeps the view for getDialogView and runs onViewInflated. onBindDialogView then
 * passes the stored string, or null if there is none, to loadValue. On a positive close, getValue
 * is written back and committed.
 */
package com.vm.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public abstract class SettingsDialog extends DialogPreference {
    private View dialogView;

    public SettingsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the file named by StringIds.preferencesName, not the package's default preferences.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(
                getContext().getString(StringIds.preferencesName), Context.MODE_PRIVATE);
    }

    protected abstract int getLayoutResId();

    protected abstract void loadValue(String value);

    protected abstract String getValue();

    protected final View getDialogView() {
        return dialogView;
    }

    protected void onViewInflated() {
    }

    @Override
    protected final void onBindDialogView(View view) {
        super.onBindDialogView(view);
        loadValue(getPreferences().getString(getKey(), null));
    }

    @Override
    protected View onCreateDialogView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(getLayoutResId(), null);
        onViewInflated();
        return dialogView;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            String value = getValue();
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(getKey(), value);
            editor.commit();
        }
        super.onDialogClosed(positiveResult);
    }

    /**
     * Keeps the dialog title in step with the preference title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setDialogTitle(title);
    }
}
