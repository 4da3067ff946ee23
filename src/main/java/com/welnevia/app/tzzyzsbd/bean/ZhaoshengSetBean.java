/*
 * Holds two lists of status entries, each entry with an int status: TierStatusVoDTO items carry
 * level and subject, and ZoneStatusVosDTO items carry zoneId and zone. It is a plain holder whose
 * getters return the stored lists themselves.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class ZhaoshengSetBean {

    public List<TierStatusVoDTO> getTierStatusVo() {
        return tierStatusVo;
    }

    public List<ZoneStatusVosDTO> getZoneStatusVos() {
        return zoneStatusVos;
    }

    /**
     * Declared after their getters, which Java allows. Both lists stay null until set, so
     * iterating a getter's result needs a null check.
     */
    private List<TierStatusVoDTO> tierStatusVo;
    private List<ZoneStatusVosDTO> zoneStatusVos;

    public void setTierStatusVo(List<TierStatusVoDTO> tierStatusVo) {
        this.tierStatusVo = tierStatusVo;
    }

    public void setZoneStatusVos(List<ZoneStatusVosDTO> zoneStatusVos) {
        this.zoneStatusVos = zoneStatusVos;
    }

    public static class TierStatusVoDTO {

        private int level;
        /**
         * status is an int read back as set, defaulting to 0; no allowed values are checked here.
         */
        private int status;
        private String subject;

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public static class ZoneStatusVosDTO {

        private int status;
        private String zone;
        /**
         * zoneId and the zone text are stored separately, with nothing keeping them in agreement.
         */
        private int zoneId;

        public int getStatus() {
            return status;
        }

        public String getZone() {
            return zone;
        }

        public int getZoneId() {
            return zoneId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }
    }
}
