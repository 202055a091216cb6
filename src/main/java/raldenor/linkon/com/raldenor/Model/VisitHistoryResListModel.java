/*
 * Carries one visit entry as twelve string fields, filled by fastjson from the keys in the
 * @JSONField annotations and also able to travel between Android components as a Parcelable.
 * writeToParcel writes the twelve strings in one fixed order, and the private Parcel constructor
 * reads them back in that same order. CREATOR is the entry point Android uses to rebuild an
 * instance from a Parcel. The public no-argument constructor is the one used when building the
 * object from JSON.
 */
package raldenor.linkon.com.raldenor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class VisitHistoryResListModel implements Parcelable {

    @JSONField(name = "yljgdm")
    private String mer_code;

    /**
     * "yljgmc" is the key VisitHistoryResCostDetailModel binds to expensive_hos, so both models
     * read this JSON name.
     */
    @JSONField(name = "yljgmc")
    private String mer_name;

    @JSONField(name = "kh")
    private String card_no;

    @JSONField(name = "ysgh")
    private String doc_code;

    @JSONField(name = "ysxm")
    private String doc_name;

    @JSONField(name = "jzksrq")
    private String date_time;

    @JSONField(name = "jzlsh")
    private String serial_number;

    @JSONField(name = "jzlx")
    private String type;

    @JSONField(name = "jzksmc")
    private String depart_name;

    @JSONField(name = "jzzdbm")
    private String diagnostic_code;

    @JSONField(name = "zfy")
    private String total_cost;

    @JSONField(name = "jzzdmc")
    private String diagnostic_name;

    /**
     * Android looks this field up by the exact name CREATOR, which must be public static final.
     * createFromParcel delegates to the private constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<VisitHistoryResListModel> CREATOR
            = new Parcelable.Creator<VisitHistoryResListModel>() {

        @Override
        public VisitHistoryResListModel createFromParcel(Parcel parcel) {
            return new VisitHistoryResListModel(parcel);
        }

        @Override
        public VisitHistoryResListModel[] newArray(int size) {
            return new VisitHistoryResListModel[size];
        }
    };

    /**
     * Declared explicitly because the private Parcel constructor removes Java's implicit default
     * constructor. fastjson relies on a no-argument constructor to create the object before
     * setting its fields.
     */
    public VisitHistoryResListModel() {

    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A Parcel stores no field
     * names, so adding, removing or reordering a field in only one of the two methods shifts every
     * later value into the wrong field. readString gives back null wherever null was written.
     */
    private VisitHistoryResListModel(Parcel p) {
        mer_code = p.readString();
        mer_name = p.readString();
        card_no = p.readString();
        doc_code = p.readString();
        doc_name = p.readString();
        date_time = p.readString();
        serial_number = p.readString();
        type = p.readString();
        depart_name = p.readString();
        diagnostic_code = p.readString();
        total_cost = p.readString();
        diagnostic_name = p.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public String getDiagnostic_code() {
        return diagnostic_code;
    }

    public String getDiagnostic_name() {
        return diagnostic_name;
    }

    public String getDoc_code() {
        return doc_code;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getMer_code() {
        return mer_code;
    }

    public String getMer_name() {
        return mer_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public String getType() {
        return type;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public void setDiagnostic_code(String diagnostic_code) {
        this.diagnostic_code = diagnostic_code;
    }

    public void setDiagnostic_name(String diagnostic_name) {
        this.diagnostic_name = diagnostic_name;
    }

    public void setDoc_code(String doc_code) {
        this.doc_code = doc_code;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setMer_code(String mer_code) {
        this.mer_code = mer_code;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setTotal_cost(String total_cost) {
        this.total_cost = total_cost;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the fields in declaration order, which is also the parcel order, and shows a null
     * field as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "VisitHistoryResListModel{" +
                "mer_code='" + mer_code + '\'' +
                ", mer_name='" + mer_name + '\'' +
                ", card_no='" + card_no + '\'' +
                ", doc_code='" + doc_code + '\'' +
                ", doc_name='" + doc_name + '\'' +
                ", date_time='" + date_time + '\'' +
                ", serial_number='" + serial_number + '\'' +
                ", type='" + type + '\'' +
                ", depart_name='" + depart_name + '\'' +
                ", diagnostic_code='" + diagnostic_code + '\'' +
                ", total_cost='" + total_cost + '\'' +
                ", diagnostic_name='" + diagnostic_name + '\'' +
                '}';
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor expects. writeString accepts
     * null, so unset fields come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(mer_code);
        p.writeString(mer_name);
        p.writeString(card_no);
        p.writeString(doc_code);
        p.writeString(doc_name);
        p.writeString(date_time);
        p.writeString(serial_number);
        p.writeString(type);
        p.writeString(depart_name);
        p.writeString(diagnostic_code);
        p.writeString(total_cost);
        p.writeString(diagnostic_name);

    }
}
