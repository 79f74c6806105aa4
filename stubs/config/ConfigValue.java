// Stands for an internal of Firebase components (not served by any registry): a provided configuration value.
package config;

public interface ConfigValue {
    String asString();
}
