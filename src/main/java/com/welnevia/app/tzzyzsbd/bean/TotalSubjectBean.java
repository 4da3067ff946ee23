/*
 * Builds a three-level tree of named items: TotalSubjectBean holds a list of TwoDataBean, and each
 * of those holds a list of ThreeDataBean. Every level implements the wheel view library's
 * TextProvider, which returns the text to show: the name at the upper levels and courseName at the
 * leaf. Every level is also Serializable, so the whole tree can be passed as one serialized
 * object. The two upper levels compare by name only, while the leaf compares level and courseName,
 * and each hashCode uses the same fields so hash-based collections stay consistent.
 */
package com.welnevia.app.tzzyzsbd.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class TotalSubjectBean implements TextProvider, Serializable {

    /**
     * name is both the display text and the only equality key, so keep it unchanged while an
     * instance sits in a hash-based set or map.
     */
    private String name;
    private int rank;
    private List<TwoDataBean> dataList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares exact classes, an instance of a subclass never equals a
        // TotalSubjectBean, even with the same name.
        if (o == null || getClass() != o.getClass()) return false;
        TotalSubjectBean twoDataBean = (TotalSubjectBean) o;
        return Objects.equals(name, twoDataBean.name);
    }

    public List<TwoDataBean> getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public int hashCode() {
        // Objects.hash(name) gives 31 plus name's hash code, or 31 when name is null, so two beans
        // with null names are equal and hash alike.
        return Objects.hash(name);
    }

    @Override
    public String provideText() {
        return name;
    }

    public void setDataList(List<TwoDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public static class TwoDataBean implements TextProvider, Serializable {

        private String name;
        private List<ThreeDataBean> dataList;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TwoDataBean twoDataBean = (TwoDataBean) o;
            return Objects.equals(name, twoDataBean.name);
        }

        public List<ThreeDataBean> getDataList() {
            return dataList;
        }

        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }

        @Override
        public String provideText() {
            return name;
        }

        public void setDataList(List<ThreeDataBean> dataList) {
            this.dataList = dataList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ThreeDataBean implements TextProvider, Serializable {

            private int isRecheck;
            private int level;
            private String courseName;

            //图片
            private String img;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ThreeDataBean twoDataBean = (ThreeDataBean) o;
                // True only when both level and courseName match. For example, level 2 with Math
                // equals level 2 with Math whatever isRecheck or img hold, while level 1 with Math
                // does not.
                return !(!Objects.equals(level, twoDataBean.level) || !Objects.equals(courseName, twoDataBean.courseName));
            }

            public String getCourseName() {
                return courseName;
            }

            public String getImg() {
                return img;
            }

            public int getIsRecheck() {
                return isRecheck;
            }

            public int getLevel() {
                return level;
            }

            @Override
            public int hashCode() {
                return Objects.hash(level, courseName);
            }

            @Override
            public String provideText() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsRecheck(int isRecheck) {
                this.isRecheck = isRecheck;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
