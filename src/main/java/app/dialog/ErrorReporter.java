package app.dialog;

/**
 * Error reports from the network layer, recorded through AppHelper.
 */
public class ErrorReporter {

    public static void reportCrash(Exception e) {
        AppHelper.reportException(e);
    }

    public static void reportErrorMessage(String message) {
        AppHelper.reportErrorMessage(message);
    }
}
