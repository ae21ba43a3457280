/*
 * Looks up string resources by id, either plain or filled with format arguments.
 */
package com.selteza.bitclout.utilities

import androidx.annotation.StringRes

interface IStringProvider {
    fun getString(@StringRes resourceId: Int): String
    fun getString(@StringRes resourceId: Int, vararg formatArgs: Any?): String
}
