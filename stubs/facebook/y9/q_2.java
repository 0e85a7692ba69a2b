package y9;

/**
 * Stand-in for the Facebook SDK's FacebookException.
 */
public class q_2 extends RuntimeException {
    public q_2(String message) {
        super(message);
    }
}
