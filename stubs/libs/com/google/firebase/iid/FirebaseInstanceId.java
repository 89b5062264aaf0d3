// Stand-in for Firebase's FirebaseInstanceId (the served firebase-iid AARs need Play services; no Firebase server here). Called members
// only: the instance's token is made on this device when first asked for, and deleteInstanceId drops it, so the
// next getToken returns a new one.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /**
     * Returns at once here; in the library this call blocks on a network request.
     */
    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
