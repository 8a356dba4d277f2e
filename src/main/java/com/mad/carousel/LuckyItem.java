/*
 * Mutable data holder: an int icon field plus title and text strings.
 */
package com.mad.carousel;

public class LuckyItem {
    public int resIcon;
    public String title, text;
}
