package app.db.query;

/**
 * What a PreferencesInitializer is pointed at before it runs (statussaver.ui.ActionHandler owner 1
 * stores it in PreferencesInitializer.database).
 */
public interface QueryConfigRunner {
}
