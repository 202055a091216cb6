/*
 * Serves as a group header in an expandable multi-type list: AbstractExpandableItem holds its
 * DrugboxBean children.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 续药药盒列表的组头：标题为 "药名&价格"，子项是该药的 DrugboxBean。
 */
public class ContinueMedicineBoxBean extends AbstractExpandableItem<DrugboxBean> implements MultiItemEntity {
    /**
     * Fixed at construction, since there is no setter.
     */
    private String title;

    public ContinueMedicineBoxBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
