package raldenor.linkon.com.raldenor.utils;

/**
 * 续药剂量相关的存储键
 */
public class DoseConstants {

    /**
     * 续药周期变更类型（"0" 增加，"1" 不变，"2" 减少）
     */
    public static final String alterDoseType = "alter_dose_type";
}
