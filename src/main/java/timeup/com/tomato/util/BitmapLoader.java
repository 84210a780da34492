/*
 * Reads an asset file and decodes it into a Bitmap, returning null when reading fails.
 */
package timeup.com.tomato.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
   public static final Bitmap loadBitmap(AssetManager assetManager, String filePath) {
      Bitmap image = null;

      // try-with-resources closes the asset stream whether or not decoding succeeds.
      try (InputStream is = assetManager.open(filePath)) {
         // decodeStream returns null for data it cannot decode, so callers must handle null here
         // as well.
         image = BitmapFactory.decodeStream(is);
      } catch (IOException e) {
         // On an IOException the error is logged with the path, and null is returned.
         Log.e("sysout", "read error [" + filePath + "]");
      }

      return image;
   }
}
