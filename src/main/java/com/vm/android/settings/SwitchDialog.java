package com.vm.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SwitchDialog extends SettingsDialog {
    private String summaryText;

    public SwitchDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is read here, before the view exists, and applied later in onViewInflated.
        summaryText = readTextAttribute(attrs);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.switchLayout;
    }

    /**
     * Returns null when the attribute is absent. The array is recycled either way.
     */
    protected String readTextAttribute(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attributes);
        String textStr = null;
        if (array.hasValue(StyleableAttrs.textAttr)) {
            textStr = array.getString(StyleableAttrs.textAttr);
        }
        array.recycle();
        return textStr;
    }

    protected CheckBox getCheckBox() {
        return (CheckBox) getDialogView().findViewById(ViewIds.switchCheckBox);
    }

    protected final void applySettings(SwitchSettings s) {
        getCheckBox().setChecked(s.isSwitchedOn());
    }

    @Override
    protected void loadValue(String value) {
        applySettings(new SwitchSettings(value));
    }

    protected final void updateSettings(SwitchSettings s) {
        s.setSwitchedOn(getCheckBox().isChecked());
    }

    @Override
    protected String getValue() {
        // Starts from the default of on, then takes the checkbox state, so the saved string
        // follows the checkbox.
        SwitchSettings s = new SwitchSettings();
        updateSettings(s);
        return s.toString();
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        // Without the attribute, the checkbox keeps its layout text.
        if (summaryText != null) {
            getCheckBox().setText(summaryText);
        }
    }
}
