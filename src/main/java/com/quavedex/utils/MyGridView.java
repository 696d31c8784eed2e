/*
 * A GridView that, when its layout height is wrap_content, measures to the full height of all its
 * rows instead of a scrolling viewport.
 */
package com.quavedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(final Context context) {
        super(context);
    }

    public MyGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(final Context context, final AttributeSet attrs,
	    final int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
	    final int heightMeasureSpec) {
	int expandSpec = heightMeasureSpec;

	int listHeight = getLayoutParams().height;
	if (listHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
	    // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
	    // fit; AT_MOST with this bound lets the grid take whatever height its rows need.
	    expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
		    MeasureSpec.AT_MOST);
	}

	super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
