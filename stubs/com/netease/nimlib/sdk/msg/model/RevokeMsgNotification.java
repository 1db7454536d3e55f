// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg.model;

public class RevokeMsgNotification {
    private final IMMessage message;
    private final String revokeAccount;
    private final String attach;
    private final int notificationType;

    public RevokeMsgNotification(IMMessage message, String revokeAccount, String attach, int notificationType) {
        this.message = message;
        this.revokeAccount = revokeAccount;
        this.attach = attach;
        this.notificationType = notificationType;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getRevokeAccount() {
        return revokeAccount;
    }

    public String getAttach() {
        return attach;
    }

    public int getNotificationType() {
        return notificationType;
    }
}
