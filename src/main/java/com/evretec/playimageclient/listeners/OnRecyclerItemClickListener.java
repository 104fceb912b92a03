/*
 * Turns the raw touch events passing through a RecyclerView into per-item tap, long-press and
 * fling callbacks. Every event goes to a single GestureDetectorCompat. Its listener finds the
 * child view under the gesture and passes that view's ViewHolder to the abstract method a subclass
 * implements. Because interception is always declined, the detector only watches: the list still
 * scrolls and child views still get their events. Hit-testing uses the RecyclerView given to the
 * constructor, so the listener belongs on that same view.
 */
package com.evretec.playimageclient.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;

    private GestureDetectorCompat mGestureDetector;
    public OnRecyclerItemClickListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemGestureListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    public abstract void onItemFling(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false means the RecyclerView never hands this listener the gesture, so its
        // onTouchEvent is normally not called and the detector is fed from here.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public class ItemGestureListener extends  GestureDetector.SimpleOnGestureListener{
        private ItemGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View mChildView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A touch in empty space or padding finds no child and raises no callback.
            if(mChildView != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(mChildView);
                onItemClick(vh);
            }
            // True only answers the detector; the RecyclerView and its children still receive the
            // tap.
            return  true;
        }
        @Override
        public void onLongPress(MotionEvent e) {
            View mChildView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(mChildView != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(mChildView);
                onItemLongClick(vh);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            View child;
            // The hit test uses e1, the down event, so the item reported is the one where the
            // swipe began, even if it ends over another item.
            child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
            if(child !=null){
                // 仅当水平位移较小时才视为条目滑动
                if (Math.abs(e1.getX() - e2.getX()) < 30) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    onItemFling(vh);
                }
            }
            return true;
        }
    };
}
