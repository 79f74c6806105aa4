/*
 * Contract for starting authentication with a context and account id, and for email and password
 * login.
 */
package app.auth;

import android.content.Context;

public interface AuthService {
    boolean initWithContext(Context context, String accountId);
    void login(String email,String password);
}
