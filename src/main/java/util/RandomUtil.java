package util;

import java.util.Random;

public final class RandomUtil {

    private static final Random random = new Random();

    /** A uniform value in 0..n-1. */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }
}
