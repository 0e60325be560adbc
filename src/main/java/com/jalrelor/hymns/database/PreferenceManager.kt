/*
 * Wraps one private SharedPreferences file in a process-wide singleton with typed getters and
 * setters. init must run before any other call, because every accessor dereferences the store with
 * !! and throws if it is still null. Writes use apply, so they are queued asynchronously rather
 * than written to disk before the call returns.
 */
package com.jalrelor.hymns.database

import android.content.Context
import android.content.SharedPreferences

class PreferenceManager {

    private var mShare: SharedPreferences? = null

    fun putBoolean(key: String?, value: Boolean) = mShare!!.edit().putBoolean(key, value).apply()

    fun putInt(key: String?, value: Int) = mShare!!.edit().putInt(key, value).apply()

    fun getBoolean(key: String?): Boolean {
        return mShare!!.getBoolean(key, false)
    }

    fun getCustomBoolean(key: String?, default: Boolean): Boolean {
        return mShare!!.getBoolean(key, default)
    }

    fun getInt(key: String?): Int {
        return mShare!!.getInt(key, 0)
    }

    fun getInt(key: String?, default: Int): Int {
        return mShare!!.getInt(key, default)
    }

    fun putString(key: String?, value: String?) = mShare!!.edit().putString(key, value).apply()

    fun getString(key: String?): String {
        // A null result becomes the empty string, so callers never receive null.
        return mShare!!.getString(key, "") ?: ""
    }

    fun init(context: Context) {
        mShare =
            context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        @JvmField val instance = PreferenceManager()
        fun getInstance() = instance
        private const val PREF_NAME = "com.jalrelor.hymns"
    }

}
