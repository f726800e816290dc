/*
 * Immutable record of one mask: its Path, pool key, exact bounds and whether the canvas must be
 * clipped to those bounds before layered drawing. obtain always builds a new instance.
 */
package com.quarevio.txb.base.view.circle;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 蒙层容器,保存蒙层 path、key 以及 path 的最小矩形,
 * 需要时通过 clipRect 按这个最小矩形裁剪 canvas;
 */
class MaskHolder {
    final Path mask;
    final String key;
    private final RectF rect;
    private final boolean needClipToRect;

    static MaskHolder obtain(Path path, String key, RectF rect, boolean needClipToRect) {
        return new MaskHolder(path, key, rect, needClipToRect);
    }

    private MaskHolder(Path path, String key, RectF rect, boolean needClipToRect) {
        this.mask = path;
        this.key = key;
        this.rect = rect;
        this.needClipToRect = needClipToRect;
    }

    boolean isClipToRect() {
        return needClipToRect;
    }

    /**
     * 根据创建 mask 时传入的 rect 裁切 canvas
     */
    void clipCanvas(Canvas canvas) {
        canvas.clipRect(rect);
    }

    @Override
    public int hashCode() {
        // Shifts the path hash 12 bits left and ORs in the key hash, so the low bits mix both
        // values.
        return mask.hashCode() << 12 | key.hashCode();
    }
}
