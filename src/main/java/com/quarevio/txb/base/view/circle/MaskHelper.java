/*
 * Shapes a host view through a Path mask cached in a pool keyed by view size. onSizeChanged looks
 * up or builds the mask. On API 21 and up, an outline provider turns the mask into the view
 * outline and, when that outline can clip, lets the view clip itself. Otherwise preDraw opens a
 * full-canvas layer, dispatchDraw paints the stroke and then the mask with DST_IN, which keeps
 * only content under the mask, and postDraw restores the layer. Hosts must call preDraw, draw,
 * then postDraw with the returned count.
 */
package com.quarevio.txb.base.view.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import java.util.Iterator;

/**
 * MaskHelper 使用 PorterDuffXfermode 做圆形,或者其它形状的蒙层;
 */
public abstract class MaskHelper {
    protected final View mView;
    private MaskHolder mMask;

    private Paint mMaskPaint;
    private boolean mIsViewGroup;

    private final RectF mTmpRectF;

    /**
     * DST_IN keeps destination pixels only where the mask path is painted. It is applied inside
     * the layer from preDraw, so pixels behind the view are not erased.
     */
    private static final Xfermode XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public static final float DEFAULT_STROKE_WIDTH_DP = 1;
    public static final int DEFAULT_STROKE_WIDTH_COLOR = 0xCFDDDDDD;

    private int mStrokeColor;
    private Paint mOutlinePaint;
    private int mStrokeWidth;

    private MaskPool mMaskPool;
    /**
     * Set by the outline provider. While it is false, including before any mask exists, masking
     * falls back to the layer and DST_IN.
     */
    private boolean mDecideToClipOutline;
    protected static final Path EMPTY_PATH = new Path();

    private static final boolean DBG = true;
    private static final String TAG = "MaskHelper";

