/*
 * A plain holder with public fields and no accessors or annotations, so code reads and writes the
 * fields directly, and any JSON mapping uses the field names themselves as keys.
 */
package raldenor.linkon.com.raldenor.Model;

public class PatientInfo {

    public String statusCode;
    /**
     * errMsg and icon are typed Object, so they can hold values other than strings. toString
     * prints them without quotes, unlike the String fields.
     */
    public Object errMsg;
    public String kh;
    public String sjhm;
    public String xm;
    public Object icon;
    public String xb;
    public String age;
    public String birthday;
    public String hyzk;
    public String smoke;
    public String drink;
    public String height;
    public String weight;
    public String bmi;
    public String grxy;

    @Override
    public String toString() {
        return "PatientInfo{" +
                "statusCode='" + statusCode + '\'' +
                ", errMsg=" + errMsg +
                ", kh='" + kh + '\'' +
                ", sjhm='" + sjhm + '\'' +
                ", xm='" + xm + '\'' +
                ", icon=" + icon +
                ", xb='" + xb + '\'' +
                ", age='" + age + '\'' +
                ", birthday='" + birthday + '\'' +
                ", hyzk='" + hyzk + '\'' +
                ", smoke='" + smoke + '\'' +
                ", drink='" + drink + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", bmi='" + bmi + '\'' +
                ", grxy='" + grxy + '\'' +
                '}';
    }
}
