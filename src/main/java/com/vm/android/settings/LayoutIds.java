/*
 * Layout resource ids that the settings dialogs return from getLayoutResId for inflation.
 */
package com.vm.android.settings;

public final class LayoutIds {
    public static final int switchLayout = 2131230749;
    public static final int upgradeLayout = 2131230752;
    public static final int visibleCountLayout = 2131230753;
    public static final int visibleSpeedLayout = 2131230754;
}
