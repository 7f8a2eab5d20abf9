/*
 * Image view that makes its measured height equal to its measured width; all three constructors
 * only pass through to ImageView.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square shape imageview whose height always matches its width.
 * 
 */
public class SquareImageView extends ImageView {

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// super.onMeasure must run first so getMeasuredWidth holds the width the parent allowed.
		// That width then also becomes the height, so a cell 300 pixels wide is 300 tall whatever
		// the height spec said.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
