// Stand-in for the obfuscated AndEngine class (no rendering): entity modifier. Runs over its duration (seconds) on the entity it is
// registered with, telling its listener when it starts and finishes; made with no arguments it lasts no time.
package org.andengine.c.a;

import org.andengine.c.a_2;

public class e implements org.andengine.d.h.e {
	final float duration;
	float time;
	boolean started, finished;
	g listener;

	public e() {
		this(0);
	}

	e(float pDuration) {
		duration = pDuration;
	}

	/** Runs for up to pSeconds; returns the seconds used. */
	public float a(float pSeconds, a_2 pEntity) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			start(pEntity);
			if (listener != null) {
				listener.a(pEntity);
			}
		}
		final float used = Math.min(pSeconds, duration - time);
		time = used < duration - time ? time + used : duration;
		apply(pEntity, duration > 0 ? time / duration : 1);
		if (time >= duration) {
			finished = true;
			if (listener != null) {
				listener.a(this, pEntity);
			}
		}
		return used;
	}

	void start(a_2 pEntity) {
	}

	/** Sets the entity to the state at the given fraction (0 to 1) of the duration. */
	void apply(a_2 pEntity, float pProgress) {
	}

	void reset() {
		time = 0;
		started = finished = false;
	}

	public boolean isFinished() {
		return finished;
	}
}
