package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

/** Helpers for players. */
public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * The part of the player's view that is visible inside the container, from 0 (none, hidden or not
     * laid out) to 1 (all of it).
     */
    public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent container) {
        View playerView = player.getPlayerView();
        float area = (float) playerView.getWidth() * playerView.getHeight();
        if (area <= 0 || !playerView.isShown()) {
            return 0f;
        }
        Rect visible = new Rect();
        if (!playerView.getGlobalVisibleRect(visible)) {
            return 0f;
        }
        if (container instanceof View) {
            Rect containerRect = new Rect();
            if (!((View) container).getGlobalVisibleRect(containerRect) || !visible.intersect(containerRect)) {
                return 0f;
            }
        }
        return Math.min(1f, visible.width() * (float) visible.height() / area);
    }
}
