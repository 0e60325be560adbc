package com.jalrelor.hymns.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List layout manager with the same wrapped layout pass as WrapGridLayoutManager.
 */
class WrapLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    /**
     * Only IndexOutOfBoundsException is swallowed, and the pass is abandoned. Other exceptions
     * still reach the caller.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
