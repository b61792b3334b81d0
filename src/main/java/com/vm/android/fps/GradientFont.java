/*
 * Font whose glyphs are filled with a vertical two-color gradient, passing 72f to a_2's
 * constructor. The shader spans y from 0 to half of a_3's text size, and CLAMP holds the end color
 * beyond that.
 */
package com.vm.android.fps;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

import org.andengine.opengl.a.a_2;

public final class GradientFont extends a_2 {

    public GradientFont(org.andengine.opengl.a.c fontManager, org.andengine.opengl.c.a_2 texture, Typeface typeface, int gradientStartColor, int gradientEndColor) {
        super(fontManager, texture, typeface, 72f, org.andengine.d.d.a.B);

        LinearGradient textShader = new LinearGradient(0, 0, 0, a_3.getTextSize()/2, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);

        a_3.setDither(true);
        a_3.setShader(textShader);
    }
}
