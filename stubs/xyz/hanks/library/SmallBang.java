// Stand-in for SmallBang (the app only declares a field of it).
package xyz.hanks.library;

public class SmallBang {
}
