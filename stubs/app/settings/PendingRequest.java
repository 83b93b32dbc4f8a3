// Stand-in for an ads-SDK pending request.
package app.settings;

public class PendingRequest {
}
