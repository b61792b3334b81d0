// Stand-in for the obfuscated AndEngine class (no rendering): entity. Holds children (kept in z-index order by x()),
// update handlers and entity modifiers, all run by each update pass; position, scale, alpha, visibility.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class a_2 implements c_2 {
	private final List<c_2> children = new ArrayList<>();
	private final List<org.andengine.b.b.d> handlers = new ArrayList<>();
	private final List<org.andengine.c.a.e> modifiers = new ArrayList<>();
	private boolean visible = true, disposed;
	private int zIndex;
	private float x, y, scale = 1, alpha = 1;

	/** One update pass: update handlers, entity modifiers (finished ones are dropped), then the children. */
	protected void a(float pSecondsElapsed) {
		for (int i = 0; i < handlers.size(); i++) {
			handlers.get(i).a_(pSecondsElapsed);
		}
		for (int i = 0; i < modifiers.size(); i++) {
			modifiers.get(i).a(pSecondsElapsed, this);
		}
		modifiers.removeIf(org.andengine.c.a.e::isFinished);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).a_(pSecondsElapsed);
		}
	}

	public void a_(float pSecondsElapsed) {
		a(pSecondsElapsed);
	}

	public void b_() {
		for (org.andengine.b.b.d handler : handlers) {
			handler.b_();
		}
		for (c_2 child : children) {
			child.b_();
		}
	}

	public void b(boolean pVisible) {
		visible = pVisible;
	}

	public boolean m() {
		return visible;
	}

	public void a_(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public void b(float pX) {
		x = pX;
	}

	public void c(float pY) {
		y = pY;
	}

	public float q() {
		return x;
	}

	public float r() {
		return y;
	}

	/** Rotation: nothing is drawn, so it is not kept. */
	public void setRotation(float pRotation) {
	}

	/** Rotation centre: nothing is drawn, so it is not kept. */
	public void b(float pCenterX, float pCenterY) {
	}

	/** Scale centre at the top left corner: nothing is drawn, so only the scale itself is kept. */
	public void t() {
	}

	public void e(float pScale) {
		scale = pScale;
	}

	public float getScale() {
		return scale;
	}

	public void f(float pAlpha) {
		alpha = pAlpha;
	}

	public float getAlpha() {
		return alpha;
	}

	/** Colour: nothing is drawn, so only its alpha is kept. */
	public void a(org.andengine.d.d.a pColor) {
		alpha = pColor.alpha;
	}

	public void c(int pZIndex) {
		zIndex = pZIndex;
	}

	public int p() {
		return zIndex;
	}

	public void c(c_2 pChild) {
		children.add(pChild);
	}

	public boolean d(c_2 pChild) {
		return children.remove(pChild);
	}

	public int w() {
		return children.size();
	}

	public c_2 d(int pIndex) {
		return children.get(pIndex);
	}

	/** Sorts the children by z-index, keeping the order of equal ones. */
	public void x() {
		children.sort(Comparator.comparingInt(c_2::p));
	}

	public void d(org.andengine.b.b.d pHandler) {
		handlers.add(pHandler);
	}

	public void z() {
		handlers.clear();
	}

	public void a(org.andengine.c.a.e pModifier) {
		modifiers.add(pModifier);
	}

	public void y() {
		modifiers.clear();
	}

	public boolean l() {
		return disposed;
	}

	public void D() {
		disposed = true;
	}
}
