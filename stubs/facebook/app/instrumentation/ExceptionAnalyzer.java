package app.instrumentation;

/**
 * Stand-in for the Facebook SDK's ExceptionAnalyzer, which turns off the SDK features a crash came
 * from. The stand-in has no such features, so there is nothing to turn off.
 */
public final class ExceptionAnalyzer {
    public static void analyze(Throwable throwable) {
    }
}
