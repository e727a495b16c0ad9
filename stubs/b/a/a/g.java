// Plain stand-in for the Branch-like SDK's error.
package b.a.a;

public class g {
}
