/*
 * A text template that paints an unwrapped, centered block of text (two lines by default) with a
 * fixed padding inside its valid rectangle, rotated and optionally mirrored about that rectangle's
 * center. initBasedProperty sets the defaults and then either takes over the text, position, scale
 * and rotation of a previous template or centers itself in the bound rectangle. The overridden
 * setters for text, scale, alignment, font, shadow and style each call refreshText. That rebuilds
 * the StaticLayout and resizes mVaildRectF around its current center, so draw paints the latest
 * layout.
 */
package com.miritix.camera.android.text.templet.akzidenzgrotesk;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import com.miritix.camera.android.edit.text.core.ITextTemplet;
import com.miritix.camera.android.edit.text.core.ShadowLayer;
import com.miritix.camera.android.edit.text.core.SingleTextTemplet;
import com.miritix.camera.android.edit.text.core.TextStyle;
import com.miritix.camera.android.edit.text.utils.Utils;

import java.io.File;

/**
 * 文字模版
 *
 * 该文字模版，类似下面这种效果： DO IT WITH
 */
public class PluginTextTemplet extends SingleTextTemplet {

    /**
     * 文字内边距
     */
    private float mPadding;

    /**
     * Its width is the measured width of the text, so lines break only at explicit newlines.
     */
    private StaticLayout mTextLayout;

    /**
     * Reused by every draw call to hold the flip transform, so no new matrix is created per frame.
     */
    private Matrix mCacheMatrix;

    public PluginTextTemplet(Resources res, String srcText, RectF boundRectF) {
        super(res, srcText, boundRectF);
    }

    public PluginTextTemplet(Resources res, String srcText, RectF boundRectF, ITextTemplet baseTemp) {
        super(res, srcText, boundRectF, baseTemp);
    }

    public void initBasedProperty(ITextTemplet baseTemp) {
        // Padding added on each side of the layout when the valid rectangle is sized, and used as
        // the text offset when drawing.
        mPadding = dip2px(getPluginResources(), 10.0f);

        mCacheMatrix = new Matrix();


        mDefaultString = "DO IT\nWITH";
        setMaxFontSize(dip2px(getPluginResources(), 100.0f));
        setMinFontSize(dip2px(getPluginResources(), 7.0f));
        setFontSize(dip2px(getPluginResources(), 30.0f));
        setColor(Color.WHITE);
        setAlign(Layout.Alignment.ALIGN_CENTER);
        setShadow(false);
        setStyle(TextStyle.NORMAL);

        mDefaultFontPackageName = "com.miritix.camera.android.text.font.akzidenzgrotesk-boldcondalt";
        mDefaultFontPath = getBaseTypefacePath() + "AkzidenzGrotesk-BoldCondAlt" + File.separator + mDefaultFontPackageName + ".otf";
        setFont(getDefaultFontPackageName(), getDefaultFontPath());

        setTextAlpha(1.0f);
        setBackgroundAlpha(1.0f);
        setSelected(false);
        setOperationFocused(false);
        setShaderLayer(new ShadowLayer(3.0f, 1.0f, 1.0f, Color.parseColor("#999999")));

        // Measures the current text to size the valid rectangle below; the layout is padded by
        // mPadding on every side.
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(getText(), mTextPaint));
        mTextLayout = new StaticLayout(getText(), mTextPaint, textWidth, getAlign(), 1.0f, 0.0f, false);
        int textHeight = mTextLayout.getHeight();


        // With a previous template, the new rectangle is centered where the old one was. setScale
        // then calls refreshText, which measures the text again around that center.
        if(baseTemp != null) {
            applyText(baseTemp);
            RectF lastValidRectF = baseTemp.getValidRect();

            Utils.countRectF(mVaildRectF, lastValidRectF.centerX(), lastValidRectF.centerY(), textWidth + mPadding * 2, textHeight + mPadding * 2);
            setScale(baseTemp.getScale());
            rotate(baseTemp.getRotate());
        } else {
            setText(null);
            // Without a previous template, the rectangle is centered in the bound rectangle.
            Utils.countRectF(mVaildRectF, mBoundRectF.centerX(), mBoundRectF.centerY(), textWidth + mPadding * 2, textHeight + mPadding * 2);
            setScale(1.0f);//重置有效区域的缩放
            rotate(0.0f);//重置有效区域的旋转
        }

    }

    @Override
    public void setText(String text) {
        super.setText(text);
        refreshText();
    }

    @Override
    public float setScale(float scale) {

        float curScale = super.setScale(scale);
        // The font size is multiplied by the value super returns, e.g. 30px with 1.5 gives 45px,
        // and the layout is rebuilt at the new size.
        setFontSize(getFontSize() * curScale);
        refreshText();
        return curScale;
    }

    @Override
    public void setAlign(Layout.Alignment align) {
        super.setAlign(align);
        refreshText();
    }

    @Override
    public void setFont(String packageName, String path) {
        super.setFont(packageName, path);
        refreshText();
    }

    @Override
    public void setShadow(boolean shadow) {
        super.setShadow(shadow);
        refreshText();
    }

    @Override
    public void setStyle(TextStyle style) {
        super.setStyle(style);
        refreshText();
    }

    @Override
    public void move(float distanceX, float distanceY) {
        super.move(distanceX, distanceY);
    }

    private void refreshText() {
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(getText(), mTextPaint));
        mTextLayout = new StaticLayout(getText(), mTextPaint, textWidth, getAlign(), 1.0f, 0.0f, false);
        int textHeight = mTextLayout.getHeight();
        // Keeps the current center and recomputes only the size, e.g. text measuring 200×80 with
        // 10px padding gives a 220×100 rectangle.
        Utils.countRectF(mVaildRectF, mVaildRectF.centerX(), mVaildRectF.centerY(), textWidth + mPadding * 2, textHeight + mPadding * 2);
    }

    public void draw(Canvas canvas, RectF boundRectF) {

        // Restoring to this count undoes the clip, rotation, flip and translation, so later
        // drawing on the canvas is unaffected.
        int saveCount = canvas.save();

        if (!getOperationFocused()) { //未选中状态,裁剪boundRectF区域
            canvas.clipRect(boundRectF);
        }

        canvas.rotate(getRotate(), mVaildRectF.centerX(), mVaildRectF.centerY());

        mCacheMatrix.reset();
        // A scale of -1 about the rectangle's center mirrors the text in place instead of moving
        // it off-screen.
        mCacheMatrix.setScale(
                isFlipHorizontal() ? -1.0f : 1.0f,
                isFlipVertical() ? -1.0f : 1.0f,
                mVaildRectF.centerX(),
                mVaildRectF.centerY()
        );
        canvas.concat(mCacheMatrix);

        // Applied after the rotation and flip, so both act about the rectangle's center while the
        // layout origin sits mPadding inside its top-left corner.
        canvas.translate(mVaildRectF.left + mPadding, mVaildRectF.top + mPadding);
        mTextLayout.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Reports that this template accepts shadow, style and font changes.
     */
    public boolean isSupportShadow() {
        return true;
    }

    public boolean isSupportTextStyle() {
        return true;
    }

    public boolean isSupportTextFont() {
        return true;
    }
}
