package com.evretec.playimageclient.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of the secondary linkage list: the given dp on the left and right of each cell,
 * and above and below it.
 */
public class SecondaryItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalDp;
    private final int verticalDp;

    public SecondaryItemDecoration(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int h = (int) (horizontalDp * density + 0.5f);
        int v = (int) (verticalDp * density + 0.5f);
        outRect.set(h, v, h, v);
    }
}
