/*
 * Supplies start, top, end and bottom values plus a height, as floats.
 */
package app.ui.sizing;

public interface DimensionProvider {
   float getStart();

   float getTop();

   float getEnd();

   float getBottom();

   float getHeight();
}
