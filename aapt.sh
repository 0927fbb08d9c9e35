#!/bin/bash
# aapt.sh BASEDIR BUILDDIR -- run by maven-antrun-plugin in generate-sources.
# 1. unpack the AARs that maven-dependency-plugin copied to target/aars (compile) and target/test-aars (test);
#    each classes.jar (+ libs/*.jar) goes into target/classes resp. target/test-classes (= on the class path)
# 2. aapt: R.java for the app and for every AAR package that has resources, plus resources.ap_
#    (compiled resources + manifest + assets) for Robolectric
# 3. com/android/tools/test_config.properties on the test class path, pointing Robolectric at resources.ap_
set -euo pipefail
base=$1; build=$2
fw=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # $1 dir with .aar files, $2 class output dir
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack "$build/aars" "$build/classes"
unpack "$build/test-aars" "$build/test-classes"

res=(-S "$base/src/main/res")   # first -S wins; library res are overlays (--auto-add-overlay)
pkgs=()
for d in "$build"/aars/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # the library's code references its own R class
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I "$fw" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.belrotor.hunting.calls
PROPS
