/*
 * Describes list entries that point at text files, and supplies two fixed catalogues of them. Each
 * entry stores five public strings, but the two factory methods fill only filePath and leave the
 * other four empty. Because getItemType always returns 0, every entry maps to the same view type
 * in a multi-item adapter from the adapter library. Each factory call builds a new list of thirty
 * entries, so callers can change it without affecting later calls.
 */
package timeup.com.tomato.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java serialization; all five fields are
 * Strings, which serialize directly.
 */
public class ArticleModel implements MultiItemEntity, Serializable {
   /**
    * The first four fields are public and mutable; the factories set them to empty strings, not
    * null, so string calls on them do not throw.
    */
   public String img;
   public String title;
   public String des;
   public String time;
   public String filePath;

   /**
    * Stores the arguments as given, with no null or format checks.
    */
   public ArticleModel(String img, String title, String des, String time, String filePath) {
      this.img = img;
      this.title = title;
      this.des = des;
      this.time = time;
      this.filePath = filePath;
   }

   /**
    * Returns a constant 0, so a multi-item adapter treats every entry as one type; returning a
    * varying value would need matching layouts registered there.
    */
   @Override
   public int getItemType() {
      return 0;
   }

   /**
    * Builds the first catalogue: thirty entries whose filePath runs from a1/t1.txt to a1/t30.txt
    * in numeric order, so list index i holds file t(i+1).
    */
   public static List<ArticleModel> getData() {
      List<ArticleModel> articleModels = new ArrayList<>();
      // Paths are relative with no leading slash, so the code that reads them resolves them
      // against some root; changing the folder prefix here changes every entry in this list.
      articleModels.add(new ArticleModel("", "", "", "", "a1/t1.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t2.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t3.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t4.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t5.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t6.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t7.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t8.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t9.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t10.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t11.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t12.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t13.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t14.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t15.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t16.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t17.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t18.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t19.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t20.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t21.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t22.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t23.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t24.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t25.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t26.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t27.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t28.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "a1/t29.txt"));
      // The last entry; adding a file means appending a line here, and its list index becomes 30.
      articleModels.add(new ArticleModel("", "", "", "", "a1/t30.txt"));
      return articleModels;
   }

   /**
    * Builds the second catalogue the same way as getData, but from the b2 folder: thirty entries,
    * b2/t1.txt through b2/t30.txt, with index i holding t(i+1).
    */
   public static List<ArticleModel> getData2() {
      List<ArticleModel> articleModels = new ArrayList<>();
      articleModels.add(new ArticleModel("", "", "", "", "b2/t1.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t2.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t3.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t4.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t5.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t6.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t7.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t8.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t9.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t10.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t11.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t12.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t13.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t14.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t15.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t16.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t17.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t18.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t19.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t20.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t21.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t22.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t23.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t24.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t25.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t26.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t27.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t28.txt"));
      articleModels.add(new ArticleModel("", "", "", "", "b2/t29.txt"));
      // A new list is returned on every call, so two calls give two independent lists with equal
      // contents.
      articleModels.add(new ArticleModel("", "", "", "", "b2/t30.txt"));
      return articleModels;
   }
}
