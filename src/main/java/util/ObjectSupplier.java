/*
 * Supplier that creates a new object on each get, chosen by kind: 0 gives a Stack, 1 a
 * ClickTrackCallback and 2 an IdentityHashMap. Any other kind builds a BatchSaveAction around a
 * new html Element with default parse settings and an empty string argument, paired with
 * Element.class.
 */
package util;

import app.nodes.Element;
import app.nodes.BatchSaveAction;

import app.parser.ParseSettings;
import app.parser.Tag;

import app.select.ClickTrackCallback;

import java.util.IdentityHashMap;
import java.util.Stack;
import java.util.function.Supplier;

public final class ObjectSupplier implements Supplier {
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new Stack();
            case 1:
                return new ClickTrackCallback();
            case 2:
                return new IdentityHashMap();
            default:
                return new BatchSaveAction(new Element(Tag.valueOf("html", "http://www.w3.org/1999/xhtml", ParseSettings.DEFAULT), "", null), Element.class);
        }
    }
}
