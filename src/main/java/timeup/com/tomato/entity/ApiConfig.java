/*
 * Holds one base address and two relative endpoint paths as constants; a full request address is
 * baseUrl followed by one of the paths.
 */
package timeup.com.tomato.entity;

public class ApiConfig {
   public static final String baseUrl = "http://api.example/m/";
   /**
    * Relative to baseUrl, with no leading slash, because baseUrl already ends in one.
    */
   public static final String getPolicyInfo = "api/getPolicyInfo";
   public static final String queryConfigByKey = "api/queryConfigByKey";
}
