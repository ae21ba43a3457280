/*
 * Lists the four toolbar variants a ToolbarConfig can choose between.
 */
package com.selteza.bitclout.data.models.comms

enum class ToolbarType {
    NONE,
    EMPTY,
    TITLE,
    ICON
}
