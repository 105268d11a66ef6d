/*
 * Groups a receiver type code, user id and receipt id into one immutable value.
 */
package melneren.companyuser.mobileapp.`object`

data class IdentityVerificationResultRequestData(
    val receiverTypeCode: String,
    val userId: Int,
    val receiptId: String
)
