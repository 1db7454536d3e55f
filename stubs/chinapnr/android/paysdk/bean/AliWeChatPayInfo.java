// Stand-in for the chinapnr pay SDK (proprietary, not served): the order the next payment is for.
package chinapnr.android.paysdk.bean;

public class AliWeChatPayInfo {
    public static String MER_CUST_ID;
    public static String ORDER_ID;
    public static String ORDER_DATE;
    public static String TRANS_AMT;
    public static String BG_RET_URL;
    public static String APP_ID;
    public static String DIV_DETAIL;
}
