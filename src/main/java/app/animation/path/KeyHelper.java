package app.animation.path;

/**
 * Gives the key for a value the server sends; the value is handed on unchanged.
 */
public class KeyHelper {
    public String getKey(String value) {
        return value;
    }
}
