/*
 * Finishes one meteorite fall for MeteoriteEntity: the two-argument a calls b(false) on the item
 * and clears the owner's falling flag, letting update start a new fall; the one-argument a does
 * nothing.
 */
package com.vm.android.liveweather.entity;

import org.andengine.c.a.g;
import org.andengine.c.c_2;
import org.andengine.d.h.e;

final class MeteoriteCallback implements g {
	final MeteoriteEntity owner;
	
	MeteoriteCallback(MeteoriteEntity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void a(Object pItem) {}
	
	@Override
	public final void a(e pEntityModifier, Object pItem) {
		((c_2) pItem).b(false);
		owner.falling = false;
	}
}
