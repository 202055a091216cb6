/*
 * Adds nothing to PatientDataApi. The constructor only passes the context up, so every request
 * works exactly as it does there.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;

/**
 * 就诊数据接口：与 PatientDataApi 相同（就诊记录、费用、检查检验等查询都在其中）
 */
public class VisitDataLoader extends PatientDataApi {

    public VisitDataLoader(Context context) {
        super(context);
    }
}
