package e1;

import java.util.function.Supplier;

/**
 * Stand-in for the chart library's object pool, under the name the code uses: b() hands out an
 * object from its factory.
 */
public class e_2 {
    public final Supplier<Object> factory;

    public e_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    public Object b() {
        return factory.get();
    }
}
