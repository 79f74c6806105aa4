// Stand-in for Firebase Functions' call result (com.google.firebase.functions), which no registry serves.
package com.google.firebase.functions;

public class HttpsCallableResult {
}
