/*
 * An empty final class with no fields, methods or constructors declared.
 */
package com.vm.android.rate2;

public final class EmptyHolder
{
}
