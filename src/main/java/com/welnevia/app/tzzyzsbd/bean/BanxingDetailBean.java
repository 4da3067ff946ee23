/*
 * A list of tags, each with a name and an integer status. Only status has a setter, so a caller
 * can change a tag's state after it is built.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.util.List;

public class BanxingDetailBean {
    private List<TagsDTO> tags;

    public List<TagsDTO> getTags() {
        return tags;
    }

    public static class TagsDTO {
        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
