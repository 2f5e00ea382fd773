/*
 * Extends Glide's RequestBuilder so that fluent chains stay typed as AppRequestBuilder instead of
 * dropping back to the base builder type. Most methods call the matching superclass method, or an
 * inherited helper, and cast the returned builder to AppRequestBuilder. Each of these casts is
 * checked at run time, so it works only while the superclass hands back an AppRequestBuilder
 * instance; any other builder would throw ClassCastException at the cast. A few methods add logic
 * of their own: x0 routes through this class's own y0, n_3 routes through this class's clone, and
 * i1 builds a fresh File-typed builder from this one.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.Transformation;

/**
 * TranscodeType is the class handed to the superclass as transcodeClass, and it is the type
 * parameter carried by every builder these methods return.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
   /**
    * Creates a builder directly from the Glide instance, request manager, resource class and
    * context.
    */
   public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
       super(glide, requestManager, transcodeClass, context);
   }
   /**
    * Creates a builder from another builder, whose type parameter may differ from TranscodeType.
    */
   public AppRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
       super(transcodeClass, other);
   }
   /**
    * The int argument is never read; AppRequestManager.t calls this overload with 0, and it then
    * behaves like the first constructor.
    */
   public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context, int ignored) {
       super(glide, requestManager, transcodeClass, context);
   }
   /**
    * The int argument is never read; i1 calls this overload with 0 when it switches the result
    * type to File.
    */
   public AppRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other, int ignored) {
       super(transcodeClass, other);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> p0() {
      // The cast on the superclass result is checked at run time and throws ClassCastException if
      // that result is not an AppRequestBuilder; the same rule holds for every cast in this class.
      return (AppRequestBuilder) super.p0();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> q0() {
      return (AppRequestBuilder) super.q0();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> r0() {
      return (AppRequestBuilder) super.r0();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> s0() {
      return (AppRequestBuilder) super.s0();
   }

   @CheckResult
   @NonNull
   public <Y> AppRequestBuilder<TranscodeType> transformFor(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      // Passes false as the last argument to P0; transformForCloned makes the same call with true,
      // which is the only difference between the two methods.
      return (AppRequestBuilder) P0(resourceClass, transformation, false);
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
      // Passes false to R0; transformBitmapCloned passes true with otherwise identical arguments.
      return (AppRequestBuilder) R0(transformation, false);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> x0(int size) {
      // Uses the one size for both sides, so x0(200) becomes y0(200, 200) and goes through this
      // class's y0 override rather than calling the superclass directly.
      return (AppRequestBuilder) y0(size, size);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> y0(int width, int height) {
      return (AppRequestBuilder) super.y0(width, height);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> z0(@DrawableRes int resId) {
      return (AppRequestBuilder) super.z0(resId);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> A0(@Nullable Drawable drawable) {
      return (AppRequestBuilder) super.A0(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> B0(@NonNull Priority priority) {
      return (AppRequestBuilder) super.B0(priority);
   }

   @CheckResult
   @NonNull
   public <Y> AppRequestBuilder<TranscodeType> H0(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
      return (AppRequestBuilder) super.H0(option, value);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> I0(@NonNull com.bumptech.glide.load.Key option) {
      return (AppRequestBuilder) super.I0(option);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> J0(@FloatRange(from = 0.0,to = 1.0) float sizeMultiplier) {
      // The 0 to 1 range is a lint annotation only; nothing in this method checks or clamps the
      // value before it reaches the superclass.
      return (AppRequestBuilder) super.J0(sizeMultiplier);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> K0(boolean useUnlimitedSourceGeneratorsPool) {
      return (AppRequestBuilder) super.K0(useUnlimitedSourceGeneratorsPool);
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> W0(@Nullable RequestListener<TranscodeType> requestListener) {
      // The listener type is tied to TranscodeType, so a listener written for another resource
      // type will not compile here.
      return (AppRequestBuilder) super.W0(requestListener);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> L0(@Nullable Resources.Theme theme) {
      return (AppRequestBuilder) super.L0(theme);
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> h(@NonNull BaseRequestOptions<?> o) {
      // Accepts options of any BaseRequestOptions subtype; i1 uses this method to apply j0 to the
      // new File builder.
      return (AppRequestBuilder) super.h(o);
   }

   @Deprecated
   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> K1(float sizeMultiplier) {
      // Deprecated, yet still forwarded unchanged to the superclass.
      return (AppRequestBuilder) super.K1(sizeMultiplier);
   }

   @NonNull
   @Override
   public AppRequestBuilder<TranscodeType> i() {
      return (AppRequestBuilder) super.i();
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> L1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
      // The thumbnail builder must share this builder's TranscodeType.
      return (AppRequestBuilder) super.L1(thumbnailRequest);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> j() {
      return (AppRequestBuilder) super.j();
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> M1(@Nullable List<RequestBuilder<TranscodeType>> requests) {
      // The list may be null, as the annotation allows; it is passed through unchanged.
      return (AppRequestBuilder) super.M1(requests);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> k() {
      return (AppRequestBuilder) super.k();
   }

   @SafeVarargs
   @CheckResult
   @NonNull
   public final AppRequestBuilder<TranscodeType> N1(@Nullable RequestBuilder<TranscodeType>... requests) {
      return (AppRequestBuilder) super.N1(requests);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> m() {
      return (AppRequestBuilder) super.m();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> M0(@IntRange(from = 0L) int timeoutMs) {
      // The timeout is annotated as zero or more milliseconds, but that lower bound is not checked
      // here.
      return (AppRequestBuilder) super.M0(timeoutMs);
   }

   @Override
   @CheckResult
   public AppRequestBuilder<TranscodeType> clone() {
      // The result goes through the same checked cast; n_3 depends on this override to return the
      // subclass type.
      return (AppRequestBuilder) super.clone();
   }

   @CheckResult
   @NonNull
   public <Y> AppRequestBuilder<TranscodeType> transformForCloned(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
      // Same as transformFor except that P0 receives true as its last argument.
      return (AppRequestBuilder) P0(resourceClass, transformation, true);
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> r(@NonNull Class<?> resourceClass) {
      return (AppRequestBuilder) super.r(resourceClass);
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> transformBitmapCloned(@NonNull Transformation<Bitmap> transformation) {
      // Same as transformBitmap except that R0 receives true as its last argument.
      return (AppRequestBuilder) R0(transformation, true);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> s() {
      return (AppRequestBuilder) super.s();
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> S0(@NonNull Transformation<Bitmap>... transformations) {
      // Forwards the whole varargs array as one argument.
      return (AppRequestBuilder) super.S0(transformations);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> t(@NonNull DiskCacheStrategy option) {
      return (AppRequestBuilder) super.t(option);
   }

   @Deprecated
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> T0(@NonNull Transformation<Bitmap>... transformations) {
      // Deprecated, and forwarded unchanged like S0.
      return (AppRequestBuilder) super.T0(transformations);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> u() {
      return (AppRequestBuilder) super.u();
   }

   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> O1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
      // Accepts transition options for TranscodeType or any of its supertypes, matching the ?
      // super bound.
      return (AppRequestBuilder) super.O1(transitionOptions);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> v() {
      return (AppRequestBuilder) super.v();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> U0(boolean isRequired) {
      return (AppRequestBuilder) super.U0(isRequired);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> w(@NonNull DownsampleStrategy strategy) {
      return (AppRequestBuilder) super.w(strategy);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> V0(boolean useAnimationPool) {
      return (AppRequestBuilder) super.V0(useAnimationPool);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> x(@NonNull Bitmap.CompressFormat format) {
      return (AppRequestBuilder) super.x(format);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> y(@IntRange(from = 0L,to = 100L) int quality) {
      // Quality is annotated 0 to 100 inclusive, but that range is not checked here.
      return (AppRequestBuilder) super.y(quality);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> z(@DrawableRes int resourceId) {
      return (AppRequestBuilder) super.z(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> A(@Nullable Drawable drawable) {
      return (AppRequestBuilder) super.A(drawable);
   }

   @NonNull
   public AppRequestBuilder<TranscodeType> g1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
      // Unlike the other overrides, this one has no @CheckResult, so lint does not warn when its
      // return value is ignored.
      return (AppRequestBuilder) super.g1(thumbnailRequest);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> h1(Object thumbnailArg) {
      // Takes an untyped argument and passes it straight to the superclass.
      return (AppRequestBuilder) super.h1(thumbnailArg);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> B(@DrawableRes int resourceId) {
      return (AppRequestBuilder) super.B(resourceId);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> C(@Nullable Drawable drawable) {
      return (AppRequestBuilder) super.C(drawable);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> D() {
      return (AppRequestBuilder) super.D();
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> E(@NonNull DecodeFormat decodeFormat) {
      return (AppRequestBuilder) super.E(decodeFormat);
   }

   @Override
   @CheckResult
   @NonNull
   public AppRequestBuilder<TranscodeType> F(@IntRange(from = 0L) long frameTimeMicros) {
      // The frame time is annotated as non-negative microseconds.
      return (AppRequestBuilder) super.F(frameTimeMicros);
   }

   /**
    * Calls this class's clone, so the result passes through the subclass cast, but it is declared
    * only as the raw BaseRequestOptions type.
    */
   @Override @CheckResult public BaseRequestOptions n_3() { return clone(); }
   /**
    * Builds a new File-typed AppRequestBuilder from this one with the int-taking constructor, then
    * applies the inherited j0 options through h. The resulting chain is typed
    * AppRequestBuilder<File>, whatever this builder's own type is.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<File> i1() { return new AppRequestBuilder<>(File.class, this, 0).h(j0); }
   /**
    * Uses a generic cast to AppRequestBuilder<TranscodeType>, where the other methods use a raw
    * cast; both are checked only against AppRequestBuilder at run time.
    */
   @CheckResult @NonNull public AppRequestBuilder<TranscodeType> t1(@Nullable RequestListener<TranscodeType> requestListener) { return (AppRequestBuilder<TranscodeType>) super.t1(requestListener); }

   /**
    * Bitmap, Drawable, Uri, Integer and byte[] models go to the matching superclass overloads.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> l(@Nullable Bitmap model) { return (AppRequestBuilder) super.l(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> e(@Nullable Drawable model) { return (AppRequestBuilder) super.e(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> b(@Nullable Uri model) { return (AppRequestBuilder) super.b(model); }
   /**
    * File, Object, String and URL models skip the matching superclass method and call the
    * inherited D1 directly.
    */
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> d(@Nullable File model) { return (AppRequestBuilder) D1(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> p(@DrawableRes @Nullable @RawRes Integer model) { return (AppRequestBuilder) super.p(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> o(@Nullable Object model) { return (AppRequestBuilder) D1(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> q(@Nullable String model) { return (AppRequestBuilder) D1(model); }
   @Deprecated @Override @CheckResult public AppRequestBuilder<TranscodeType> a(@Nullable URL model) { return (AppRequestBuilder) D1(model); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> c(@Nullable byte[] model) { return (AppRequestBuilder) super.c(model); }
   @Override @NonNull public AppRequestBuilder<TranscodeType> n0() { return (AppRequestBuilder) super.n0(); }
   @Override @CheckResult @NonNull public AppRequestBuilder<TranscodeType> o0(boolean isModelSet) { return (AppRequestBuilder) super.o0(isModelSet); }
}
