// Stand-in for the ads SDK's service locator.
package app.registry;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public Clock clock = System::currentTimeMillis;
    public State state;
    public Validator validator;

    public interface Clock {
        long now();
    }

    public interface State {
        Object preferences();

        void refresh();
    }

    public interface Validator {
        boolean isValid(Object context, String value, Object expected);
    }
}
