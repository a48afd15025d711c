/*
 * Immutable request that holds a LinkType method, a path string and a content string.
 */
package app.colors;

public final class Request2 {
    public final LinkType method;
    public final String path;
    public final String content;

    public Request2(LinkType method, String path, String content) {
        this.method = method;
        this.path = path;
        this.content = content;
    }
}
