/*
 * Wraps the list of constant rows found under the JSON key "constants"; the Java field is named
 * mblist and is reached through getMblist.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConstantsInfoResModel {

    @JSONField(name = "constants")
    private List<ConstantsInfoResListModel> mblist;

    public List<ConstantsInfoResListModel> getMblist() {
        return mblist;
    }

    public void setMblist(List<ConstantsInfoResListModel> mblist) {
        this.mblist = mblist;
    }

}
