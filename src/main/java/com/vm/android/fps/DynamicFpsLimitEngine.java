/*
 * Caps the frame rate by sleeping out the rest of each frame interval, and lowers the cap when
 * frames that took at least the interval average slower than it. A running mean of such frames is
 * collected until sampleSize frames are counted. If that window took under five minutes and the
 * mean reaches the interval, the cap drops toward the observed rate; if the window took five
 * minutes or more, the cap rises by one. The cap never goes above maxFps, and the window then
 * restarts.
 */
package com.vm.android.fps;

import android.os.Bundle;

import java.text.MessageFormat;

import org.andengine.b.a_2;

public class DynamicFpsLimitEngine extends a_2 {
    private final int maxFps = 30;
    private int fps;
    private long frameIntervalNanos;

    private long windowStartMillis;
    private long averageFrameTime = 0;
    private int frameCount = 0;
    private int sampleSize;

    public DynamicFpsLimitEngine(org.andengine.b.c.b engineOptions) {
        super(engineOptions);

        setFpsLimit(maxFps);

        windowStartMillis = System.currentTimeMillis();
    }

    private void setFpsLimit(int new_fps) {
        this.fps = Math.min(new_fps, maxFps);

        org.andengine.d.e.a.b("DynamicFPSLimitEngine, new_fps_limit=" + fps);

        this.frameIntervalNanos = 1000000000L / this.fps;
        // Scales the window to about 400 frames' worth at 30 fps: an interval of 33,333,333 gives
        // 400, and at 20 fps an interval of 50,000,000 gives 266.
        this.sampleSize = (int) (3.3333333E07 / (double) frameIntervalNanos * 400);
    }

    @Override
    public final void a(final long pNanosecondsElapsed) throws InterruptedException {
        // Positive when the frame arrived before its interval ended; that remainder is slept
        // below.
        final long interval = this.frameIntervalNanos - pNanosecondsElapsed;

        if(interval <= 0) {
            final long elapsedNanos;
            if(pNanosecondsElapsed < 1000000000) {
                elapsedNanos = pNanosecondsElapsed;

                // Running mean with integer division; the old frameCount is used in the product
                // before the prefix increment takes effect.
                this.averageFrameTime = (this.averageFrameTime * frameCount + elapsedNanos) / ++frameCount;

                if(this.frameCount >= this.sampleSize) {
                    final long now = System.currentTimeMillis();
                    final long dt = now - windowStartMillis;

                    if(dt < 5*60*1000) { // 5 min

                        org.andengine.d.e.a.b(MessageFormat.format("DynamicFPSLimitEngine, preferred: {0,number}, average: {1,number}",
                                frameIntervalNanos, this.averageFrameTime));

                        if(this.averageFrameTime >= frameIntervalNanos) {
                            // Targets the rate at the midpoint of average and interval: at 30 fps
                            // with a 40,000,000 ns average, d_fps is 27.27, so the cap drops by 3
                            // to 27, and the drop is never less than 1.
                            double d_fps = 1000000000d / ((double)(this.averageFrameTime + frameIntervalNanos) * 0.5d);
                            int delta_fps = Math.max(1, this.fps - (int)d_fps);
                            int new_fps = this.fps - delta_fps;

                            setFpsLimit(new_fps);
                        }

                    } else {
                        org.andengine.d.e.a.b("DynamicFPSLimitEngine, average exceeded but pool fill start time was too long ago - " + dt);

                        // Goes through setFpsLimit, so at maxFps the cap stays at 30.
                        setFpsLimit(this.fps + 1);
                    }

                    this.averageFrameTime = 0;
                    this.frameCount = 0;

                    windowStartMillis = now;
                }
            } else {
                // Gaps of one second or more are still passed on but kept out of the average and
                // the frame count.
                elapsedNanos = pNanosecondsElapsed;

                org.andengine.d.e.a.b("DynamicFPSLimitEngine, elapsed much time, seconds - " + (elapsedNanos / 1000000000L));
            }

            super.a(elapsedNanos);
        } else {
            Thread.sleep((int) (interval / 1000000)); // Milliseconds
            // Reports the full frame interval, since the sleep covered the rest; the sleep itself
            // is truncated to whole milliseconds.
            super.a(pNanosecondsElapsed + interval);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        org.andengine.d.e.a.b("DynamicFPSLimitEngine, provider enabled");
        super.onProviderEnabled(provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        org.andengine.d.e.a.b("DynamicFPSLimitEngine, status changed");
        super.onStatusChanged(provider, status, extras);
    }
}
