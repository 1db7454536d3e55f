/*
 * Wraps an IMMessage with selection and like fields for list rows. getMsgType through setStatus
 * forward to the wrapped message, so they throw when imMessage is null; isTheSame checks for null
 * first. writeToParcel writes the message and then the three fields, and CREATOR reads them back
 * in the same order.
 */
package com.tortalia.chatmodule.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * A chat row: the message, whether it is picked in multi-select, and its like state. Parcelable so
 * picked rows can go to another screen (the message travels serialised).
 */
public class MessageSelectedEntity implements Serializable, Parcelable {
    private IMMessage imMessage;
    private boolean selected;
    private boolean zan;
    private int num_zan;
    /**
     * Leaves imMessage null; set it before using the forwarding getters.
     */
    public MessageSelectedEntity() { }
    public MessageSelectedEntity(IMMessage imMessage) { this.imMessage = imMessage; }
    public IMMessage getImMessage() { return imMessage; }
    public void setImMessage(IMMessage imMessage) { this.imMessage = imMessage; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isZan() { return zan; }
    public void setZan(boolean zan) { this.zan = zan; }
    public int getNum_zan() { return num_zan; }
    public void setNum_zan(int num_zan) { this.num_zan = num_zan; }
    public MsgTypeEnum getMsgType() { return imMessage.getMsgType(); }
    public String getFromAccount() { return imMessage.getFromAccount(); }
    public String getFromNick() { return imMessage.getFromNick(); }
    public MsgAttachment getAttachment() { return imMessage.getAttachment(); }
    public String getUuid() { return imMessage.getUuid(); }
    /**
     * Changes the status on the wrapped message object itself, so every holder of that IMMessage
     * sees it.
     */
    public void setStatus(MsgStatusEnum status) { imMessage.setStatus(status); }
    /**
     * Returns false for a null wrapped message rather than throwing.
     */
    public boolean isTheSame(IMMessage message) { return imMessage != null && imMessage.isTheSame(message); }
    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: message, selected, zan, num_zan.
        dest.writeSerializable(imMessage);
        // Each boolean goes as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (zan ? 1 : 0));
        dest.writeInt(num_zan);
    }
    public static final Creator<MessageSelectedEntity> CREATOR = new Creator<MessageSelectedEntity>() {
        @Override
        public MessageSelectedEntity createFromParcel(Parcel in) {
            // A null message written to the parcel reads back as null, leaving imMessage null.
            MessageSelectedEntity entity = new MessageSelectedEntity((IMMessage) in.readSerializable());
            entity.selected = in.readByte() != 0;
            entity.zan = in.readByte() != 0;
            entity.num_zan = in.readInt();
            return entity;
        }
        @Override
        public MessageSelectedEntity[] newArray(int size) { return new MessageSelectedEntity[size]; }
    };
}
