// Stand-in for the camera app's text-editing core.
package com.miritix.camera.android.edit.text.core;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface ITextTemplet {
    String getText();
    RectF getValidRect();
    float getScale();
    float getRotate();
    void draw(Canvas canvas, RectF boundRectF);
    boolean isSupportShadow();
    boolean isSupportTextStyle();
    boolean isSupportTextFont();
}
