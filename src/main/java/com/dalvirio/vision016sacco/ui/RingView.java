/*
 * Draws a ring whose filled arc and centred label both come from pct, a float in percent.
 * setPercent runs a ValueAnimator from the current pct to the target, and each frame stores the
 * new pct and invalidates, so onDraw repaints from it. Stroke width and text size are converted
 * from dp once, in the constructor.
 */
package com.dalvirio.vision016sacco.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dalvirio.vision016sacco.util.Ui;

/**
 * A circular progress ring showing a percentage in its centre. Changes to the
 * percentage are animated from the current value.
 */
public class RingView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Kept as a float so in-between animation frames draw smoothly; only the label rounds it.
     */
    private float pct = 0f;
    private ValueAnimator anim;

    public RingView(Context c, AttributeSet a) {
        super(c, a);
        float stroke = Ui.dp(c, 9);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.argb(40, 255, 255, 255));

        fg.setStyle(Paint.Style.STROKE);
        fg.setStrokeWidth(stroke);
        fg.setStrokeCap(Paint.Cap.ROUND);
        fg.setColor(Color.parseColor("#C6F135"));

        text.setColor(Color.parseColor("#FBFAF6"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        text.setTextSize(Ui.dp(c, 18));
    }

    /** Animate from the current value to the new percentage. */
    public void setPercent(int target) {
        // Cancelling first makes a new target start from wherever pct stopped, so two quick calls
        // never run two animators writing pct at once.
        if (anim != null) anim.cancel();
        anim = ValueAnimator.ofFloat(pct, target);
        anim.setDuration(900);
        anim.addUpdateListener(va -> {
            pct = (float) va.getAnimatedValue();
            invalidate();
        });
        anim.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke plus one pixel so the stroke, centred on the oval's edge, is
        // not cut off at the view bounds.
        float pad = fg.getStrokeWidth() / 2f + 1f;
        rect.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawOval(rect, track);
        // Starts at -90°, which is 12 o'clock, and sweeps clockwise; 75% gives a 270° arc ending
        // at 9 o'clock.
        canvas.drawArc(rect, -90f, 360f * pct / 100f, false, fg);

        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the glyphs vertically.
        float y = getHeight() / 2f - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(Math.round(pct) + "%", getWidth() / 2f, y, text);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer writes pct or invalidates once the view has left the
        // window.
        if (anim != null) anim.cancel();
        super.onDetachedFromWindow();
    }
}
