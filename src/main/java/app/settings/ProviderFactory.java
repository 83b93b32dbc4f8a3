/*
 * Value provider whose get result depends only on which module type was passed to the constructor;
 * the module itself is not kept, only a kind number.
 */
package app.settings;

import java.util.Objects;

public final class ProviderFactory implements ValueProvider {
    public final int kind;

    public ProviderFactory(ConfigModule module) {
        kind = 0;
    }

    public ProviderFactory(ComponentModule module) {
        kind = 1;
    }

    public ProviderFactory(ServiceModule module) {
        kind = 2;
    }

    @Override
    public final Object get() {
        // Kind 0 returns VersionInfo.current.name and throws NullPointerException with the given
        // message if that name is null; kind 1 returns a new Holder(1) on each call; kind 2
        // returns null.
        switch (kind) {
            case 0:
                String a = VersionInfo.current.name;
                Objects.requireNonNull(a, "Cannot return null from a non-@Nullable @Provides method");
                return a;
            case 1:
                return new Holder(1);
            default:
                return null;
        }
    }
}
