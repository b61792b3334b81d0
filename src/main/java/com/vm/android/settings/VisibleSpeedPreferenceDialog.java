/*
 * Preference dialog pairing a visibility check box with a seek bar for speed, stored as
 * VisibleSpeedSettings JSON. Unlike the count dialog, progress is the speed itself with no offset,
 * over a fixed range of 0 to 200. The optional check box text is read in the constructor and
 * applied after inflation. loadValue then overwrites the starting progress with the stored speed.
 */
package com.vm.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.SeekBar;

public class VisibleSpeedPreferenceDialog extends SettingsDialog {
    private String checkBoxText;

    public VisibleSpeedPreferenceDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.attributes);
        if (array.hasValue(StyleableAttrs.textAttr)) {
            checkBoxText = array.getString(StyleableAttrs.textAttr);
        }
        array.recycle();
    }

    private CheckBox getCheckBox() {
        return (CheckBox) getDialogView().findViewById(ViewIds.visibleCheckBox);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.visibleSpeedLayout;
    }

    @Override
    protected final void loadValue(String value) {
        VisibleSpeedSettings settings = new VisibleSpeedSettings(value);
        getCheckBox().setChecked(settings.isVisible());
        ((SeekBar) getDialogView().findViewById(ViewIds.speedSeekBar)).setProgress(settings.getSpeed());
    }

    @Override
    protected final void onViewInflated() {
        SeekBar seekBar = ((SeekBar) getDialogView().findViewById(ViewIds.speedSeekBar));
        // The starting progress of 100 matches the default speed in VisibleSpeedSettings.
        seekBar.setMax(200);
        seekBar.setProgress(100);

        if (checkBoxText != null) {
            getCheckBox().setText(checkBoxText);
        }
    }

    @Override
    protected final String getValue() {
        VisibleSpeedSettings settings = new VisibleSpeedSettings();
        // Looks up the same check box id that getCheckBox uses.
        settings.setVisible(((CheckBox) getDialogView().findViewById(ViewIds.visibleCheckBox)).isChecked());
        settings.setSpeed(((SeekBar) getDialogView().findViewById(ViewIds.speedSeekBar)).getProgress());
        return settings.toString();
    }
}
