/*
 * Pairs one page of members, held as a BasePageListEntity, with a separate list of admins. Both
 * pass through a Parcel: writeToParcel writes member then admin, and the Parcel constructor reads
 * them back in the same order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupMember implements Parcelable {
    private BasePageListEntity<MemberBean> member;
    private List<MemberBean> admin;

    public GroupMember() {
    }

    protected GroupMember(Parcel in) {
        // readParcelable uses the class name stored in the parcel to rebuild the page object,
        // loading it with MemberBean's class loader.
        member = in.readParcelable(MemberBean.class.getClassLoader());
        admin = in.createTypedArrayList(MemberBean.CREATOR);
    }

    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };

    public BasePageListEntity<MemberBean> getMember() {
        return member;
    }

    public void setMember(BasePageListEntity<MemberBean> member) {
        this.member = member;
    }

    public List<MemberBean> getAdmin() {
        return admin;
    }

    public void setAdmin(List<MemberBean> admin) {
        this.admin = admin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The member page is written first and the admin list second. The constructor has to keep
        // that order.
        dest.writeParcelable(this.member, flags);
        dest.writeTypedList(this.admin);
    }
}
