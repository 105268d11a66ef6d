/*
 * Lists the two address search modes with their string forms.
 */
package melneren.shopuser.mobileapp.`object`

enum class AddressSearchType(val typeName: String) {
    ADDRESS("Address"),
    KEYWORD("Keyword")
}
