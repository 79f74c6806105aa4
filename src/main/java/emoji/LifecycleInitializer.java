/*
 * Holds an EmojiCompatInitializer together with a lifecycle object; besides implementing x_2 it
 * only stores both in its constructor.
 */
package emoji;

import androidx.emoji2.text.EmojiCompatInitializer;

import androidx.lifecycle.x_2;

public final class LifecycleInitializer implements x_2 {
    public final EmojiCompatInitializer initializer;
    public final androidx.lifecycle.p lifecycle;

    public LifecycleInitializer(EmojiCompatInitializer emojiCompatInitializer, androidx.lifecycle.p lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }
}
