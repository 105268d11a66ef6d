package melneren.companyuser.mobileapp.`object`

data class IdentityVerificationRequestData(
    val receiverTypeCode: String,
    val userId: Int,
    // PASS 채널에서 고른 통신망 (KT, SKT, LGU); 다른 채널은 null
    val isp: String?
)
