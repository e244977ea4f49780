/*
 * Carries the user fields a profile change sends: id, avatar bytes, sex, nickname, birthday and
 * email. The int fields default to 0 and the reference fields to null until they are set.
 */
package com.ixtelin.client.model.message;

/**
 * 修改个人信息包装.
 *
 */
public class UserModifyReqBody {

    /**
     * 用户编号.
     */
    private int userId;

    /**
     * 用户用户头像.
     */
    private byte[] headshow;

    /**
     * 用户性别.
     */
    private int sex;

    /**
     * 用户名称.
     */
    private String nikeName;

    /**
     * 用户生日.
     */
    private java.util.Date birthday;

    /**
     * 用户邮箱.
     */
    private String email;

    public UserModifyReqBody() {
        super();
    }

    /**
     * The avatar array and birthday Date are stored by reference, so later changes made through
     * the caller's objects show up here.
     */
    public UserModifyReqBody(int userId, byte[] headshow, int sex, String nikeName, java.util.Date birthday,
                             String email) {
        super();
        this.userId = userId;
        this.headshow = headshow;
        this.sex = sex;
        this.nikeName = nikeName;
        this.birthday = birthday;
        this.email = email;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns the stored array itself, so writing into it alters this body's avatar.
     */
    public byte[] getHeadshow() {
        return headshow;
    }

    public void setHeadshow(byte[] headshow) {
        this.headshow = headshow;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public java.util.Date getBirthday() {
        return birthday;
    }

    public void setBirthday(java.util.Date birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // The avatar is appended as an object, so it prints as the array's type and hash code, not
        // its bytes. A null field prints as null.
        return new StringBuffer()
                .append("userId:").append(userId).append(";")
                .append("headshow:").append(headshow).append(";")
                .append("sex:").append(sex).append(";")
                .append("nikeName:").append(nikeName).append(";")
                .append("birthday:").append(birthday).append(";")
                .append("email:").append(email).append(";")
                .toString();
    }

}
