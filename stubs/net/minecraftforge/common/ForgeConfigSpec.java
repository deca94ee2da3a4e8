// Stand-in for Forge's ForgeConfigSpec: config values with their defaults and checks, loaded from a
// parsed file by the host.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Sets every value from the file; one that is missing or fails its check takes its default. */
    public void load(@Nullable UnmodifiableConfig file) {
        for (ConfigValue<?> value : values) {
            value.load(file == null ? null : file.get(value.path));
        }
    }

    public static class Builder {

        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** Comments are written to a generated file, which this stand-in never writes. */
        public Builder comment(String... lines) {
            return this;
        }

        /** Translation keys name the entry in a config screen, which this stand-in has not. */
        public Builder translation(String key) {
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue,
                    o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path(name), defaultValue,
                    o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {

        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> check;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.check = check;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        void load(@Nullable Object raw) {
            value = raw != null && check.test(raw) ? (T) convert(raw) : defaultValue;
        }

        Object convert(Object raw) {
            return raw;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {

        DoubleValue(List<String> path, double defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }

        /** A whole number in the file is read as a double. */
        @Override
        Object convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, o -> o instanceof Boolean);
        }
    }
}
