// Stand-in for an ads-SDK open-measurement session registration.
package app.settings;

public class Registration {
}
