package melneren.companyuser.mobileapp.`object`

data class IdentityVerificationRequestData(
    val receiverTypeCode: String,
    val userId: Int
)
