/*
 * Names the feeds a screen can show, from global posts to search results.
 */
package com.selteza.bitclout.data.models

enum class FeedType {
    GLOBAL,
    FOLLOWING,
    RECENT,
    PROFILE,
    NOTIFICATIONS,
    VIEW_POST,
    SEARCH
}
