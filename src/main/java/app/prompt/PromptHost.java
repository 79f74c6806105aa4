/*
 * Starts a prompt with its text and button, and registers response callbacks.
 */
package app.prompt;

public interface PromptHost {
    void startPrompt(boolean dontAskAgain, String text, String positiveButtonText, Class<?> screenClazz);

    void registerAsCallback(String positiveButtonText, ResponseCallback responseCallback);
}
