/*
 * Checks PluginTextTemplet under Robolectric on a 720×480 bound: its default and inherited text,
 * the rect kept around the text as it moves and scales, clipping of its drawing to the draw bound,
 * and the plugin's resources. assertFits rebuilds the expected rect from the templet's default
 * font, so each case supplies only text, font size and centre.
 */
package com.miritix.camera.android.text.templet.akzidenzgrotesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.miritix.camera.android.text.templet.akzidenzgrotesk.png.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginTextTempletTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    private final RectF bound = new RectF(0, 0, 720, 480);

    /**
     * The expected rect is the text's measured box centred on (centerX, centerY), plus 10 px on
     * every side.
     */
    private void assertFits(PluginTextTemplet templet, String text, float fontSize, float centerX, float centerY) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.createFromFile(templet.getDefaultFontPath()));
        paint.setTextSize(fontSize);
        float halfWidth = (float) Math.ceil(StaticLayout.getDesiredWidth(text, paint)) / 2 + 10;
        // getFontMetricsInt(null) gives the line spacing, and split drops a trailing empty line,
        // so "A\n" counts as one line.
        float halfHeight = text.split("\n").length * paint.getFontMetricsInt(null) / 2f + 10;
        assertEquals(text, templet.getText());
        assertEquals(new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight), templet.getValidRect());
    }

    @Test
    public void newTempletShowsDefaultTextCentredInBound() {
        PluginTextTemplet templet = new PluginTextTemplet(res, null, bound);
        templet.setText("");
        // Null and empty text both leave the default string, at size 30 around the bound's centre
        // (360, 240).
        assertFits(templet, "DO IT\nWITH", 30, 360, 240);
    }

    @Test
    public void templetFromBaseTakesTextCentreScaleAndRotation() {
        PluginTextTemplet base = new PluginTextTemplet(res, "HELLO", bound);
        base.setScale(1.5f);
        base.rotate(30);
        base.move(40, -20);
        PluginTextTemplet templet = new PluginTextTemplet(res, null, bound, base);
        assertEquals(1.5f, templet.getScale(), 1e-4);
        assertEquals(30, templet.getRotate(), 0);
        // The size is 30 × 1.5 = 45, and the centre (360, 240) moved by (40, -20) becomes (400,
        // 220).
        assertFits(templet, "HELLO", 45, 400, 220);
    }

    @Test
    public void rectFollowsTextAndScaleStopsAtMaxFontSize() {
        PluginTextTemplet templet = new PluginTextTemplet(res, "HELLO", bound);
        templet.move(50, 0);
        templet.setText("GO\nNOW");
        // The new text is measured again around the moved centre, x = 360 + 50 = 410.
        assertFits(templet, "GO\nNOW", 30, 410, 240);
        templet.setScale(10);
        // A scale of 10 would ask for size 300, but the size stops at 100.
        assertFits(templet, "GO\nNOW", 100, 410, 240);
    }

    private int whitePixels(PluginTextTemplet templet, RectF drawBound, RectF area) {
        Bitmap bitmap = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        templet.draw(new Canvas(bitmap), drawBound);
        int count = 0;
        for (int i = 0; i < 720 * 480; i++) {
            // Pixel i lies at x = i % 720, y = i / 720, and only exactly white pixels inside area
            // are counted.
            count += area.contains(i % 720, i / 720) && bitmap.getPixel(i % 720, i / 720) == Color.WHITE ? 1 : 0;
        }
        return count;
    }

    @Test
    public void drawsWhiteTextInRectClippedToBoundUnlessFocused() {
        PluginTextTemplet templet = new PluginTextTemplet(res, null, bound);
        RectF left = new RectF(0, 0, 360, 480);
        RectF right = new RectF(360, 0, 720, 480);
        assertTrue(whitePixels(templet, left, templet.getValidRect()) > 0);
        // RectF.contains excludes the right edge, so x = 360 falls only in the right half; the
        // centred text crosses that line but is clipped to the left-half draw bound.
        assertEquals(0, whitePixels(templet, left, right));
        templet.setOperationFocused(true);
        assertTrue(whitePixels(templet, left, right) > 0);
    }

    @Test
    public void pluginResourcesNameAndShowTheTemplet() {
        assertEquals("DO IT WITH", res.getString(R.string.text_templet_logo));
        assertEquals("AkzidenzGrotesk", res.getString(R.string.app_name));
        assertEquals(64, res.getDrawable(R.drawable.logo, null).getIntrinsicWidth());
    }
}
