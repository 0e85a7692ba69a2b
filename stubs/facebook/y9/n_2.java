package y9;

/**
 * Stand-in for the Facebook SDK's FacebookCallback: a cancelled, b succeeded (with the result),
 * c failed.
 */
public interface n_2 {
    void a();

    void b(Object result);

    void c(q_2 error);
}
