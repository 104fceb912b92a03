/*
 * Starts a smooth scroll on a RecyclerView whose layout manager is a LinearLayoutManager and
 * chooses where the target item lands: type -1 aligns it with the start edge, 1 with the end edge,
 * and any other value keeps LinearSmoothScroller's default of scrolling only as far as needed to
 * bring the item into view. The two nested scrollers only override snap preferences, so each works
 * for vertical and horizontal lists alike.
 */
package com.evretec.playimageclient.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper {
    public static void smoothScrollToPosition(RecyclerView recyclerView, int type, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager, or none at all (instanceof is false for null), the call
        // does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            RecyclerView.SmoothScroller smoothScroller;
            // 判断是当前layoutManager是否为LinearLayoutManager
            if (type == -1) { // 代表滑动到顶部
                smoothScroller = new TopSmoothScroller(recyclerView.getContext());
            } else if(type == 1) { // 代表滑动到底部
                smoothScroller = new BottomSmoothScroller(recyclerView.getContext());
            } else {
                smoothScroller = new LinearSmoothScroller(recyclerView.getContext());
            }
            // The target is an adapter position and must be set before the scroller is started.
            smoothScroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Snapping to start on both axes makes the target's leading edge line up with the list's top
     * or left edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Snapping to end makes the target's trailing edge line up with the list's bottom or right
     * edge.
     */
    public static class BottomSmoothScroller extends LinearSmoothScroller {
        public BottomSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_END;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_END;
        }
    }
}
