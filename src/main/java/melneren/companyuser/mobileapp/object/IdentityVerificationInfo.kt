/*
 * Holds a verification result: code, message, receipt id and an optional app scheme.
 */
package melneren.companyuser.mobileapp.`object`

data class IdentityVerificationInfo(
    val resultCode: String,
    val resultMessage: String,
    val receiptId: String,
    val appScheme: String?
)
