/*
 * Wraps the "entrusts" JSON array as an ArrayList of Strings; the setter accepts only an
 * ArrayList, not any List.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class PrescriptdaysModel {
    @JSONField(name = "entrusts")
    private ArrayList<String> entrusts;

    public ArrayList<String> getEntrusts() {
        return entrusts;
    }

    public void setEntrusts(ArrayList<String> entrusts) {
        this.entrusts = entrusts;
    }
}
