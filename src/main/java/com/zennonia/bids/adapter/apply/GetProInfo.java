/*
 * Carries a result made of a code, a message and one details record. The record holds forty-seven
 * numbered values: forty-five strings and two ints. Each value is reached through a getter and
 * setter that read or store the field as is, with no checks or conversion. Both classes implement
 * Serializable. The outer toString embeds the record's own toString, so printing the outer object
 * shows every numbered value.
 */
package com.zennonia.bids.adapter.apply;

import java.io.Serializable;

public class GetProInfo implements Serializable {

    /**
     * Kept as a String, so any comparison with a numeric code has to be done on text; it is null
     * until set.
     */
    private String code;
    private String msg;
    /**
     * Null until setDetails runs; callers of getDetails must allow for that.
     */
    private DetailsBean details;

    @Override
    public String toString() {
        // A null details prints as the word null; otherwise DetailsBean.toString supplies the
        // nested text, as in GetProInfo{code='0', msg='ok', details=DetailsBean{...}}.
        return "GetProInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", details=" + details +
                '}';
    }

    /**
     * Returns the stored code as is, null if it was never set.
     */
    public String getCode() {
        return code;
    }

    /**
     * Stores the given reference with no validation, and null is accepted; setMsg and setDetails
     * behave the same way.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DetailsBean instance itself, so changes made through it show in this
     * object.
     */
    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    /**
     * Being static, a DetailsBean holds no reference to a GetProInfo and can be serialized or
     * passed on alone. No serialVersionUID is declared, so the serial version is computed from the
     * class shape and changes when fields are added, removed or retyped.
     */
    public static class DetailsBean implements Serializable {

        /**
         * String fields start as null and nothing in this class fills them, so any numbered getter
         * may return null.
         */
        private String Info1;//单位编号
        private String Info2;//省份
        private String Info3;//地区
        private String Info4;//详细地址
        private String Info5;//邮政编码
        private String Info6;//联系电话
        private String Info7;//营业执照编号
        private String Info8;//单位名称
        private String Info9;//机构代码证编号
        private String Info10;//勘察专业类别1
        private String Info11;//勘察专业类别2
        private String Info12;//勘察专业类别3
        private String Info13;//勘察专业类别4
        private String Info14;//勘察专业类别5
        private String Info15;//设计专业类别1
        private String Info16;//设计专业类别2.
        private String Info17;//设计专业类别3.
        private String Info18;//地区
        private String Info19;//认定时间
        private String Info20;//申报业绩
        private String Info21;//最新更新时间
        private String Info22;//勘察_公路（含城市道路）
        private String Info23;//层级
        private String Info24;//公路（含城市道路）(勘察设计)
        private String Info25;//公路（含城市道路）（施工）
        private String Info26;//设计_市政公用工程
        private String Info27;//勘察_港口与航道工程
        private String Info28;//施工_港口与航道工程
        private String Info29;//设计_港口与航道工程
        private String Info30;//勘察_桥梁、隧道工程
        private String Info31;//设计_桥梁、隧道工程
        private String Info32;//施工_桥梁、隧道工程
        private String Info33;//勘察_房屋建筑
        private String Info34;//设计_房屋建筑
        private String Info35;//施工_房屋建筑
        private String Info36;//勘察_风景园林工程
        private String Info37;//施工_风景园林工程
        /**
         * Info38 and Info39 are int rather than String, so an unset value reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int Info38;//设计证书-建筑行业（建筑工程）专业乙级
        private int Info39;
        /**
         * Info40 through Info47 are strings handled in the same way as Info1 through Info37.
         */
        private String Info40;
        private String Info41;
        private String Info42;
        private String Info43;
        private String Info44;
        private String Info45;
        private String Info46;
        private String Info47;

        /**
         * The accessors from here down to getInfo47 all follow one pattern: each getter returns
         * its field and each setter overwrites it, and no field depends on another.
         */
        public String getInfo1() {
            return Info1;
        }

        public void setInfo1(String Info1) {
            this.Info1 = Info1;
        }

        public String getInfo2() {
            return Info2;
        }

        public void setInfo2(String Info2) {
            this.Info2 = Info2;
        }

        public String getInfo3() {
            return Info3;
        }

        public void setInfo3(String Info3) {
            this.Info3 = Info3;
        }

        public String getInfo4() {
            return Info4;
        }

        public void setInfo4(String Info4) {
            this.Info4 = Info4;
        }

