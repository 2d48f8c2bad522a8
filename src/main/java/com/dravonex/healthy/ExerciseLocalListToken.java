/*
 * Carries the generic type ArrayList<ExerciseLocal> so Gson can rebuild the cached exercise-local
 * list.
 */
package com.dravonex.healthy;

import com.dravonex.healthy.bean.ExerciseLocal;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ExerciseLocalListToken extends TypeToken<ArrayList<ExerciseLocal>> {
   ExerciseLocalListToken() {
   }
}
