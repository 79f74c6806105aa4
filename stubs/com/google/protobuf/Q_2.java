// Stands for an internal of protobuf-lite as Firestore bundles it (InvalidProtocolBufferException under its compiled name) (not served by any registry in this form): thrown when stored bytes do not parse.
package com.google.protobuf;

public class Q_2 extends java.io.IOException {
    public Q_2(String message) {
        super(message);
    }
}
