/*
 * Adds a reflective lookup to ViewPager2's FragmentStateAdapter that returns the fragment cached
 * for a position, or null.
 */
package com.jalrelor.hymns.utils

import androidx.collection.LongSparseArray
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.full.superclasses

// Reads the adapter's private fragment cache to find the fragment shown at a position
fun FragmentStateAdapter.getItem(position: Int): Any? {
    val fragmentStateAdapterClass = this::class
    // superclasses lists only direct supertypes, so an adapter that extends FragmentStateAdapter
    // indirectly gets null.
    val fragmentStateAdapterSuperclass =
        fragmentStateAdapterClass.superclasses.firstOrNull { it == FragmentStateAdapter::class }
            ?: return null
    val mFragmentsField =
        fragmentStateAdapterSuperclass.java.getDeclaredField("mFragments")
    mFragmentsField.isAccessible = true

    val mFragments =
        mFragmentsField.get(this) as LongSparseArray<*>
    // The cache is keyed by getItemId, not by position, and a fragment not yet created yields
    // null.
    return mFragments.get(getItemId(position))
}
