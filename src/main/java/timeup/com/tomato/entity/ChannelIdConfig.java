/*
 * Maps a build channel name, read from the channel string resource, to an integer id. getValue
 * looks the name up in a fixed nine-entry map and returns null when the name is not a key.
 */
package timeup.com.tomato.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import timeup.com.tomato.App;
import timeup.com.tomato.R;

public final class ChannelIdConfig {
   public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
   /**
    * Built once by Kotlin's hashMapOf from name-to-id pairs; keys must match the resource text
    * exactly, including case.
    */
   private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9), TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12), TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14), TuplesKt.to("three", 15), TuplesKt.to("baidu", 16), TuplesKt.to("meizu", 17));

   private ChannelIdConfig() {
   }

   /**
    * Example: a resource value of "three" gives 15. Any other text gives null, so callers must
    * handle a missing id.
    */
   public static final Integer getValue() {
      return values.get(App.getContext().getString(R.string.channel));
   }
}
