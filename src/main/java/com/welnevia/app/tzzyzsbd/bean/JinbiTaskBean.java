/*
 * Holds two totals and two item lists from one response. All amounts are kept as strings, so no
 * number parsing or rounding happens here. Getters return the lists as stored, which is null when
 * they were never set.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class JinbiTaskBean {
    private String specialTotalMoney;
    private String taskTotalMoney;
    private List<SpecialListDTO> specialList;
    private List<TaskListDTO> taskList;

    public String getSpecialTotalMoney() {
        return specialTotalMoney;
    }

    public String getTaskTotalMoney() {
        return taskTotalMoney;
    }

    public List<SpecialListDTO> getSpecialList() {
        return specialList;
    }

    public List<TaskListDTO> getTaskList() {
        return taskList;
    }

    /**
     * Special item: a name, a money amount and a percent, all strings.
     */
    public static class SpecialListDTO {
        private String name;
        private String money;
        private String percent;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getPercent() {
            return percent;
        }
    }

    /**
     * Task item: a name, a money amount, a monthly money figure and a cash value, all strings.
     */
    public static class TaskListDTO {
        private String name;
        private String money;
        private String moneyMonth;
        private String cash;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyMonth() {
            return moneyMonth;
        }

        public String getCash() {
            return cash;
        }
    }
}
