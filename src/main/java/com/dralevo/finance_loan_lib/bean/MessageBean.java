/*
 * Models one page of messages. The unread count sits at the top level, and the page object holds
 * the list of ResultBean messages. Each message carries its server fields plus two display fields.
 * These are not set from the message data but are read and written by the list that shows the
 * message, so a message's expand state lives on the bean and survives view reuse.
 */
package com.dralevo.finance_loan_lib.bean;

import java.util.List;

/**
 * One page of the user's messages with the count of unread ones (content/mobile/messageSend/listMessageMailSend).
 */
public class MessageBean {

    /**
     * Stored as given; it is not recomputed from the readed values of the messages on this page.
     */
    private int unRead;
    /**
     * Null until set; the messages are reached only through pageInfo.getResult().
     */
    private PageInfoBean pageInfo;

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * The page: its messages in result.
     */
    public static class PageInfoBean {
        /**
         * Null until set, separate from an empty page.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One message. readed: 0 unread, 1 read. canDisplayAllWithTwoLines and displayAll are the list's own
         * display state: -1 not yet measured, 0 longer than two lines, 1 fits; and whether it is shown expanded.
         */
        public static class ResultBean {
            private String id;
            private String name;
            private String content;
            private String gmtCreate;
            /**
             * Defaults to 0, so a message reads as unread until a value is set.
             */
            private int readed;
            /**
             * The initializer makes each new instance start at -1 rather than the int default 0. A
             * value of 0 would already mean "longer than two lines" and skip the measuring step.
             */
            private int canDisplayAllWithTwoLines = -1;
            /**
             * False by default, so every message starts collapsed.
             */
            private boolean displayAll;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public int getReaded() {
                return readed;
            }

            public void setReaded(int readed) {
                this.readed = readed;
            }

            public int getCanDisplayAllWithTwoLines() {
                return canDisplayAllWithTwoLines;
            }

            public void setCanDisplayAllWithTwoLines(int canDisplayAllWithTwoLines) {
                this.canDisplayAllWithTwoLines = canDisplayAllWithTwoLines;
            }

            public boolean isDisplayAll() {
                return displayAll;
            }

            public void setDisplayAll(boolean displayAll) {
                this.displayAll = displayAll;
            }
        }
    }
}
