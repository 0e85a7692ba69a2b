package tk;

/**
 * Told when a suggestion is picked (a) or removed (b).
 */
public interface e_2 {
    void a(qk.a_2 suggestion);

    void b(qk.a_2 suggestion);
}
