// Stand-in for Firebase's data transport registrar (com.google.firebase.datatransport.TransportRegistrar), not served by
// any registry. a/b/c are its component factories under their shortened names; with no transport runtime here each
// gives a factory that names its destination and sends nothing.
package com.google.firebase.datatransport;

import components.MyApp;

public final class TransportRegistrar {
    /** A transport factory for one destination; events given to it go nowhere. */
    public static final class TransportFactory {
        public final String destination;

        TransportFactory(String destination) {
            this.destination = destination;
        }
    }

    private TransportRegistrar() {
    }

    public static TransportFactory a(MyApp container) {
        return new TransportFactory("legacy");
    }

    public static TransportFactory b(MyApp container) {
        return new TransportFactory("default");
    }

    public static TransportFactory c(MyApp container) {
        return new TransportFactory("firebase");
    }
}
