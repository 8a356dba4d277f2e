package com.mad.emojikeyboard.emoji;

import androidx.annotation.DrawableRes;

/**
 * One emoji: its text and the image drawn for it. A resource of 0 or below means the emoji has no
 * image of its own and is shown as text.
 */
public class Emoji {
    private final String unicode;
    private final int resource;

    public Emoji(String unicode, @DrawableRes int resource) {
        this.unicode = unicode;
        this.resource = resource;
    }

    public String getUnicode() {
        return unicode;
    }

    @DrawableRes
    public int getResource() {
        return resource;
    }

    public boolean hasImage() {
        return resource > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoji && unicode.equals(((Emoji) o).unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }
}
