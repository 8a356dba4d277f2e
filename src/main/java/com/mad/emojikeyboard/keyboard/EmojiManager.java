package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.text.Spannable;

import com.mad.emojikeyboard.EmojiProvider;
import com.mad.emojikeyboard.emoji.Emoji;
import com.mad.emojikeyboard.emoji.EmojiCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the emojis of the installed provider. install must run once, in Application.onCreate,
 * before any emoji view or keyboard is used.
 */
public final class EmojiManager {
    private static EmojiManager instance;

    private final List<EmojiCategory> categories;
    private final Map<String, Emoji> emojiByUnicode = new HashMap<>();
    private final Map<Integer, Emoji> emojiByResource = new HashMap<>();
    // The longest emoji text, so a scan never looks further ahead than that.
    private int maxUnicodeLength;

    private EmojiManager(EmojiProvider provider) {
        categories = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(provider.getCategories())));
        for (EmojiCategory category : categories) {
            for (Emoji emoji : category.getEmojis()) {
                emojiByUnicode.put(emoji.getUnicode(), emoji);
                emojiByResource.put(emoji.getResource(), emoji);
                maxUnicodeLength = Math.max(maxUnicodeLength, emoji.getUnicode().length());
            }
        }
    }

    public static void install(EmojiProvider provider) {
        instance = new EmojiManager(provider);
    }

    public static EmojiManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EmojiManager.install() was not called");
        }
        return instance;
    }

    public List<EmojiCategory> getCategories() {
        return categories;
    }

    public Emoji findEmoji(String unicode) {
        return emojiByUnicode.get(unicode);
    }

    public Emoji findEmojiByResource(int resource) {
        return emojiByResource.get(resource);
    }

    /**
     * Puts an image span of emojiSize pixels over every emoji in text that has an image of its
     * own; the others stay text. Spans put there by an earlier call are removed first.
     */
    public void replaceWithImages(Context context, Spannable text, int emojiSize) {
        for (EmojiSpan span : text.getSpans(0, text.length(), EmojiSpan.class)) {
            text.removeSpan(span);
        }
        int i = 0;
        while (i < text.length()) {
            Emoji found = null;
            int end = Math.min(text.length(), i + maxUnicodeLength);
            // The longest match wins, so a sequence is not split into its parts.
            for (; end > i; end--) {
                Emoji emoji = emojiByUnicode.get(text.subSequence(i, end).toString());
                if (emoji != null) {
                    found = emoji;
                    break;
                }
            }
            if (found == null) {
                i++;
                continue;
            }
            if (found.hasImage()) {
                text.setSpan(new EmojiSpan(context, found.getResource(), emojiSize), i, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }
}
