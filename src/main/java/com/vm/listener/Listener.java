/*
 * Marker interface with no methods; implementing types can be registered in ListenerRegistry.
 */
package com.vm.listener;

public interface Listener {
}
