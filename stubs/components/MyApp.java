// Stands for an internal of Firebase components (not served by any registry): the container a registrar's factory
// reads its dependencies from. Nothing here reads from it.
package components;

public interface MyApp {
}
