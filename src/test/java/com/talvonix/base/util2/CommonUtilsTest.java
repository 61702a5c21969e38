/*
 * Tests that formatPrice drops decimals for whole values and that parseLocalizedFloat reads both
 * comma and dot separators.
 */
package com.talvonix.base.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void priceShowsOneDecimalOnlyWhenItHasAFraction() {
        assertEquals("250", CommonUtilsKt.formatPrice(250f));
        // Expected value built via String.format, so its separator follows the default locale.
        assertEquals(String.format("%.1f", 99.5f), CommonUtilsKt.formatPrice(99.5f));
        assertEquals("10000000", CommonUtilsKt.formatPrice(1.0E7f));
    }

    @Test
    public void floatParsingAcceptsCommaAndDot() {
        assertEquals(12.5f, CommonUtilsKt.parseLocalizedFloat("12,5"), 0f);
        assertEquals(12.5f, CommonUtilsKt.parseLocalizedFloat("12.5"), 0f);
    }
}
