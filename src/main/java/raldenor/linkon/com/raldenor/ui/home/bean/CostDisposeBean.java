/*
 * Adapts CostDetailBean.HisListBean rows to the library's SectionEntity, so one sectioned list can
 * mix header titles with wrapped rows.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CostDisposeBean extends SectionEntity<CostDetailBean.HisListBean> {

    public CostDisposeBean(CostDetailBean.HisListBean t) {
        super(t);
    }

    public CostDisposeBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
