// Stand-in for an ads-SDK injection module.
package app.settings;

public class ServiceModule {
}
