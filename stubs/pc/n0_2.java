package pc;

// Stands in for kotlinx.coroutines' Job under its shrunk name: f is its context key, b() tells whether it is active, G() why not.
public interface n0_2 {
    Object f = new Object();

    boolean b();

    RuntimeException G();
}