        public String getInfo5() {
            return Info5;
        }

        public void setInfo5(String Info5) {
            this.Info5 = Info5;
        }

        public String getInfo6() {
            return Info6;
        }

        public void setInfo6(String Info6) {
            this.Info6 = Info6;
        }

        public String getInfo7() {
            return Info7;
        }

        public void setInfo7(String Info7) {
            this.Info7 = Info7;
        }

        public String getInfo8() {
            return Info8;
        }

        public void setInfo8(String Info8) {
            this.Info8 = Info8;
        }

        public String getInfo9() {
            return Info9;
        }

        public void setInfo9(String Info9) {
            this.Info9 = Info9;
        }

        public String getInfo10() {
            return Info10;
        }

        public void setInfo10(String Info10) {
            this.Info10 = Info10;
        }

        public String getInfo11() {
            return Info11;
        }

        public void setInfo11(String Info11) {
            this.Info11 = Info11;
        }

        public String getInfo12() {
            return Info12;
        }

        public void setInfo12(String Info12) {
            this.Info12 = Info12;
        }

        public String getInfo13() {
            return Info13;
        }

        public void setInfo13(String Info13) {
            this.Info13 = Info13;
        }

        public String getInfo14() {
            return Info14;
        }

        public void setInfo14(String Info14) {
            this.Info14 = Info14;
        }

        public String getInfo15() {
            return Info15;
        }

        public void setInfo15(String Info15) {
            this.Info15 = Info15;
        }

        public String getInfo16() {
            return Info16;
        }

        public void setInfo16(String Info16) {
            this.Info16 = Info16;
        }

        public String getInfo17() {
            return Info17;
        }

        public void setInfo17(String Info17) {
            this.Info17 = Info17;
        }

        public String getInfo18() {
            return Info18;
        }

        public void setInfo18(String Info18) {
            this.Info18 = Info18;
        }

        public String getInfo19() {
            return Info19;
        }

        public void setInfo19(String Info19) {
            this.Info19 = Info19;
        }

        public String getInfo20() {
            return Info20;
        }

        public void setInfo20(String Info20) {
            this.Info20 = Info20;
        }

        public String getInfo21() {
            return Info21;
        }

        public void setInfo21(String Info21) {
            this.Info21 = Info21;
        }

        public String getInfo22() {
            return Info22;
        }

        public void setInfo22(String Info22) {
            this.Info22 = Info22;
        }

        public String getInfo23() {
            return Info23;
        }

        public void setInfo23(String Info23) {
            this.Info23 = Info23;
        }

        public String getInfo24() {
            return Info24;
        }

        public void setInfo24(String Info24) {
            this.Info24 = Info24;
        }

        public String getInfo25() {
            return Info25;
        }

        public void setInfo25(String Info25) {
            this.Info25 = Info25;
        }

        public String getInfo26() {
            return Info26;
        }

        public void setInfo26(String Info26) {
            this.Info26 = Info26;
        }

        public String getInfo27() {
            return Info27;
        }

        public void setInfo27(String Info27) {
            this.Info27 = Info27;
        }

        public String getInfo28() {
            return Info28;
        }

        public void setInfo28(String Info28) {
            this.Info28 = Info28;
        }

        public String getInfo29() {
            return Info29;
        }

        public void setInfo29(String Info29) {
            this.Info29 = Info29;
        }

        public String getInfo30() {
            return Info30;
        }

        public void setInfo30(String Info30) {
            this.Info30 = Info30;
        }

        public String getInfo31() {
            return Info31;
        }

        public void setInfo31(String Info31) {
            this.Info31 = Info31;
        }

        public String getInfo32() {
            return Info32;
        }

        public void setInfo32(String Info32) {
            this.Info32 = Info32;
        }

        public String getInfo33() {
            return Info33;
        }

        public void setInfo33(String Info33) {
            this.Info33 = Info33;
        }

        public String getInfo34() {
            return Info34;
        }

        public void setInfo34(String Info34) {
            this.Info34 = Info34;
        }

        public String getInfo35() {
            return Info35;
        }

        public void setInfo35(String Info35) {
            this.Info35 = Info35;
        }

        public String getInfo36() {
            return Info36;
        }

        public void setInfo36(String Info36) {
            this.Info36 = Info36;
        }

        public String getInfo37() {
            return Info37;
        }

        public void setInfo37(String Info37) {
            this.Info37 = Info37;
        }

