/*
 * String resource ids used for the preferences file name and a button label.
 */
package com.vm.android.settings;

public final class StringIds {
    public static final int positiveButtonText = 2131296265;
    public static final int preferencesName = 2131296366;
}
