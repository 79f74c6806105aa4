// Stands for an internal of an outside library under its compiled name (no registry serves it): the task result that
// app.callbacks.SuccessCallback's default case completes with b().
package C9;

public interface g_2 {
    void b();
}
