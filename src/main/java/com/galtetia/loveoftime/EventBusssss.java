/*
 * Small message classes, each carrying one string that is set in its constructor and read back
 * with getStrMsg. The shown activities post diary_shuaxin through EventBus once a diary entry has
 * been inserted or deleted, so that subscribers can refresh.
 */
package com.galtetia.loveoftime;

public class EventBusssss {
    public static class MessageWrap{
        private String  strMsg;
        public MessageWrap (String strMsg){
            this.strMsg = strMsg;
        }
        public String  getStrMsg (){
            return  strMsg;
        }
    }


    /**
     * Posted after a diary save in AddDiaryActivity and after a delete in Diary_shouActivity, each
     * time with a different string.
     */
    public static class diary_shuaxin  {
        private String  strMsg;
        public diary_shuaxin (String strMsg){
            this.strMsg = strMsg;
        }
        public String  getStrMsg (){
            return  strMsg;
        }
    }

    public static class getString  {
        private String  strMsg;
        public getString (String strMsg){
            this.strMsg = strMsg;
        }
        public String  getStrMsg (){
            return  strMsg;
        }
    }

    public static class getClose  {
        private String  strMsg;
        public getClose (String strMsg){
            this.strMsg = strMsg;
        }
        public String  getStrMsg (){
            return  strMsg;
        }
    }

    /**
     * The constructor takes no argument and never assigns strMsg, so getStrMsg on this type
     * returns null.
     */
    public static class getTrue  {
        private String  strMsg;
        public getTrue (){
        }
        public String  getStrMsg (){
            return  strMsg;
        }
    }
}
