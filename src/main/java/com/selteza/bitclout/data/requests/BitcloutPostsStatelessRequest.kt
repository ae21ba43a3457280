/*
 * Builds the request bodies for fetching posts from three feeds (recent, following and global),
 * each as an initial request and a load-more request. Every factory sets NumToFetch to 100, leaves
 * StartTstampSecs null, turns off AddGlobalFeedBool, FetchSubcomments and GetPostsByClout with a
 * zero lookback, and copies the reader's key into ReaderPublicKeyBase58Check. The factories differ
 * only in which feed flag is true, the OrderBy string and PostHashHex. The load-more factories put
 * their lastPostHashHex argument into PostHashHex, and the initial ones leave it empty.
 */
package com.selteza.bitclout.data.requests

/**
 * As a data class, its equality and copy() cover all twelve properties. Only StartTstampSecs is
 * nullable, and every factory below leaves it null.
 */
data class BitcloutPostsStatelessRequest(
    val AddGlobalFeedBool: Boolean,
    val FetchSubcomments: Boolean,
    val GetPostsByClout: Boolean,
    val GetPostsForFollowFeed: Boolean,
    val GetPostsForGlobalWhitelist: Boolean,
    val NumToFetch: Int,
    val OrderBy: String,
    val PostContent: String,
    val PostHashHex: String,
    val PostsByCloutMinutesLookback: Int,
    val ReaderPublicKeyBase58Check: String,
    val StartTstampSecs: Long?,
) {
    companion object {
         /**
          * Neither feed flag is set, which is what marks this as the recent feed, and OrderBy
          * stays empty.
          */
         fun createInitialRecentRequest(usersPublicKey: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = false,
                GetPostsForGlobalWhitelist = false,
                NumToFetch = 100,
                OrderBy = "",
                PostContent = "",
                PostHashHex = "",
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }

        /**
         * This is the same as createInitialRecentRequest except for PostHashHex, which takes
         * lastPostHashHex. Any change to the other fields of one factory must be made in both to
         * keep pages of this feed alike.
         */
        fun createLoadMoreRecentRequest(usersPublicKey: String, lastPostHashHex: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = false,
                GetPostsForGlobalWhitelist = false,
                NumToFetch = 100,
                OrderBy = "",
                PostContent = "",
                PostHashHex = lastPostHashHex,
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }

        /**
         * This sets GetPostsForFollowFeed to true and OrderBy to "newest". It is the only initial
         * factory with a non-empty OrderBy.
         */
        fun createInitialFollowingRequest(usersPublicKey: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = true,
                GetPostsForGlobalWhitelist = false,
                NumToFetch = 100,
                OrderBy = "newest",
                PostContent = "",
                PostHashHex = "",
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }

        /**
         * This matches createInitialFollowingRequest field for field, apart from PostHashHex.
         */
        fun createLoadMoreFollowingRequest(usersPublicKey: String, lastPostHashHex: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = true,
                GetPostsForGlobalWhitelist = false,
                NumToFetch = 100,
                OrderBy = "newest",
                PostContent = "",
                PostHashHex = lastPostHashHex,
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }

        /**
         * This sets GetPostsForGlobalWhitelist to true with an empty OrderBy. In no factory here
         * are both feed flags true.
         */
        fun createInitialGlobalRequest(usersPublicKey: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = false,
                GetPostsForGlobalWhitelist = true,
                NumToFetch = 100,
                OrderBy = "",
                PostContent = "",
                PostHashHex = "",
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }

        /**
         * Besides putting lastPostHashHex into PostHashHex, this sets OrderBy to "newest", which
         * createInitialGlobalRequest leaves empty, so the two global requests differ in two
         * fields.
         */
        fun createLoadMoreGlobalRequest(usersPublicKey: String, lastPostHashHex: String): BitcloutPostsStatelessRequest {
            return BitcloutPostsStatelessRequest(
                AddGlobalFeedBool = false,
                FetchSubcomments = false,
                GetPostsByClout = false,
                GetPostsForFollowFeed = false,
                GetPostsForGlobalWhitelist = true,
                NumToFetch = 100,
                OrderBy = "newest",
                PostContent = "",
                PostHashHex = lastPostHashHex,
                PostsByCloutMinutesLookback = 0,
                ReaderPublicKeyBase58Check = usersPublicKey,
                StartTstampSecs = null
            )
        }
    }
}
