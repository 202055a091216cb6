/*
 * Holds a public kh string and an int istaken, which is 0 unless set; toString labels it istake.
 */
package raldenor.linkon.com.raldenor.Model;

public class CommomReqModel {
    public String kh;
    public int istaken;

    @Override
    public String toString() {
        return "CommomReqModel{" +
                "kh='" + kh + '\'' +
                ", istake='" + istaken + '\'' +
                '}';
    }
}
