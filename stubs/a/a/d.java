// Stand-in for the dependency injector's MembersInjectors helper.
package a.a;

public final class d {

    /** Lets the injector fill the instance, then returns it. */
    public static <T> T a(a.b_2<T> injector, T instance) {
        injector.a(instance);
        return instance;
    }
}
