/*
 * Marker interface with no methods; WeatherProvider declares a field of this type.
 */
package com.vm.listener;

public interface Subscriber {
}
