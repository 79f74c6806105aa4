/*
 * Holds one shared ItemDiffCallback, built with argument 1, for reuse.
 */
package app.download.ui;

public abstract class Constants {
   public static final ItemDiffCallback defaultInstance = new ItemDiffCallback(1);
}
