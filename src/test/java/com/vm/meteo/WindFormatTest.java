/*
 * Checks that WindFormat.formatDirection rounds degrees to one of sixteen compass points, with 355
 * wrapping to N.
 */
package com.vm.meteo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WindFormatTest {

	@Test
	public void directionsRoundToSixteenPoints() {
		assertEquals("NNE", WindFormat.formatDirection(22));
		assertEquals("SW", WindFormat.formatDirection(225));
		assertEquals("NNW", WindFormat.formatDirection(340));
		assertEquals("N", WindFormat.formatDirection(355));
	}
}
