// Stand-in for the obfuscated AndEngine class (no rendering): animated sprite, steps its tile through frames with their durations (ms), looping.
package org.andengine.c.f;

public class a_2 extends f {
	private long[] durations;
	private int[] frames;
	private float time;

	public a_2(float pX, float pY, org.andengine.opengl.c.d.e pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public void a(long[] pDurations, int[] pFrames) {
		durations = pDurations;
		frames = pFrames;
		time = 0;
		a(pFrames[0]);
	}

	public void b(long[] pDurations, int[] pFrames) {
		a(pDurations, pFrames);
	}

	public void i() {
		frames = null;
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (frames != null) {
			long total = 0;
			for (long duration : durations) {
				total += duration;
			}
			time = (time + pSecondsElapsed * 1000) % total;
			float left = time;
			int i = 0;
			while (i < frames.length - 1 && left >= durations[i]) {
				left -= durations[i++];
			}
			a(frames[i]);
		}
	}
}
