package com.dravonex.healthy;

import com.dravonex.healthy.bean.ExerciseLocal;

import java.util.ArrayList;

/**
 * Its only content is the type argument ArrayList<ExerciseLocal>, which loadExerciseLocal uses as
 * the target type.
 */
public final class ExerciseLocalListToken extends i5.a_2<ArrayList<ExerciseLocal>> {
   ExerciseLocalListToken() {
   }
}
