package com.jalrelor.hymns.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager that wraps the layout pass: the adapters filter their list on a worker
 * thread, so a pass that meets a shorter list skips it instead of crashing.
 */
class WrapGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * An IndexOutOfBoundsException ends this layout pass with nothing laid out in it. Any other
     * exception still propagates.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
