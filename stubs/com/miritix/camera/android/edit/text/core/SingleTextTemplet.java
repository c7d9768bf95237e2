// Stand-in for the camera app's text-editing core.
package com.miritix.camera.android.edit.text.core;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class SingleTextTemplet implements ITextTemplet {
    protected String mDefaultString, mDefaultFontPackageName, mDefaultFontPath;
    protected TextPaint mTextPaint;
    protected RectF mVaildRectF, mBoundRectF;

    private final Resources mResources;
    private String mText;
    private float mScale = 1.0f, mRotate, mMaxFontSize, mMinFontSize;
    private Layout.Alignment mAlign;
    private ShadowLayer mShadowLayer;
    private boolean mShadow, mOperationFocused, mFlipHorizontal, mFlipVertical;

    public SingleTextTemplet(Resources res, String srcText, RectF boundRectF) { this(res, srcText, boundRectF, null); }

    public SingleTextTemplet(Resources res, String srcText, RectF boundRectF, ITextTemplet baseTemp) {
        mResources = res;
        mBoundRectF = boundRectF;
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mVaildRectF = new RectF();
        initBasedProperty(baseTemp);
        if (!TextUtils.isEmpty(srcText)) {
            setText(srcText);
        }
    }

    public abstract void initBasedProperty(ITextTemplet baseTemp);

    public Resources getPluginResources() { return mResources; }
    public static float dip2px(Resources res, float dp) { return dp * res.getDisplayMetrics().density; }
    public String getText() { return TextUtils.isEmpty(mText) ? mDefaultString : mText; }
    public void setText(String text) { mText = text; }
    public void applyText(ITextTemplet baseTemp) { setText(baseTemp.getText()); }
    public void setFontSize(float size) { mTextPaint.setTextSize(size); }
    public float getFontSize() { return mTextPaint.getTextSize(); }
    public void setMaxFontSize(float size) { mMaxFontSize = size; }
    public void setMinFontSize(float size) { mMinFontSize = size; }
    public void setColor(int color) { mTextPaint.setColor(color); }
    public void setTextAlpha(float alpha) { mTextPaint.setAlpha(Math.round(alpha * 255)); }

    public float setScale(float scale) {
        float size = getFontSize();
        float factor = Math.max(mMinFontSize, Math.min(mMaxFontSize, size * scale / mScale)) / size;
        mScale *= factor;
        return factor;
    }

    public float getScale() { return mScale; }
    public void rotate(float degrees) { mRotate = degrees; }
    public float getRotate() { return mRotate; }
    public void move(float distanceX, float distanceY) { mVaildRectF.offset(distanceX, distanceY); }
    public RectF getValidRect() { return mVaildRectF; }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
        setShaderLayer(mShadowLayer);
    }

    public void setShaderLayer(ShadowLayer layer) {
        mShadowLayer = layer;
        if (mShadow && layer != null) {
            mTextPaint.setShadowLayer(layer.radius, layer.dx, layer.dy, layer.color);
        } else {
            mTextPaint.clearShadowLayer();
        }
    }

    public void setAlign(Layout.Alignment align) { mAlign = align; }
    public Layout.Alignment getAlign() { return mAlign; }
    // The app draws these, not this core.
    public void setStyle(TextStyle style) { }
    public void setBackgroundAlpha(float alpha) { }
    public void setSelected(boolean selected) { }
    public void setOperationFocused(boolean focused) { mOperationFocused = focused; }
    public boolean getOperationFocused() { return mOperationFocused; }
    public void setFlipHorizontal(boolean flip) { mFlipHorizontal = flip; }
    public boolean isFlipHorizontal() { return mFlipHorizontal; }
    public void setFlipVertical(boolean flip) { mFlipVertical = flip; }
    public boolean isFlipVertical() { return mFlipVertical; }
    public void setFont(String packageName, String path) { mTextPaint.setTypeface(Typeface.createFromFile(path)); }
    public String getDefaultFontPackageName() { return mDefaultFontPackageName; }
    public String getDefaultFontPath() { return mDefaultFontPath; }
    public String getBaseTypefacePath() { return "stubs/fonts/"; }
}
