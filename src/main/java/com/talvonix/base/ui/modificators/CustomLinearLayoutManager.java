/*
 * LinearLayoutManager that sizes the RecyclerView to wrap its items. On each measure pass it gets
 * every adapter position from the recycler and measures it. Child sizes plus margins are summed
 * along the orientation, and the cross-axis size is taken from the first item. An EXACTLY spec on
 * either axis replaces the computed value for that axis. The shared measuredSizes buffer carries
 * each child's width and height from measureChild back to onMeasure. Example: a vertical list with
 * three items 100 px tall, 8 px top and bottom margins, and width 300 measures as 300 by 348.
 */
package com.talvonix.base.ui.modificators;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Reused output buffer: index 0 holds width and index 1 holds height, each including margins.
     */
    private int[] measuredSizes = new int[2];

    /**
     * Measures the view at position i against the parent specs minus this manager's padding and
     * the child's layout params, then writes the margin-inclusive size into sizes.
     */
    private void measureChild(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] sizes) {
        try {
            View child = recycler.getViewForPosition(i);
            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();
                child.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                sizes[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                sizes[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // Returns the measured view to the recycler so that measuring does not keep it
                // attached.
                recycler.recycleView(child);
            }
        } catch (Exception e) {
            // On a failure the trace is printed and sizes keeps whatever the previous call wrote.
            e.printStackTrace();
        }
    }

    // Sizes the list to its children along the orientation unless the spec is exact
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // With an empty adapter the loop does not run and the result is 0 by 0 unless a spec is
        // EXACTLY.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSizes);
            if (getOrientation() == HORIZONTAL) {
                width += measuredSizes[0];
                // Only position 0 sets the cross-axis size, so later wider or taller items do not
                // change it.
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                height += measuredSizes[1];
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }
        // The parent's size is used only for EXACTLY. AT_MOST and UNSPECIFIED both keep the summed
        // size without clamping.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }

    protected CustomLinearLayoutManager() {
        super(null);
    }
}
