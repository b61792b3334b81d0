/*
 * Supplies the SharedPreferences where the rate dialog's counter, threshold and stop flag are
 * kept.
 */
package com.vm.android.rate;

import android.content.SharedPreferences;

public interface RatePreferences {
    SharedPreferences getPreferences();
}
