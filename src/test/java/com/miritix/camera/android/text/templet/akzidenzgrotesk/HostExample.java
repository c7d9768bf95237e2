/*
 * Builds a PluginTextTemplet on a 720×480 bound under Robolectric and prints the plugin's logo
 * string and logo width. It also prints the templet's shadow, style and font support flags, its
 * text and its valid rect. It then draws the templet on a dark-grey bitmap and writes the result
 * to target/templet.png.
 */
package com.miritix.camera.android.text.templet.akzidenzgrotesk;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.miritix.camera.android.text.templet.akzidenzgrotesk.png.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

// Does the camera app's part.
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        RectF bound = new RectF(0, 0, 720, 480);
        // The text comes from the text system property, which is null when unset, and with null
        // text the templet shows its default string.
        PluginTextTemplet templet = new PluginTextTemplet(res, System.getProperty("text"), bound);
        System.out.println(res.getString(R.string.text_templet_logo) + ", logo " + res.getDrawable(R.drawable.logo, null).getIntrinsicWidth() + " px"
                + "\nshadow " + templet.isSupportShadow() + ", style " + templet.isSupportTextStyle() + ", font " + templet.isSupportTextFont()
                + "\n" + templet.getText() + "\n" + templet.getValidRect());
        Bitmap bitmap = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        templet.draw(new Canvas(bitmap), bound);
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/templet.png"));
    }
}
