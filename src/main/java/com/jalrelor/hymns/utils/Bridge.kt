/*
 * Groups two callback interfaces: one requests a view type, the other reports a new text size.
 */
package com.jalrelor.hymns.utils

class Bridge {
    interface FragmentIconBridge {
        fun getViewType()
    }

    interface TextSizeChangeListener {
        fun onTextSizeChange(size: Float)
    }
}
