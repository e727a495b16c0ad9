// Stand-in for the dependency injector's Provider.
package a.a;

public interface c_2<T> {
    T get();
}
