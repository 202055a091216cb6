/*
 * Group head whose children list comes from AbstractExpandableItem. The title is fixed at
 * construction, and type 0 selects the head layout in MedicineBottleAdapter.
 */
package raldenor.linkon.com.raldenor.ui.mine.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单处方列表的组头：标题为 "药名&金额"，子项是该药的 CflbBean。
 */
public class MedicineBoxBean extends AbstractExpandableItem<CflbBean> implements MultiItemEntity {
    private String title;

    public MedicineBoxBean(String title) {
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
