/*
 * Loads the recent list lazily from one preferences string, edits it in memory, and writes it back
 * only when persist is called. Entries are stored as their unicode text joined by a tilde and are
 * resolved through EmojiManager on load.
 */
package com.mad.emojikeyboard.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

import com.mad.emojikeyboard.emoji.Emoji;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The emojis used last, newest first, at most MAX_RECENT of them. Kept in memory while the
 * keyboard is open and written to preferences by persist.
 */
public class RecentEmojiManager {
    private static final String PREFERENCES_NAME = "emoji-recent-manager";
    private static final String KEY_RECENT = "recent-emojis";
    private static final String SEPARATOR = "~";
    private static final int MAX_RECENT = 40;

    private final Context context;
    private List<Emoji> recentEmojis;

    public RecentEmojiManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Collection<Emoji> getRecentEmojis() {
        // Loaded on first use, which needs EmojiManager installed if anything was saved; saved
        // entries the installed provider no longer has are dropped.
        if (recentEmojis == null) {
            recentEmojis = new ArrayList<>();
            String saved = getPreferences().getString(KEY_RECENT, "");
            if (!saved.isEmpty()) {
                EmojiManager manager = EmojiManager.getInstance();
                for (String unicode : saved.split(SEPARATOR)) {
                    Emoji emoji = manager.findEmoji(unicode);
                    if (emoji != null) {
                        recentEmojis.add(emoji);
                    }
                }
            }
        }
        // The live list is returned, so callers see later addEmoji changes.
        return recentEmojis;
    }

    public void addEmoji(Emoji emoji) {
        getRecentEmojis();
        // Emoji equality is by unicode, so a repeated emoji moves to the front instead of
        // appearing twice.
        recentEmojis.remove(emoji);
        recentEmojis.add(0, emoji);
        while (recentEmojis.size() > MAX_RECENT) {
            recentEmojis.remove(recentEmojis.size() - 1);
        }
    }

    public void persist() {
        // A list that was never loaded is not written, so a saved list is not overwritten with an
        // empty one.
        if (recentEmojis == null) return;
        StringBuilder builder = new StringBuilder();
        for (Emoji emoji : recentEmojis) {
            if (builder.length() > 0) builder.append(SEPARATOR);
            builder.append(emoji.getUnicode());
        }
        // apply writes in the background and reports no failure.
        getPreferences().edit().putString(KEY_RECENT, builder.toString()).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
