package melneren.shopuser.mobileapp.event

/**
 * flagValue is the channel's bit in the channel mask; channelName is its path segment in
 * IdentityVerificationApi.
 */
enum class IdentityVerificationChannel(val flagValue: Int, val channelName: String) {
    KAKAO(1, "kakao"),
    NAVER(2, "naver"),
    PASS(4, "pass")
}
