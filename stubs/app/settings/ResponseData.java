// Stand-in for ads-SDK response data.
package app.settings;

public class ResponseData {
    public Object wrapper;
}
