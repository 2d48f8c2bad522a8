/*
 * Captures a generic Java type at runtime, together with its raw class and a cached hash. A
 * subclass created as new TypeToken<List<String>>() {} reads its own generic superclass to get
 * List<String>, while of and fromType wrap a given Type; both paths canonicalize through Gson's
 * internal helpers, so equality compares type structure.
 */
package typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
   final Type type;
   final Class<? super T> rawType;
   final int hash;

   // Takes the type argument from the anonymous subclass that is created
   protected TypeToken() {
      this.type = resolveSuperclassArgument(this.getClass());
      // For List<String> the raw type is List.
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
      // The hash is computed once, since the type is fixed after construction.
      this.hash = this.type.hashCode();
   }

   TypeToken(Type type) {
      type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
      this.type = type;
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
      this.hash = this.type.hashCode();
   }

   public static <T> TypeToken<T> of(Class<T> type) {
      return new TypeToken<T>(type);
   }

   public static TypeToken<?> fromType(Type type) {
      return new TypeToken(type);
   }

   static Type resolveSuperclassArgument(Class<?> clazz) {
      Type superClass = clazz.getGenericSuperclass();
      // A subclass written without a type argument has a plain Class as its superclass, so there
      // is no argument to read.
      if (superClass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         ParameterizedType parameterized = (ParameterizedType)superClass;
         return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
      }
   }

   public final Class<? super T> getRawType() {
      return this.rawType;
   }

   public final Type getType() {
      return this.type;
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)o).type);
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }
}
