/*
 * Reads the query parameters and path of one Uri and copies selected values into an Intent's
 * extras. It also exposes two "m" and "s" pair values, with each half converted from base 36 to
 * decimal. applyExtras tests a fixed series of link shapes and applies only the first one that
 * matches, so one link never mixes branches. The only state is the immutable Uri, so the public
 * methods can be called in any order.
 */
package no.dravanor.loyaltyapp.components.app_linking.deeplink2

import android.content.Intent
import android.net.Uri

class DeepLinkParser(private val uri: Uri) {

    /**
     * Base used by toDecimalString; for example "a" parses to 10, "z" to 35 and "10" to 36.
     */
    private val radix = 36

    private val consentIdKey = "consent_id"
    private val itemExtraKey = "item"
    private val collExtraKey = "coll"

    private val collQueryKey = "coll"
    private val itemQueryKey = "item"
    private val codeQueryKey = "c"
    private val indexQueryKey = "i"
    private val otpKey = "otp"
    private val msisdnKey = "msisdn"
    private val tokenKey = "token"

    private val primaryPairKey = "m"
    private val secondaryPairKey = "s"

    private fun toDecimalString(rawValue: String): String {
        // Throws NumberFormatException for characters outside 0-9 and a-z or for values too large
        // for a Long.
        return rawValue.toLong(radix).toString()
    }

    private fun hasQueryParam(key: String): Boolean {
        // Both checks must hold: the name must appear in the query and its value must be non-null.
        return uri.queryParameterNames.contains(key) && uri.getQueryParameter(key) != null
    }

    // Turns a "first:second" pair of base-36 numbers into decimal; null when it cannot be parsed.
    private fun parsePair(key: String): String? {
        try {
            // Destructuring needs at least two parts, so "a" alone throws and yields null below;
            // parts after the second are ignored. For example "a:1z" becomes "10:71".
            val (first, second) = uri.getQueryParameter(key)!!.split(Regex(":")).dropLastWhile { it.isEmpty() }
            return "${toDecimalString(first)}:${toDecimalString(second)}"
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * If any of these keys is present, applyExtras copies every query parameter as it stands.
     */
    private val allowedKeys = listOf("c", "o", "t", "s", "k")

    private fun hasAllowedParam(): Boolean {
        return uri.queryParameterNames.any {
            allowedKeys.contains(it) && uri.getQueryParameter(it) != null
        }
    }

    private fun hasCollectionParams(): Boolean {
        return hasQueryParam(collQueryKey) && hasQueryParam(itemQueryKey)
    }

    private fun hasIndexParams(): Boolean {
        return hasQueryParam(codeQueryKey) && hasQueryParam(indexQueryKey)
    }

    private fun isConsentPath(): Boolean {
        // The path must have exactly three segments and begin with "/prl/con"; the third segment
        // becomes the consent id, e.g. "/prl/con/abc" gives "abc".
        return uri.pathSegments.size == 3 && uri.path!!.startsWith("/prl/con")
    }

    private fun hasOtpParam(): Boolean {
        return hasQueryParam(otpKey)
    }

    private fun hasMsisdnTokenParams(): Boolean {
        return hasQueryParam(msisdnKey) && hasQueryParam(tokenKey)
    }

    /**
     * Decimal "first:second" string, or null when "m" is absent or cannot be parsed.
     */
    fun getPrimaryValue(): String? {
        return if (hasQueryParam(primaryPairKey)) {
            parsePair(primaryPairKey)
        } else null
    }

    fun getSecondaryValue(): String? {
        return if (hasQueryParam(secondaryPairKey)) {
            parsePair(secondaryPairKey)
        } else null
    }

    fun applyExtras(intent: Intent) {
        // Branches are checked top to bottom and the first match wins; a link carrying both otp
        // and msisdn/token only gets the otp extra.
        when {
            hasAllowedParam() -> {
                // Copies every parameter name, including ones outside allowedKeys; the returns
                // here and below only end the method early.
                return uri.queryParameterNames.forEach { paramName ->
                    intent.putExtra(paramName, uri.getQueryParameter(paramName))
                }
            }
            hasCollectionParams() -> {
                intent.putExtra(itemExtraKey, uri.getQueryParameter(itemQueryKey))
                val collectionValue = uri.getQueryParameter(collQueryKey)
                intent.putExtra(collExtraKey, collectionValue)
            }
            hasIndexParams() -> {
                // Both values are converted from base 36 to decimal before they are stored under
                // the same extra keys that the collection branch uses.
                val decimalIndexValue = toDecimalString(uri.getQueryParameter(indexQueryKey))
                intent.putExtra(itemExtraKey, decimalIndexValue)
                val decimalCollectionValue = toDecimalString(uri.getQueryParameter(collQueryKey))
                intent.putExtra(collExtraKey, decimalCollectionValue)
            }
            isConsentPath() -> {
                val consentValue = uri.pathSegments[2]
                intent.putExtra(consentIdKey, consentValue)
            }
            hasOtpParam() -> {
                intent.putExtra(otpKey, uri.getQueryParameter(otpKey))
            }
            hasMsisdnTokenParams() -> {
                intent.putExtra(msisdnKey, uri.getQueryParameter(msisdnKey))
                intent.putExtra(tokenKey, uri.getQueryParameter(tokenKey))
            }
            else -> {
                return
            }
        }
    }
}
