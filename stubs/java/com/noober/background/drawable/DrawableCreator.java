/*
 * Builds a GradientDrawable with a corner radius, fill colour and outline, its width rounded to
 * whole pixels.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Stand-in for BackgroundLibrary's DrawableCreator (not served here): a rounded, filled, outlined shape. */
public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private int solidColor;
        private int strokeColor;
        private float strokeWidth;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornersRadius);
            drawable.setColor(solidColor);
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
            return drawable;
        }
    }
}
