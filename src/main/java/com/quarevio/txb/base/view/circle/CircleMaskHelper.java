/*
 * Circle geometry for MaskHelper: onMeasure derives an even diameter from the smaller measured
 * side, and createMask and onOutlineRebuild both centre an oval of that diameter in the view. All
 * instances share one static pool, keyed by size.
 */
package com.quarevio.txb.base.view.circle;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CircleMaskHelper extends MaskHelper {

    public static MaskPool CIRCLE_MASK_POOL;

    public CircleMaskHelper(View view, AttributeSet attrs, int defStyle) {
        super(view, attrs, defStyle);
    }

    @Override
    protected MaskPool getMaskPool() {
        // Created lazily because the MaskHelper constructor calls this before any subclass field
        // initialiser would run.
        if (CIRCLE_MASK_POOL == null) {
            CIRCLE_MASK_POOL = new MaskPool();
        }
        return CIRCLE_MASK_POOL;
    }

    private int mRadius;
    private int mDiameter;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mDiameter = Math.min(mView.getMeasuredWidth(), mView.getMeasuredHeight());
        mRadius = mDiameter / 2;
        // Rounds down to an even number: 101 by 150 gives radius 50 and diameter 100.
        mDiameter = mRadius * 2;
    }

    @Override
    protected Path createMask(int width, int height) {
        Path path = new Path();
        // Example: 200 by 100 with diameter 100 gives offsetX 50 and offsetY 0.
        int offsetY = (height - mDiameter) / 2;
        int offsetX = (width - mDiameter) / 2;
        if (Build.VERSION.SDK_INT >= 21) {
            path.addOval(offsetX, offsetY, offsetX + mDiameter, offsetY + mDiameter, Path.Direction.CCW);
        } else {
            path.addOval(new RectF(offsetX, offsetY, offsetX + mDiameter, offsetY + mDiameter), Path.Direction.CCW);
        }
        return path;
    }

    @Override
    protected void onOutlineRebuild(Outline outline, int width, int height, Path mask) {
        int offsetY = (height - mDiameter) / 2;
        int offsetX = (width - mDiameter) / 2;
        outline.setOval(offsetX, offsetY, offsetX + mDiameter, offsetY + mDiameter);
    }
}
