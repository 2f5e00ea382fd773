/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Each event the
 * touch listener sees goes to a GestureDetectorCompat. Its tap listener finds the child under the
 * touch point and passes that child's ViewHolder to onItemClick or onItemLongClick. Both hooks are
 * empty here and are meant to be overridden. Hit testing uses the recyclerView field, not the rv
 * argument, so the listener has to be added to that same RecyclerView.
 */
package com.zallalix.forum.activity.helper;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.wedgit.EmptyGestureListener;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;


    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureTapListener());
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false means the RecyclerView is never taken over: scrolling and child clicks
        // go on as normal, and the detector only watches the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public class GestureTapListener extends EmptyGestureListener {

        public GestureTapListener() {
            super(0);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A touch in a gap between children finds no child and is ignored, though the tap is
            // still reported as handled.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            return true;
        }
        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }

    public void onItemLongClick(RecyclerView.ViewHolder vh) {

    }

    public void onItemClick(RecyclerView.ViewHolder vh) {

    }

}
