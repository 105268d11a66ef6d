/*
 * Scroll view that can cap its own height, read from a styled attribute at construction.
 */
package melneren.shopuser.mobileapp.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import melneren.shopuser.mobileapp.R;

public class CustomMaxHeightScrollView extends ScrollView {
    public int maxHeight;

    public CustomMaxHeightScrollView(Context context) {
        this(context, null);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    /**
     * Attribute index 0 of the styleable is the cap. A missing value yields 0, which means no cap,
     * and the TypedArray is recycled even if reading fails.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomMaxHeightScrollView);

        try {
            maxHeight = typedArray.getDimensionPixelSize(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an AT_MOST spec. With maxHeight 300 the view may
        // measure up to 300 pixels, whatever the parent offers.
        if (maxHeight > 0) {
            int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
