/*
 * Holds share strings, an invite code and two int counts as plain fields; each getter returns its
 * field as stored and each setter overwrites it with no checks, so strings stay null and counts
 * stay 0 until set.
 */
package com.aldera.wwyyz.entity;

public class InvitationInfo {

    private String ShareTitle;
    private String InviteCode;
    /**
     * BeInviteCounts and ToInviteCounts are independent, and neither is computed from the other.
     */
    private int BeInviteCounts;
    private int ToInviteCounts;
    private String ShareImg;
    private String ShareH5;
    private String ShareSubject;

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the parameter would
     * be assigned to itself and the field would stay null.
     */
    public void setInviteCode(String InviteCode) {
        this.InviteCode = InviteCode;
    }

    public int getBeInviteCounts() {
        return BeInviteCounts;
    }

    public void setBeInviteCounts(int BeInviteCounts) {
        this.BeInviteCounts = BeInviteCounts;
    }

    public int getToInviteCounts() {
        return ToInviteCounts;
    }

    public void setToInviteCounts(int ToInviteCounts) {
        this.ToInviteCounts = ToInviteCounts;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public void setShareImg(String ShareImg) {
        this.ShareImg = ShareImg;
    }

    public String getShareH5() {
        return ShareH5;
    }

    public void setShareH5(String ShareH5) {
        this.ShareH5 = ShareH5;
    }

    public String getShareSubject() {
        return ShareSubject;
    }

    public void setShareSubject(String ShareSubject) {
        this.ShareSubject = ShareSubject;
    }
}
