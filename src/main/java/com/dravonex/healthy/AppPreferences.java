/*
 * Keeps the user's profile, payment state and exercise data in the default MMKV store. Each value
 * has a fixed key and a default that is returned when the key is absent. Most getters and setters
 * read or write MMKV on every call and hold nothing in memory. The exercise-local list is the
 * exception: it is cached in a field that loadExerciseLocal fills from JSON and saveExerciseLocal
 * writes back through Gson. clear resets the profile values but leaves pay type, both string sets,
 * dimension, exercise time and the exercise-local JSON untouched.
 */
package com.dravonex.healthy;

import com.tencent.mmkv.MMKV;
import com.dravonex.healthy.bean.Exercise;
import com.dravonex.healthy.bean.ExerciseLocal;
import com.dravonex.healthy.service.bean.Dimension;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AppPreferences {
   public static final AppPreferences.Companion Companion = new AppPreferences.Companion(null);
   /**
    * Both static fields refer to the same Companion object.
    */
   public static final AppPreferences.Companion companion = Companion;
   /**
    * This field is public and mutable, so setInstance can replace it or set it to null;
    * Companion.getInstance builds a new object when it finds null.
    */
   public static AppPreferences instance = new AppPreferences();
   private List<Exercise> exercises = new ArrayList<>();
   /**
    * The list object is never replaced, only cleared and refilled, so a reference returned by
    * getExerciseLocalList keeps seeing later loads.
    */
   private List<ExerciseLocal> exerciseLocals = new ArrayList<>();

   /**
    * Unlike Companion.getInstance, this returns null if setInstance(null) was called.
    */
   public static final AppPreferences getInstance() {
      return AppPreferences.instance;
   }

   public static final void setInstance(AppPreferences preferences) {
      AppPreferences.instance = preferences;
   }

   public final String getId() {
      return MMKV.defaultMMKV().getString("mmkv_id", "");
   }

   public final void setId(String value) {
      MMKV.defaultMMKV().putString("mmkv_id", value);
   }

   public final String getName() {
      return MMKV.defaultMMKV().getString("mmkv_name", "");
   }

   public final void setName(String value) {
      MMKV.defaultMMKV().putString("mmkv_name", value);
   }

   public final boolean isPaid() {
      return MMKV.defaultMMKV().getBoolean("mmkv_is_pay", false);
   }

   public final void setPaid(boolean value) {
      MMKV.defaultMMKV().putBoolean("mmkv_is_pay", value);
   }

   public final int getPayType() {
      return MMKV.defaultMMKV().getInt("mmkv_pay_type", 0);
   }

   public final void setPayType(int value) {
      MMKV.defaultMMKV().putInt("mmkv_pay_type", value);
   }

   /**
    * A missing key gives an immutable empty set.
    */
   public final Set<String> getExerciseList() {
      return MMKV.defaultMMKV().getStringSet("mmkv_exercise_list", Collections.emptySet());
   }

   public final void setExerciseList(Set<String> value) {
      MMKV.defaultMMKV().encode("mmkv_exercise_list", value);
   }

   public final Set<String> getProjectList() {
      return MMKV.defaultMMKV().getStringSet("mmkv_project_list", Collections.emptySet());
   }

   public final void setProjectList(Set<String> value) {
      MMKV.defaultMMKV().encode("mmkv_project_list", value);
   }

   public final String getRealName() {
      return MMKV.defaultMMKV().getString("mmkv_real_name", "");
   }

   public final void setRealName(String value) {
      MMKV.defaultMMKV().putString("mmkv_real_name", value);
   }

   public final String getNickName() {
      return MMKV.defaultMMKV().getString("mmkv_nick_name", "");
   }

   public final void setNickName(String value) {
      MMKV.defaultMMKV().putString("mmkv_nick_name", value);
   }

   /**
    * The default 26 matches the value clear writes, so a cleared profile reads the same as one
    * that was never set.
    */
   public final int getAge() {
      return MMKV.defaultMMKV().getInt("mmkv_age", 26);
   }

   public final void setAge(int value) {
      MMKV.defaultMMKV().encode("mmkv_age", value);
   }

   public final int getGender() {
      return MMKV.defaultMMKV().getInt("mmkv_gender", 0);
   }

   public final void setGender(int value) {
      MMKV.defaultMMKV().encode("mmkv_gender", value);
   }

   public final int getHeight() {
      return MMKV.defaultMMKV().getInt("mmkv_height", 0);
   }

   public final void setHeight(int value) {
      MMKV.defaultMMKV().encode("mmkv_height", value);
   }

   public final int getWeight() {
      return MMKV.defaultMMKV().getInt("mmkv_weight", 0);
   }

   public final void setWeight(int value) {
      MMKV.defaultMMKV().encode("mmkv_weight", value);
   }

   /**
    * A fresh Dimension is passed as the fallback for a missing key; if decoding still yields null,
    * Intrinsics.throwNpe throws a NullPointerException.
    */
   public final Dimension getDimension() {
      Dimension dimension = new Dimension();
      Dimension stored = MMKV.defaultMMKV().decodeParcelable("mmkv_dimension", Dimension.class, dimension);
      if (stored == null) {
         Intrinsics.throwNpe();
      }

      return stored;
   }

   public final void setDimension(Dimension value) {
      // A null value fails here with an exception before anything is written.
      Intrinsics.checkNotNullParameter(value, "value");
      MMKV.defaultMMKV().encode("mmkv_dimension", value);
   }

   public final String getExerciseTime() {
      return MMKV.defaultMMKV().getString("mmkv_exercise_time", "");
   }

   public final void setExerciseTime(String value) {
      MMKV.defaultMMKV().encode("mmkv_exercise_time", value);
   }

   public final List<ExerciseLocal> getExerciseLocalList() {
      return this.exerciseLocals;
   }

   /**
    * If the parsed list is null or empty the cache is emptied, so stale entries never survive a
    * reload; malformed JSON makes Gson throw before clear runs, leaving the cache unchanged.
    */
   public final void loadExerciseLocal() {
      String json = MMKV.defaultMMKV().getString("exercise_local", "");
      Gson converter = new Gson();
      // The TypeToken subclass keeps the generic element type that erasure would otherwise drop,
      // so Gson builds ExerciseLocal objects instead of maps.
      Type type = (new ExerciseLocalListToken()).getType();
      List list;
      if ((list = (List)converter.fromJson(json, type)) != null && list.size() > 0) {
         this.exerciseLocals.clear();
         this.exerciseLocals.addAll(list);
      } else {
         this.exerciseLocals.clear();
      }

   }

   public final void saveExerciseLocal() {
      String json = (new Gson()).toJson(this.exerciseLocals);
      MMKV.defaultMMKV().putString("exercise_local", json).commit();
   }

   public final void clear() {
      this.setId("");
      this.setName("");
      boolean paid = false;
      this.setPaid(paid);
      this.setRealName("");
      this.setNickName("");
      // The age goes back to 26 and the id to the same empty default getId returns.
      this.setAge(26);
      this.setGender(0);
      this.setHeight(0);
      this.setWeight(0);
   }

   public static final class Companion {
      private Companion() {

      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final AppPreferences getInstance() {
         AppPreferences preferences = this.ensureInstance();
         if (preferences == null) {
            Intrinsics.throwNpe();
         }

         return preferences;
      }

      /**
       * A new object is created only when the static field is null; otherwise the existing one is
       * returned.
       */
      private final AppPreferences ensureInstance() {
         if (AppPreferences.getInstance() == null) {
            AppPreferences.setInstance(new AppPreferences());
         }

         return AppPreferences.getInstance();
      }
   }
}
