/*
 * Declares an empty final class with no fields or methods.
 */
package com.vm.android.liveweather.ids;

public final class ResourceHolder {
}
