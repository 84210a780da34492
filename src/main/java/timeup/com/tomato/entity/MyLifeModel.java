/*
 * A plain carrier of a birthday string, an age and two sets of six time counts, read and written
 * only through getter and setter pairs. No value is computed here: whoever builds an instance must
 * set every count, and nothing keeps the counts consistent with birthday or age. Instances travel
 * inside MessageEvent.refreshEvent and RefreshMyLife.
 */
package timeup.com.tomato.entity;

public class MyLifeModel {
   /**
    * Kept as a String, so no date format is checked; parsing it is up to the code that fills the
    * model.
    */
   private String birthday;
   /**
    * age and surplusAge are ints, and the twelve counts are longs, since minute totals can exceed
    * the int range.
    */
   private int age;
   /**
    * The six life counts (years, months, weeks, days, hours, minutes) are separate fields with no
    * conversion between them; setting lifeDay does not update lifeHour.
    */
   private long lifeYear;
   private long lifeMonth;
   private long lifeWeek;
   private long lifeDay;
   private long lifeHour;
   private long lifeMinute;
   /**
    * The six surplus counts mirror the life counts unit for unit and are just as independent; they
    * default to 0 until set.
    */
   private long surplusYear;
   private long surplusMonth;
   private long surplusWeek;
   private long surplusDay;
   private long surplusHour;
   private long surplusMinute;
   /**
    * Independent of age; nothing here checks how the two relate.
    */
   private int surplusAge;

   public int getAge() {
      return this.age;
   }

   public String getBirthday() {
      return this.birthday;
   }

   public long getLifeDay() {
      return this.lifeDay;
   }

   public long getLifeHour() {
      return this.lifeHour;
   }

   public long getLifeMinute() {
      return this.lifeMinute;
   }

   public long getLifeMonth() {
      return this.lifeMonth;
   }

   public long getLifeWeek() {
      return this.lifeWeek;
   }

   public long getLifeYear() {
      return this.lifeYear;
   }

   public int getSurplusAge() {
      return this.surplusAge;
   }

   public long getSurplusDay() {
      return this.surplusDay;
   }

   public long getSurplusHour() {
      return this.surplusHour;
   }

   public long getSurplusMinute() {
      return this.surplusMinute;
   }

   public long getSurplusMonth() {
      return this.surplusMonth;
   }

   public long getSurplusWeek() {
      return this.surplusWeek;
   }

   public long getSurplusYear() {
      return this.surplusYear;
   }

   public void setAge(int age) {
      this.age = age;
   }

   public void setBirthday(String birthday) {
      this.birthday = birthday;
   }

   public void setLifeDay(long lifeDay) {
      this.lifeDay = lifeDay;
   }

   public void setLifeHour(long lifeHour) {
      this.lifeHour = lifeHour;
   }

   public void setLifeMinute(long lifeMinute) {
      this.lifeMinute = lifeMinute;
   }

   public void setLifeMonth(long lifeMonth) {
      this.lifeMonth = lifeMonth;
   }

   public void setLifeWeek(long lifeWeek) {
      this.lifeWeek = lifeWeek;
   }

   public void setLifeYear(long lifeYear) {
      this.lifeYear = lifeYear;
   }

   public void setSurplusAge(int surplusAge) {
      this.surplusAge = surplusAge;
   }

   public void setSurplusDay(long surplusDay) {
      this.surplusDay = surplusDay;
   }

   public void setSurplusHour(long surplusHour) {
      this.surplusHour = surplusHour;
   }

   public void setSurplusMinute(long surplusMinute) {
      this.surplusMinute = surplusMinute;
   }

   public void setSurplusMonth(long surplusMonth) {
      this.surplusMonth = surplusMonth;
   }

   public void setSurplusWeek(long surplusWeek) {
      this.surplusWeek = surplusWeek;
   }

   public void setSurplusYear(long surplusYear) {
      this.surplusYear = surplusYear;
   }
}
