// Stand-in for the RecyclerView divider-builder library the app was built with (obfuscated j.j.a.a, library never
// identified, not served here). It lives under the readable name the app's own code already uses for it
// (recycler.view.divider.Divider, CheckoutAddressActivity). Divider.with(ctx).setColorAndSize(colorRes, sizeRes)
// [.hideLastDivider()] .build() is a RecyclerView.ItemDecoration; addTo(rv) adds it. It draws a line of that colour
// and thickness under each item (beside it for a horizontal list); sizeRes may be a dimension or a drawable
// (its intrinsic height).
package recycler.view.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Divider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final boolean hideLastDivider;

    private Divider(int color, int size, boolean hideLastDivider) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.size = size;
        this.hideLastDivider = hideLastDivider;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return !(hideLastDivider && position == count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (vertical) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                canvas.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size;
        private boolean hideLastDivider;

        Builder(Context context) {
            this.context = context;
            this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            this.color = 0xFFCFCFCF;
        }

        public Builder setColorAndSize(int colorRes, int sizeRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            Resources resources = context.getResources();
            if ("drawable".equals(resources.getResourceTypeName(sizeRes))) {
                Drawable drawable = ContextCompat.getDrawable(context, sizeRes);
                int height = drawable == null ? -1 : drawable.getIntrinsicHeight();
                if (height > 0) this.size = height;
            } else {
                this.size = resources.getDimensionPixelSize(sizeRes);
            }
            return this;
        }

        public Builder hideLastDivider() {
            this.hideLastDivider = true;
            return this;
        }

        public Divider build() {
            return new Divider(color, size, hideLastDivider);
        }
    }
}
