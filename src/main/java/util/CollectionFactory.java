/*
 * Function whose behaviour is chosen by kind. Kinds 0 and 1 ignore the input and return a new
 * ArrayList or IdentityHashMap on each call, kind 2 casts a jsoup Node to Element, and any other
 * kind wraps the given list in an unmodifiable view.
 */
package util;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.function.Function;

public final class CollectionFactory implements Function {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new IdentityHashMap();
            case 2:
                // Throws ClassCastException if the node is not an Element.
                return Element.class.cast((Node) obj);
            default:
                return Collections.unmodifiableList((List) obj);
        }
    }
}
