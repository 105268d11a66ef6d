/*
 * Holds an identity verification response and derives a state value from its numeric state code.
 */
package melneren.companyuser.mobileapp.`object`

data class IdentityVerificationResult(
    val resultCode: String,
    val resultMessage: String,
    val receiptId: String,
    val stateCode: Int
) {
    val state
        get() = IdentityVerificationState.stateCodeOf(stateCode)
}
