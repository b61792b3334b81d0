/*
 * Stores one on/off flag under the key switched_on, defaulting to true when the key is absent or
 * unreadable.
 */
package com.vm.android.settings;

public class SwitchSettings extends JsonSettings {
    private boolean switchedOn = true;

    public SwitchSettings() {}

    /**
     * The base constructor must parse first so the key can be read; a missing key keeps the
     * field's initial true.
     */
    public SwitchSettings(String serialized) {
        super(serialized);
        switchedOn = getBoolean("switched_on", switchedOn);
    }

    private SwitchSettings(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }

    @Override
    protected void prepareSave() {
        super.prepareSave();
        putBoolean("switched_on", switchedOn);
    }

    public static boolean isSwitchedOn(String serialized) {
        return new SwitchSettings(serialized).switchedOn;
    }

    /**
     * Uses the private constructor, which skips parsing; prepareSave inside toString writes the
     * flag, giving for example {"switched_on":true}.
     */
    public static String serializeOn() {
        return new SwitchSettings(true).toString();
    }

    public static String serializeOff() {
        return new SwitchSettings(false).toString();
    }

    public final boolean isSwitchedOn() {
        return switchedOn;
    }

    public final void setSwitchedOn(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }
}
