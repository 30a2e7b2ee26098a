// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    void make() {
        value = supplier.get();
    }

    public T get() {
        if (value == null) {
            // Throws IllegalStateException here; Forge's get throws NullPointerException when
            // absent.
            throw new IllegalStateException("registry object not present");
        }
        return value;
    }
}
