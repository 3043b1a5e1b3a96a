/*
 * Draws a fixed four-row preview (three letter rows and a space bar) into the bitmap held in
 * keyboardBitmap, then copies that bitmap onto the screen. The caller sets keyboardBitmap,
 * keyBackground, keyBackgroundPadding and the ratios; the view takes its size from the bitmap.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the keyboard engine's key renderer: draws a plain QWERTY preview (three letter
 * rows and a space bar) into keyboardBitmap with the theme's key background and the letter
 * ratio, then shows that bitmap. It draws no real layout, hint letters or key states.
 */
public final class KeyboardView extends View {
    private static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm", " "};

    public KeyboardBitmap keyboardBitmap;
    public KeyboardTheme theme;
    public Drawable keyBackground;
    public final Rect keyBackgroundPadding = new Rect();
    public int hintLetterPadding;
    public int hintLetterVerticalPadding;
    public float letterRatio = 0.5f;
    public float labelRatio = 0.4f;
    public float hintLetterRatio = 0.3f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no bitmap yet, the view measures as a plain View would.
        if (keyboardBitmap == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The view is exactly as large as the bitmap it shows.
        setMeasuredDimension(keyboardBitmap.width, keyboardBitmap.height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (keyboardBitmap == null) {
            return;
        }
        // The keys are repainted into the bitmap on every draw, so changes to keyBackground,
        // padding or letterRatio show at the next invalidate.
        drawKeys();
        canvas.drawBitmap(keyboardBitmap.bitmap, 0, 0, null);
    }

    /** Draws the keys into keyboardBitmap. */
    private void drawKeys() {
        // Clears the previous frame, since the same bitmap is reused.
        keyboardBitmap.bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(keyboardBitmap.bitmap);
        // Four rows share the height evenly: a 400 px bitmap gives 100 px rows.
        float rowHeight = keyboardBitmap.height / (float) ROWS.length;
        // Ten slots fit the longest row, so with a 1000 px width each key is 100 px wide.
        float keyWidth = keyboardBitmap.width / 10f;
        Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        keyPaint.setColor(0x33FFFFFF);
        // Letter size follows the row height: 100 px rows with letterRatio 0.5 give 50 px text.
        paint.setTextSize(rowHeight * letterRatio);
        for (int row = 0; row < ROWS.length; row++) {
            String keys = ROWS[row];
            // The space bar spans the middle half of the bottom row.
            float width = keys.equals(" ") ? keyWidth * 5 : keyWidth;
            // Centres the row: nine 100 px keys in 1000 px start at 50; the 500 px space bar
            // starts at 250.
            float left = (keyboardBitmap.width - width * keys.length()) / 2f;
            float top = row * rowHeight;
            for (int i = 0; i < keys.length(); i++) {
                RectF key = new RectF(left + i * width, top, left + (i + 1) * width, top + rowHeight);
                // Insets both sides by the padding's left value and both ends by its top value,
                // plus 3 px of gap.
                key.inset(keyBackgroundPadding.left + 3f, keyBackgroundPadding.top + 3f);
                if (keyBackground != null) {
                    keyBackground.setBounds((int) key.left, (int) key.top, (int) key.right, (int) key.bottom);
                    keyBackground.draw(canvas);
                } else {
                    canvas.drawRoundRect(key, 8f, 8f, keyPaint);
                }
                String label = String.valueOf(keys.charAt(i));
                // Ascent is negative, so this puts the baseline where the text's middle meets the
                // key's middle.
                float baseline = key.centerY() - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(label, key.centerX(), baseline, paint);
            }
        }
    }
}
