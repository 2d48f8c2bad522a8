/*
 * Draws soft shadows on a canvas: a radial gradient for arc-shaped areas and a linear gradient for
 * rectangles. Each fades from a strong tint of one base color to full transparency. setBaseColor
 * works out three alpha levels of that color, and both draw methods read them. The color and stop
 * arrays are static and rewritten on each draw, so all instances share them.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
   private int strongColor, mediumColor, weakColor;

   private final Path arcPath = new Path();
   /**
    * Transparent paint used to draw the arc's own area after it is clipped out.
    */
   private Paint clearPaint = new Paint();
   private final Paint paint = new Paint();
   private final Paint radialPaint;
   private final Paint linearPaint;

   private static final int[] radialColors = new int[4];
   private static final int[] linearColors = new int[3];

   /**
    * Entries 1 and 2 are overwritten by every drawArcShadow call; only the first and last stops
    * stay fixed.
    */
   private static final float[] radialPositions = { 0.0f,  0.0f, 0.5f, 1.0f };
   private static final float[] linearPositions = { 0.0f,  0.5f, 1.0f };

   public ShadowRenderer(int color) {
      super();

      setBaseColor(color);

      clearPaint.setColor(Color.TRANSPARENT);

      radialPaint = new Paint(Paint.DITHER_FLAG);
      radialPaint.setStyle(Paint.Style.FILL);
      linearPaint = new Paint(radialPaint);
   }
   
   public ShadowRenderer() {
	   this(Color.BLACK);
   }

   public void drawArcShadow(Canvas canvas, Matrix matrix, RectF arcRect, int shadowRadius,
         float startAngle, float sweepAngle) {
      // a negative sweep angle reverses the gradient and skips clipping out the arc
      final boolean isFlipped = sweepAngle < 0;

      final Path path = arcPath;
      // A negative sweep puts the strongest color at the outer edge and leaves the rect unchanged.
      if (isFlipped) {
         radialColors[0] = Color.TRANSPARENT;
         radialColors[1] = weakColor;
         radialColors[2] = mediumColor;
         radialColors[3] = strongColor;
      } else {
         // build a path containing only the arc so it can be excluded from the draw
         path.rewind();
         path.moveTo(arcRect.centerX(), arcRect.centerY());
         path.arcTo(arcRect, startAngle, sweepAngle);
         path.close();

         // Grows the rect outward on all sides, and this changes the caller's RectF. A 100-wide
         // rect with shadowRadius 10 becomes 120 wide, giving radius 60. The path was built before
         // this, so it still traces the original arc.
         arcRect.inset(-shadowRadius, -shadowRadius);

         radialColors[0] = Color.TRANSPARENT;
         radialColors[1] = strongColor;
         radialColors[2] = mediumColor;
         radialColors[3] = weakColor;
      }

      final float radius = arcRect.width() / 2.0f ;
      // Stops before the division below when the width is zero or negative.
      if (radius <= 0) return;
      
      // With radius 60 and shadowRadius 10, innerRadius is 1 - 10/60, about 0.833, and the middle
      // stop is about 0.917. The shadow colors therefore fill only the outer band, and inside it
      // is transparent.
      final float innerRadius = 1.0f - (shadowRadius / radius);

      radialPositions[1] = innerRadius;
      radialPositions[2] = innerRadius + ((1.0f - innerRadius) / 2.0f);

      final RadialGradient gradient = new RadialGradient(arcRect.centerX(), arcRect.centerY(),
            radius, radialColors, radialPositions, Shader.TileMode.CLAMP);
      radialPaint.setShader(gradient);
      
      canvas.save();
      canvas.concat(matrix);
      
      // Scales the vertical axis by height/width, so the circular gradient stretches into the
      // rect's elliptical shape.
      canvas.scale(1, arcRect.height() / arcRect.width());
      if (!isFlipped) {
         // Excludes the arc's own area so the shadow paints only outside the shape.
         canvas.clipPath(path, Region.Op.DIFFERENCE);
         canvas.drawPath(path, clearPaint);
      }
      canvas.drawArc(arcRect, startAngle, sweepAngle, true, radialPaint);
      canvas.restore();
   }

   public void drawRectShadow(Canvas canvas, Matrix matrix, RectF rect, int shadowRadius) {
      // Together with the offset, this leaves bottom where it was and raises top by shadowRadius.
      // For example, top 50 and bottom 100 with radius 8 become top 42 and bottom 100. The
      // caller's rect is changed.
      rect.bottom += shadowRadius;
      rect.offset(0, -shadowRadius);

      // The weakest color is at the top and the strongest at the bottom, so the band grows darker
      // toward the original top edge.
      linearColors[0] = weakColor;
      linearColors[1] = mediumColor;
      linearColors[2] = strongColor;

      final LinearGradient gradient = new LinearGradient(
            rect.left, rect.top,
            rect.left, rect.bottom,
            linearColors,
            linearPositions,
            Shader.TileMode.CLAMP);
      linearPaint.setShader(gradient);

      canvas.save();
      canvas.concat(matrix);
      canvas.drawRect(rect, linearPaint);
      canvas.restore();
   }

   // get the paint with the correct shadow color
   public Paint getPaint() {
      return paint;
   }

   public void setBaseColor(int color) {
      // Alphas 68, 20 and 0 out of 255 give the strong, medium and fully transparent tints, and
      // the color's own RGB is kept.
      strongColor = ColorUtils.setAlphaComponent(color, 68);
      mediumColor = ColorUtils.setAlphaComponent(color, 20);
      weakColor = ColorUtils.setAlphaComponent(color, 0);

      // getPaint's paint takes the strong tint, so calling this again also recolors that paint.
      paint.setColor(strongColor);
   }
}
