/*
 * Stores a visible flag and a count under the keys visible and count, defaulting to true and 1
 * when a key is absent or unreadable.
 */
package com.vm.android.settings;

public final class VisibleCountSettings extends JsonSettings {
    private boolean visible = true;
    private int count = 1;

    public VisibleCountSettings() {}

    public VisibleCountSettings(String serialized) {
        super(serialized);
        visible = getBoolean("visible", visible);
        count = getInt("count", count);
    }

    /**
     * Writes both fields, so serialized output has both keys even for an object built with the
     * no-argument constructor.
     */
    @Override
    protected final void prepareSave() {
        super.prepareSave();
        putBoolean("visible", visible);
        putInt("count", count);
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getCount() {
        return count;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
