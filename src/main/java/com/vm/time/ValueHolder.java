/*
 * Holds one untyped value; callers cast the result of get to the type they expect.
 */
package com.vm.time;

public abstract interface ValueHolder {
  public abstract Object get();
}
