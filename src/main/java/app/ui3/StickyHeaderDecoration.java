/*
 * Draws the nearest header at or above the top visible item over the top of a RecyclerView, and
 * pushes it up as the next header arrives. The constructor attaches three helpers: an
 * AdapterObserver that clears the cache on onChanged, a StickyHeaderLayoutListener, and a
 * HeaderTouchInterceptor that reads the cache to claim touches on the header. onDrawOver finds the
 * header position with the predicate, reuses or rebuilds the cached pair, and draws the header
 * either pinned below the top padding or shifted up to meet the next header.
 */
package app.ui3;

import inbox.ui.HeaderPredicate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view item decoration which shows sticky items while scrolling. Is configured by the
 * simple predicate {@link HeaderPredicate}.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final HeaderPredicate headerPredicate;
    /**
     * Cached header, holding its adapter position and the holder built for it; null means nothing
     * is cached. It is written in onDrawOver, cleared by AdapterObserver and read by
     * HeaderTouchInterceptor.
     */
    public kotlin.Pair<Integer, ? extends RecyclerView.ViewHolder> stickyHeader;

    public StickyHeaderDecoration(
            RecyclerView recyclerView,
            HeaderPredicate headerPredicate
    ) {
        this.headerPredicate = headerPredicate;

        // The observer goes only to the adapter present at construction; an adapter set later has
        // no observer clearing this cache.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            AdapterObserver observer = new AdapterObserver(this);
            adapter.registerAdapterDataObserver(observer);
        }

        recyclerView.addOnLayoutChangeListener(new StickyHeaderLayoutListener(this));

        HeaderTouchInterceptor itemTouchListener = new HeaderTouchInterceptor(this);
        recyclerView.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public final void onDrawOver(
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.State state
    ) {
        Tc.m_2.e(canvas, "c");
        Tc.m_2.e(state, "state");

        View topView = recyclerView.getChildAt(0);
        if (topView == null) {
            return;
        }

        int topChildPosition = recyclerView.getChildAdapterPosition(topView);
        // -1 is RecyclerView.NO_POSITION; in that case nothing is drawn.
        if (topChildPosition == -1) {
            return;
        }

        View sticky = null;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            int headerPosition = -1;
            // Walks back from the top item toward 0 and stops at the first position for which
            // headerPredicate.f returns true. With headers at 0 and 5 and a top item of 7, for
            // example, the header is 5. If no position matches, nothing is drawn.
            for (int position = topChildPosition; -1 < position; position--) {
                if ((Boolean) headerPredicate.f(position)) {
                    headerPosition = position;
                    break;
                }
            }
            if (headerPosition != -1) {
                // The header is rebuilt when nothing is cached, when the cache belongs to another
                // position, when its holder is null, or when its view type differs from the
                // current one.
                int viewType = adapter.getItemViewType(headerPosition);
                // if not already cached or view type has changed, create new header
                if (stickyHeader == null
                        || ((Number) stickyHeader.getFirst()).intValue() != headerPosition
                        || stickyHeader.getSecond() == null
                        || stickyHeader.getSecond().getItemViewType() != viewType) {
                    // create and bind the header view, then measure and lay it out
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, viewType);
                    View view;
                    // The fresh holder is bound here but not added to the recycler view; it is
                    // only drawn onto the canvas.
                    adapter.bindViewHolder(holder, headerPosition);
                    view = holder.itemView;
                    Tc.m_2.d(view, "itemView");
                    // 1073741824 is MeasureSpec.EXACTLY, so the width is fixed to the list width.
                    // Mode 0 for the height is UNSPECIFIED.
                    int widthSpec =
                            View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
                    int heightSpec =
                            View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
                    // Padding is subtracted and the header's layout params applied. A MATCH_PARENT
                    // header in a 400 px list with 16 px side padding measures 368 px wide.
                    int childWidthSpec =
                            ViewGroup.getChildMeasureSpec(
                                    widthSpec,
                                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                                    view.getLayoutParams().width
                            );
                    int childHeightSpec =
                            ViewGroup.getChildMeasureSpec(
                                    heightSpec,
                                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                                    view.getLayoutParams().height
                            );
                    view.measure(childWidthSpec, childHeightSpec);
                    // Laid out at (0,0), so its bottom equals its height; the drawing below and
                    // HeaderTouchInterceptor both rely on this.
                    view.layout(
                            0,
                            0,
                            view.getMeasuredWidth(),
                            view.getMeasuredHeight()
                    );
                    stickyHeader = new kotlin.Pair<>(headerPosition, holder);

                    sticky = view;
                } else {
                    // A reused holder is not bound again, so it shows the data it had when cached.
                    sticky = stickyHeader.getSecond().itemView;
                }
            }
        }

        if (sticky == null) {
            return;
        }

        // This is the line just below the pinned header. For example, a 48 px header with 8 px top
        // padding gives 56.
        int summedTranslation = sticky.getBottom() + recyclerView.getPaddingTop();
        View viewOverNextHeader = null;
        int childCount = recyclerView.getChildCount();
        // Takes the first child, in child order, whose decorated bounds with margins satisfy top ≤
        // line < bottom. If no child does, nothing is drawn at all, not even the pinned header.
        for (int i4 = 0; i4 < childCount; i4++) {
            View child = recyclerView.getChildAt(i4);
            Rect childBoundsWithoutMargin = new Rect();
            recyclerView.getDecoratedBoundsWithMargins(child, childBoundsWithoutMargin);
            if (childBoundsWithoutMargin.bottom > summedTranslation
                    && childBoundsWithoutMargin.top <= summedTranslation) {
                viewOverNextHeader = child;
                break;
            }
        }

        if (viewOverNextHeader == null) {
            return;
        }

        // When the child on the line is itself a header, the sticky header is shifted up so its
        // bottom meets that child's top.
        boolean isViewOverNextHeader = (Boolean) headerPredicate.f(recyclerView.getChildAdapterPosition(viewOverNextHeader));
        if (isViewOverNextHeader) {
            int paddingTop = recyclerView.getPaddingTop();
            canvas.save();
            // The clip keeps the shifted header within the band it fills when pinned, so it never
            // draws into the top padding.
            canvas.clipRect(0, paddingTop, canvas.getWidth(), paddingTop + sticky.getHeight());
            // With 0 padding, a 48 px header and a next header at top 30, the offset is -18, so
            // only the lower 30 px of the header show.
            canvas.translate(
                    0F,
                    viewOverNextHeader.getTop() - sticky.getHeight()
            );
            sticky.draw(canvas);
            canvas.restore();
        } else {
            float translateX = 0F;
            // Otherwise the header is pinned just below the top padding.
            float translateY = recyclerView.getPaddingTop();
            canvas.save();
            canvas.translate(translateX, translateY);
            sticky.draw(canvas);
            canvas.restore();
        }
    }
}
