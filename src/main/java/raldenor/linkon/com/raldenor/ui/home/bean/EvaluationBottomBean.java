/*
 * Wraps a list of Data entries; each Data holds a position plus three level and score strings, all
 * set at once by its only constructor and changeable later through setters.
 */
package raldenor.linkon.com.raldenor.ui.home.bean;

import java.util.List;

public class EvaluationBottomBean {
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public static class Data {
        /**
         * Arguments map by order: dl to dangerlevel, dil to diseaselevel, re to resultgrading. For
         * example, new Data("A", "B", "C", 2) yields those three strings and position 2. All three
         * are Strings, so a call that swaps them still compiles.
         */
        public Data(String dl, String dil, String re, int position) {
            dangerlevel = dl;
            diseaselevel = dil;
            resultgrading = re;
            this.position = position;
        }

        private int position;//所在诊疗说明的位置
        private String dangerlevel;
        private String diseaselevel;
        private String resultgrading;//		综合得分

        public String getDangerlevel() {
            return dangerlevel;
        }

        public String getDiseaselevel() {
            return diseaselevel;
        }

        public int getPosition() {
            return position;
        }

        public String getResultgrading() {
            return resultgrading;
        }

        public void setDangerlevel(String dangerlevel) {
            this.dangerlevel = dangerlevel;
        }

        public void setDiseaselevel(String diseaselevel) {
            this.diseaselevel = diseaselevel;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setResultgrading(String resultgrading) {
            this.resultgrading = resultgrading;
        }
    }


}