    /**
     * getMaskPool is called inside this constructor, before subclass fields are initialised, so
     * implementations must not read instance state.
     */
    public MaskHelper(View view, AttributeSet attrs, int defStyle) {
        mView = view;
        mIsViewGroup = mView instanceof ViewGroup;
        if (mIsViewGroup) {
            // ViewGroups default to WILL_NOT_DRAW; clearing it lets the drawing pass that carries
            // the mask run.
            mView.setWillNotDraw(false);
        }
        mView.getContext();
        mTmpRectF = new RectF();
        // 蒙层画笔
        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setXfermode(XFERMODE);
        // 蒙层对象缓存池,由子类提供;
        mMaskPool = getMaskPool();

        // 外轮廓画笔,用于给蒙层形成的 path 描边;
        mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeCap(Paint.Cap.BUTT);
        // The stroke is twice the set width because it is centred on the mask edge and the outer
        // half is cut off by the mask, leaving mStrokeWidth visible. Both width and color start at
        // 0 until their setters run.
        mOutlinePaint.setStrokeWidth(mStrokeWidth * 2);
        mOutlinePaint.setColor(mStrokeColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置轮廓提供类,Android5.0提供的 API,用来设置轮廓;
            mView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // mask == null 说明还没有生成蒙层,不设置轮廓
                    if (mMask != null) {
                        // 让子类设置外轮廓形状,比如 circle, rect,
                        onOutlineRebuild(outline, view.getWidth(), view.getHeight(), mMask.mask);
                        // 是否可以裁切,有的形状不可裁切,有的可以;
                        mDecideToClipOutline = outline.canClip();
                        // Outline clipping replaces the layer path: preDraw, postDraw and
                        // onDrawMask all skip their work while this is true.
                        mView.setClipToOutline(mDecideToClipOutline);
                    }
                }
            });
        }
    }

    /**
     * 实现类的处理
     * 根据蒙层 path 设置 outline,只有凸多边形的 path 才会被设置,否则设置空 path;
     */
    protected void onOutlineRebuild(Outline outline, int width, int height, Path mask) {
        // 判断 path 是否是凸多边形
        boolean isConvex = mask.isConvex();
        logd(getClass() + " path isConvex=" + isConvex);
        // 设置凸多边形给 outline
        if (isConvex) {
            outline.setConvexPath(mask);
        } else {
            outline.setConvexPath(EMPTY_PATH);
        }
    }

    /**
     * 实现类的处理,
     * 生成蒙层 key,
     */
    protected String requestMaskKey(int width, int height) {
        // Example: 200 by 100 gives 'MaskHelper_200_100', so every view of that size sharing the
        // pool reuses one Path.
        return "MaskHelper" + "_" + width + "_" + height;
    }

    /**
     * 实现类的处理
     * 判断两个蒙层是否一样,可实现为比较宽和高,所以,尽量避免构造出来的 path 不一样,却设置了一样的 key,
     *
     */
    protected boolean equalPath(String key1, String key2, int width, int height, Path mask, RectF maskRect) {
        return key1.equals(key2);
    }

    /**
     * 获取蒙层;
     *
     * @param rect  传入一个 RectF 的用意是, 我们绘制的蒙层可能并不是从 0 , 0 点开始绘制,但是在设置圆角轮廓(setRoundRect) 时,
     *                我们希望得到精确的 left top bottom right 值,所以让蒙层的具体生成方法返回本次操作的圆角 rect,
     * @return 缓存池中匹配的蒙层,没有则返回 null
     */
    protected MaskHolder getMask(MaskPool mMaskPool, int width, int height, RectF rect) {
        Iterator<MaskHolder> iterator = mMaskPool.iterator();
        logd("get mask width=" + width + ", height=" + height);
        String curKey = requestMaskKey(width, height);
        while (iterator.hasNext()) {
            MaskHolder holder = iterator.next();
            // Null holders and empty paths are pruned while scanning; the first holder whose key
            // matches wins.
            if (holder == null || holder.mask.isEmpty()) {
                iterator.remove();
            } else {
                // 根据 key 匹配,可自定义实现相等规则
                if (equalPath(curKey, holder.key, width, height, holder.mask, rect)) {
                    return holder;
                }
            }
        }
        return null;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 由子类实现,来确定 mask,
    }

    /**
     * 实现类的处理
     *
     * @return 生成对应的蒙层
     */
    protected abstract Path createMask(int width, int height);

    /**
     * 实现类的处理
     *
     * @return 返回一个蒙层容器, 可以实现为多个 View 对应一个蒙层, 也可以实现为多个 View 对应访问蒙层
     */
    protected abstract MaskPool getMaskPool();

    public Context getContext() {
        return mView.getContext();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating in order to round: 1dp at density 1.5 gives 2.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        mOutlinePaint.setStrokeWidth(mStrokeWidth * 2);
        // 生效
        mView.invalidate();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mOutlinePaint.setColor(mStrokeColor);
        mView.invalidate();
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }


    /**
     * Uses the measured size rather than w and h. A zero side clears the mask, so no mask or
     * stroke is drawn until a later size change.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        //mView 有几个构造方法,有的构造出来就有大小了,有的没有,所以做个判断;
        int viewWidth = mView.getMeasuredWidth();
        int viewHeight = mView.getMeasuredHeight();
        logd("onMeasure: " + viewWidth + "_" + viewHeight);
        // 处理蒙层;
        if (viewWidth > 0 && viewHeight > 0) {
            MaskHolder maskHolder = getMask(mMaskPool, viewWidth, viewHeight, mTmpRectF);
            logd("getMask return " + maskHolder);
            if (maskHolder == null) {
                // 拿不到就调用实现类方法创建一个
                Path mask = createMask(viewWidth, viewHeight);
                mask.computeBounds(mTmpRectF, true);
                // mTmpRectF 会被复用,所以需要拷贝出来;
                RectF maskRect = new RectF(mTmpRectF);
                // Example: a 100px circle centred in a 200 by 100 view has a left bound of 50, so
                // clipping to those bounds is needed; a mask that fills the view needs none.
                boolean needClipToRect = maskRect.left > 0
                        || maskRect.top > 0
                        || maskRect.bottom < viewHeight
                        || maskRect.right < viewWidth;
                // Pooled right after creation, so later views of the same size reuse it in the
                // else branch.
                mMask = MaskHolder.obtain(mask, requestMaskKey(viewWidth, viewHeight), maskRect, needClipToRect);
                // 缓存
                mMaskPool.put(mMask);
            } else {
                // 缓存取出来用
                mMask = maskHolder;
            }
        } else {
            mMask = null;
        }
    }


    protected void onDrawMask(Canvas canvas) {
        // 绘制蒙层
        if (mMask != null && !mDecideToClipOutline) {
            canvas.drawPath(mMask.mask, mMaskPaint);
        }
    }

    protected void onDrawStroke(Canvas canvas) {
        // 描边
        logd("onDrawStroke " + mMask);
        if (mMask != null && !mMask.mask.isEmpty() && mStrokeWidth > 0) {
            canvas.drawPath(mMask.mask, mOutlinePaint);
        }
    }

    public void dispatchDraw(Canvas canvas) {
        // 在 super.dispatchDraw 之后绘制
        onDrawStroke(canvas);
        // The stroke is drawn before the mask, so the DST_IN pass also trims the stroke's outer
        // half.
        onDrawMask(canvas);
    }


    public int preDraw(Canvas canvas) {
        // 将要绘制前,裁剪 canvas, 并返回一个标记, 传给 postDraw;
        if (!mDecideToClipOutline) {
            // 需要裁切
            if (mMask != null) {
                if (mMask.isClipToRect()) {
                    mMask.clipCanvas(canvas);
                }
            }
            // Alpha 0xFF keeps the layer fully opaque when it is composited back; the returned
            // save count must reach postDraw.
            return canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 0xFF, Canvas.ALL_SAVE_FLAG);
        }
        // Zero tells postDraw that nothing was saved; postDraw restores only while the flag is
        // still false.
        return 0;
    }

    public void postDraw(Canvas canvas, int saveCount) {
        // 如果之前 canvas 被裁切了, 还原,否则本次裁切之后,后面 Canvas 全部被裁切;
        if (!mDecideToClipOutline) {
            canvas.restoreToCount(saveCount);
        }
    }


    protected static void logd(String msg) {
        // DBG is a true constant, so every message is logged.
        if (DBG)
            Log.d(TAG, msg);
    }
}
