package android.os;

/**
 * Test class path only (compiled by the pom into target/test-classes). RxJava 1.1.0 (PlatformDependent) asks the system class loader for android.os.Build$VERSION;
 * there the real class comes from android-all without Robolectric, and its static initializer fails with an
 * UnsatisfiedLinkError that RxJava does not catch. This class answers first, as a plain JVM (no Android API level).
 * Robolectric's sandbox, where the app runs, takes its android.* classes from android-all and never sees this one.
 */
public class Build$VERSION {
    public static final int SDK_INT = 0;
}
