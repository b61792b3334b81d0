package com.vm.android.fps;

import android.graphics.Typeface;

import org.andengine.opengl.c.a_2;

public final class GradientFontFactory {

    private static String placeholder = "";

    public static GradientFont create(org.andengine.opengl.a.c textureManager, a_2 cacheTextureSource, Typeface tf, int gradientStartColor, int gradientEndColor) {
        return new GradientFont(textureManager, cacheTextureSource, tf, gradientStartColor, gradientEndColor);
    }
}
