/*
 * Preference dialog pairing a visibility check box with a seek bar that picks a count, stored as
 * VisibleCountSettings JSON. Seek bar progress is the count minus one, so progress 0 to maxCount-1
 * stands for counts 1 to maxCount. The bounds and the check box text come from optional layout
 * attributes, read once in the constructor and applied after inflation. The dialog listens to its
 * own seek bar to show the current count as text.
 */
package com.vm.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

public class VisibleCountPreferenceDialog extends SettingsDialog implements SeekBar.OnSeekBarChangeListener {
    private String checkBoxText;
    /**
     * Defaults used when the attributes are absent; minCount only sets the starting progress.
     */
    private int minCount = 1;
    private int maxCount = 2;

    public VisibleCountPreferenceDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.attributes);
        if (array.hasValue(StyleableAttrs.textAttr)) {
            checkBoxText = array.getString(StyleableAttrs.textAttr);
        }
        if (array.hasValue(StyleableAttrs.minCountAttr)) {
            minCount = array.getInt(StyleableAttrs.minCountAttr, minCount);
        }
        if (array.hasValue(StyleableAttrs.maxCountAttr)) {
            maxCount = array.getInt(StyleableAttrs.maxCountAttr, maxCount);
        }
        array.recycle();
    }

    private CheckBox getCheckBox() {
        return (CheckBox) getDialogView().findViewById(ViewIds.visibleCheckBox);
    }

    private SeekBar getSeekBar() {
        return (SeekBar) getDialogView().findViewById(ViewIds.countSeekBar);
    }

    @Override
    protected final int getLayoutResId() {
        return LayoutIds.visibleCountLayout;
    }

    @Override
    protected final void loadValue(String value) {
        VisibleCountSettings settings = new VisibleCountSettings(value);
        getCheckBox().setChecked(settings.isVisible());
        // SeekBar clamps progress to 0..max, so a stored count of 7 with maxCount 5 shows as
        // progress 4 and saves back as 5.
        getSeekBar().setProgress(settings.getCount() - 1);
    }

    @Override
    protected final void onViewInflated() {
        SeekBar seekBar = getSeekBar();
        seekBar.setMax(maxCount - 1);
        seekBar.setProgress(minCount - 1);
        // The listener is attached after the initial setProgress, so only later changes, such as
        // the one in loadValue, update the count label.
        seekBar.setOnSeekBarChangeListener(this);

        if (checkBoxText != null) {
            getCheckBox().setText(checkBoxText);
        }
    }

    @Override
    protected final String getValue() {
        VisibleCountSettings settings = new VisibleCountSettings();
        settings.setVisible(getCheckBox().isChecked());
        settings.setCount(getSeekBar().getProgress() + 1);
        return settings.toString();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView progressText = (TextView) getDialogView().findViewById(ViewIds.countValue);
        // Adds one to show the count rather than the zero-based progress.
        progressText.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
