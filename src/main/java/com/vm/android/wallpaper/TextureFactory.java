package com.vm.android.wallpaper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.b_2;

import com.vm.android.fps.GradientFont;
import com.vm.android.fps.GradientFontFactory;

/**
 * Loads textures, fonts and texture regions from the assets and keeps
 * track of the textures it has registered.
 */
public abstract class TextureFactory implements b_2 {
	Gles2WallpaperService service;
	/**
	 * Created by the first loadTextureRegion call; key 1 holds the atlas from the latest call.
	 */
	private SparseArray atlasCache;
    //textures registered by this factory
    private List textureAtlases = new ArrayList();
	
	public TextureFactory(Gles2WallpaperService service) {
		super();
		this.service = service;
	}

	/**
	 * Drops a given texture from the tracked textures.
	 */
    @Override
	public final void a(a_2 texture) {
		// Removing a texture that is not tracked leaves the list unchanged.
		textureAtlases.remove(texture);
	}

    /**
     * Loads a texture region, unloading the previously loaded one.
     */
    protected final org.andengine.opengl.c.d.d loadTextureRegion(String assetPath){
        // Each call replaces the atlas at key 1 and calls l() on the previous one first.
        if (atlasCache == null) {
            atlasCache = new SparseArray();
        } else {
            org.andengine.opengl.c.b.a lastAtlas = (org.andengine.opengl.c.b.a) atlasCache.get(1);
            if(lastAtlas != null){
                lastAtlas.l();
            }
        }
        org.andengine.opengl.c.b.a textureAtlas;
        try {
            textureAtlas = new org.andengine.opengl.c.b.a(service.y(),
                    new AssetStreamSource(this, assetPath));
            atlasCache.put(1, textureAtlas);
            textureAtlas.g();
        } catch (IOException exc) {
            org.andengine.d.e.a.a(exc);
            // On IOException the caller gets null and nothing is registered.
            return null;
        }
        registerAtlas(textureAtlas);
        // The region covers the whole atlas, starting at (0, 0).
        return new org.andengine.opengl.c.d.d(textureAtlas, 0, 0,
                textureAtlas.b(), textureAtlas.c(), false);
    }
    
    /**
     * Loads a tiled texture asset from the assets.
     * The texture might be spritesheet with tiles.
     * 
     * @param assetPath path to tiled bitmap asset.
     * @return the loaded asset, or null if it could not be loaded
     */
    protected final org.andengine.extension.a.a.a.a.a.i loadTiledTextureAsset(String assetPath){
    	try {
    		final org.andengine.extension.a.a.a.a.a.b asset =
    				new org.andengine.extension.a.a.a.a.a.c(service.y()).a(service.getAssets(), assetPath);
            asset.c();
            // Registered so that a(texture) can later drop it from the tracked list.
            registerAtlas(asset.a());
            return asset.b();
		} catch (org.andengine.extension.a.a.a.a.a.a.a exc) {
			org.andengine.d.e.a.a(exc);
			return null;
		}
    }
    
    /**
     * Loads a font from the assets.
     *  
     * @param assetPath path to the font asset
     * @param fontSize font size
     * @return the loaded font
     */
    protected final org.andengine.opengl.a.a_2 loadFont(String assetPath, float fontSize){
    	final Typeface typeface = Typeface.createFromAsset(service.getAssets(),
                assetPath);
        final int textureSize;
        // Sizes under 40 get a 256x256 atlas, others 512x512, e.g. 32 gives 256 and 40 gives 512.
        if(fontSize < 40){
        	textureSize = 256;
        }else{
        	textureSize = 512;
        }
        final org.andengine.opengl.c.a.a.a_2 fontTextureAtlas = new org.andengine.opengl.c.a.a.a_2(service.y(),
                textureSize, textureSize, org.andengine.opengl.c.f.b);
        final org.andengine.opengl.a.a_2 spriteFont = new org.andengine.opengl.a.a_2(service.z(), fontTextureAtlas,
                typeface, fontSize, Color.WHITE);
        service.y().a(fontTextureAtlas);
        service.z().a(spriteFont);
        return spriteFont;
    }
    
    protected final GradientFont loadGradientFont(String assetPath, int startColor, int endColor) {
    	final Typeface typeface = Typeface.createFromAsset(service.getAssets(), assetPath);
    	// The atlas size is fixed at 512x512, whatever the glyph size.
    	final org.andengine.opengl.c.a.a.a_2 fontTextureAtlas = new org.andengine.opengl.c.a.a.a_2(service.y(),
    			512, 512, org.andengine.opengl.c.f.b);
    	final GradientFont font = GradientFontFactory.create(service.z(), fontTextureAtlas, typeface, startColor, endColor);
    	font.b();
    	return font;
    }

    /**
     * Splits a region of the texture asset into a grid of tile regions.
     */
    protected static final org.andengine.opengl.c.d.e createTiledTextureRegion(
    		org.andengine.extension.a.a.a.a.a.i tiledTextureAsset, int regionId, int columns, int rows){
    	final org.andengine.extension.a.a.a.a.a.j textureInfo = tiledTextureAsset.a(regionId);
    	final a_2 texture = textureInfo.c();
    	final int xOffset = (int)textureInfo.k();
    	final int yOffset = (int)textureInfo.l();
    	final int width = (int)textureInfo.d();
    	final int height = (int)textureInfo.e();
    	final boolean rotated = textureInfo.j();
        final org.andengine.opengl.c.d.b[] regions = new org.andengine.opengl.c.d.b[rows * columns];
        // columns and rows must be positive. Integer division drops leftover pixels, e.g. width
        // 100 with 3 columns gives 33-pixel tiles and 1 unused pixel.
        final int tileWidth = width / columns;
        final int tileHeight = height / rows;
        for(int x = 0; x < columns; x++){
        	for(int y = 0; y < rows; y++){
        		final int tileOffsetX;
        		final int tileOffsetY;
        		// Tiles are stored row by row, e.g. with 4 columns the tile at x 1, y 2 lands at
        		// index 9.
        		final int index = y * columns + x;
        		if(!rotated){
        			tileOffsetX = xOffset + x * tileWidth;
        			tileOffsetY =  y * tileHeight;
        		}else{
        			// In a rotated region, rows run back from xOffset + height and columns run
        			// down, e.g. height 90, 3 rows, y 0 gives xOffset + 60.
        			tileOffsetX =  xOffset + height - (y + 1) * tileHeight;
        			tileOffsetY = x * tileWidth;
        		}

        		// yOffset is added here for both cases.
        		regions[index] =  new org.andengine.opengl.c.d.d(texture,
        				tileOffsetX, tileOffsetY + yOffset, tileWidth, tileHeight, rotated); 
        	}
        }
        return new org.andengine.opengl.c.d.e(texture, regions);
    }
    
    /**
     * Duplicates are not checked, so registering an atlas twice tracks it twice, and a(texture)
     * removes only one entry.
     */
    private void registerAtlas(a_2 textureAtlas){
    	textureAtlas.a(this);
    	textureAtlases.add(textureAtlas);
    }
}
