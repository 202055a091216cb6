/*
 * Wraps one page of the notes reply. fastjson fills the two totals as strings and turns the notes
 * array into a list of NoteListModel rows. The totals are not parsed or compared with the list
 * size, and a missing notes key leaves the list null.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NotesResModel {

    /**
     * totalRecords : 总记录数
     * totalPages : 总页数
     * notes : 消息列表
     */

    @JSONField(name = "totalRecords")
    private String totalRecords;
    @JSONField(name = "totalPages")
    private String totalPages;
    @JSONField(name = "notes")
    private List<NoteListModel> notes;

    public List<NoteListModel> getNotes() {
        return notes;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public void setNotes(List<NoteListModel> notes) {
        this.notes = notes;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(String totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Override
    public String toString() {
        // The label is NoteResModel, and totalPages prints before totalRecords, unlike their
        // declaration order.
        return "NoteResModel{" +
                "totalPages='" + totalPages + '\'' +
                ", totalRecords='" + totalRecords + '\'' +
                ", notes=" + notes +
                '}';
    }
}
