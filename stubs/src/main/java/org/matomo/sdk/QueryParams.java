/* Stand-in for the Matomo Android SDK's org.matomo.sdk.QueryParams (the SDK is not served by the Maven
 * registry): the request parameters the app sets. */
package org.matomo.sdk;

public enum QueryParams {
    URL_PATH("url"),
    USER_ID("uid"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
