// Stands for an internal of AndroidX window (split panels) (not served by any registry): told whether split panels are on.
package panel;

public interface PanelListener {
    void setSplitEnabled(boolean enabled);
}
