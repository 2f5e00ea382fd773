#!/usr/bin/env bash
# Resource step of the build (run by Maven at generate-sources):
#  - unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test};
#    its classes.jar and libs/*.jar go into target/classes (test-only AARs into target/test-classes);
#  - compiles src/main/res and every AAR's res with Debian's aapt into com.zallalix.forum.R,
#    the libraries' R classes (target/generated-sources/r) and a resource APK (target/resources.ap_);
#  - writes com/android/tools/test_config.properties so that Robolectric finds them.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t="$top/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-unpacked" "$t/generated-sources/r"

unpack() { # $1 = aar file, $2 = where its classes go
  local name; name=$(basename "$1" .aar)
  local dir="$t/aar-unpacked/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir" > /dev/null
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/*' > /dev/null 2>&1 || [ $? -eq 11 ]; }
    done
    # aapt v1 refuses three forms that newer AARs use: patch the copy, not the AAR.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  # Kotlin finds a library's top-level functions (bundleOf, viewModelScope ...) only through its
  # META-INF/*.kotlin_module, so those files go with the classes.
  if [ ! -f "$dir/.kotlin_modules" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$2" > /dev/null 2>&1 || true; }
    done
    touch "$dir/.kotlin_modules"
  fi
  echo "$dir"
}

main_dirs=()
for aar in "$t"/aar/main/*.aar; do
  [ -f "$aar" ] && main_dirs+=("$(unpack "$aar" "$t/classes")")
done
# AARs built on android.support: converted to androidx by Jetifier, then used as the others
mkdir -p "$t/aar-jetified"
for aar in "$t"/aar/support/*.aar; do
  [ -f "$aar" ] || continue
  out="$t/aar-jetified/$(basename "$aar")"
  [ -f "$out" ] || java -cp "$t/jetifier/*" "$top/scripts/Jetify.java" "$aar" "$out" 2> "$t/jetifier.log" \
    || { cat "$t/jetifier.log" >&2; exit 1; }
  main_dirs+=("$(unpack "$out" "$t/classes")")
done
for aar in "$t"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$t/aar/main/$(basename "$aar")" ] && continue
  [ -f "$t/aar/support/$(basename "$aar")" ] && continue
  unpack "$aar" "$t/test-classes" > /dev/null
done

res_args=(-S "$top/src/main/res")
pkgs=()
for dir in "${main_dirs[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$top/src/main/assets"

stamp="$t/resources.stamp"
aars=$(ls "$t"/aar/main "$t"/aar/support)
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$aars" ] || [ -n "$(find "$top/src/main/res" "$top/src/main/AndroidManifest.xml" "$top/src/main/assets" -newer "$stamp" -print -quit)" ]; then
  rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$top/src/main/assets" \
    -I "$fw" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
  echo "$aars" > "$stamp"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zallalix.forum
PROPS
