/*
 * Keeps one process-wide set of registered listeners. getInstance creates the registry on first
 * call under the class lock, and addListener and removeListener change that single set.
 */
package com.vm.listener;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    private static ListenerRegistry instance;

    /**
     * A hash set, so registering the same listener twice keeps one entry, and removing an absent
     * one does nothing.
     */
    private Set             listeners = new HashSet();

    public static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }

        return instance;
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
