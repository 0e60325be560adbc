/*
 * Pairs a favourite row with a mutable count that is not stored in the database.
 */
package com.jalrelor.hymns.datapayload

data class FavItemDetails(var count: Int, val favItem: FavItem)
