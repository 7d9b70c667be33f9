/*
 * Text annotation that carries a URL string and is compared and hashed by that string alone.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class UrlAnnotation implements AnnotatedString.Annotation {
   public final String url;

   public UrlAnnotation(String url) {
      this.url = url;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Any UrlAnnotation with an equal url string is equal, so two annotations built
         // separately for the same link match.
         if (other instanceof UrlAnnotation) {
            String otherUrl = ((UrlAnnotation)other).url;
            if (this.url.equals(otherUrl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Matches equals, since equal urls give equal hashes. A null url throws here and in equals.
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      // The text form is built through StringFormatter from the prefix, the url and a closing
      // parenthesis.
      return StringFormatter.format(new StringBuilder("UrlAnnotation(url="), this.url, ')');
   }
}
