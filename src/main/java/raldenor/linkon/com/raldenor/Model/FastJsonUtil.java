/*
 * Turns JSON text into models. The getString method copies the statusCode and errMsg values of a
 * top-level object into a new ResponseModel, and getDetailList parses a top-level array into a
 * list of DetailListModel.
 */
package raldenor.linkon.com.raldenor.Model;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtil {
    public ResponseModel getString(String jsonString) {
        // The input is parsed once for each value read. A missing key gives null, and a numeric
        // statusCode is returned as its text.
        String statusCode = JSON.parseObject(jsonString).getString("statusCode");
        String msg = JSON.parseObject(jsonString).getString("errMsg");
        ResponseModel model = new ResponseModel();
        model.setErrMsg(msg);
        model.setStatusCode(statusCode);
        return model;
    }

    public List<DetailListModel> getDetailList(String jsonString) {
        return JSON.parseArray(jsonString, DetailListModel.class);
    }
}
