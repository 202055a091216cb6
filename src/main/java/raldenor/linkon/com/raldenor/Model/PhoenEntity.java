/*
 * Groups four Strings in public fields, all set by the one constructor; there is no no-arg
 * constructor, and since every parameter is a String, swapped arguments still compile.
 */
package raldenor.linkon.com.raldenor.Model;

public class PhoenEntity {

    public String kh;
    public String oldSjhm;
    public String newSjhm;
    public String code;

    public PhoenEntity(String kh, String oldSjhm, String newSjhm, String code) {
        this.kh = kh;
        this.oldSjhm = oldSjhm;
        this.newSjhm = newSjhm;
        this.code = code;
    }

}
