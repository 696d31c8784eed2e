/*
 * Draws a filled oval in one colour, with an optional text centred on it in white and sized from
 * the current bounds.
 */
package com.quavedex.contract;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round badge of one colour with a short white text in its centre.
 */
public class MyTextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Private, so instances come only through builder().buildRound; the oval colour goes into the
     * ShapeDrawable's own paint.
     */
    private MyTextDrawable(String text, int color) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text == null) {
            return;
        }
        Rect bounds = getBounds();
        // The text size is half the smaller side, so bounds of 100 by 80 give a size of 40.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down;
        // an ascent of -37 and a descent of 10 give centerY + 13.5.
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    public static class Builder {
        public MyTextDrawable buildRound(String text, int color) {
            return new MyTextDrawable(text, color);
        }
    }
}
