package bb;

/**
 * Stand-in for FirebaseUI Auth's PhoneNumber, the result type of the phone-number check; only the
 * type is used.
 */
public final class c_2 {
}
