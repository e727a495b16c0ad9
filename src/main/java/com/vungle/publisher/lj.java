/*
 * Nests class a, which has just a public no-argument constructor.
 */
package com.vungle.publisher;

/**
 * Holder of the type that ll provides.
 */
public class lj {

    public static class a {
        public a() {
        }
    }
}
