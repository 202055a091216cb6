/*
 * Wraps one page of a message query. fastjson fills the two paging totals as strings and turns the
 * notes array into a list of MessageListQueryResModel rows. The totals are not parsed or compared
 * with the list size, and a missing notes key leaves the list null rather than empty.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MessageQueryResModel {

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
    private List<MessageListQueryResModel> notes;

    public List<MessageListQueryResModel> getNotes() {
        return notes;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRecords() {
        return totalRecords;
    }

    public void setNotes(List<MessageListQueryResModel> notes) {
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
        // Prints notes through the list's own toString, which calls each row's toString, so the
        // output grows with the number of rows on the page.
        return "MessageQueryResModel{" +
                "totalRecords='" + totalRecords + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", notes=" + notes +
                '}';
    }
}
