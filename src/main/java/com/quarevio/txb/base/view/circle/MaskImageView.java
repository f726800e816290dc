/*
 * Abstract ImageView that hands its size and drawing hooks to a MaskHelper made by the subclass.
 * draw wraps super.draw between preDraw and postDraw, so the offscreen layer opened there holds
 * the image. dispatchDraw, which runs inside super.draw after the content, adds the stroke and
 * mask into that layer.
 */
package com.quarevio.txb.base.view.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Masked ImageView.
 * 使用 Xfermode DST_IN 或轮廓裁切实现蒙层,
 * 此 MaskImageView 不可直接使用,使用子类即可, 如圆形,只需要重写 onCreateMaskHelper 即可
 *
 */
public abstract class MaskImageView extends ImageView {

    protected final MaskHelper mMaskHelper;

    public MaskImageView(Context context) {
        this(context, null);
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after ImageView setup but before any subclass field initialiser, so
        // onCreateMaskHelper must not rely on subclass fields.
        mMaskHelper = onCreateMaskHelper(attrs, defStyleAttr);
    }



    @Override
    public void draw(Canvas canvas) {
        int prv = mMaskHelper.preDraw(canvas);
        super.draw(canvas);
        mMaskHelper.postDraw(canvas, prv);
    }

    public int getStrokeColor(){
        return mMaskHelper.getStrokeColor();
    }

    public int getStrokeWidth(){
        return mMaskHelper.getStrokeWidth();
    }

    public void setStrokeColor(int color){
        mMaskHelper.setStrokeColor(color);
    }

    public void setStrokeWidth(int width){
        mMaskHelper.setStrokeWidth(width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured size is set; CircleMaskHelper reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMaskHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mMaskHelper.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mMaskHelper.dispatchDraw(canvas);
    }


    @Override
    public boolean isOpaque() {
        return false;
    }

    protected abstract MaskHelper onCreateMaskHelper(AttributeSet attrs, int defStyle);

}
