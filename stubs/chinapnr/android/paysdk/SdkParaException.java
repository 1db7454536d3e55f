// Stand-in for the chinapnr pay SDK (proprietary, not served): thrown when the pay info is incomplete.
package chinapnr.android.paysdk;

public class SdkParaException extends Exception {
    public SdkParaException(String message) {
        super(message);
    }
}
