/*
 * Groups two enums, one for search states and one for grid or list layout.
 */
package com.jalrelor.hymns.utils

class EnumUtils {
    enum class Search {
        Empty, SearchedText, Searching, NotEmpty,
    }

    enum class ViewType {
        GRID_LAYOUT, LIST_LAYOUT,
    }
}
