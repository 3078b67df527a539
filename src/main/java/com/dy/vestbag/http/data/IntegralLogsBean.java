package com.dy.vestbag.http.data;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralLogsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String integral;
        private List<LogsBean> logs;

        public String getIntegral() {
            return integral;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public static class LogsBean {

            private String title;
            private String sign_time_str;
            private String changes;

            public String getTitle() {
                return title;
            }

            public String getSign_time_str() {
                return sign_time_str;
            }

            public String getChanges() {
                return changes;
            }
        }
    }
}
