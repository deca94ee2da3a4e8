// Stand-in for Forge's ForgeConfigSpec: config values with their defaults and checks, loaded by the host.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** A value missing from the file or failing its check takes its default. */
    public void load(UnmodifiableConfig file) {
        // Unlike Forge, a missing or failing value is replaced only in memory; nothing is written
        // back to the file.
        values.forEach(value -> value.load(file.get(value.path)));
    }

    public static class Builder {

        private final List<String> section = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** For a written file and a config screen, which the stand-in lacks. */
        public Builder comment(String... lines) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue,
                    o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max);
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, o -> o instanceof Boolean);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), name, defaultValue,
                    o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> check) {
            value.path = String.join(".", section) + "." + name;
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            value.check = check;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {

        String path;
        T defaultValue;
        Predicate<Object> check;
        T value;

        public T get() {
            return value;
        }

        public void set(T value) {
            // Forge's set also puts the value into the backing config; here it lives only in this
            // field until the next load replaces it.
            this.value = value;
        }

        /** A whole number for a double is read as a double. */
        @SuppressWarnings("unchecked")
        private void load(Object raw) {
            value = raw != null && check.test(raw)
                    ? (T) (raw instanceof Number ? (Object) ((Number) raw).doubleValue() : raw) : defaultValue;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
