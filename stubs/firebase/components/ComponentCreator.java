package components;

/**
 * Stand-in for Firebase's ComponentFactory: makes a component from its dependencies.
 */
public interface ComponentCreator {
    Object create(ComponentRegistry registry);
}
