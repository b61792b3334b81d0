/*
 * Only stores the AirshipDecor given to its constructor in a final field.
 */
package com.vm.android.liveweather.entity;

final class AirshipHolder {
	final AirshipDecor owner;
	
	AirshipHolder(AirshipDecor owner) {
		this.owner = owner;
	}
}
