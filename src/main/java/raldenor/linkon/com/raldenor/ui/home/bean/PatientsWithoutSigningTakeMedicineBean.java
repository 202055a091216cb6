/*
 * Holds a paged result: two int counters, a status pair, and a list of entries, each of which
 * nests its own list of sub-entries. All three classes implement Serializable, so a whole instance
 * and its nested lists can be written through Java serialization, provided the list objects
 * themselves are serializable. Values are stored and returned as set, with no checks between the
 * counters and the list size.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value and makes previously serialized instances fail
 * to deserialize with InvalidClassException.
 */
public class PatientsWithoutSigningTakeMedicineBean implements Serializable {

    /**
     * These int fields default to 0 rather than null, so an unset count cannot be told apart from
     * a real zero. Nothing checks totalPages against totalRecords or against lists.size().
     */
    private int totalRecords;
    private int totalPages;
    private String statusCode;
    private String errMsg;

    /**
     * Null until setLists is called. The getter and setter pass the reference through without
     * copying it.
     */
    private List<ListsBean> lists;

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Must stay Serializable because its instances sit inside lists, which is serialized with the
     * outer bean. A non-serializable element would make writeObject throw
     * NotSerializableException.
     */
    public static class ListsBean implements Serializable {
        /**
         * id and dose also appear in DmlistBean. The two classes keep separate values, and nothing
         * here copies one into the other.
         */
        private String kh;
        private String id;
        private String memo;
        private String day;
        private String isremind;
        private String medicationfrequency;
        private String fysj;
        private String createdate;
        private String drugspec;
        private String drugname;
        private String dose;

        /**
         * Each entry owns its own list of DmlistBean, which is null until set. A single list
         * passed to two entries would be shared, so a change through either entry affects both.
         */
        private List<DmlistBean> dmlist;

        public String getKh() {
            return kh;
        }

        public String getId() {
            return id;
        }

        public String getMemo() {
            return memo;
        }

        public String getDay() {
            return day;
        }

        public String getIsremind() {
            return isremind;
        }

        public String getMedicationfrequency() {
            return medicationfrequency;
        }

        public String getFysj() {
            return fysj;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getDrugspec() {
            return drugspec;
        }

        public String getDrugname() {
            return drugname;
        }

        public String getDose() {
            return dose;
        }

        public List<DmlistBean> getDmlist() {
            return dmlist;
        }


        public void setKh(String kh) {
            this.kh = kh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setIsremind(String isremind) {
            this.isremind = isremind;
        }

        public void setMedicationfrequency(String medicationfrequency) {
            this.medicationfrequency = medicationfrequency;
        }

        public void setFysj(String fysj) {
            this.fysj = fysj;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setDrugspec(String drugspec) {
            this.drugspec = drugspec;
        }

        public void setDrugname(String drugname) {
            this.drugname = drugname;
        }

        public void setDose(String dose) {
            this.dose = dose;
        }

        public void setDmlist(List<DmlistBean> dmlist) {
            this.dmlist = dmlist;
        }

        /**
         * Static and nested two levels deep, so it is created as new
         * PatientsWithoutSigningTakeMedicineBean.ListsBean.DmlistBean(). It keeps no reference to
         * the entry whose list holds it.
         */
        public static class DmlistBean implements Serializable {
            private String id;
            private String dose;
            private String remindtime;
            private String planid;
            private String unit;

            public String getId() {
                return id;
            }

            public String getDose() {
                return dose;
            }

            public String getRemindtime() {
                return remindtime;
            }

            public String getPlanid() {
                return planid;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * These setters store values without checks, and the last call wins.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setDose(String dose) {
                this.dose = dose;
            }

            public void setRemindtime(String remindtime) {
                this.remindtime = remindtime;
            }

            public void setPlanid(String planid) {
                this.planid = planid;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
