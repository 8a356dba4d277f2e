package com.welvonor.app.presentation.ui.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's avatar in the centre with other avatars on two circles around it (see
 * AvatarsCirclesView).
 */
public class AvatarsRotationView extends AvatarsCirclesView {

    public AvatarsRotationView(Context context) {
        super(context);
    }

    public AvatarsRotationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatarItems(List<AvatarItem> items) {
        List<Avatar> list = new ArrayList<>();
        for (AvatarItem item : items) list.add(item.avatar);
        setAvatars(list);
    }

    /**
     * One avatar: its image, whether it turns, which circle it sits on, its size and where on the
     * circle it starts (degrees, clockwise from the right).
     */
    public static class AvatarItem {
        public enum Type {DEFAULT, ANIMATED}

        public enum Position {FIRST_CIRCLE, SECOND_CIRCLE}

        public enum Size {SMALL, LARGE}

        Avatar avatar;

        private AvatarItem(Avatar avatar) {
            this.avatar = avatar;
        }

        @DrawableRes
        public int getDrawableResId() {
            return avatar.drawableResId;
        }

        /**
         * Swaps the image and keeps the rest; takes effect when the items are next set on the view.
         */
        public void setDrawableResId(@DrawableRes int drawableResId) {
            avatar = new Avatar(drawableResId, avatar.animated, avatar.onFirstCircle, avatar.large, avatar.offsetAngle);
        }

        public static class Builder {
            private int drawableResId;
            private Type type = Type.DEFAULT;
            private Position position = Position.FIRST_CIRCLE;
            private Size size = Size.SMALL;
            private float offsetAngle;

            public Builder setDrawableResId(@DrawableRes int drawableResId) {
                this.drawableResId = drawableResId;
                return this;
            }

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            public Builder setPosition(Position position) {
                this.position = position;
                return this;
            }

            public Builder setSize(Size size) {
                this.size = size;
                return this;
            }

            public Builder setOffsetAngle(float offsetAngle) {
                this.offsetAngle = offsetAngle;
                return this;
            }

            public AvatarItem build() {
                return new AvatarItem(new Avatar(drawableResId, type == Type.ANIMATED,
                        position == Position.FIRST_CIRCLE, size == Size.LARGE, offsetAngle));
            }
        }
    }
}
