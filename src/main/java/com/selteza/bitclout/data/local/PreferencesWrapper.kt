/*
 * Singleton wrapper around one private SharedPreferences file that stores the active user's
 * profile, login values, conversion rates, filters, rating timing and device id. Writes use
 * apply(), so they show up in memory at once and reach disk asynchronously. Absent string keys
 * read back as EMPTY_STRING, absent numbers as fixed defaults, and absent timestamps as
 * Long.MIN_VALUE. The stored rates feed bitcloutNanosToUSDConverter, and clear() wipes every key,
 * including settings that are not tied to the user.
 */
package com.selteza.bitclout.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.data.usecases.CurrencyUseCase.Companion.BitCloutNanosInABitclout
import com.selteza.bitclout.features.dms.DmFilter
import com.selteza.bitclout.features.notifications.NotificationFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Preferences wrapper for store and retrieve app preferences around auth, settings and more
 */
@Singleton
class PreferencesWrapper @Inject constructor(
    @ApplicationContext
    context: Context
) {
    
    /**
     * Public key names can be used by preference listeners to match a changed key; the private
     * ones are read only through this class.
     */
    companion object {
        const val USER_NAME = "USER_NAME"
        const val USER_ID = "USER_ID"
        const val USER_FOLLOWER_COUNT = "USER_FOLLOWER_COUNT"
        const val BITCOIN_PER_BITCLOUT = "BITCOIN_PER_BITCLOUT"
        const val USD_PER_BITCOIN = "USD_PER_BITCOIN"
        const val BITCOIN_DEPOSIT_ADDRESS = "BITCOIN_DEPOSIT_ADDRESS"
        const val ACCESS_LEVEL_HMAC = "ACCESS_LEVEL_HMAC"
        const val ENCRYPTED_SEED_HEX = "ENCRYPTED_SEED_HEX"
        private const val SELECTED_DM_FILTER = "SELECTED_DM_FILTER"
        private const val SELECTED_NOTIFICATION_FILTER = "SELECTED_NOTIFICATION_FILTER"
        private const val PUBLIC_KEY = "PUBLIC_KEY"
        private const val USER_AVATAR = "USER_AVATAR"
        const val PREF_FILE_NAME = "flick_bitclout_pref_file"
        const val EMPTY_STRING = ""
        private const val INSTALLED_DATE = "INSTALLED_DATE"
        private const val RATING_LAST_REQUESTED_DATE = "RATING_LAST_REQUESTED_DATE"
        private const val BACKEND_USER_DEVICE = "BACKEND_USER_DEVICE"
    }
    
    /**
     * MODE_PRIVATE keeps the file readable only by this app's process.
     */
    private val preferences : SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    
    /**
     * SharedPreferences holds change listeners weakly, so callers must keep a strong reference or
     * the listener can stop firing.
     */
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(
            listener
        )
    }
    
    fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(
            listener
        )
    }
    
    /**
     * Removes every key, including filters, install date, rating time and the backend device id.
     */
    fun clear() {
        preferences
            .edit()
            .clear()
            .apply()
    }
    
    fun saveActiveUserName(userName: String) {
        preferences
            .edit()
            .putString(USER_NAME, userName)
            .apply()
    }
    
    val activeUserName : String
        get() {
            return preferences.getString(USER_NAME, EMPTY_STRING) ?: EMPTY_STRING
        }
    
    fun saveActiveUserId(userId: String) {
        preferences
            .edit()
            .putString(USER_ID, userId)
            .apply()
    }
    
    /**
     * Reads the USER_ID key written by saveActiveUserId.
     */
    val ownActivePublicKey : String
        get() {
            return preferences.getString(USER_ID, EMPTY_STRING) ?: EMPTY_STRING
        }
    
    fun saveActiveUserAvatarURL(userAvatarURL: String) {
        preferences
            .edit()
            .putString(USER_AVATAR, userAvatarURL)
            .apply()
    }
    
    val activeUserAvatarURL : String
        get() {
            return preferences.getString(USER_AVATAR, EMPTY_STRING) ?: EMPTY_STRING
        }
    
    fun saveActiveUserFollowerCount(followerCount: Int) {
        preferences
            .edit()
            .putInt(USER_FOLLOWER_COUNT, followerCount)
            .apply()
    }
    
    val activeUserFollowerCount : Int
        get() {
            return preferences.getInt(USER_FOLLOWER_COUNT, 0)
        }
    
    /**
     * joinToString uses ", " as its separator, so [1, 5, 10] is stored as "1, 5, 10".
     */
    fun saveDiamondLevels(levels: List<Long>) {
        preferences
            .edit()
            .putString("DIAMOND_LEVELS", levels.joinToString())
            .apply()
    }
    
    /**
     * Splits on commas, drops blank pieces and trims before parsing, so "1, 5, 10" gives [1, 5,
     * 10]; an empty saved list gives "", which filters to empty. A piece that is not a number
     * makes toLong throw.
     */
    fun getDiamondLevels(): List<Long> {
        return preferences.getString("DIAMOND_LEVELS", null)
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.map { it.trim().toLong() }
            ?: emptyList()
    }
    
    fun saveBitcoinPerBitclout(conversion: Float) {
        preferences
            .edit()
            .putFloat(BITCOIN_PER_BITCLOUT, conversion)
            .apply()
    }
    
    /**
     * Returns a hard-coded fallback rate until saveBitcoinPerBitclout has run.
     */
    val bitcoinPerBitclout : Float
        get() =
            preferences.getFloat(BITCOIN_PER_BITCLOUT, 0.00284663f)
    
    fun saveUSDPerBitcoin(conversion: Float) {
        preferences
            .edit()
            .putFloat(USD_PER_BITCOIN, conversion)
            .apply()
    }
    
    /**
     * Returns a hard-coded fallback until saveUSDPerBitcoin has run.
     */
    fun getUSDPerBitcoin() : Float =
        preferences.getFloat(USD_PER_BITCOIN, 55426.77f)
    
    /**
     * The lambda reads both rates on every call, so later saves affect converters made earlier;
     * with rates of 0.5 and 100, one whole BitClout's worth of nanos gives 0.5 * 100 = 50 USD.
     * Large Long values lose precision in toFloat.
     */
    fun bitcloutNanosToUSDConverter() : (Long) -> Float =
        { it.toFloat() / BitCloutNanosInABitclout * bitcoinPerBitclout * getUSDPerBitcoin() }
    
    fun saveBitcoinDepositAddress(btcDepositAddress: String) {
        preferences
            .edit()
            .putString(BITCOIN_DEPOSIT_ADDRESS, btcDepositAddress)
            .apply()
    }
    
    val bitcoinDepositAddress : String
        get() = preferences.getString(BITCOIN_DEPOSIT_ADDRESS, EMPTY_STRING) ?: EMPTY_STRING
    
    fun saveAccessLevelHmac(hmac: String) {
        preferences
            .edit()
            .putString(ACCESS_LEVEL_HMAC, hmac)
            .apply()
    }
    
    val accessLevelHmac : String
        get() = preferences.getString(ACCESS_LEVEL_HMAC, EMPTY_STRING) ?: EMPTY_STRING
    
    fun saveEncryptedSeedHex(hex: String) {
        preferences
            .edit()
            .putString(ENCRYPTED_SEED_HEX, hex)
            .apply()
    }
    
    val encryptedSeedHex : String
        get() = preferences.getString(ENCRYPTED_SEED_HEX, EMPTY_STRING) ?: EMPTY_STRING
    
    /**
     * Stores the enum ordinal, so reordering DmFilter constants changes what saved values mean.
     */
    fun saveSelectedDmFilter(filter: DmFilter) {
        preferences
            .edit()
            .putInt(SELECTED_DM_FILTER, filter.ordinal)
            .apply()
    }
    
    /**
     * Defaults to the first constant; a stored ordinal past the end of values() throws.
     */
    fun getSelectedDmFilter() : DmFilter {
        return DmFilter.values()[preferences.getInt(SELECTED_DM_FILTER, 0)]
    }
    
    fun saveSelectedNotificationsFilter(filter: NotificationFilter) {
        preferences
            .edit()
            .putInt(SELECTED_NOTIFICATION_FILTER, filter.ordinal)
            .apply()
    }
    
    /**
     * The annotation passes the paging opt-in requirement on to every caller of this getter.
     */
    @ExperimentalPagingApi
    val selectedNotificationsFilter : NotificationFilter
        get() = NotificationFilter.values()[preferences.getInt(SELECTED_NOTIFICATION_FILTER, 0)]
    
    /**
     * Long.MIN_VALUE marks "never saved"; callers must check for it, because now minus
     * Long.MIN_VALUE overflows.
     */
    fun getInstalledDateMillis() : Long {
        return preferences.getLong(INSTALLED_DATE, Long.MIN_VALUE)
    }
    
    fun saveInstalledDateMillis(timestamp: Long) {
        preferences
            .edit()
            .putLong(INSTALLED_DATE, timestamp)
            .apply()
    }
    
    /**
     * Uses the same Long.MIN_VALUE "never saved" sentinel as the install date.
     */
    fun getRatingLastRequestedMillis() : Long {
        return preferences.getLong(RATING_LAST_REQUESTED_DATE, Long.MIN_VALUE)
    }
    
    fun saveRatingLastRequestedMillis(timestamp: Long) {
        preferences
            .edit()
            .putLong(RATING_LAST_REQUESTED_DATE, timestamp)
            .apply()
    }
    
    fun saveUserDeviceForBackend(userDeviceId: String) {
        preferences
            .edit()
            .putString(BACKEND_USER_DEVICE, userDeviceId)
            .apply()
    }
    
    /**
     * Returns EMPTY_STRING until saveUserDeviceForBackend has run or after clear().
     */
    fun getUserDeviceForBackend(): String {
        return preferences.getString(BACKEND_USER_DEVICE, EMPTY_STRING) ?: EMPTY_STRING
    }
}
