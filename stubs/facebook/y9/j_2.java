package y9;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's CallbackManager: hands an activity result to the callback
 * registered for its request code.
 */
public interface j_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
