/*
 * Pairs a toolbar type with an optional title that defaults to null.
 */
package com.selteza.bitclout.data.models.comms

data class ToolbarConfig(val type: ToolbarType, val title: String? = null)
