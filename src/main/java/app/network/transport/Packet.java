/*
 * Immutable packet that carries an int type code, a data string and an optional JSON body, and
 * prints itself according to which of data or body it uses.
 */
package app.network.transport;

public final class Packet {
    public final String data;
    public final org.json.JSONObject body;
    public final int type;

    public Packet(int type, String data, org.json.JSONObject body) {
        this.data = data;
        this.body = body;
        this.type = type;
        System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Packet(");
        org.json.JSONObject body = this.body;
        // The label depends only on body: a non-null body prints POST followed by the body, and a
        // null body prints GET followed by data, whatever type holds.
        if (body != null) {
            sb.append("type=POST, data=");
            sb.append(body);
        } else {
            sb.append("type=GET, data=");
            sb.append(this.data);
        }
        sb.append(")");
        return sb.toString();
    }
}
