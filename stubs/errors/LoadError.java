// Stand-in for the ads SDK's load error.
package errors;

public class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String toDetails() {
        return domain + " " + code + ": " + message;
    }
}
