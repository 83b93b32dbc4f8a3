// Stand-in for an animation value callback.
package values;

public class ValueCallback {
}
