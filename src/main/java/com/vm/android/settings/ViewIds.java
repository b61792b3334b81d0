package com.vm.android.settings;

import com.vm.android.liveweather.aegl2.lite.R;

/**
 * View ids that the dialogs look up in their layouts.
 */
public final class ViewIds {
    public static final int switchCheckBox = R.id.switch_check_box;
    public static final int visibleCheckBox = R.id.visible_check_box;
    public static final int countSeekBar = R.id.count_seek_bar;
    public static final int countValue = R.id.count_value;
    public static final int speedSeekBar = R.id.speed_seek_bar;
}
