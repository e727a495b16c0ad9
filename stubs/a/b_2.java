// Stand-in for the dependency injector's MembersInjector.
package a;

public interface b_2<T> {
    /** Injects the instance's members. */
    void a(T instance);
}
