/*
 * Builds two public string constants from byte arrays when the class loads, using the platform
 * default charset. The arrays stay package-visible and mutable, but changing them later does not
 * change first or second, which are already built.
 */
package in.torvidex.quizbucks;

public class StringConstants {

        static byte[] encodedFirst = {
                (byte) 0x53, (byte) 0x4F, (byte) 0x4E, (byte) 0x59, (byte) 0x40, (byte) 0x52, (byte) 0x4F,
                (byte) 0x4F, (byte) 0x54, (byte) 0x21, (byte) 0x52, (byte) 0x55, (byte) 0x42, (byte) 0x49,
                (byte) 0x51, (byte) 0x55, (byte) 0x45, (byte) 0x26, (byte) 0x5A, (byte) 0x53,
        };
        public static final String first = new String(encodedFirst);

        static byte[] encodedSecond = {
                (byte) 0x55, (byte) 0x53, (byte) 0x46, (byte) 0x40, (byte) 0x57, (byte) 0x48,
                (byte) 0x45, (byte) 0x59, (byte) 0x21, (byte) 0x52, (byte) 0x55, (byte) 0x42,
                (byte) 0x49, (byte) 0x51, (byte) 0x55, (byte) 0x45, (byte) 0x26, (byte) 0x5A,
                (byte) 0x53,
        };
        public static final String second = new String(encodedSecond);
    }
