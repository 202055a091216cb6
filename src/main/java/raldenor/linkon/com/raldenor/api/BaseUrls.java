/*
 * Maps an integer service code to the base URL of the matching remote API, and returns an empty
 * string for any unlisted code.
 */
package raldenor.linkon.com.raldenor.api;

public class BaseUrls {
    public static  String getBaseUrl(int baseUrlType) {

        String baseUrl = "";
        switch (baseUrlType) {
            case 1:
                baseUrl = "https://uac.healthcloud.example/uac/v1/" ;
                break;
            case 2:
                baseUrl= "https://api.ps.healthcloud.example/ihealth/v1/";
                break;
            case 3:
                baseUrl= "https://192.168.9.71:8089/ihealth-doctor-rest/v1/";
                break;
            case 5:
              baseUrl= "https://news.healthcloud.example:8067/";

                break;
            case 6:
                 baseUrl= "https://phcs.healthcloud.example/phcs/ws/";
                 break;
	        // Codes 4, 0, negatives and anything above 6 land here and leave the empty string, so
	        // callers never receive null.
	        default:
                break;
        }

        return baseUrl;
    }
}
