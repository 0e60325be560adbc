/*
 * A mutable name and grid flag, separate from the EnumUtils.ViewType enum.
 */
package com.jalrelor.hymns.utils

data class ViewType(var name: String, var isGrid: Boolean)
