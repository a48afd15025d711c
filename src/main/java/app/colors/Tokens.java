package app.colors;

/**
 * Immutable pair of access and refresh token strings.
 */
public final class Tokens {
    public final String accessToken;
    public final String refreshToken;

    // Only the first two values are kept.
    public Tokens(String accessToken, String refreshToken, String extra, String extra2) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
