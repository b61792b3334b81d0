/*
 * Preference dialog with one check box whose state is stored as SwitchSettings JSON. The optional
 * text attribute is read in the constructor but applied in onViewInflated, because the check box
 * exists only after inflation. loadValue then sets the box from the stored string, and getValue
 * builds a fresh SwitchSettings from the box.
 */
package com.vm.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SwitchDialog extends SettingsDialog {
    private String checkBoxText;

    public SwitchDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBoxText = readTextAttribute(attrs);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.switchLayout;
    }

    /**
     * Returns null when the attribute is absent, which leaves the layout's own check box text.
     */
    protected String readTextAttribute(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attributes);
        String text = null;
        if (array.hasValue(StyleableAttrs.textAttr)) {
            text = array.getString(StyleableAttrs.textAttr);
        }
        array.recycle();
        return text;
    }

    protected CheckBox getCheckBox() {
        return (CheckBox) getDialogView().findViewById(ViewIds.switchCheckBox);
    }

    protected final void applySettings(SwitchSettings settings) {
        getCheckBox().setChecked(settings.isSwitchedOn());
    }

    @Override
    protected void loadValue(String value) {
        // A null or unparsable stored value gives the default switchedOn of true, so the box
        // starts checked.
        applySettings(new SwitchSettings(value));
    }

    protected final void updateSettings(SwitchSettings settings) {
        settings.setSwitchedOn(getCheckBox().isChecked());
    }

    @Override
    protected String getValue() {
        SwitchSettings settings = new SwitchSettings();
        updateSettings(settings);
        return settings.toString();
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        if (checkBoxText != null) {
            getCheckBox().setText(checkBoxText);
        }
    }
}
