/*
 * Carries the two required navigation arguments, a Post and a PostType, to and from a Bundle under
 * the keys "post" and "postType". toBundle chooses putParcelable or putSerializable by checking at
 * run time which interface each class implements, and fromBundle reads the same keys back, so the
 * two must stay in step. fromBundle throws IllegalArgumentException when a key is missing or holds
 * null, and both methods throw UnsupportedOperationException for a type that is neither Parcelable
 * nor Serializable.
 */
package com.selteza.bitclout.features.diamonds

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selteza.bitclout.data.models.Post

import java.io.Serializable

data class DiamondsDialogFragmentArgs(
  val post: Post,
  val postType: PostType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
      result.putParcelable("post", this.post as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
      result.putSerializable("post", this.post as Serializable)
    } else {
      throw UnsupportedOperationException(Post::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PostType::class.java)) {
      result.putParcelable("postType", this.postType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PostType::class.java)) {
      result.putSerializable("postType", this.postType as Serializable)
    } else {
      throw UnsupportedOperationException(PostType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiamondsDialogFragmentArgs {
      // Setting the class loader lets the bundle unmarshal Parcelable values of app classes.
      bundle.setClassLoader(DiamondsDialogFragmentArgs::class.java.classLoader)
      val __post : Post?
      if (bundle.containsKey("post")) {
        if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
            Serializable::class.java.isAssignableFrom(Post::class.java)) {
          // bundle.get returns whichever form was stored; a value of another type at this key
          // fails the cast with ClassCastException.
          __post = bundle.get("post") as Post?
        } else {
          throw UnsupportedOperationException(Post::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected, because the constructor parameter is non-null.
        if (__post == null) {
          throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"post\" is missing and does not have an android:defaultValue")
      }
      val __postType : PostType?
      if (bundle.containsKey("postType")) {
        if (Parcelable::class.java.isAssignableFrom(PostType::class.java) ||
            Serializable::class.java.isAssignableFrom(PostType::class.java)) {
          __postType = bundle.get("postType") as PostType?
        } else {
          throw UnsupportedOperationException(PostType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__postType == null) {
          throw IllegalArgumentException("Argument \"postType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postType\" is missing and does not have an android:defaultValue")
      }
      // Both values were null-checked above, so they pass as non-null.
      return DiamondsDialogFragmentArgs(__post, __postType)
    }
  }
}
