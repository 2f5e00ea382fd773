/*
 * Extends Glide's RequestManager so that the builders it hands out are AppRequestBuilder instances
 * and the options it stores pass through AppRequestOptions. t(Class) creates the builders itself,
 * and v() goes through t, so those routes always produce an AppRequestBuilder. The other builder
 * methods cast whatever the superclass returns, so they need the superclass to produce
 * AppRequestBuilder objects, for example by way of t. Z wraps any options that are not already
 * AppRequestOptions before they reach the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class AppRequestManager extends RequestManager {

   /**
    * Forwards all four arguments to the superclass unchanged.
    */
   public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   @NonNull
   public AppRequestManager r(RequestListener<Object> l) {
      // Adds the listener to the inherited collection i on this same manager and returns this
      // manager rather than a copy.
      i.add(l);
      return this;
   }

   @Override
   public void Z(@NonNull RequestOptions h) {
      // An AppRequestOptions passes through as it is; a plain RequestOptions is replaced by a new
      // AppRequestOptions built with applyOptions(h). A null h also fails the instanceof test and
      // so reaches applyOptions.
      if (h instanceof AppRequestOptions) super.Z(h);
      else super.Z(new AppRequestOptions().applyOptions(h));
   }

   @Override
   @NonNull
   public synchronized AppRequestManager s(@NonNull RequestOptions h) { return (AppRequestManager) super.s(h); }

   @Override
   @NonNull
   public synchronized AppRequestManager X(@NonNull RequestOptions t) { return (AppRequestManager) super.X(t); }

   @Override @CheckResult @NonNull
   public <ResourceType> AppRequestBuilder<ResourceType> t(@NonNull Class<ResourceType> resourceClass) { return new AppRequestBuilder<>(a, this, resourceClass, b, 0); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Bitmap> u() { return (AppRequestBuilder) super.u(); }
   /**
    * Goes through this class's t rather than super.v, so Drawable builders are created here.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> v() { return (AppRequestBuilder) t(Drawable.class); }
   /**
    * Relies on super.w producing an AppRequestBuilder; otherwise the cast throws.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<File> w() { return (AppRequestBuilder) super.w(); }
   @Override @CheckResult @NonNull public AppRequestBuilder<GifDrawable> x() { return (AppRequestBuilder) super.x(); }
   /**
    * Synchronized like the other overrides that return the manager.
    */
   @Override @NonNull public synchronized AppRequestManager A() { return (AppRequestManager) super.A(); }
   /**
    * Model-taking methods here cast the superclass result, so each one depends on the builder the
    * superclass creates being an AppRequestBuilder.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<File> C(@Nullable Object model) { return (AppRequestBuilder) super.C(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<File> D() { return (AppRequestBuilder) super.D(); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> l(@Nullable Bitmap model) { return (AppRequestBuilder) super.l(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> e(@Nullable Drawable model) { return (AppRequestBuilder) super.e(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> b(@Nullable Uri model) { return (AppRequestBuilder) super.b(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> d(@Nullable File model) { return (AppRequestBuilder) super.d(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> p(@DrawableRes @Nullable @RawRes Integer model) { return (AppRequestBuilder) super.p(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> o(@Nullable Object model) { return (AppRequestBuilder) super.o(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> q(@Nullable String model) { return (AppRequestBuilder) super.q(model); }
   @Deprecated @Override @CheckResult public AppRequestBuilder<Drawable> a(@Nullable URL model) { return (AppRequestBuilder) super.a(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<Drawable> c(@Nullable byte[] model) { return (AppRequestBuilder) super.c(model); }

   /**
    * The int argument is never read; this constructor calls the superclass exactly as the
    * four-argument one does.
    */
   public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context, int ignored) {
      super(glide, lifecycle, treeNode, context);
   }
}
