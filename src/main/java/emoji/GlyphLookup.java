/*
 * LoaderConfig subclass that only forwards its listener to the superclass and exposes one shared
 * default ChoiceSetting.
 */
package emoji;

import app.db.query.LoaderConfig;

import settings.ChoiceSetting;

public final class GlyphLookup extends LoaderConfig {
    public static final ChoiceSetting DEFAULT_SETTING = new ChoiceSetting(27);

    public GlyphLookup(LoaderListener loaderListener) {
        super(loaderListener);
    }
}
