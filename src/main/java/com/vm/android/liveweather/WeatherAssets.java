/*
 * Loads one tiled texture atlas and four fonts, then hands out regions taken from that atlas by
 * fixed index. loadAssets must run before any atlas getter or font getter is used: until then
 * textureAtlas and the fonts are null, so the atlas getters would throw a NullPointerException and
 * the font getters return null. Plain getters pass one fixed index to the atlas, while tiled
 * getters pass the atlas, a region index and two grid sizes to createTiledTextureRegion of the
 * parent TextureFactory.
 */
package com.vm.android.liveweather;

import android.graphics.Color;

import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.TextureFactory;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.c.d.e;

public final class WeatherAssets extends TextureFactory {

    /**
     * Set only in loadAssets and read by every getter except getTexture and the font getters.
     */
    private org.andengine.extension.a.a.a.a.a.i textureAtlas;
    
    /**
     * All four fonts stay null until loadAssets runs, and their getters return them exactly as
     * stored.
     */
    private org.andengine.opengl.a.a_2 titleFont;
    private org.andengine.opengl.a.a_2 accentFont;
    private org.andengine.opengl.a.a_2 smallFont;
    private org.andengine.opengl.a.a_2 captionFont;
    
    public WeatherAssets(Gles2WallpaperService context) {
        super(context);
    }

    /**
     * Looks a region up by file name through the parent factory and does not read textureAtlas.
     */
    public final d getTexture(String fileName) {
        return loadTextureRegion(fileName);
    }
    
    public final e getCloudTiles(int variation) {
    	
    	// Select the region based on variation
    	// Variation 1 = 4
    	// any other variation = 5
    	int regionId = variation == 1 ? 4 : 5;
    	
        // One column of seven tiles from region 4 or 5. Any variation other than 1, including 0
        // or negative values, gets region 5.
        return createTiledTextureRegion(this.textureAtlas, regionId, 1, 7);    	
    }
    
    /**
     * The caller picks the region index and the first grid size, while the second grid size is
     * always 2.
     */
    public final e getTiles(int regionId, int columns) {
        return createTiledTextureRegion(this.textureAtlas, regionId, columns, 2);
    }
    
    public final void loadAssets() {
         
        // This must come first, because the getters below either read this atlas directly or pass
        // it to createTiledTextureRegion.
        textureAtlas = loadTiledTextureAsset("textures1.xml");
        
        // load fonts
        titleFont = loadFont("HelveticaNeueLTCom-ThEx.ttf", 72);
        accentFont = loadGradientFont("HelveticaNeueLTCom-ThEx.ttf", Color.rgb(20, 162, 171), Color.rgb(0, 72, 113));
        // The title, small and caption fonts share one face file and differ only in size (72, 26
        // and 20). The accent font gets two Color.rgb values and no size.
        smallFont= loadFont("HelveticaNeueLTCom-ThEx.ttf", 26);
        captionFont = loadFont("HelveticaNeueLTCom-ThEx.ttf", 20);
    }
    
    public final org.andengine.opengl.a.a_2 getTitleFont() {
    	return this.titleFont;
    }

    public final org.andengine.opengl.a.a_2 getAccentFont() {
    	return this.accentFont;
    }
    
    public final org.andengine.opengl.a.a_2 getSmallFont() {
    	return this.smallFont;
    }
    
    public final org.andengine.opengl.a.a_2 getCaptionFont() {
    	return this.captionFont;
    }
    
    /**
     * Each tiled getter calls createTiledTextureRegion again on every call, and this class stores
     * no result.
     */
    public final e getSymbolTiles() {
        return createTiledTextureRegion(this.textureAtlas, 24, 9, 1);
    }
    
    public final e getFlagTexture() {
        return createTiledTextureRegion(this.textureAtlas, 7, 5, 1);
    }
    
    public final e getMoonTiles() {
        return createTiledTextureRegion(this.textureAtlas, 0, 3, 3);
    }
  
    /**
     * No two plain getters share an atlas index, so a new texture needs an index none of them
     * uses.
     */
    public final d getMeteoriteTexture() {
        return textureAtlas.a(1);
    }
    
    /**
     * The left wheel, the right wheel and the airship use regions 8, 9 and 6, all with the same
     * grid arguments.
     */
    public final e getLeftWheelTexture() {
        return createTiledTextureRegion(this.textureAtlas, 8, 9, 1);
    }

    public final e getRightWheelTexture() {
        return createTiledTextureRegion(this.textureAtlas, 9, 9, 1);
    }

    public final e getAirshipTexture() {
        return createTiledTextureRegion(this.textureAtlas, 6, 9, 1);
    }

    public final d getRainTexture() {
        return textureAtlas.a(10);
    }

    public final d getWingTexture() {
        return textureAtlas.a(11);
    }    

    public final d getSnowTexture() {
        return textureAtlas.a(13);
    }    

    public final d getSmokeTexture() {
        return textureAtlas.a(12);
    }

    public final d getSleetTexture() {
        return textureAtlas.a(14);
    }

    public final d getLightningTexture() {
        return textureAtlas.a(25);
    }
    
    /**
     * The forecast backgrounds come in pairs, one plain and one landscape, at adjacent indices: 21
     * and 22 here, and 15/16, 17/18 and 19/20 for the three days. The simple forecast has only 23.
     */
    public final d getForecastBackground() {
        return textureAtlas.a(21);
    }
    
    public final d getForecastBackgroundLandscape() {
    	return textureAtlas.a(22);
    }

    public final d getSimpleForecastBackground() {
    	return textureAtlas.a(23);
    }    
    
    public final d getFirstDayBackground() {
    	return textureAtlas.a(15);
    }
    
    public final d getFirstDayBackgroundLandscape() {
    	return textureAtlas.a(16);
    }
    
    public final d getSecondDayBackground() {
    	return textureAtlas.a(17);
    }
    
    public final d getSecondDayBackgroundLandscape() {
    	return textureAtlas.a(18);
    }
    
    public final d getThirdDayBackground() {
    	return textureAtlas.a(19);
    }
    
    public final d getThirdDayBackgroundLandscape() {
    	return textureAtlas.a(20);
    }
}
