/*
 * Lists the error codes the API can return, each mapped to an enum entry with a code string and an
 * errorFromWarning flag that is false unless given. Codes come in two shapes, short numeric
 * strings and UUID-style strings. getEnumEntityByCode matches them only as exact strings, scanning
 * values() in declaration order. Every code here is distinct, so entry order does not affect
 * lookup; if a duplicate were added, the earlier entry would win.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.error

//TODO: У нас был разный формат айдишников, надо согласовать новый формат на будущее
enum class ApiErrorCode(val code: String, val errorFromWarning: Boolean = false) {
    BOOKMARKS_ADD_ERROR("-1"),

    INVALID_INDEX(
        code = "2001",
        errorFromWarning = true
    ),
    INVALID_INDEX_MAGIC_OR_CART_CANT_ADD_MORE_ERRORS(
        code = "3002",
        errorFromWarning = true
    ),

    AUTH_TOKEN_GEN_ERROR("9000"),
    TOKEN_GEN_ERROR("9001"),
    NON_EXISTING_TOKEN("9002"),
    /**
     * Among the token entries 9000 to 9008, only 9003 and 9005 set errorFromWarning.
     */
    REFRESH_TOKEN_ERROR("9003", errorFromWarning = true),
    REGISTER_DEVICE_ERROR("9004"),
    TOKEN_CREATION_ERROR("9005", errorFromWarning = true),
    INVALID_AUTH_TOKEN_ERROR("9006"),
    NO_TOKEN_ERROR("9007"),
    OTHER_ACTIVE_SESSION_ERROR("9008"),

    REQUEST_ERROR("9009", errorFromWarning = true),

    DATABASE_ERROR("9010", errorFromWarning = true),

    RESET_PASSWORD_ERROR("9011", errorFromWarning = true),

    AUTHORIZATION_ERROR("9012", errorFromWarning = true),

    NOT_AUTHORIZED_REQUEST_ERROR("9013", errorFromWarning = true),

    REGISTRATION_ERROR("9014", errorFromWarning = true),

    PRODUCT_NOT_FOUND("9024", errorFromWarning = true),

    NO_BONUS_CARD_REGISTERED_ERROR("9025"),

    BONUS_CARD_BINDING_INIT_ERROR("9026", errorFromWarning = true),

    SMS_CONFIRMATION_FAILURE("9031", errorFromWarning = true),

    /**
     * WRONG_COUPON (9023) sits after 9031, and 3008 appears further down, so entries are not
     * sorted by code. Check the whole list for clashes before adding one.
     */
    WRONG_COUPON("9023", errorFromWarning = true),

    AUTH_TOKEN_EXPIRED_ERROR("9034"),

    PLACE_ORDER_ERROR(
        code = "9036",
        errorFromWarning = true
    ),

    INCORRECT_BONUS_AMOUNT(
        code = "9042",
        errorFromWarning = true
    ),

    PAYMENT_TYPE_NOT_FOUND(
        code = "9050",
        errorFromWarning = true
    ),

    ORDER_WEIGHT_PRICE_LIMITS_EXCEEDED(
        code = "9052",
        errorFromWarning = true
    ),

    USER_ALREADY_SIGNED_IN_ERROR(
        code = "9057",
        errorFromWarning = true
    ),

    BOOK_WATCH_INVOICE_ERROR(
        code = "9065",
        errorFromWarning = true
    ),

    GAME_DAY_RESULT_NOT_FOUND(
        code = "3008",
        errorFromWarning = true
    ),

    /**
     * BOOK_WATCH_INVOICE_ERROR (9065) and BOOKWATCH_INVOICE_ERROR (9074) are separate entries with
     * different codes, as are BOOKMARKS_ADD_ERROR (-1) and BOOKMARK_ADD_ERROR (9075), so the
     * similar names are not interchangeable.
     */
    BOOKWATCH_INVOICE_ERROR(
        code = "9074",
        errorFromWarning = true
    ),

    REVIEW_CREATION_ERROR(
        code = "9073",
        errorFromWarning = true
    ),

    BOOKMARK_ADD_ERROR(
        code = "9075",
        errorFromWarning = true
    ),

    NEW_VERSION_AVAILABLE_ERROR(
        code = "9076",
        errorFromWarning = true
    ),

    SORT_INVALID_ID_SECTION_ERROR(
        code = "9078",
        errorFromWarning = true
    ),

    PLACE_PREORDER_ERROR(
        code = "9079",
        errorFromWarning = true
    ),

    SEND_CODE_USER_NOT_REGISTERED_ERROR(
        code = "2000",
        errorFromWarning = true
    ),

    SEND_CODE_ERROR(
        code = "2010",
        errorFromWarning = true
    ),

    AUTH_BY_SOCIAL_NETWORK_ERROR(
        code = "2008",
        errorFromWarning = true
    ),

    NEW_SIGN_IN_UP_ERROR(
        code = "9081",
        errorFromWarning = true
    ),

    /**
     * From here to the end, every code is UUID-shaped and none passes errorFromWarning, so all of
     * these keep the default false.
     */
    AUTH_ISSUE_ONE_MINUTE_BAN_ERROR(
        code = "a5dc0398-389e-40bd-9db0-770605a1bdd6"
    ),

    AUTH_ISSUE_TWO_HOURS_BAN_ERROR(
        code = "28427a10-e7a8-4542-9616-2497520b6139"
    ),

    AUTH_ISSUE_FULL_DAY_BAN_ERROR(
        code = "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad"
    ),

    USER_IS_BLOCKED_AUTH_ERROR(
        code = "cc289958-5505-49c5-909a-21a754183c18"
    ),

    AUTH_ISSUE_INVALID_STATUS_ERROR(
        code = "37ca6bf9-ce0f-41b8-a3c4-9438f121532c"
    ),

    EMAIL_EXISTS_AUTH_ERROR(
        code = "f23e56bc-4dcf-4a21-8949-2fad50c2068b"
    ),

    AUTH_VERIFY_TOKEN_CODE_IS_EXPIRED(
        code = "f796b183-f684-4bf1-a684-89d658a792c2"
    ),

    AUTH_VERIFY_TOKEN_CODE_IS_NOT_VALID(
        code = "8c54e887-b200-4c16-91fd-69395d0a97c1"
    ),

    AUTH_VERIFY_ATTEMPTS_ENDED(
        code = "b548dacd-310d-4566-a44c-7aadbbb6abb9"
    ),

    SIGN_UP_GALVENOR_USER_NOT_FOUND(
        code = "0540d638-c72a-4fb6-a194-e4795f9eb083"
    ),

    SIGN_UP_USER_IS_ALREADY_SIGNED_UP(
        code = "46b0d520-bfc8-338f-9c09-8f56cd270ee3"
    ),

    EMAIL_EXISTS_GO_TO_SUPPORT(
        code = "d6964d4a-3d8f-4462-94a5-31f0d41468d1"
    ),

    REFRESH_TOKEN_EXPIRED(
        code = "c2f32568-2338-3a16-b1ab-84c2c402149a"
    )
}
