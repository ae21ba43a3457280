/*
 * Lists the filter choices for search results: top, latest, photo, video and links.
 */
package com.selteza.bitclout.data.models

enum class SearchFilterType {
    TOP,
    LATEST,
    PHOTO,
    VIDEO,
    LINKS
}
