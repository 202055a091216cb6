/*
 * Getter-only holder for the account reply. Only lists is exposed, and its entries carry the
 * profile fields.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

import java.util.List;

/**
 * 我的账户信息 (accountinfo/getmyaccountinfo)，资料在 lists 的第一项。
 */
public class UserInfoBean {
    private String statusCode;
    private String errMsg;
    /**
     * No default list exists, so this stays null until it is filled. An empty list has no first
     * entry to read.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * 账户资料：昵称、性别、生日、年龄、是否完成引导 (sftg)、真实姓名、身份证号和头像。
     */
    public static class ListsBean {
        private String username;
        private String nickname;
        private String sex;
        private String birthday;
        /**
         * age and birthday are both kept as Strings, and nothing here derives one from the other.
         */
        private String age;
        private String sftg;
        private String truename;
        private String idcard;
        /**
         * headshot is a String returned as it is; no URL building happens here.
         */
        private String headshot;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAge() {
            return age;
        }

        public String getSftg() {
            return sftg;
        }

        public String getTruename() {
            return truename;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getHeadshot() {
            return headshot;
        }
    }
}
