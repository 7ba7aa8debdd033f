/*
 * Exposes one public static array of eighteen keyword strings, in which "Japanese" appears twice.
 */
package com.RenvoBex.Quizer_Cats.quiz;

public final class CatTags
{
   public static final String[] keywords =
   {
      "cat", "schools", "shop", "pet", "toy", "cheap", "animal", "food", "child",
      "bone", "American", "Brazilian", "British", "Japanese", "Himalayan", "Havana",
      "Persian", "Japanese"
   };
}