        /**
         * Returns the primitive value, which is 0 when never set.
         */
        public int getInfo38() {
            return Info38;
        }

        /**
         * Takes a primitive, so null cannot be stored here, unlike in the String setters.
         */
        public void setInfo38(int Info38) {
            this.Info38 = Info38;
        }

        public int getInfo39() {
            return Info39;
        }

        public void setInfo39(int Info39) {
            this.Info39 = Info39;
        }

        public String getInfo40() {
            return Info40;
        }

        public void setInfo40(String Info40) {
            this.Info40 = Info40;
        }

        public String getInfo41() {
            return Info41;
        }

        public void setInfo41(String Info41) {
            this.Info41 = Info41;
        }

        public String getInfo42() {
            return Info42;
        }

        public void setInfo42(String Info42) {
            this.Info42 = Info42;
        }

        public String getInfo43() {
            return Info43;
        }

        public void setInfo43(String Info43) {
            this.Info43 = Info43;
        }

        public String getInfo44() {
            return Info44;
        }

        public void setInfo44(String Info44) {
            this.Info44 = Info44;
        }

        public String getInfo45() {
            return Info45;
        }

        public void setInfo45(String Info45) {
            this.Info45 = Info45;
        }

        public String getInfo46() {
            return Info46;
        }

        public void setInfo46(String Info46) {
            this.Info46 = Info46;
        }

        /**
         * Last accessor pair; a new numbered field needs its own getter and setter plus an entry
         * in toString.
         */
        public String getInfo47() {
            return Info47;
        }

        public void setInfo47(String Info47) {
            this.Info47 = Info47;
        }

        /**
         * Builds the text by concatenation, printing null strings as null. Most values are wrapped
         * in single quotes, but Info22 to Info25, Info30, Info31, Info33, Info35, Info38 to
         * Info40, Info43, Info45 and Info47 are not. For example, Info21 "a" and Info22 "b" print
         * as Info21='a', Info22=b.
         */
        @Override
        public String toString() {
            return "DetailsBean{" +
                    "Info1='" + Info1 + '\'' +
                    ", Info2='" + Info2 + '\'' +
                    ", Info3='" + Info3 + '\'' +
                    ", Info4='" + Info4 + '\'' +
                    ", Info5='" + Info5 + '\'' +
                    ", Info6='" + Info6 + '\'' +
                    ", Info7='" + Info7 + '\'' +
                    ", Info8='" + Info8 + '\'' +
                    ", Info9='" + Info9 + '\'' +
                    ", Info10='" + Info10 + '\'' +
                    ", Info11='" + Info11 + '\'' +
                    ", Info12='" + Info12 + '\'' +
                    ", Info13='" + Info13 + '\'' +
                    ", Info14='" + Info14 + '\'' +
                    ", Info15='" + Info15 + '\'' +
                    ", Info16='" + Info16 + '\'' +
                    ", Info17='" + Info17 + '\'' +
                    ", Info18='" + Info18 + '\'' +
                    ", Info19='" + Info19 + '\'' +
                    ", Info20='" + Info20 + '\'' +
                    ", Info21='" + Info21 + '\'' +
                    ", Info22=" + Info22 +
                    ", Info23=" + Info23 +
                    ", Info24=" + Info24 +
                    ", Info25=" + Info25 +
                    ", Info26='" + Info26 + '\'' +
                    ", Info27='" + Info27 + '\'' +
                    ", Info28='" + Info28 + '\'' +
                    ", Info29='" + Info29 + '\'' +
                    ", Info30=" + Info30 +
                    ", Info31=" + Info31 +
                    ", Info32='" + Info32 + '\'' +
                    ", Info33=" + Info33 +
                    ", Info34='" + Info34 + '\'' +
                    ", Info35=" + Info35 +
                    ", Info36='" + Info36 + '\'' +
                    ", Info37='" + Info37 + '\'' +
                    ", Info38=" + Info38 +
                    ", Info39=" + Info39 +
                    ", Info40=" + Info40 +
                    ", Info41='" + Info41 + '\'' +
                    ", Info42='" + Info42 + '\'' +
                    ", Info43=" + Info43 +
                    ", Info44='" + Info44 + '\'' +
                    ", Info45=" + Info45 +
                    ", Info46='" + Info46 + '\'' +
                    ", Info47=" + Info47 +
                    '}';
        }
    }

}
