/*
 * Two int constants whose values differ by one.
 */
package com.vm.android.liveweather.ids;

public final class AttrIds {
	public static final int ATTR_FIRST = 2130771968;
    public static final int ATTR_SECOND = 2130771969;
}
