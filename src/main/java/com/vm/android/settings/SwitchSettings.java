package com.vm.android.settings;

public class SwitchSettings extends JsonSettings {
    /**
     * Defaults to on. A missing or unreadable switched_on keeps it on.
     */
    private boolean switchedOn = true;

    public SwitchSettings() {}

    public SwitchSettings(String serialized) {
        super(serialized);
        switchedOn = getBoolean("switched_on", switchedOn);
    }

    /**
     * Used only by serializeOn and serializeOff, which skip parsing.
     */
    private SwitchSettings(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }

    @Override
    protected void prepareSave() {
        super.prepareSave();
        putBoolean("switched_on", switchedOn);
    }

    /**
     * Null input gives true.
     */
    public static boolean isSwitchedOn(String serialized) {
        SwitchSettings s = new SwitchSettings(serialized);
        return s.switchedOn;
    }

    public static String serializeOn() {
        SwitchSettings s = new SwitchSettings(true);
        return s.toString();
    }

    public static String serializeOff() {
        SwitchSettings s = new SwitchSettings(false);
        return s.toString();
    }

    public final boolean isSwitchedOn() {
        return switchedOn;
    }

    public final void setSwitchedOn(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }
}
