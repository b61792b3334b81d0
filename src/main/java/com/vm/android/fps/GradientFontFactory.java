/*
 * Static factory that builds a GradientFont from the font manager, texture, typeface and two
 * gradient colors, passing every argument through unchanged.
 */
package com.vm.android.fps;

import android.graphics.Typeface;

import org.andengine.opengl.c.a_2;

public final class GradientFontFactory {

    private static String placeholder = "";

    public static GradientFont create(org.andengine.opengl.a.c fontManager, a_2 texture, Typeface typeface, int gradientStartColor, int gradientEndColor) {
        return new GradientFont(fontManager, texture, typeface, gradientStartColor, gradientEndColor);
    }
}
