/*
 * Plain mutable holder for three picker column indexes. Each index is read and written
 * independently, and a new instance reports position 0 for every column until a setter runs.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

/**
 * 剂量选择器三列各自选中的位置。
 */
public class PositionBean {
    private int position1;
    private int position2;
    private int position3;

    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public int getPosition3() {
        return position3;
    }

    public void setPosition3(int position3) {
        this.position3 = position3;
    }
}
