package com.pridador.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of columnSpace between the columns, at both sides and above each row; needBottom below the
 * last row.
 */
class GridSpaceDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val needBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Example with spanCount 3, columnSpace 30: columns get left/right 30/10, 20/20, 10/30, so
        // each item loses 40 and widths stay equal.
        outRect.left = columnSpace - column * columnSpace / spanCount
        outRect.right = (column + 1) * columnSpace / spanCount
        outRect.top = columnSpace
        // True for every item in the row of the final item.
        if (position / spanCount == (state.itemCount - 1) / spanCount) {
            outRect.bottom = needBottom
        }
    }
}
