package com.quavedex.contract;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a badge colour for a key from a fixed palette, so the same key always gets the same
 * colour.
 */
public class MyColorGenerator {

    public static final MyColorGenerator MATERIAL = new MyColorGenerator(Arrays.asList(
            0xffe57373, 0xff64b5f6, 0xff81c784, 0xffffb74d, 0xffba68c8,
            0xff4db6ac, 0xfff06292, 0xff7986cb, 0xffa1887f, 0xff90a4ae));

    private final List<Integer> colors;

    private MyColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        // The % operator keeps the dividend's sign (-23 % 10 = -3), and Math.abs turns that into
        // index 3. A null key throws.
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
