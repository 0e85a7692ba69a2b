package tokenstore;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase's instance-id interop that can give Firebase Messaging its token.
 */
public interface TokenStore {
    Task<String> fetchToken();
}
