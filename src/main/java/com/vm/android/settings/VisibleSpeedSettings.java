/*
 * Stores a visible flag and a speed under the keys visible and speed, defaulting to true and 100
 * when a key is absent or unreadable.
 */
package com.vm.android.settings;

public final class VisibleSpeedSettings extends JsonSettings {
    private boolean visible = true;
    private int speed = 100;

    public VisibleSpeedSettings() {}

    /**
     * Reads only after the base constructor has parsed the string; a null string leaves both
     * defaults.
     */
    public VisibleSpeedSettings(String serialized) {
        super(serialized);
        visible = getBoolean("visible", visible);
        speed = getInt("speed", speed);
    }

    @Override
    protected final void prepareSave() {
        super.prepareSave();
        putBoolean("visible", visible);
        putInt("speed", speed);
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }
}
