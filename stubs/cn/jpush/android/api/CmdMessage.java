// Stand-in for the JPush SDK (not served): a command result.
package cn.jpush.android.api;

public class CmdMessage {
}
