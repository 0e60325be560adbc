/*
 * The three states that Resource's factory methods stamp on each Resource.
 */
package com.jalrelor.hymns.utils

enum class Status {
    SUCCESS, ERROR, LOADING
}
