// Stand-in for the JPush SDK (not served): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {
}
