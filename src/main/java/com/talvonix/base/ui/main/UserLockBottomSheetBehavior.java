/*
 * Bottom-sheet behavior that ignores user touches and nested scrolling, so the sheet can't be
 * dragged; its state can still be set in code through the inherited methods.
 */
package com.talvonix.base.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public  class UserLockBottomSheetBehavior<V extends View>
        extends BottomSheetBehavior<V> {

    public UserLockBottomSheetBehavior() {
    }

    /**
     * Lets a layout declare this behavior, since CoordinatorLayout creates it through this
     * constructor.
     */
    public UserLockBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Returning false here and in onInterceptTouchEvent leaves touches to the child rather
        // than the sheet.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Declining every nested scroll means the coordinator sends this behavior no further
        // scroll or fling for that gesture.
        return false;
    }
}
