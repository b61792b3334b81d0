/*
 * Reuses objects. acquire takes one released earlier from a concurrent queue, or calls create when
 * the queue is empty. release adds an object back, and a null makes offer throw
 * NullPointerException.
 */
package com.vm.log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ObjectPool {

    private final Queue pool = new ConcurrentLinkedQueue();

    protected abstract Object create();

    public final void release(Object ob) {
        pool.offer(ob);
    }

    public final Object acquire() {
        Object ob = pool.poll();
        if(ob != null) {
            return ob;
        }

        return create();
    }
}
