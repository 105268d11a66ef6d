/*
 * Maps the numeric verification state codes 0 to 5 to entries; stateCodeOf(4) gives FAIL and
 * stateCodeOf(9) gives NOT_PROCEED.
 */
package melneren.companyuser.mobileapp.`object`

enum class IdentityVerificationState(val stateCode: Int) {
    NOT_PROCEED(0),
    AWAIT(1),
    REFUSE(2),
    EXPIRED(3),
    FAIL(4),
    COMPLIETE(5);

    companion object {
        /**
         * A code with no state reads as NOT_PROCEED.
         */
        fun stateCodeOf(stateCode: Int): IdentityVerificationState =
            entries.firstOrNull { it.stateCode == stateCode } ?: NOT_PROCEED
    }
}
