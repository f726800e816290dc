/*
 * Circular image view: MaskImageView supplies the draw and size hooks, and the helper returned
 * here cuts the content to the largest centred circle that fits the view.
 */
package com.quarevio.txb.base.view.circle;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends MaskImageView {
	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected MaskHelper onCreateMaskHelper(AttributeSet attrs, int defStyle) {
		return new CircleMaskHelper(this, attrs, defStyle);
	}
}
